/*
 * Shows one wallpaper category as swipeable pages. The category arrives as a parcelable intent
 * extra: its name becomes the toolbar title and its content URL goes to a
 * WallPaperDiscoverPresenter, which calls back with the list or an error. A successful load
 * installs a new pager adapter over the list, while a failure shows a fixed toast. The presenter
 * exists only when the extra is present, and onDestroy unsubscribes it.
 */
package com.zenvolin.wallpaper.wallpaper.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.belvotia.appnetworklibrary.bean.WallPaperDiscover;
import com.belvotia.appnetworklibrary.mvp.wallpaperdiscover.WallPaperDiscoverContract;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.wallpaper.adapter.WallPaperDisDetailAdapter;
import com.zenvolin.wallpaper.wallpaper.mvp.WallPaperDiscoverPresenter;

import java.util.List;

/**
 * @describe 壁纸分类详情
 */

public class WallpaperDisDetailActivity extends AppCompatActivity implements WallPaperDiscoverContract.View {

    @BindView(R.id.act_wallpaper_dis_detail_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private WallPaperDiscoverPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_dis_detail);
        ButterKnife.bind(this);
        WallPaperDiscover extras = getIntent().getParcelableExtra("wallpaper_dis");

        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperDisDetailActivity.this.onBackPressed();
            }
        });
        // Without the extra no presenter is created, so nothing loads, the pager stays empty and
        // onDestroy skips unsubscribing.
        if (extras != null) {
            getSupportActionBar().setTitle(extras.getName());
            presenter = new WallPaperDiscoverPresenter(this, extras.getContentUrl());
            presenter.loadWallPaperDiscovers(this);
        }
    }

    /**
     * =======================================MVP========================
     **/

    @Override
    public void showLoadWallPaperDiscoversSuccess(List<WallPaper> wallPapers) {
        // Each success installs a fresh adapter rather than updating the old one.
        mViewPager.setAdapter(new WallPaperDisDetailAdapter(wallPapers, this));
    }

    @Override
    public void showError(String message) {
        // The message is ignored; the user sees the same refresh_failed string for every error.
        Toast.makeText(this, R.string.refresh_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }
}
