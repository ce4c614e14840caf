/*
 * Pairs a failure category with the Throwable behind it; both are fixed at construction, and only
 * the category has a getter.
 */
package com.nostra13.universalimageloader.core.assist;

public class FailReason {
    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public enum FailType {
        IO_ERROR, NETWORK_DENIED
    }
}
