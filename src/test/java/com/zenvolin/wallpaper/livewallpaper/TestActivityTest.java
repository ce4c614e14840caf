/*
 * Tests of TestActivity, the live-wallpaper preview opened with video_url, image_url and _id
 * extras. A finished download saves the video and records the id in SPUtils as
 * ConstantUtil.REQUEST_SUCCESS, and an already recorded id shows Set at once. Set opens a
 * music-mode dialog whose choice decides which wallpaper service is requested and what SpUtil
 * stores. preview builds the activity with those extras, and pick drives the dialog and returns
 * the requested component.
 */
package com.zenvolin.wallpaper.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SPUtils;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * Each video URL is this pattern with the wallpaper id; for example, id 102 gives
     * .../videos/102.mp4.
     */
    private static final String VIDEO = "http://wallpaper-api.example/videos/%d.mp4";

    private static ActivityController<TestActivity> preview(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("video_url", String.format(VIDEO, id))
                .putExtra("image_url", "http://wallpaper-api.example/images/live_" + id + ".png")
                .putExtra("_id", id);
        // setup() runs create, start and resume, so the activity's views are in place when the
        // controller is returned.
        return Robolectric.buildActivity(TestActivity.class, intent).setup();
    }

    private TestActivity open(int id) {
        return preview(id).get();
    }

    @Test
    public void downloadWritesTheFileRecordsItAndShowsSet() throws Exception {
        ContentServer.start();
        TestActivity activity = open(102);
        View set = activity.findViewById(R.id.btn_Set);
        // Set starts hidden because no "102" record exists yet.
        assertEquals(View.GONE, set.getVisibility());

        activity.findViewById(R.id.btn_Download).performClick();
        Await.until(() -> set.getVisibility() == View.VISIBLE);
        File video = new File(TestActivity.getFilePath(activity, "livevideo"), "102.mp4");
        // The saved file and the progress bar both report 2072, so the bar's progress counts bytes
        // and ends at the full file size.
        assertEquals(2072, video.length());
        assertEquals(2072, ((ProgressBar) activity.findViewById(R.id.btn_DownloadProgressbar)).getProgress());
        assertEquals(ConstantUtil.REQUEST_SUCCESS, SPUtils.getInstance().getString("102"));
        assertEquals(View.VISIBLE, set.getVisibility());
    }

    @Test
    public void aFailedDownloadOffersItAgainAndALeftDownloadIsDropped() throws Exception {
        ContentServer.start();
        // Id 404 builds a video URL that the server does not have, so this download fails.
        TestActivity missing = open(404);
        View download = missing.findViewById(R.id.btn_Download);
        download.performClick();
        // Waiting for Download to reappear marks the failure. By then the progress bar must be
        // hidden and the failure toast shown.
        Await.until(() -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(R.id.btn_DownloadProgressbar).getVisibility());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());

        // With requests held, the second download is still in flight when its activity is
        // destroyed.
        CountDownLatch held = ShowListActivityTest.holdRequests();
        ActivityController<TestActivity> left = preview(101);
        left.get().findViewById(R.id.btn_Download).performClick();
        left.pause().stop().destroy();
        held.countDown();
        // The download request is tagged with the activity itself, so answered is passed
        // left.get() rather than a string.
        Await.until(() -> ShowListActivityTest.answered(left.get()));
        // No "101" key means the reply for the destroyed preview recorded nothing.
        assertFalse(SPUtils.getInstance().contains("101"));
    }

    @Test
    public void recordedIdShowsSetWithoutDownload() {
        SPUtils.getInstance().put("103", ConstantUtil.REQUEST_SUCCESS);
        TestActivity activity = open(103);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_Set).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_Download).getVisibility());
    }

    @Test
    public void setAsksForTheOtherServiceAndStoresPathAndVoice() {
        SPUtils.getInstance().put("101", ConstantUtil.REQUEST_SUCCESS);
        TestActivity activity = open(101);
        // With no live wallpaper set, choice 0 requests DynamicWallpaper2 and stores voice on.
        assertEquals(new ComponentName(activity, DynamicWallpaper2.class), pick(activity, 0));
        assertTrue(SpUtil.getInstance().getWallpaperVoice());

        // The permission is granted so that setWallpaperComponent can make DynamicWallpaper2
        // current. After that, the next Set is expected to ask for DynamicWallpaper1 instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(activity).setWallpaperComponent(new ComponentName(activity, DynamicWallpaper2.class));
        assertEquals(new ComponentName(activity, DynamicWallpaper1.class), pick(activity, 1));
        SpUtil spUtil = SpUtil.getInstance();
        assertEquals(String.format(VIDEO, 101), spUtil.getWallpaperPath());
        assertFalse(spUtil.getWallpaperVoice());
        // Choice 1 stored voice off, the video path for id 101 and SERVICE_1 as the current
        // service.
        assertEquals(ConstantUtil.SERVICE_1, spUtil.getCurrentService());
    }

    /** Taps Set, picks the music choice and returns the wallpaper the system is asked to use. */
    private ComponentName pick(TestActivity activity, int choice) {
        activity.findViewById(R.id.btn_Set).performClick();
        // Idling first lets any posted work, such as showing the dialog, run before the latest
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("请选择背景音乐模式！", menu.getTitle().toString());
        menu.clickOnItem(choice);
        // The wallpaper change is started for a result, so it is read from the started-for-result
        // queue and not from getNextStartedActivity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
        // The chosen service travels as the EXTRA_LIVE_WALLPAPER_COMPONENT extra of
        // ACTION_CHANGE_LIVE_WALLPAPER.
        return request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
    }
}
