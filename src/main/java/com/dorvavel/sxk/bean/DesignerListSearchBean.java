package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * The filter choices of the designer list.
 */
public class DesignerListSearchBean {
    private List<ItemValueBean> designerType;
    private List<ItemValueBean> serviceAreas;
    private List<ItemValueBean> designCharges;

    public List<ItemValueBean> getDesignerType() {
        return designerType;
    }

    public List<ItemValueBean> getServiceAreas() {
        return serviceAreas;
    }

    public List<ItemValueBean> getDesignCharges() {
        return designCharges;
    }

    /**
     * One choice: the label shown and the value sent.
     */
    public static class ItemValueBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
