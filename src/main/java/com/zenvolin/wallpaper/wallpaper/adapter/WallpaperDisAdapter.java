/*
 * Feeds a RecyclerView of WallPaperDiscover entries whose first row is an image banner and whose
 * other rows are icon-and-title cards. getItemViewType picks the banner layout for position 0 and
 * the card layout everywhere else. Each holder keeps the adapter so it can read the banner list or
 * the item data. Tapping a banner image or a card opens WallpaperDisDetailActivity with the chosen
 * entry under the "wallpaper_dis" extra. All images load through Universal Image Loader with one
 * shared options object.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.belvotia.appnetworklibrary.bean.WallPaperDiscover;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.wallpaper.ui.WallpaperDisDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

/**
 * 壁纸vp的适配器
 */

public class WallpaperDisAdapter extends FZBaseAbstractAdapter<WallPaperDiscover> {

    //普通Item类型
    public static final int ITEM_NORMAL = 0x0001;
    //Banner Item类型
    public static final int ITEM_BANNER = 0x0000;

    /**
     * Shared by banner and card images. The placeholder drawable stands in while loading, for an
     * empty URI and on failure. Disk caching is on, images are downsampled by powers of two and
     * decoded as RGB_565. The Handler binds to the thread that builds the adapter.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.drawable_drawable)
            .showImageForEmptyUri(R.drawable.drawable_drawable)
            .showImageOnFail(R.drawable.drawable_drawable)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer())
            .handler(new Handler())
            .build();

    public WallpaperDisAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM_BANNER gets a card, and ITEM_NORMAL is the only other value
        // getItemViewType returns.
        if (viewType == ITEM_BANNER) {
            return new WallpaperDisItemBannerViewHolder(mLayoutInflater.inflate(R.layout.adapter_wallpaper_classify_item_banner, parent, false),this);
        } else {
            return new WallpaperDisItemViewHolder(mLayoutInflater.inflate(R.layout.adapter_wallpaper_classify_item, parent, false),this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is the banner. For example, rows 0, 1 and 2 get ITEM_BANNER, ITEM_NORMAL and
        // ITEM_NORMAL.
        if (position == 0) {
            return ITEM_BANNER;
        } else {
            return ITEM_NORMAL;
        }
    }


    class WallpaperDisItemBannerViewHolder extends FZBaseViewHolder {

        @BindView(R.id.banner)
        Banner mBanner;
        WallpaperDisAdapter mAdapter;

        public WallpaperDisItemBannerViewHolder(View itemView,WallpaperDisAdapter adapter) {
            super(itemView);
            this.mAdapter = adapter;
        }

        @Override
        public void bindViewData(Object o) {
            // The argument o is unused; the banner takes its images from the adapter's banner
            // list. Every setting is reapplied on each bind before start() begins playback.
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(mAdapter.getBannerList());
            //设置自动播放
            mBanner.isAutoPlay(true);
            //设置延时
            mBanner.setDelayTime(3000);
            //设置指示器
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(WallpaperDisAdapter.this.getContext(),WallpaperDisDetailActivity.class);
                    intent.putExtra("wallpaper_dis",WallpaperDisAdapter.this.mBannerList.get(position));
                    WallpaperDisAdapter.this.getContext().startActivity(intent);
                }
            });
            mBanner.start();
        }

        /**
         * Loads banner images. Each path given to displayImage must be a WallPaperDiscover or the
         * cast fails, and the entry is stored as the view's tag for onClick.
         */
        public class GlideImageLoader extends ImageLoader implements View.OnClickListener {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                WallPaperDiscover wallPaperDiscover = (WallPaperDiscover) path;
                imageView.setTag(wallPaperDiscover);
                // Written with the full package name because this class's superclass is the banner
                // library's ImageLoader, which has the same simple name.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(wallPaperDiscover.getImgUrl(),imageView,WallpaperDisAdapter.this.options);
            }

            @Override
            public ImageView createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                // The loader registers itself as the click listener, which ties each banner page
                // to the tag that displayImage sets.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(this);
                return imageView;
            }

            @Override
            public void onClick(View v) {
                // Reads the entry from the tag, so it only finds data after displayImage has run
                // on this view.
                Intent intent = new Intent(v.getContext(), WallpaperDisDetailActivity.class);
                intent.putExtra("wallpaper_dis",(WallPaperDiscover) v.getTag());
                v.getContext().startActivity(intent);
            }
        }
    }

    class WallpaperDisItemViewHolder extends FZBaseViewHolder<WallPaperDiscover> {


        @BindView(R.id.classify_icon)
        RoundedImageView mImageView;

        @BindView(R.id.classify_title)
        TextView mTextView;

        WallpaperDisAdapter mAdapter;
        /**
         * Built once per card holder from fonts/font.ttf in the app's assets, then applied to the
         * title on every bind.
         */
        Typeface typeFace =Typeface.createFromAsset(WallpaperDisAdapter.this.mContext.getAssets(),"fonts/font.ttf");

        public WallpaperDisItemViewHolder(View itemView,WallpaperDisAdapter adapter) {
            super(itemView);
            this.mAdapter = adapter;
        }

        /**
         * Ignores the item passed in and reads data by layout position. At layout position 3, for
         * example, it shows item index 2.
         */
        @Override
        public void bindViewData(WallPaperDiscover wallPaperDiscover) {
            // position 0 holds the banner, so item data is offset by one
            WallPaperDiscover itemData = mAdapter.getItemData(getLayoutPosition()-1);
            mTextView.setTypeface(typeFace);
            mTextView.setText(itemData.getName());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(itemData.getImgUrl(),mImageView,WallpaperDisAdapter.this.options);
        }
        
        @OnClick(R.id.ll_content)
        void click(View v){
            Intent intent = new Intent(v.getContext(),WallpaperDisDetailActivity.class);
            intent.putExtra("wallpaper_dis",mAdapter.getItemData(getLayoutPosition()-1));
            v.getContext().startActivity(intent);
        }
    }
}
