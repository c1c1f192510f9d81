// Stand-in for RongCloud IMLib 2.x (not served): the file message type, which the app only tests for.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
