/*
 * Shows a bitmap by handing it straight to the ImageView, with no animation or transformation.
 */
package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SimpleBitmapDisplayer {
    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
