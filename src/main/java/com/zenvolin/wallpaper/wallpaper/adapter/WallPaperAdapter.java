/*
 * Thin pager adapter that hands a fragment manager, the page fragment list and, optionally, tab
 * titles straight to FZBaseViewPagerAdapter; it adds no behaviour of its own.
 */
package com.zenvolin.wallpaper.wallpaper.adapter;

import android.support.v4.app.FragmentManager;

import com.belvotia.appbaselibrary.adpater.FZBaseViewPagerAdapter;
import com.belvotia.appbaselibrary.base.FZBaseViewPagerFragment;

import java.util.ArrayList;

public class WallPaperAdapter extends FZBaseViewPagerAdapter {

    public WallPaperAdapter(FragmentManager fm, ArrayList<FZBaseViewPagerFragment> mList) {
        super(fm, mList);
    }

    public WallPaperAdapter(FragmentManager fm, ArrayList<FZBaseViewPagerFragment> mList, String[] titles) {
        super(fm, mList, titles);
    }
}
