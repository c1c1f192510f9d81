/*
 * Gives each custom message a single content string and converts it to and from UTF-8 JSON bytes.
 * The byte[] constructor reads the content key and encode writes it back. Malformed input becomes
 * IllegalArgumentException, and a missing key gives an empty string because optString is used.
 */
package com.dorvavel.sxk.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * The app's own messages: one text, sent as {"content": …}.
 */
abstract class ContentMsg extends MessageContent {
    String content;

    ContentMsg() {
    }

    ContentMsg(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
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

    public void setContent(String content) {
        this.content = content;
    }
}
