/*
 * Detects a software navigation bar and keeps a content view's height equal to the bottom of the
 * visible window frame.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/*有虚拟导航栏时，内容高度只到导航栏之上*/
public class NavigationBarUtil {

    public static boolean hasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // Looks up the framework's internal flag by name; an id of 0 means the resource is absent,
        // and the answer is then false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    public static void initActivity(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                // The height changes only when it differs, so the requestLayout it triggers does
                // not loop through further global layouts.
                if (content.getLayoutParams().height != r.bottom) {
                    content.getLayoutParams().height = r.bottom;
                    content.requestLayout();
                }
            }
        });
    }
}
