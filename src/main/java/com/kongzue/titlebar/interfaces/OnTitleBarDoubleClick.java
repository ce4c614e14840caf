/*
 * Single-method callback with no arguments, for a double click on the title bar.
 */
package com.kongzue.titlebar.interfaces;

public interface OnTitleBarDoubleClick {
    public void onDoubleClick();
}
