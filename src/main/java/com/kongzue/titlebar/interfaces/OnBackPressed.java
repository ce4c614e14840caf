/*
 * Single-method callback that is handed the View pressed for the title bar's back action.
 */
package com.kongzue.titlebar.interfaces;

import android.view.View;

public interface OnBackPressed {
    public void onBackPressed(View v);
}
