/*
 * Tests of RingDisDetailActivity, opened with a RingDiscover whose content URL names a ring list.
 * A destroyed screen stays empty, and a missing list raises the refresh-failed toast. A ring that
 * cannot be copied leaves no media entry and no default. Tapping rows plays and pauses through the
 * Player singleton, while the ringtone and alarm buttons set the cached file once the
 * WRITE_SETTINGS app-op allows it. Helpers tap buttons and return the toast, set that app-op, and
 * read each row's icon color.
 */
package com.zenvolin.wallpaper.ring.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.belvotia.appbaselibrary.utils.FZFileHelper;
import com.belvotia.appnetworklibrary.bean.RingDiscover;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.music.Player;
import com.zenvolin.wallpaper.utils.SetRingUtils;
import contentserver.ContentServer;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RingDisDetailActivityTest {
    /**
     * This is Robolectric's application; strings, system services, the content resolver and
     * permissions are all taken from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RingDisDetailActivity activity;

    /** Taps a button, gives the latest toast. */
    private String tap(int id) {
        // Idling after the click lets posted work run, so the toast returned is the one caused by
        // this tap.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Settings.System.canWrite asks the app-op WRITE_SETTINGS. */
    private void writeSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    private static int icon(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.adapter_ring_detail_button);
        // Play and pause icons resolve to ColorDrawables here, as the casts of app.getDrawable
        // below show, so each icon is told apart by its color.
        return ((ColorDrawable) icon.getDrawable()).getColor();
    }

    private ActivityController<RingDisDetailActivity> open(String contentUrl) {
        RingDiscover category = new RingDiscover();
        category.setContentUrl(contentUrl);
        // The category travels as the "ring_dis" extra. setup() creates and resumes the activity,
        // which starts loading that URL.
        return Robolectric.buildActivity(RingDisDetailActivity.class,
                new Intent(app, RingDisDetailActivity.class).putExtra("ring_dis", category)).setup();
    }

    private static RecyclerView.Adapter<?> rings(RingDisDetailActivity activity) {
        return ((SuperRecyclerView) activity.findViewById(R.id.act_ring_dis_detail_recyclerview)).getAdapter();
    }

    @Test
    public void aLeftScreenIsNotFilledAndAFailedLoadSaysSo() throws Exception {
        ContentServer.start();
        TestScheduler io = new TestScheduler(); // the request starts only when triggered
        // Every IO scheduler lookup returns the test scheduler, so the load waits for
        // triggerActions and its reply comes after the screen is destroyed.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            RingDisDetailActivity left = open("http://ringtones.example/rings/classic.json").pause().stop().destroy().get();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // Zero items after the reply has been delivered shows the destroyed screen was not
            // filled.
            assertEquals(0, rings(left).getItemCount());
        } finally {
            // The reset sits in finally so the hook cannot leak into the missing-list check below,
            // which waits for a real reply.
            RxJavaHooks.reset();
        }

        open("http://ringtones.example/rings/missing.json");
        Await.until(() -> app.getString(R.string.refresh_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRingThatCannotBeCopiedLeavesNoMediaEntry() {
        // No "gone.mp3" exists in the disk cache directory, so the copy fails. The test then
        // checks that no MediaStore row and no default alarm were left behind.
        SetRingUtils.setRingtone(RingtoneManager.TYPE_ALARM, FZFileHelper.getDiskCacheDir(app), "gone", "gone.mp3");
        try (Cursor songs = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, songs.getCount());
        }
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void playsPausesAndSetsTheCachedRingAsRingtone() throws Exception {
        ContentServer.start();
        String url = "http://ringtones.example/media/classic%201.mp3";
        // Registers 25000 ms of media info for the first ring's URL, so Robolectric's MediaPlayer
        // accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(25000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<RingDisDetailActivity> controller = open("http://ringtones.example/rings/classic.json");
        activity = controller.get();
        View menu = activity.findViewById(R.id.act_ring_dis_detail_floatmenu);
        int play = ((ColorDrawable) app.getDrawable(R.drawable.act_ring_dis_detail_item_play)).getColor();
        int pause = ((ColorDrawable) app.getDrawable(R.drawable.act_ring_dis_detail_item_pause)).getColor();

        // Before any ring has been played, the ringtone button answers only with the play-first
        // toast.
        assertEquals(app.getString(R.string.ring_sia_detail_play_first), tap(R.id.button_ringtone));

        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.act_ring_dis_detail_recyclerview)).getRecyclerView();
        // Waiting for the view holder at position 2 means the rows are bound before row 0 is
        // clicked.
        Await.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Await.until(() -> Player.getInstance().isPlaying());
        assertEquals(pause, icon(list, 0));
        assertEquals(play, icon(list, 1));
        // The float menu carries an animation while a ring plays. The end of the test checks that
        // it is cleared after a pause.
        assertNotNull(menu.getAnimation());

        // The expected cache file is named by activity.generate(url) inside the disk cache
        // directory. Setting a ring is tested only once this file exists.
        File cached = new File(FZFileHelper.getDiskCacheDir(app), activity.generate(url));
        Await.until(cached::exists);
        // MODE_ERRORED makes Settings.System.canWrite false, so setting the ringtone is refused
        // with the noGran toast.
        writeSettings(AppOpsManager.MODE_ERRORED);
        assertEquals(app.getString(R.string.ring_dis_detail_noGran), tap(R.id.button_ringtone));

        writeSettings(AppOpsManager.MODE_ALLOWED);
        tap(R.id.button_ringtone);
        // Once writing is allowed, the default ringtone URI must open to content byte-identical to
        // the cached file.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (InputStream in = app.getContentResolver().openInputStream(ringtone)) {
            assertArrayEquals(Files.readAllBytes(cached.toPath()), in.readAllBytes());
        }

        cached.delete();
        // With the cached file deleted, the alarm button answers with the loading toast instead of
        // setting anything.
        assertEquals(app.getString(R.string.ring_dis_detail_loading), tap(R.id.button_alarm));

        // A second click on the playing row pauses it: Player stops and the row's icon returns to
        // play. After idling, the menu animation is gone.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(Player.getInstance().isPlaying());
        assertEquals(play, icon(list, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(menu.getAnimation());
        controller.pause().stop().destroy();
    }
}
