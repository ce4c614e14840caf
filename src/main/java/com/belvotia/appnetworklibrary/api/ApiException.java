package com.belvotia.appnetworklibrary.api;

/**
 * 描述：接口异常
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
