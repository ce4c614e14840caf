/*
 * Stand-in for com.kongzue.titlebar.TitleBar (kongzue TitleBar library): a plain bar holding a right
 * button whose clicks go to the OnRightButtonPressed listener. Only what the app calls.
 */
package com.kongzue.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kongzue.titlebar.interfaces.OnRightButtonPressed;

public class TitleBar extends FrameLayout {
    private final TextView rightButton;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightButton = new TextView(context);
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setOnRightButtonPressed(final OnRightButtonPressed listener) {
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightButtonPressed(v);
            }
        });
    }
}
