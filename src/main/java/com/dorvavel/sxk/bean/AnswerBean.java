package com.dorvavel.sxk.bean;

/**
 * An answer of the chat's question list, with the unit it is given in.
 */
public class AnswerBean {
    private String answer;
    private String unit;

    public String getAnswer() {
        return answer;
    }

    public String getUnit() {
        return unit;
    }
}
