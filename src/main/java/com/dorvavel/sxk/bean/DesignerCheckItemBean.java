/*
 * Row model for a designer form item: a left label, right-hand text, a value to submit, a value
 * text read back, a selected flag, a required flag, an input type, a click type and a layout Type.
 * Five constructors each fill a different subset and leave the rest at their field defaults, which
 * are required true, input type -1, click type 0 and Type NORMAL. Unlike the other beans here it
 * is not Serializable.
 */
package com.dorvavel.sxk.bean;

public class DesignerCheckItemBean {
    private String leftText;
    private String rightText;
    private String value;//提交给后台用的值
    private String valueText;//已经刷回来的值

    public Boolean getRequired() {
        return isRequired;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    /**
     * Has no default, so it is null unless a constructor or setSelect supplies it; unboxing
     * getSelect into a boolean would then throw.
     */
    private Boolean isSelect;
    //是否必填
    private Boolean isRequired = true;
    /**
     * Stays -1 unless the three-argument int constructor or setInputType sets it.
     */
    private int inputType = -1;

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * Stays 0 unless the four-argument int constructor or setClickType sets it.
     */
    private int clickType;

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    private Type type = Type.NORMAL;

    public enum Type {
        NORMAL, TEXT_AREA
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public DesignerCheckItemBean(String leftText, String rightText, Boolean isSelect) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isSelect = isSelect;
    }

    public DesignerCheckItemBean(String leftText, String rightText, Boolean isSelect, int clickType) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isSelect = isSelect;
        this.clickType = clickType;
    }

    public DesignerCheckItemBean(String leftText, String rightText, Boolean isSelect, DesignerCheckItemBean.Type type) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isSelect = isSelect;
        this.type = type;
    }

    /**
     * The passed Boolean replaces the default true as given, including a null.
     */
    public DesignerCheckItemBean(String leftText, String rightText, Boolean isSelect, Boolean isRequired) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.isSelect = isSelect;
        this.isRequired = isRequired;
    }

    /**
     * Chains to the three-argument constructor with isSelect false; for example ("a", "b", 3)
     * gives isSelect false, inputType 3, isRequired true, clickType 0 and Type NORMAL.
     */
    public DesignerCheckItemBean(String leftText, String rightText, int inputType) {
        this(leftText, rightText, false);
        this.inputType = inputType;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    /**
     * Lists every field, so it shows which defaults a given constructor left in place.
     */
    @Override
    public String toString() {
        return "DesignerCheckItemBean{" +
                "leftText='" + leftText + '\'' +
                ", rightText='" + rightText + '\'' +
                ", value='" + value + '\'' +
                ", valueText='" + valueText + '\'' +
                ", isSelect=" + isSelect +
                ", isRequired=" + isRequired +
                ", inputType=" + inputType +
                ", clickType=" + clickType +
                ", type=" + type +
                '}';
    }
}
