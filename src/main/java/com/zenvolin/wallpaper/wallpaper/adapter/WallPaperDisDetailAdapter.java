/*
 * Pages full-size wallpapers, showing each WallPaper's wide URL through Universal Image Loader. An
 * animated loading indicator replaces the image while it loads and is swapped back out when
 * loading completes or fails. Page views are inflated on demand and reused through a small cache:
 * destroyItem fills it and instantiateItem drains it. Each view carries its ViewHolder as its tag,
 * and one options object built in the constructor serves every page.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenvolin.wallpaper.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 发现详情界面适配器
 */
public class WallPaperDisDetailAdapter extends PagerAdapter {

    private List<WallPaper> list;
    private Context context;
    /**
     * Views removed by destroyItem and waiting for reuse. destroyItem clears it before adding, so
     * it never holds more than one view.
     */
    private LinkedList<View> mCaches = new LinkedList<>();
    protected DisplayImageOptions options;


    public WallPaperDisDetailAdapter(List<WallPaper> list, Context context) {
        this.list = list;
        this.context = context;

        // Caches in memory and on disk, scales to the exact target size and decodes as RGB_565,
        // which uses 2 bytes per pixel instead of 4. new Handler() binds to the constructing
        // thread's Looper, so the adapter must be built on a thread that has one, normally the
        // main thread.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .handler(new Handler())
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = null;
        ViewHolder holder;

        // ViewPager only requests positions below getCount, so the list is non-null and the index
        // valid here.
        final WallPaper wallPaper = list.get(position);

        // Reuse a cached view when one exists. Otherwise inflate a new one and attach its holder
        // as the tag, so a reused view finds its image views without another lookup.
        if (mCaches.size() == 0) {
            contentView = LayoutInflater.from(context).inflate(R.layout.adapter_wallpaper_dis_detail_item, null, false);
            holder = new ViewHolder();
            holder.imageView = contentView.findViewById(R.id.imageView);
            holder.loadView = contentView.findViewById(R.id.load);
            contentView.setTag(holder);
        } else {
            contentView = mCaches.removeFirst();
            holder = (ViewHolder) contentView.getTag();
        }
        //显示图片
        ImageLoader.getInstance().displayImage(wallPaper.getUrlWide(), holder.imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                // The listener's view is the target ImageView; startLoad and stopLoad step up to
                // its parent to reach the loading view beside it.
                startLoad(view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                stopLoad(view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                stopLoad(view);
            }
        });


        // The view itself is returned as the page key, which isViewFromObject then matches by
        // identity.
        container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return contentView;
    }

    //开始加载
    public void startLoad(View view){
        View parent = (View) view.getParent();
        ImageView imageView = parent.findViewById(R.id.imageView);
        ImageView loadView = parent.findViewById(R.id.load);
        imageView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) loadView.getDrawable();
        drawable.start();
    }

    //停止加载
    public void stopLoad(View view){
        View parent = (View) view.getParent();
        ImageView imageView = parent.findViewById(R.id.imageView);
        ImageView loadView = parent.findViewById(R.id.load);
        imageView.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) loadView.getDrawable();
        drawable.stop();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Emptying the cache first keeps at most one spare view; the view parked here may be
        // handed to the next instantiateItem call.
        if (mCaches.size() > 0) {
            mCaches.clear();
        }

        View view = (View) object;
        container.removeView(view);
        mCaches.add(view);
    }

    /**
     * Holds both image views of one page, looked up once when the page is inflated.
     */
    private class ViewHolder {
        ImageView imageView;
        ImageView loadView;
    }
}
