/*
 * Stand-in for OkGo's Progress (not served): how much of a download has arrived.
 */
package com.lzy.okgo.model;

public class Progress {
    public long totalSize;
    public long currentSize;
    public float fraction;
}
