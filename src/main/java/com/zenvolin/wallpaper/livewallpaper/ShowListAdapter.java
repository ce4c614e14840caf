/*
 * Binds each list entry to a grid cell: the title goes into the text view, and the preview URL is
 * loaded into the image view with Glide.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvolin.wallpaper.R;

import java.util.List;

public class ShowListAdapter extends BaseQuickAdapter<ShowListBean.ListBean,BaseViewHolder> {
    private Context mContext;
    /**
     * The context is kept for the Glide.with call in convert.
     */
    public ShowListAdapter(Context context,int layoutResId, @Nullable List<ShowListBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowListBean.ListBean item) {
        helper.setText(R.id.item_rv_text,item.getTitle());
        // The placeholder drawable shows until the preview arrives; DiskCacheStrategy.ALL caches
        // both the source and the resized image on disk, so rebinding a cell can be served from
        // cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.more2)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getPreview())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_rv_image));
    }
}
