/*
 * Hosts a tabbed pager of three wallpaper pages. onCreate builds WallpaperDisFragment,
 * WallpaperPopFragment and WallpaperRecFragment into mList. initView then wraps that list in a
 * WallPaperAdapter, attaches it to the ViewPager and links the TabLayout to the pager. The
 * fragment is also the contract view of a WallPaperPresenter, but both presenter callbacks here
 * are empty.
 */
package com.zenvolin.wallpaper.wallpaper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belvotia.appbaselibrary.base.FZBaseViewPagerFragment;
import com.belvotia.appbaselibrary.base.mvp.FZBasePresenterFragment;
import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.belvotia.appnetworklibrary.mvp.wallpaper.WallPaperContract;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.utils.ZoomOutPageTransformer;
import com.zenvolin.wallpaper.wallpaper.adapter.WallPaperAdapter;
import com.zenvolin.wallpaper.wallpaper.mvp.WallPaperPresenter;
import com.zenvolin.wallpaper.wallpaper.ui.WallpaperDisFragment;
import com.zenvolin.wallpaper.wallpaper.ui.WallpaperPopFragment;
import com.zenvolin.wallpaper.wallpaper.ui.WallpaperRecFragment;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends FZBasePresenterFragment<WallPaperPresenter> implements WallPaperContract.View {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<FZBaseViewPagerFragment> mList;

    @Override
    protected WallPaperPresenter createPresenter() {

        // The presenter gets the host activity and this fragment as its view, so anything it
        // reports arrives in showError or showLoadWallPaperSuccess below.
        return new WallPaperPresenter(getActivity(),this);
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initFragment
        initFragments();
    }

    /**
     * Fills mList in page order, so index 0 becomes the first tab. initView reads mList, so this
     * must run first; onCreate calls it, and onCreate precedes the fragment's view creation.
     */
    protected void initFragments() {
        mList = new ArrayList<>();
        mList.add(new WallpaperDisFragment());
        mList.add(new WallpaperPopFragment());
        mList.add(new WallpaperRecFragment());
    }

    @Override
    protected void initView() {
        WallPaperAdapter viewPagerAdapter = new WallPaperAdapter(getChildFragmentManager(),mList);
        viewPagerAdapter.setTitles(getContext().getResources().getStringArray(R.array.segment_tab_layout));
        mViewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive: the farthest neighbour is only
        // two pages away, so swiping never destroys a child fragment.
        mViewPager.setOffscreenPageLimit(3);
        // Passing true makes ViewPager draw pages from last to first while the zoom-out
        // transformer scales them.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // TabLayout takes its labels from the adapter's page titles, so the segment_tab_layout
        // array is read in the same order as mList.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoadWallPaperSuccess(List<WallPaper> wallPapers) {

    }
}
