/*
 * List adapter for recommended apps: each row shows an app's icon, name and description, and a tap
 * opens the app's URL in whatever activity can view it.
 */
package com.zenvolin.wallpaper.appliance.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.belvotia.appnetworklibrary.bean.App;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvolin.wallpaper.R;

/**
 * 应用推荐列表
 */
public class AppAdapter extends FZBaseAbstractAdapter<App> {

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches rows itself.
        return new AppViewHolder(mLayoutInflater.inflate(R.layout.adapter_app_item, parent, false));
    }

    class AppViewHolder extends FZBaseViewHolder<App> {

        @BindView(R.id.app_icon)
        ImageView mIcon;
        @BindView(R.id.app_name)
        TextView mName;
        @BindView(R.id.app_des)
        TextView mDes;

        /**
         * Holds the last app bound to this holder, so a click opens the row's current app; each
         * bind on a recycled holder overwrites it.
         */
        private App mApp;

        public AppViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewData(App app) {
            mApp = app;
            mName.setText(app.getName());
            mDes.setText(app.getDes());
            // The icon URL goes to the shared ImageLoader, which must already have been
            // initialised.
            ImageLoader.getInstance().displayImage(app.getImgUrl(), mIcon);
        }

        @OnClick(R.id.ll_content)
        void click(View view) {
            // The clicked view's own context starts the activity, so the row stores no context.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mApp.getUrl())));
        }
    }
}
