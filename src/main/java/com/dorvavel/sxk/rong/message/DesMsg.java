package com.dorvavel.sxk.rong.message;

import io.rong.imlib.MessageTag;

/**
 * A dealer's introduction card: content is its DisrButorDetaiBean as JSON.
 */
@MessageTag(value = "DesMsg", flag = MessageTag.ISCOUNTED)
public class DesMsg extends ContentMsg {

    public DesMsg() {
    }

    public DesMsg(byte[] data) {
        super(data);
    }
}
