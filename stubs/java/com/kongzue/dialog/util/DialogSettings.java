/*
 * Stand-in for kongzue dialog v3's DialogSettings: the global dialog style and theme. The stand-in's
 * dialogs are plain system dialogs: the theme picks light or dark, the style is kept but not drawn.
 */
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS}

    public enum THEME {LIGHT, DARK}

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
}
