/*
 * Center-cropped image view sized to whatever space its parent offers.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*视频开始渲染前的预览图，和CustomVideoView一样铺满所给空间*/
public class CustomImageView extends ImageView {
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec size for exact or at-most specs and 0 for an
        // unspecified one, so the image's own size never counts.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
