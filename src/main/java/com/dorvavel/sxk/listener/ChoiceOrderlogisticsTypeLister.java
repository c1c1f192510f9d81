/*
 * Callback reporting a click with the view, its position and a string id.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface ChoiceOrderlogisticsTypeLister {
    void clickChoice(View view, int postion, String id);
}
