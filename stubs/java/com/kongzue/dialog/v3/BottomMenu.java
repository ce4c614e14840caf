/*
 * Stand-in for kongzue dialog v3's BottomMenu: a plain list dialog of the given items. Like the library,
 * show() shows on the next main-loop turn, so a setTitle() chained after it still applies.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

public class BottomMenu {
    private final AlertDialog.Builder builder;

    private BottomMenu(AppCompatActivity context, final String[] items, final OnMenuItemClickListener listener) {
        builder = new AlertDialog.Builder(context, DialogSettings.theme == DialogSettings.THEME.LIGHT
                ? AlertDialog.THEME_DEVICE_DEFAULT_LIGHT : AlertDialog.THEME_DEVICE_DEFAULT_DARK)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(items[which], which);
                    }
                });
    }

    public static BottomMenu show(AppCompatActivity context, String[] items, OnMenuItemClickListener listener) {
        final BottomMenu menu = new BottomMenu(context, items, listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                menu.builder.show();
            }
        });
        return menu;
    }

    public BottomMenu setTitle(String title) {
        builder.setTitle(title);
        return this;
    }
}
