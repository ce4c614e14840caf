/*
 * Fetches a wallpaper list as JSON once in onCreate, parses it with fastjson into ShowListBean and
 * shows the entries in a two-column grid through ShowListAdapter. Tapping an item sends its video
 * URL, preview URL and id to TestActivity in a bundle. The request is tagged "showlist" so
 * onDestroy can cancel it. A banner ad goes into the ll_ad container and is destroyed with the
 * activity.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.titlebar.TitleBar;
import com.kongzue.titlebar.interfaces.OnRightButtonPressed;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.zenvolin.wallpaper.AdsView;
import com.zenvolin.wallpaper.R;

import java.util.List;

public class ShowListActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener{
    private RecyclerView recyclerView;
    private TitleBar titleBar;
    private ShowListAdapter mAdapter;
    private List<ShowListBean.ListBean> listBeanList;
    LinearLayout ll_ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list);
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        titleBar = findViewById(R.id.bar_main_showlist);
        recyclerView = findViewById(R.id.show_rv);
        // The grid has two columns; the adapter is attached later, inside the request callback.
        recyclerView.setLayoutManager(new GridLayoutManager(ShowListActivity.this,2));
        initData();

        titleBar.setOnRightButtonPressed(new OnRightButtonPressed() {
            @Override
            public void onRightButtonPressed(View v) {
                Logger.e("点击了右侧按钮");
            }
        });
        ll_ad = findViewById(R.id.ll_ad);
        AdsView.showBanner2(ll_ad, this);
    }

    private void initData(){
        // The GET is asynchronous, and mAdapter is assigned only in onSuccess, so it stays null
        // until a non-empty response has been parsed.
        OkGo.<String>get("http://wallpaper-api.example/oppohottheme.cc").tag("showlist")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowListBean showListBean = JSONObject.parseObject(response.body(), ShowListBean.class);
                        // A count of zero returns before any adapter is set, so the grid stays
                        // empty and no item click listener is registered.
                        if (showListBean.getCount()==0){
                            return;
                        }else {
                            Logger.e("请求成功");
                            listBeanList = showListBean.getList();
                            mAdapter = new ShowListAdapter(ShowListActivity.this,R.layout.item_show_rv,listBeanList);
                            recyclerView.setAdapter(mAdapter);
                            // The activity itself is the listener, so taps reach onItemClick
                            // below.
                            mAdapter.setOnItemClickListener(ShowListActivity.this);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.e("请求失败!");
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's data, which is the list taken from the parsed response.
        ShowListBean.ListBean bean = mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The keys video_url, image_url and _id must match the ones TestActivity.initData reads; a
        // missing _id reads back there as 0.
        bundle.putString("video_url",bean.getVideo());
        bundle.putString("image_url",bean.getPreview());
        bundle.putInt("_id",bean.getId());
        Intent i = new Intent(ShowListActivity.this, TestActivity.class).putExtras(bundle);
        startActivity(i);

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending list request by its tag so the callback cannot touch the views of a
        // destroyed activity.
        OkGo.getInstance().cancelTag("showlist");
        AdsView.destroyBanner2();
    }
}
