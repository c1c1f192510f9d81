/*
 * Single-method callback interface; implementers react in onCancelProgress.
 */
package com.dorvavel.sxk.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
