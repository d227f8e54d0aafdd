package com.jalvino.udaiandroid.bean;

import com.google.gson.JsonElement;

/**
 * The envelope of every server answer. data keeps the raw JSON (object, array or text), which the
 * subscribers parse themselves.
 */
public class BaseBean {
    public int code;
    public String msg;
    public JsonElement data;

    public int getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        // Only code 200 counts as success. Any other code is a failure, including 0, which Gson
        // leaves in place when the field is absent.
        return code == 200;
    }
}
