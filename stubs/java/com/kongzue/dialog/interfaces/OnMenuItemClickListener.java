/* Stand-in for kongzue dialog v3's OnMenuItemClickListener: a BottomMenu item was picked. */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
