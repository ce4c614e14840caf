/*
 * Single-method callback with no arguments, run when a progress display is cancelled.
 */
package com.belvotia.appnetworklibrary.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
