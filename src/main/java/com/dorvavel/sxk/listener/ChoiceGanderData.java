/*
 * Callback that passes one chosen text string back through choiceText.
 */
package com.dorvavel.sxk.listener;

public interface ChoiceGanderData {
    void choiceText(String msg);
}
