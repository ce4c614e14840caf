/*
 * Hosts two ring list pages, RingDisFragment and RingPopFragment, in a ViewPager tied to a
 * TabLayout whose titles come from a string array resource. The pages are built in onCreate and
 * wrapped in a RingAdapter in initView. The RingPresenter is created with the activity and this
 * fragment as its view.
 */
package com.zenvolin.wallpaper.ring;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belvotia.appbaselibrary.base.mvp.FZBasePresenterFragment;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.belvotia.appnetworklibrary.mvp.ring.RingContract;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.ring.adapter.RingAdapter;
import com.zenvolin.wallpaper.ring.mvp.RingPresenter;
import com.zenvolin.wallpaper.ring.ui.RingDisFragment;
import com.zenvolin.wallpaper.ring.ui.RingPopFragment;
import com.zenvolin.wallpaper.utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class RingFragment extends FZBasePresenterFragment<RingPresenter>
        implements RingContract.View {

    @BindView(R.id.tabLayout_ring)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager_ring)
    ViewPager mViewPager;

    private ArrayList<Fragment> mList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView hands mList to the adapter, so the list has to be filled here first.
        initFragments();
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {

        mList = new ArrayList<>();
        mList.clear();

        // The add order fixes the page order: index 0 is RingDisFragment and index 1 is
        // RingPopFragment.
        Fragment ringDisFragment = new RingDisFragment();
        Fragment ringPopFragment = new RingPopFragment();
        mList.add(ringDisFragment);
        mList.add(ringPopFragment);

    }

    @Override
    protected void initView() {
        RingAdapter ringAdapter = new RingAdapter(getChildFragmentManager(), mList);
        ringAdapter.setTitles(getContext().getResources().getStringArray(R.array.segment_tab_layout));
        mViewPager.setAdapter(ringAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Tabs are built from the adapter's page titles, so this runs after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_ring;
    }

    @Override
    protected RingPresenter createPresenter() {
        return new RingPresenter(getActivity(), this);
    }


    @Override
    public void showLoadRingsSuccess(List<Ring> rings) {

    }

    @Override
    public void showError(String errorMsg) {

    }

}
