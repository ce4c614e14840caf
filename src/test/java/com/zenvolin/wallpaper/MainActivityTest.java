/*
 * Drives the launcher activity through its navigation drawer against the local content server.
 * pick clicks a drawer entry by its position past the header and idles the main looper so the
 * switch completes. assertShown then checks that only the expected section fragment is visible and
 * only its drawer entry is marked clicked. Entries 0 to 2 switch sections, and 3 to 5 start the
 * share, privacy and rating intents. The last test finishes, relaunches and recreates the activity
 * and checks the category list returns with a single wallpaper fragment.
 */
package com.zenvolin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolin.wallpaper.appliance.view.ApplianceFragment;
import com.zenvolin.wallpaper.base.Item;
import com.zenvolin.wallpaper.http.DrawerAdapter;
import com.zenvolin.wallpaper.ring.RingFragment;
import com.zenvolin.wallpaper.wallpaper.WallpaperFragment;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView drawer;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = (RecyclerView) activity.findViewById(R.id.nav_recyclerview);
        // Idling runs the posted fragment work before each test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnWallpapersAndTheDrawerSwitchesSections() {
        // One header row plus six entries.
        assertEquals(1 + 6, drawer.getAdapter().getItemCount());
        assertShown(WallpaperFragment.class, 0);
        pick(1);
        assertShown(RingFragment.class, 1);
        pick(2);
        assertShown(ApplianceFragment.class, 2);
        pick(0);
        assertShown(WallpaperFragment.class, 0);
        // After visiting every section the manager holds exactly one fragment of each kind, so
        // switching reuses fragments instead of adding new ones.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WallpaperFragment || f instanceof RingFragment || f instanceof ApplianceFragment).count());
    }

    @Test
    public void sharePrivacyAndRateStartTheirIntents() {
        pick(3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        pick(4);
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        pick(5);
        assertEquals("market://details?id=com.zenvolin.wallpaper", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithoutAnAppStoreSaysSo() {
        // With activity checking on, Robolectric throws when no activity handles an intent, as on
        // a device with no app store; the activity answers with the no_market toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(5);
        assertEquals(activity.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reopenedAndTurnedLauncherShowsTheCategoriesAgain() throws Exception {
        activity.finish();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // "城市" is a category name served by the content server, so seeing it means the categories
        // loaded.
        Await.until(() -> shows(activity.getWindow().getDecorView(), "城市"));
        // recreate simulates a configuration change such as a rotation; the categories must come
        // back without a second WallpaperFragment.
        activity = controller.recreate().get();
        Await.until(() -> shows(activity.getWindow().getDecorView(), "城市"));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WallpaperFragment).count());
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a visible TextView whose text equals the given string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void pick(int index) {
        // Position 0 is the header, so entry index sits at adapter position index + 1; the click
        // goes to the item's content view.
        drawer.findViewHolderForAdapterPosition(index + 1).itemView.findViewById(R.id.nav_item_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShown(Class<? extends Fragment> section, int item) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperFragment || fragment instanceof RingFragment || fragment instanceof ApplianceFragment) {
                // Each section fragment is visible exactly when it is of the expected class.
                assertEquals(section.isInstance(fragment), !fragment.isHidden());
            }
        }
        DrawerAdapter adapter = (DrawerAdapter) drawer.getAdapter();
        for (int i = 0; i < 6; i++) {
            // Only the picked drawer entry has its clicked flag set.
            assertEquals(i == item, ((Item) adapter.getDataList().get(i)).isClick());
        }
    }
}
