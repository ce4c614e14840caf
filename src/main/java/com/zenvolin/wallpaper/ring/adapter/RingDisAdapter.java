/*
 * Feeds a RecyclerView whose first row is an auto-playing image banner and whose later rows each
 * show one RingDiscover with a title and an image. Row 0 gets the banner holder and every other
 * row the item holder, which reads its data at layout position minus one to skip the banner row.
 * Both holders load images through the Universal Image Loader singleton with the shared options.
 * Tapping a banner image or an item opens RingDisDetailActivity with the RingDiscover in the
 * "ring_dis" extra, and banner images add a shared-element transition on Lollipop and newer.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.belvotia.appnetworklibrary.bean.RingDiscover;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.ring.ui.RingDisDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

public class RingDisAdapter extends FZBaseAbstractAdapter<RingDiscover> {

    /**
     * View type constants; ITEM_BANNER also serves as the adapter position of the banner row.
     */
    public static final int ITEM_BANNER = 0;
    public static final int ITEM_NORMAL = 1;
    /**
     * Shared image options: one placeholder while loading, for an empty URI and on failure, memory
     * and disk caching, power-of-two downsampling and RGB_565 decoding at two bytes per pixel. The
     * Handler binds to the Looper of the thread that builds the adapter, so the adapter must be
     * created on a thread that has one, such as the main thread.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.drawable_drawable) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.drawable.drawable_drawable) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.drawable_drawable) // 设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//缩放类型
            .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片颜色解码类型
            .displayer(new SimpleBitmapDisplayer()) // 设置图片显示的方式
            .handler(new Handler()) // 设置加载图片的Handle
            .build(); // 创建配置

    public RingDisAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_BANNER) {
            return new RingDisItemBannerViewHolder(mLayoutInflater.inflate(R.layout.adapter_ring_dis_item_viewholder_banner, parent, false), this);
        }
        return new RingDisItemViewHolder(mLayoutInflater.inflate(R.layout.adapter_ring_dis_item_viewholder, parent, false), this);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the banner: position 0 returns 0, and positions 1 and up return 1.
        if (position == ITEM_BANNER) {
            return ITEM_BANNER;
        }
        return ITEM_NORMAL;
    }

    /**
     * 彩铃广场里面的banner
     */
    class RingDisItemBannerViewHolder extends FZBaseViewHolder {

        @BindView(R.id.banner)
        Banner mBanner;
        private RingDisAdapter mAdapter;

        public RingDisItemBannerViewHolder(View itemView, RingDisAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }

        /**
         * Ignores its data argument and takes the images from the adapter's banner list. Each bind
         * sets the loader, images, a 3000 ms slide delay and the click listener again, then
         * restarts the banner.
         */
        @Override
        public void bindViewData(Object data) {
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(mAdapter.getBannerList());
            mBanner.isAutoPlay(true);
            mBanner.setDelayTime(3000);
            mBanner.setIndicatorGravity(6);
            // Passes the entry at the clicked position in mBannerList to the detail screen.
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(RingDisAdapter.this.getContext(), RingDisDetailActivity.class);
                    intent.putExtra("ring_dis", mBannerList.get(position));
                    RingDisAdapter.this.getContext().startActivity(intent);
                }
            });
            mBanner.start();
        }

        /**
         * banner加载图片的
         */
        public class GlideImageLoader extends ImageLoader implements View.OnClickListener {

            /**
             * Loads with Universal Image Loader and tags the view with its RingDiscover so onClick
             * can read the item back without a position.
             */
            @Override
            public void displayImage(Context context, Object data, ImageView imageView) {
                RingDiscover ringDiscover = (RingDiscover) data;
                imageView.setTag(ringDiscover);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(ringDiscover.getImgUrl(), imageView, options);
            }

            @Override
            public ImageView createImageView(Context context) {
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                //共享元素转场动画的名称
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Must match the "toolbar_image" name paired in onClick for the shared-element
                    // animation to link the two views.
                    img.setTransitionName("toolbar_image");
                }
                // Every banner image sends its clicks to this loader's onClick.
                img.setOnClickListener(this);
                return img;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), RingDisDetailActivity.class);
                intent.putExtra("ring_dis", (RingDiscover) v.getTag());

                Pair<View, String> p2 = new Pair<View, String>(v, "toolbar_image");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The cast requires the image view's context to be an Activity; below Lollipop
                    // the detail screen starts without the transition.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) v.getContext(), p2);
                    v.getContext().startActivity(intent, options.toBundle());
                } else {
                    v.getContext().startActivity(intent);
                }
            }
        }

    }

    /**
     * 彩铃的每一项
     */
    class RingDisItemViewHolder extends FZBaseViewHolder<RingDiscover> {

        //彩铃图片
        @BindView(R.id.toolbar_layout_imageview)
        RoundedImageView mRoundedImageView;
        //彩铃标题
        @BindView(R.id.item_text)
        TextView mTextView;
        //标题字体
        Typeface typeFace = Typeface.createFromAsset(RingDisAdapter.this.mContext.getAssets(), "fonts/font.ttf");

        RingDisAdapter mAdapter;

        public RingDisItemViewHolder(View itemView, RingDisAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindViewData(RingDiscover data) {
            // Ignores the passed data and reads by layout position minus one because row 0 is the
            // banner: layout position 3 shows item index 2. Each holder also loads its own
            // Typeface from the asset font when it is constructed.
            RingDiscover mData = mAdapter.getItemData(getLayoutPosition() - 1);

            mTextView.setTypeface(typeFace);
            mTextView.setText(mData.getName());

            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(mData.getImgUrl(), mRoundedImageView, RingDisAdapter.this.options);
        }

        @OnClick(R.id.ll_content)
        void click(View view) {
            Intent intent = new Intent(view.getContext(), RingDisDetailActivity.class);
            // Uses the same minus-one offset as bindViewData, so the opened item matches the row
            // shown.
            intent.putExtra("ring_dis", mAdapter.getItemData(getLayoutPosition() - 1));
            view.getContext().startActivity(intent);
        }
    }
}
