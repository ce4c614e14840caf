/*
 * Holder for one result of type T in a package-private field.
 */
package com.nostra13.universalimageloader.core;

public class Response<T> {
    T result;
}
