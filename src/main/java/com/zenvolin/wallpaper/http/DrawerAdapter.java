/*
 * Builds a navigation drawer list with one header at adapter position 0, made from a banner
 * drawable, and one row for each name in a string array, each row with a normal and a pressed
 * icon. The first row starts selected. Clicking a row marks it selected, clears every other row,
 * posts its data index on EventBus, and redraws the list. Adapter positions are one higher than
 * mDataList indexes because of the header.
 */
package com.zenvolin.wallpaper.http;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.orhanobut.logger.Logger;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.base.Banner;
import com.zenvolin.wallpaper.base.Item;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrawerAdapter extends FZBaseAbstractAdapter {
    private Resources mResources;

    private String[] name = null;

    private List<Drawable> mDrawables = new ArrayList<>();

    private List<Drawable> mDrawables_click = new ArrayList<>();


    public static final int DRAW_ITEM = 0;
    public static final int DRAW_HEAD = 1;


    public DrawerAdapter(Context context) {
        super(context);
        mResources = context.getResources();
        // The names array must not be longer than the six drawables added below, or
        // mDrawables.get(i) throws.
        name = mResources.getStringArray(R.array.nav_draw_item);

        mDrawables.clear();
        mDrawables.add(mResources.getDrawable(R.drawable.menu_wallpaper));
        mDrawables.add(mResources.getDrawable(R.drawable.menu_ring));
        mDrawables.add(mResources.getDrawable(R.drawable.menu_app));
        mDrawables.add(mResources.getDrawable(R.drawable.menu_share));
        mDrawables.add(mResources.getDrawable(R.drawable.menu_private));
        mDrawables.add(mResources.getDrawable(R.drawable.menu_rate));

        mDrawables_click.clear();
        mDrawables_click.add(mResources.getDrawable(R.drawable.menu_wallpaper_click));
        mDrawables_click.add(mResources.getDrawable(R.drawable.menu_ring_click));
        mDrawables_click.add(mResources.getDrawable(R.drawable.menu_app_click));
        mDrawables_click.add(mResources.getDrawable(R.drawable.menu_share_click));
        mDrawables_click.add(mResources.getDrawable(R.drawable.menu_private_click));
        mDrawables_click.add(mResources.getDrawable(R.drawable.menu_rate_click));

        // Only index 0 starts with its click flag set, so the first row is drawn as selected until
        // another row is clicked.
        for(int i=0;i<name.length;i++){
            if(i==0){
                mDataList.add(i, new Item(name[i],mDrawables.get(i),mDrawables_click.get(i),true));
            }else {
                mDataList.add(i, new Item(name[i],mDrawables.get(i),mDrawables_click.get(i),false));
            }
        }
        // The banner list holds exactly one entry, which backs the single header row.
        mBannerList.clear();
        mBannerList.add(new Banner(mResources.getDrawable(R.drawable.side_nav_bar_bg)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, so only position 0 inflates the header layout.
        if(viewType == DRAW_HEAD){
            View view = mLayoutInflater.inflate(R.layout.nav_drawable_head,parent,false);
            viewHolder = new DrawerHeadViewHolder(view,this);
        }else {
            View view = mLayoutInflater.inflate(R.layout.nav_drawable_item,parent,false);
            viewHolder = new DrawerViewHolder(view,this);
        }
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        // With six names and one banner this returns 7: position 0 is the header and positions 1
        // to 6 are the rows.
        return mDataList.size() + mBannerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header is chosen by position alone, not by the size of the banner list.
        if(position == 0){
            return DRAW_HEAD;
        }else {
            return DRAW_ITEM;
        }
    }

    public class DrawerHeadViewHolder extends FZBaseViewHolder {

        private DrawerAdapter mAdapter;

        public DrawerHeadViewHolder(View itemView,DrawerAdapter adapter) {
            super(itemView);
            this.mAdapter = adapter;
        }

        @BindView(R.id.nav_drawable_head_imageview)
        ImageView imageView;

        @Override
        public void bindViewData(Object bindData) {
            // For the header, getLayoutPosition is 0, so this reads the first banner.
            Banner banner = (Banner) mAdapter.getBannerList().get(getLayoutPosition());
            imageView.setImageDrawable(banner.getDrawable());
        }


    }


    public class DrawerViewHolder extends FZBaseViewHolder {

        private DrawerAdapter mAdapter;

        public DrawerViewHolder(View itemView,DrawerAdapter adapter) {
            super(itemView);
            this.mAdapter = adapter;
        }

        @BindView(R.id.nav_item_iamgeview)
        ImageView mImageView;

        @BindView(R.id.nav_item_textview)
        TextView mTextView;

        @BindView(R.id.nav_item_content)
        RelativeLayout mLayout;

        @Override
        public void bindViewData(Object bindData) {
            // position 0 is the header, so items are offset by one
            Item item = (Item) mAdapter.getDataList().get(getLayoutPosition()-1);
            mTextView.setText(item.getName());
            // A selected row uses the pressed icon, a grey background and darker text; every other
            // row gets the normal icon on white.
            if(item.isClick()){
                mImageView.setImageDrawable(item.getBitmap_click());
                mLayout.setBackgroundColor(Color.parseColor("#e9e9e9"));
                mTextView.setTextColor(Color.parseColor("#4c4c4c"));
            }else {
                mImageView.setImageDrawable(item.getBitmap());
                mLayout.setBackgroundColor(Color.WHITE);
                mTextView.setTextColor(Color.parseColor("#6e6e6e"));
            }
        }

        @OnClick(R.id.nav_item_content)
        void click(View view){
            ((Item)mAdapter.getDataList().get(getLayoutPosition()-1)).setClick(true);
            // Subscribers receive the data index as an Integer; clicking adapter position 3 posts
            // 2.
            EventBus.getDefault().post(getLayoutPosition()-1);
            Logger.i("EventBus send:",getLayoutPosition()-1);
            // Clears every other row, so at most one item stays selected.
            for(int i=0;i<mAdapter.getDataList().size();i++){
                if(i != getLayoutPosition()-1)
                    ((Item)mAdapter.getDataList().get(i)).setClick(false);
            }

            // The holder is an inner class, so this calls the enclosing adapter's
            // notifyDataSetChanged, which rebinds every row with its new colours.
            notifyDataSetChanged();
        }


    }

}
