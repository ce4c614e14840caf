/*
 * RecyclerView adapter for WallPaper items that shows the image from each item's getUrlFixed URL.
 * Every row uses one layout and one holder type. The base adapter supplies the inflater and the
 * item binding, and each holder keeps the adapter it was created with.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvolin.wallpaper.R;

/**
 * 推荐的Pop展示adapter
 */

public class WallpaperPopAdapter extends FZBaseAbstractAdapter<WallPaper> {

    private Context mContext;

    public WallpaperPopAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return new WallpaperPopItemViewHolder(mLayoutInflater.inflate(R.layout.adapter_wallpaper_item_viewholder,parent,false),this);
    }

    /**
     * The class is static, so it holds no hidden adapter reference; the explicit mAdapter field is
     * its only link back.
     */
    static class WallpaperPopItemViewHolder extends FZBaseViewHolder<WallPaper> {

        @BindView(R.id.item_view)
        ImageView mImageView;
        WallpaperPopAdapter mAdapter;

        public WallpaperPopItemViewHolder(View itemView, WallpaperPopAdapter adapter) {
            super(itemView);
            this.mAdapter = adapter;
        }

        @Override
        public void bindViewData(WallPaper wallPaper) {
            // No options are passed, so Universal Image Loader's default display options apply,
            // unlike the other image loads in these adapters.
            ImageLoader.getInstance().displayImage(wallPaper.getUrlFixed(),mImageView);
        }

        @OnClick(R.id.item_view)
        void onShowWallpaper(){

        }
    }
}
