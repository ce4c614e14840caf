/*
 * Tests of RingDisFragment, a category list with a banner row followed by grid rows, hosted alone
 * or as the first tab of RingFragment. The fetched categories fill the list and are stored as the
 * "ringdis.txt" cache, compared against the stub ringtoneCategory.cc. The cache tests seed that
 * file first, then check it is shown offline or after a failed fetch and left unchanged by an
 * unreadable reply. FirstFetchFails and UnreadableList redirect the fetch after the parent
 * configures it, and listOf waits until the list is laid out.
 */
package com.zenvolin.wallpaper.ring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belvotia.appbaselibrary.utils.FZFileCacheUtil;
import com.belvotia.appnetworklibrary.bean.RingDiscover;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.ring.RingFragment;
import com.zenvolin.wallpaper.ring.adapter.RingDisAdapter;
import contentserver.ContentServer;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingDisFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    /** Asks the server for a missing file until serverBack(). */
    public static class FirstFetchFails extends RingDisFragment {
        @Override
        protected void configNetWorkParams() {
            super.configNetWorkParams();
            // Appending ".missing" keeps the parent's URL but names a file the server lacks, so
            // every fetch fails until serverBack.
            mDataSrcUrl += ".missing";
        }

        void serverBack() {
            // Calling super's version resets mDataSrcUrl without the suffix. Calling
            // configNetWorkParams would dispatch to the override and append it again.
            super.configNetWorkParams();
        }
    }

    /** Reads an image where its list should be. */
    public static class UnreadableList extends RingDisFragment {
        @Override
        protected void configNetWorkParams() {
            super.configNetWorkParams();
            // Points at an image, which the fragment cannot parse into categories.
            mDataSrcUrl = "http://ringtones.example/images/fun.png";
        }
    }

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    private void host(Fragment fragment) {
        // Each host call builds a new activity and keeps it in the field, so openedCategory reads
        // the starts recorded by this test's activity.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static String sample() throws Exception {
        // Read as UTF-8 because the tests compare and replace Chinese category names taken from
        // this text.
        return new String(Files.readAllBytes(Paths.get("stubs/content/ringtones.example/ringtoneCategory.cc")), "UTF-8");
    }

    /** Waits for the banner row and two grid rows, laid out. */
    private static RecyclerView listOf(RingDisFragment fragment) throws InterruptedException {
        // Three items are the banner row plus two grid rows. The view holder at position 2 proves
        // all three are bound before callers read child views.
        Await.until(() -> fragment.mRecycleView != null && fragment.mRecycleView.getAdapter() != null
                && fragment.mRecycleView.getAdapter().getItemCount() == 3
                && fragment.mRecycleView.getRecyclerView().findViewHolderForAdapterPosition(2) != null);
        return fragment.mRecycleView.getRecyclerView();
    }

    private String openedCategory() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounced clicks through again
        // The "ring_dis" extra is the RingDiscover of the tapped category, and its content URL
        // tells which one was opened.
        return shadowOf(activity).getNextStartedActivity().<RingDiscover>getParcelableExtra("ring_dis").getContentUrl();
    }

    @Test
    public void fetchesCategoriesIntoBannerAndGridAndCachesThem() throws Exception {
        host(new RingFragment());
        ViewPager tabs = activity.findViewById(R.id.viewPager_ring);
        // RingFragment's pager has two tabs. The first is backed by a RingDisFragment, which
        // listOf waits on.
        assertEquals("分类", tabs.getAdapter().getPageTitle(0));
        assertEquals(2, tabs.getAdapter().getCount());
        RecyclerView list = listOf((RingDisFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0));

        // The banner widget's first child is a ViewPager, whose adapter holds the two banner
        // categories.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, banner.getCurrentItem()); // turns every 3 s
        View item = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("搞笑", ((TextView) item.findViewById(R.id.item_text)).getText().toString());
        String sample = sample();
        // The cache write may finish after the list is shown, so the test waits until the stored
        // text equals the sample exactly.
        Await.until(() -> sample.equals(FZFileCacheUtil.getCache(app, "ringdis.txt")));

        // A grid item and the first banner page open different categories, so both click paths are
        // checked.
        item.performClick();
        assertEquals("http://ringtones.example/rings/fun.json", openedCategory());
        banner.getChildAt(0).performClick();
        assertEquals("http://ringtones.example/rings/classic.json", openedCategory());
    }

    @Test
    public void bothTabsFillAgainWhenTheRingViewIsMadeAnew() throws Exception {
        RingFragment ring = new RingFragment();
        host(ring);
        ViewPager tabs = activity.findViewById(R.id.viewPager_ring);
        RingDisFragment categories = (RingDisFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        listOf(categories);

        // Detaching and re-attaching RingFragment destroys and re-creates its view. The categories
        // list must fill again, and the second tab's song list (list_allsongs) must be shown as
        // well.
        activity.getSupportFragmentManager().beginTransaction().detach(ring).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(ring).commitNow();
        assertTrue(listOf(categories).isShown());
        assertTrue(activity.findViewById(R.id.list_allsongs).isShown());
    }

    @Test
    public void offlineShowsTheCacheAndSaysSo() throws Exception {
        // One name in the cached copy is replaced, so the banner shows whether the list came from
        // the cache or from a server reply.
        FZFileCacheUtil.setCache(sample().replace("经典", "缓存"), app, "ringdis.txt", 0);
        // A null active network means no connection, so the fragment must show the cache and the
        // no-network toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RingDisFragment fragment = new RingDisFragment();
        host(fragment);

        listOf(fragment);
        assertEquals("缓存", ((RingDisAdapter) fragment.mRecycleView.getAdapter()).getBannerList().get(0).getName());
        assertEquals(app.getString(R.string.no_network_connected_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRefreshKeepsTheCachedListInSight() throws Exception {
        FZFileCacheUtil.setCache(sample(), app, "ringdis.txt", 0);
        FirstFetchFails fragment = new FirstFetchFails();
        host(fragment);
        listOf(fragment);
        Await.until(() -> app.getString(R.string.refresh_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The empty layout stays hidden because the cached list is on screen.
        assertFalse(fragment.mEmptylayout.isShown());
    }

    @Test
    public void aListThatCannotBeReadKeepsTheCachedListAndIsNotCached() throws Exception {
        FZFileCacheUtil.setCache(sample(), app, "ringdis.txt", 0);
        UnreadableList fragment = new UnreadableList();
        host(fragment);
        listOf(fragment);
        Await.until(() -> app.getString(R.string.refresh_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The cache still holds the sample exactly, so the unreadable reply was not written over
        // it.
        assertEquals(sample(), FZFileCacheUtil.getCache(app, "ringdis.txt"));
    }

    @Test
    public void aFailedFetchShowsTheEmptyViewWhichRetries() throws Exception {
        FirstFetchFails fragment = new FirstFetchFails();
        host(fragment);
        Await.until(() -> fragment.mEmptylayout.isShown());
        // With no cache and a failed fetch, the adapter is empty and the empty layout is shown.
        assertEquals(0, fragment.mRecycleView.getAdapter().getItemCount());

        // serverBack restores the real URL before the empty layout is tapped, so the retry
        // succeeds and the empty layout hides.
        fragment.serverBack();
        fragment.mEmptylayout.performClick();
        listOf(fragment);
        assertEquals(View.GONE, fragment.mEmptylayout.getVisibility());
    }
}
