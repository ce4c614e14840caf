/*
 * Checks the engine of DynamicWallpaper1. It builds a looping MediaPlayer for the path stored in
 * SpUtil and mutes it when the voice setting is false. The player starts and pauses with
 * visibility and ends when its surface is destroyed. The voice setting is read again when a
 * surface is created once more.
 */
package com.zenvolin.wallpaper.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BaseDynamicWallpaperTest {

    @Test
    public void enginePlaysTheStoredVideoMutedWhenAskedAndStopsWithItsSurface() {
        String path = "http://wallpaper-api.example/videos/101.mp4";
        // Robolectric's MediaPlayer shadow needs media info registered for a data source. Here it
        // is 1000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SpUtil.getInstance().setWallpaperPath(path);
        SpUtil.getInstance().setWallpaperVoice(false);
        // A one-element array lets the anonymous listener, which may only capture effectively
        // final locals, hand back the player the engine creates.
        final MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player[0] = mediaPlayer;
            }
        });
        WallpaperService.Engine engine = Robolectric.setupService(DynamicWallpaper1.class).onCreateEngine();
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();

        engine.onSurfaceCreated(holder);
        // Idling the main looper runs any work the engine posted before the player's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer shadow = shadowOf(player[0]);
        assertEquals(DataSource.toDataSource(path), shadow.getDataSource());
        assertTrue(player[0].isLooping());
        // A left volume of 0 is the muted case that follows from setWallpaperVoice(false) above.
        assertEquals(0f, shadow.getLeftVolume(), 0);
        engine.onVisibilityChanged(true);
        assertEquals(State.STARTED, shadow.getState());
        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, shadow.getState());
        engine.onSurfaceDestroyed(holder);
        assertEquals(State.END, shadow.getState());

        // The voice flag changes after the first player has ended, and the same holder then
        // reports a new surface. The listener has replaced player[0] with the newest player, so
        // volume 1 shows the setting is read on each surface creation.
        SpUtil.getInstance().setWallpaperVoice(true);
        engine.onSurfaceCreated(holder);
        assertEquals(1f, shadowOf(player[0]).getLeftVolume(), 0);
    }
}
