/*
 * Robolectric tests of WallpaperFragment and the detail screen it opens, with ContentServer
 * started and the fragment added to a bare AppCompatActivity before each test. Loads are
 * asynchronous, so tests poll with Await.until before checking adapters, banner paging, started
 * intents and detail images, replaying started intents into Robolectric-built detail activities.
 * One test routes RxJava's IO scheduler to a TestScheduler to hold a request until its activity is
 * destroyed.
 */
package com.zenvolin.wallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvotia.appnetworklibrary.bean.WallPaper;
import com.belvotia.appnetworklibrary.bean.WallPaperDiscover;
import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.wallpaper.adapter.WallPaperDisDetailAdapter;
import com.zenvolin.wallpaper.wallpaper.adapter.WallpaperDisAdapter;
import com.zenvolin.wallpaper.wallpaper.adapter.WallpaperPopAdapter;
import com.zenvolin.wallpaper.wallpaper.ui.WallpaperDisDetailActivity;

import contentserver.ContentServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {
    /**
     * Kept so a test can pause, stop and destroy the host while a detail activity is open.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private WallpaperFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Runs before the fragment is added, so requests made during setUp find the server already
        // started.
        ContentServer.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        fragment = new WallpaperFragment();
        // commitNow attaches the fragment synchronously, so its tab layout and pager exist once
        // this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getItem must return the fragment already shown for that tab; one without a view yet would
     * make getView() null here.
     */
    private RecyclerView grid(int tab) {
        View page = ((FragmentPagerAdapter) fragment.mViewPager.getAdapter()).getItem(tab).getView();
        return ((SuperRecyclerView) page.findViewById(R.id.fragment_recyclerview)).getRecyclerView();
    }

    @Test
    public void categoriesFillBannerAndGridAndOpenTheirWallpapers() throws Exception {
        assertEquals(3, fragment.mTabLayout.getTabCount());
        final RecyclerView grid = grid(0);
        // Row 0 is the banner, so three rows are two categories, with getItemData(0) at row 1; the
        // third holder must be bound for the click below.
        Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && grid.findViewHolderForAdapterPosition(2) != null);
        WallpaperDisAdapter adapter = (WallpaperDisAdapter) grid.getAdapter();
        assertEquals("风景", adapter.getBannerList().get(0).getName());
        assertEquals("城市", adapter.getItemData(0).getName());

        ViewPager banner = (ViewPager) ((ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, banner.getCurrentItem()); // turns every 3 s
        // 2500 + 600 = 3100 ms passes the first 3 s turn, so page 1 is now current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, banner.getCurrentItem());
        // Child 0 is the page made first, for banner entry 0, so the extra names 风景 though page 1
        // is current.
        banner.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the call below sees only the
        // grid click's.
        WallPaperDiscover extra = shadowOf(activity).getNextStartedActivity().getParcelableExtra("wallpaper_dis");
        assertEquals("风景", extra.getName());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDisDetailActivity.class.getName(), intent.getComponent().getClassName());

        WallpaperDisDetailActivity detail = Robolectric.buildActivity(WallpaperDisDetailActivity.class, intent).setup().get();
        assertEquals("花卉", detail.getSupportActionBar().getTitle());
        final ViewPager pager = detail.findViewById(R.id.act_wallpaper_dis_detail_viewpager);
        Await.until(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        host.pause().stop().destroy(); // the system destroys the screen behind the detail
        // Page 2 is the last of three; setCurrentItem creates it and adds its view as the pager's
        // last child.
        pager.setCurrentItem(2);
        final View page = pager.getChildAt(pager.getChildCount() - 1);
        // A hidden load indicator plus a drawable means page 2's image loaded even with the host
        // destroyed.
        Await.until(() -> page.findViewById(R.id.load).getVisibility() == View.GONE);
        assertTrue(((ImageView) page.findViewById(R.id.imageView)).getDrawable() != null);
    }

    private ActivityController<WallpaperDisDetailActivity> detail(String contentUrl) {
        WallPaperDiscover category = new Gson().fromJson("{contentUrl:'" + contentUrl + "'}", WallPaperDiscover.class);
        return Robolectric.buildActivity(WallpaperDisDetailActivity.class,
                new Intent(activity, WallpaperDisDetailActivity.class).putExtra("wallpaper_dis", category)).setup();
    }

    @Test
    public void aLeftDetailIsNotFilledAndAFailedLoadOrImageSaysSo() throws Exception {
        String city = "http://wallpaper-api.example/wallpapers/city.json";
        TestScheduler io = new TestScheduler(); // the request starts only when triggered
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            ViewPager unfilled = detail(city).pause().stop().destroy().get().findViewById(R.id.act_wallpaper_dis_detail_viewpager);
            // The request and its main-thread result run only after destruction; a null adapter
            // shows the dead screen was not filled.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(unfilled.getAdapter());
        } finally {
            // Reset in finally so a failing assertion cannot leave later loads stuck on the test
            // scheduler.
            RxJavaHooks.reset();
        }
        // With the real scheduler the same URL does fill a live pager, so the null above comes
        // from destruction.
        ViewPager pager = detail(city).get().findViewById(R.id.act_wallpaper_dis_detail_viewpager);
        Await.until(() -> pager.getAdapter() != null);

        detail("http://wallpaper-api.example/wallpapers/missing.json");
        // The missing.json list fails, which the detail reports with the refresh_failed toast.
        Await.until(() -> activity.getString(R.string.refresh_failed).equals(ShadowToast.getTextOfLatestToast()));

        WallPaper missing = new Gson().fromJson("{urlWide:'http://wallpaper-api.example/images/missing.png'}", WallPaper.class);
        // Reuses the live pager with one wallpaper whose image URL fails, reaching the image error
        // path without a list request.
        pager.setAdapter(new WallPaperDisDetailAdapter(Collections.singletonList(missing), activity));
        Await.until(() -> pager.getChildCount() == 1 && pager.getChildAt(0).findViewById(R.id.load).getVisibility() == View.GONE);
        // A failed image still hides the indicator and leaves imageView visible.
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void popularAndRecommendedGridsFillFromTheirLists() throws Exception {
        String[] first = {"scenery_1.png", "flower_1.png"};
        for (int tab = 1; tab <= 2; tab++) {
            fragment.mViewPager.setCurrentItem(tab);
            final RecyclerView grid = grid(tab);
            Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
            WallpaperPopAdapter adapter = (WallpaperPopAdapter) grid.getAdapter();
            // Item 0's getUrlFixed ends with that tab's file, e.g. tab 2 gives first[1],
            // flower_1.png.
            assertTrue(adapter.getItemData(0).getUrlFixed().endsWith(first[tab - 1]));
        }
    }
}
