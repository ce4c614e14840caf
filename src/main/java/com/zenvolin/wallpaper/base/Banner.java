/*
 * Wraps the drawable shown as the drawer header image; it is set once at construction.
 */
package com.zenvolin.wallpaper.base;

import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单头部图片
 */
public class Banner {
    private Drawable drawable;

    public Banner(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
