package com.dorvavel.sxk.bean;

/**
 * A question of the chat's question list; selected is above 0 when it is picked.
 */
public class QuestionBean {
    private String questionId;
    private String question;
    private int qAType;
    private int selected;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getqAType() {
        return qAType;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
