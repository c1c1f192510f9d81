package com.dorvavel.sxk.rong.message;

import io.rong.imlib.MessageTag;

/**
 * A house card: content is a NewHousesBean as JSON.
 */
@MessageTag(value = "BuildingMsg", flag = MessageTag.ISCOUNTED)
public class BuildingMsg extends ContentMsg {

    public BuildingMsg() {
    }

    public BuildingMsg(byte[] data) {
        super(data);
    }
}
