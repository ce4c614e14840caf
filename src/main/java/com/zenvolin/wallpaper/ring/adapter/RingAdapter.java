/*
 * ViewPager adapter for the ring section's pages; all paging behaviour comes from the base adapter
 * over the given fragment list.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belvotia.appbaselibrary.adpater.FZBaseViewPagerAdapter;

import java.util.ArrayList;

/**
 * 铃声vp的适配器
 */
public class RingAdapter extends FZBaseViewPagerAdapter {

    public RingAdapter(FragmentManager fm, ArrayList<Fragment> mList) {
        super(fm, mList);
    }
}
