/*
 * Single-method callback that is handed the View pressed for the title bar's right button.
 */
package com.kongzue.titlebar.interfaces;

import android.view.View;

public interface OnRightButtonPressed {
    public void onRightButtonPressed(View v);
}
