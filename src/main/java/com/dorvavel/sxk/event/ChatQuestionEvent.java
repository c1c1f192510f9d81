package com.dorvavel.sxk.event;

/**
 * Asks the chat screen to act; type 1 opens the question dialog.
 */
public class ChatQuestionEvent {
    private int type;

    public ChatQuestionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
