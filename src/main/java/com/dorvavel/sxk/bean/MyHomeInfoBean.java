/*
 * Serializable set of four int counters with plain accessors and no logic.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

/**
 * 用户主页需要的数据
 */

public class MyHomeInfoBean implements Serializable {
    /**
     * All four counters are primitive ints. An unset counter reads 0, so a caller cannot tell a
     * real zero from a value that never arrived.
     */
    private int collectNumber;//收藏数量
    private int attactInverstNumber;
    private int cooperationNumber;//合作数量
    private int talkingNumber;//话题数量

    public int getCooperationNumber() {
        return cooperationNumber;
    }

    public int getTalkingNumber() {
        return talkingNumber;
    }

    public void setTalkingNumber(int talkingNumber) {
        this.talkingNumber = talkingNumber;
    }

    public void setCooperationNumber(int cooperationNumber) {
        this.cooperationNumber = cooperationNumber;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public int getAttactInverstNumber() {
        return attactInverstNumber;
    }

    public void setAttactInverstNumber(int attactInverstNumber) {
        this.attactInverstNumber = attactInverstNumber;
    }
}
