package com.belvotia.appnetworklibrary.api;

/**
 * 描述：网络请求方法集合(Model之间传递)
 */
public class HttpApiMethods {
}
