/*
 * A Retrofit converter factory built on one shared Gson instance. Response bodies are handed to
 * GsonResponseBodyConverter with the declared return type. Request bodies are serialized by Gson
 * and sent with a UTF-8 JSON media type.
 */
package com.dorvavel.sxk.http.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Answers go through GsonResponseBodyConverter (which checks the code), requests are sent as JSON.
 */
public class JsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson mGson;

    private JsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is returned for every type and annotation set, so this factory claims all response
        // bodies; a converter factory registered after it never gets them.
        return new GsonResponseBodyConverter<>(mGson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serializing with the declared type rather than the runtime class keeps generic
        // information, for example the element type of a List parameter.
        return value -> RequestBody.create(MEDIA_TYPE, mGson.toJson(value, type));
    }
}
