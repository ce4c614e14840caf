/*
 * Gives every bean a toJson method that turns the object's fields into a JSON string with Gson.
 */
package com.belvotia.appnetworklibrary.bean.base;

import com.google.gson.Gson;

/**
 * 描述：基础Bean
 */
public class BaseBean {
    /**
     * 转换成Json字符串
     *
     * @return json字符串
     */
    public String toJson() {
        // A new Gson is built on each call, and the runtime class is serialized, so subclass
        // fields are included.
        return new Gson().toJson(this);
    }
}
