/*
 * Plain holder for a named entry with two drawables, a normal one and a clicked one, plus a
 * boolean flag. The class does no checks: setters accept null, and the no-argument constructor
 * leaves the name and both drawables null and the flag false.
 */
package com.zenvolin.wallpaper.base;

import android.graphics.drawable.Drawable;

public class Item {
    private String name;
    private Drawable bitmap;
    private Drawable bitmap_click;
    private boolean isClick;

    public Item() {
    }

    public Item(String name, Drawable bitmap, Drawable bitmap_click, boolean isClick) {
        this.name = name;
        this.bitmap = bitmap;
        this.bitmap_click = bitmap_click;
        this.isClick = isClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getBitmap() {
        return bitmap;
    }

    public void setBitmap(Drawable bitmap) {
        this.bitmap = bitmap;
    }

    public Drawable getBitmap_click() {
        return bitmap_click;
    }

    public void setBitmap_click(Drawable bitmap_click) {
        this.bitmap_click = bitmap_click;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
