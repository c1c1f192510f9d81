/*
 * Retrofit converter that reads the whole body as text and reads its "code" field with fastjson.
 * For any code other than 9999 it deserializes the full text into the target type with Gson. For
 * 9999 it throws an ApiException built from a StatusCode holding that code and the body's
 * "message".
 */
package com.dorvavel.sxk.http.converter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = GsonResponseBodyConverter.class.getName();
    private final Gson mGson;
    private final Type mType;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.mGson = gson;
        this.mType = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so all later parsing works on this String.
        String response = value.string();
        JSONObject object = JSONObject.parseObject(response);
        Integer code = object.getInteger("code");
        // Only 9999 is handled here; other non-success codes deserialize normally and are checked
        // later by RxHelper.handleResult.
        if (code.intValue() != 9999) {
            Class<?> genType = mType.getClass();
            Log.e(TAG, "convert: " + genType);
            return mGson.fromJson(response, mType);
        }
        String message = object.getString("message");
        StatusCode resultCode = new StatusCode();
        resultCode.setCode(code);
        resultCode.setMessage(message);
        // Building the exception with code 9999 runs the logout flow before any Rx operator sees
        // the response.
        throw new ApiException(code, resultCode);
    }
}
