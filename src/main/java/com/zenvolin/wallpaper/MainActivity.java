/*
 * Hosts the app's three sections as fragments in one content frame, switched from a drawer list,
 * and handles the drawer's share, privacy policy and rate entries. Drawer clicks arrive as Integer
 * events on the main thread through EventBus, which is registered in onCreate and unregistered in
 * onDestroy. showSection keeps at most one instance per section, tagged "section0" to "section2",
 * so fragments the FragmentManager restores are reused rather than duplicated.
 */
package com.zenvolin.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.LoaderConfiguration;
import com.zenvolin.wallpaper.appliance.view.ApplianceFragment;
import com.zenvolin.wallpaper.http.DrawerAdapter;
import com.zenvolin.wallpaper.ring.RingFragment;
import com.zenvolin.wallpaper.wallpaper.WallpaperFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：侧滑菜单切换壁纸、铃声、应用推荐，以及分享、隐私政策、评分
 */
public class MainActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout;
    /**
     * Slot i holds the fragment for section i, or null until that section is first shown.
     */
    private Fragment[] mFragments = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 各页面退出时销毁了ImageLoader, 再次进入时重新初始化
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new LoaderConfiguration(getApplicationContext()));
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        RecyclerView navigation = findViewById(R.id.nav_recyclerview);
        navigation.setLayoutManager(new LinearLayoutManager(this));
        navigation.setAdapter(new DrawerAdapter(this));

        // After a recreation the FragmentManager restores the fragments it had added; looking them
        // up by tag refills the slots, so showSection does not add a second copy.
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("section" + i);
        }
        // Section 0 is shown on every creation, including after a recreation.
        showSection(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 侧滑菜单点击的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerItemClick(Integer index) {
        // Indexes 0 to 2 switch sections, 3 shares text, 4 opens the privacy policy URL and 5
        // opens the store page; any other index does nothing except close the drawer.
        switch (index) {
            case 0:
            case 1:
            case 2:
                showSection(index);
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                // createChooser makes the system show a picker titled with the app name rather
                // than using a default target.
                startActivity(Intent.createChooser(share, getString(R.string.app_name)));
                break;
            case 4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
                break;
            case 5:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) { // 没有安装应用市场
                    Toast.makeText(this, R.string.no_market, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // This runs after every branch, including the caught-exception path of case 5.
        mDrawerLayout.closeDrawers();
    }

    /**
     * 显示壁纸(0)、铃声(1)或应用推荐(2)，各页面只创建一次，之后显示/隐藏
     */
    private void showSection(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Index must be 0, 1 or 2, since it indexes mFragments; any index other than 0 or 1 builds
        // an ApplianceFragment.
        if (mFragments[index] == null) {
            mFragments[index] = index == 0 ? new WallpaperFragment() : index == 1 ? new RingFragment() : new ApplianceFragment();
            transaction.add(R.id.content_frame, mFragments[index], "section" + index);
        }
        // Hides every other created section so that only the chosen one is visible; sections never
        // shown are still null and are skipped.
        for (Fragment fragment : mFragments) {
            if (fragment != null && fragment != mFragments[index]) {
                transaction.hide(fragment);
            }
        }
        // commit schedules the transaction, so the show and the hides are applied together when it
        // runs.
        transaction.show(mFragments[index]).commit();
    }
}
