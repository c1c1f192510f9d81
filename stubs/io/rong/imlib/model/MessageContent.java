// Stand-in for RongCloud IMLib 2.x (not served): base of every message content. encode() gives the bytes a
// (byte[]) constructor reads back; the in-process store hands the receiver such a decoded copy.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public JSONObject getJSONDestructInfo() {
        return new JSONObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
