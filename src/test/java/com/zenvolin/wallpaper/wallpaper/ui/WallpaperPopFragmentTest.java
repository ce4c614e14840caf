package com.zenvolin.wallpaper.wallpaper.ui;

import com.zenvolin.wallpaper.Await;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;


import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPopFragmentTest {

    /** 指向内容服务器上不存在的列表 */
    public static class MissingListFragment extends WallpaperPopFragment {
        @Override
        protected void configNetWorkParams() {
            super.configNetWorkParams();
            mDataSrcUrl = "http://wallpaper-api.example/missing.cc";
        }
    }

    @Test
    public void failedFetchShowsTheEmptyView() throws Exception {
        ContentServer.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final MissingListFragment fragment = new MissingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Await.until(() -> fragment.mRecycleView.getEmptyView().getVisibility() == View.VISIBLE
                && fragment.mRecycleView.getAdapter() != null);
        assertEquals(0, fragment.mRecycleView.getAdapter().getItemCount());
    }
}
