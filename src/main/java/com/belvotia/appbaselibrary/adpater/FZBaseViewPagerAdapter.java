package com.belvotia.appbaselibrary.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @filename: FZBaseViewPagerAdapter.java
 * @package: com.belvotia.appbaselibrary.adpater
 * @description: ViewPager的Fragment适配器基类
 */

public class FZBaseViewPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mList;
    private String[] mTitles;

    public FZBaseViewPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        mList = list;
    }

    public FZBaseViewPagerAdapter(FragmentManager fm, List<? extends Fragment> list, String[] titles) {
        this(fm, list);
        mTitles = titles;
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? null : mTitles[position];
    }
}
