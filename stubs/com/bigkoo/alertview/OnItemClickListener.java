// Stand-in for AlertView (not served here): gets the AlertView and the index of the clicked button (cancel is -1).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
