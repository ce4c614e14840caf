/*
 * Holds a response status, an error number and a message.
 */
package com.belvotia.appnetworklibrary.bean.base;

/**
 * 描述：结构：meta
 */
public class Meta extends BaseBean {
    public int errno;
    public String msg;
}
