package com.dorvavel.sxk.rong.message;

import io.rong.imlib.MessageTag;

/**
 * A greeting sent to the property user when a dealer bids; content is its text.
 */
@MessageTag(value = "HelloMsg", flag = MessageTag.ISCOUNTED)
public class HelloMsg extends ContentMsg {

    public HelloMsg() {
    }

    public HelloMsg(byte[] data) {
        super(data);
    }

    public static HelloMsg obtain(String content) {
        HelloMsg msg = new HelloMsg();
        msg.content = content;
        return msg;
    }
}
