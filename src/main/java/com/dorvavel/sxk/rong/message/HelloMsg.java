package com.dorvavel.sxk.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A greeting sent to the property user when a dealer bids; content is its text.
 */
@MessageTag(value = "HelloMsg", flag = MessageTag.ISCOUNTED)
public class HelloMsg extends MessageContent {
    private String content;

    public HelloMsg() {
    }

    public HelloMsg(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static HelloMsg obtain(String content) {
        HelloMsg msg = new HelloMsg();
        msg.content = content;
        return msg;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContent() {
        return content;
    }
}
