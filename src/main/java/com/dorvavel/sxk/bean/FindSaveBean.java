/*
 * Keeps two string lists, a search history and a goods list, and both start empty. AddHistory_Hose
 * edits the history so that each term appears once with the newest first, and RemoviceHistory
 * empties it. The goods list is only read and replaced.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存一些搜索记录的bean
 */
public class FindSaveBean implements Serializable{
    private List<String> list_history = new ArrayList<>();
    private List<String> list_goods = new ArrayList<>();

    public FindSaveBean() {
    }

    public FindSaveBean(List<String> list) {
        this.list_history = list;
    }

    // the int only distinguishes this constructor from the history one
    public FindSaveBean(List<String> list_goods, int type) {
        this.list_goods = list_goods;
    }

    public List<String> getList_history() {
        return list_history;
    }

    public void setList_history(List<String> list_history) {
        this.list_history = list_history;
    }

    public List<String> getList_goods() {
        return list_goods;
    }

    public void setList_goods(List<String> list_goods) {
        this.list_goods = list_goods;
    }

    /**
     * Removes every copy of s and steps i back after each removal so the element shifted into that
     * slot is also checked, then inserts s at index 0; for example, [a, b, a] plus a gives [a, b].
     * On a non-empty list a null s throws NullPointerException.
     */
    public void AddHistory_Hose(String s) {
        if (list_history.size() > 0) {
            for (int i = 0; i < list_history.size(); i++) {
                if (s.equals(list_history.get(i))) {
                    list_history.remove(i);
                    i--;
                }
            }
            list_history.add(0, s);
        } else {
            list_history.add(s);
        }
    }

    public void RemoviceHistory() {
        list_history.clear();
    }
}
