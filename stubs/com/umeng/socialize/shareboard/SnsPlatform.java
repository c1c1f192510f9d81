// Stand-in for Umeng share (not served here): an entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
