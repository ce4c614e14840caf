/*
 * VideoView that fills the space its parent offers instead of keeping the video's aspect ratio.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/*铺满所给空间的VideoView（不按视频比例缩小）*/
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the default, an unspecified spec gives 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
