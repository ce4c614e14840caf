/*
 * Robolectric tests of ApplianceFragment hosted in a bare FragmentActivity. Each test adds a
 * fragment with show(), then polls with Await.until until the asynchronous fetch has filled the
 * list, shown the empty view or raised the refresh-failed toast. The subclasses below keep the
 * parent's configNetWorkParams and then swap mDataSrcUrl, so the same fragment reads a missing or
 * unreadable resource. The two cache tests first seed "app.txt" through FZFileCacheUtil, so the
 * cached list is expected to stay on screen when the fetch fails.
 */
package com.zenvolin.wallpaper.appliance.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvotia.appbaselibrary.utils.FZFileCacheUtil;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;

import contentserver.ContentServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplianceFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started before any fragment is shown, because a fragment requests its
        // data.example URL as soon as it is added.
        ContentServer.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void listsTheAppsAndATapOpensTheAppsUrl() throws Exception {
        ApplianceFragment fragment = show(new ApplianceFragment());
        final RecyclerView list = fragment.mRecycleView.getRecyclerView();
        // The adapter count and the child count must both reach 3. The count alone can be set
        // before the RecyclerView has laid out its rows, and getChildAt(1) below needs a bound
        // row.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        View row = list.getChildAt(1);
        assertEquals("日历", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("农历和节日", ((TextView) row.findViewById(R.id.app_des)).getText().toString());

        // The click goes to ll_content inside the row. The resulting intent is read from the
        // activity's shadow, which records started activities instead of launching them.
        row.findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks with a post
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://data.example/apps/calendar.html", started.getDataString());
    }

    @Test
    public void aFailedFetchShowsTheEmptyViewWhoseTapFetchesAgain() throws Exception {
        final MissingListFragment fragment = show(new MissingListFragment());
        Await.until(() -> fragment.mRecycleView.getEmptyView().getVisibility() == View.VISIBLE);

        // restoreUrl runs the parent's configuration and puts the real list URL back, so the tap
        // on the empty layout fetches a list that exists. Without it the retry would fail again
        // and the empty view would stay.
        fragment.restoreUrl();
        fragment.mEmptyLayout.performClick();
        Await.until(() -> fragment.mRecycleView.getAdapter().getItemCount() == 3 && fragment.mRecycleView.getEmptyView().getVisibility() == View.GONE);
    }

    @Test
    public void aFailedRefreshKeepsTheCachedAppsInSight() throws Exception {
        // The cache is seeded with the same stub file the list comes from, which gives three known
        // apps to fall back on when the fetch fails.
        FZFileCacheUtil.setCache(new String(Files.readAllBytes(Paths.get("stubs/content/data.example/catalog/master/article/articles.txt")), "UTF-8"),
                activity, "app.txt", 0);
        final MissingListFragment fragment = show(new MissingListFragment());
        Await.until(() -> activity.getString(R.string.refresh_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh must not clear the list: the three cached apps stay and the empty
        // view stays hidden.
        assertEquals(3, fragment.mRecycleView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.mRecycleView.getEmptyView().getVisibility());
    }

    @Test
    public void aListThatCannotBeReadKeepsTheCachedAppsAndIsNotCached() throws Exception {
        String apps = new String(Files.readAllBytes(Paths.get("stubs/content/data.example/catalog/master/article/articles.txt")), "UTF-8");
        FZFileCacheUtil.setCache(apps, activity, "app.txt", 0);
        final UnreadableListFragment fragment = show(new UnreadableListFragment());
        Await.until(() -> activity.getString(R.string.refresh_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, fragment.mRecycleView.getAdapter().getItemCount());
        // The cache is compared with the exact seeded text, so the unreadable reply must not be
        // written over app.txt.
        assertEquals(apps, FZFileCacheUtil.getCache(activity, "app.txt"));
    }

    /** The apps fragment reading an image where its list should be. */
    public static class UnreadableListFragment extends ApplianceFragment {
        @Override
        protected void configNetWorkParams() {
            super.configNetWorkParams();
            // The URL is replaced only after super has set up everything else. It points at an
            // image, which the fragment cannot read as a list.
            mDataSrcUrl = "https://data.example/images/app1.png";
        }
    }

    /** The apps fragment with its list moved away on the server. */
    public static class MissingListFragment extends ApplianceFragment {
        @Override
        protected void configNetWorkParams() {
            super.configNetWorkParams();
            mDataSrcUrl = "https://data.example/catalog/master/article/missing.txt";
        }

        /**
         * Calling the parent's version directly skips this subclass's override. Calling
         * configNetWorkParams would dispatch back to the override and restore the missing URL.
         */
        void restoreUrl() {
            super.configNetWorkParams();
        }
    }

    private <F extends ApplianceFragment> F show(F fragment) {
        // commitNow runs the add synchronously, so the fragment's view exists and its first fetch
        // has begun when show returns. The generic return type keeps the subclass, which lets
        // callers use restoreUrl.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
