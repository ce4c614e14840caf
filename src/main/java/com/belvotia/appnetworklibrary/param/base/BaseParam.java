/*
 * Serializes the object to JSON with a new Gson instance, subclass fields included.
 */
package com.belvotia.appnetworklibrary.param.base;

import com.google.gson.Gson;

public class BaseParam {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
