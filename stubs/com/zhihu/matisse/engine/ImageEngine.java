// Stand-in for Matisse (not served here): the thumbnail loader of the picker (the system picker draws its own).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
