/*
 * Base for a live wallpaper service that plays a saved video in a loop on the wallpaper surface.
 * setToWallPaper asks the system's live wallpaper chooser to preview a given subclass. VideoEngine
 * builds a MediaPlayer for each surface from the path and sound setting in SpUtil, prepares it
 * asynchronously, plays it only while the wallpaper is visible, and releases it when the surface
 * goes away.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/*动态壁纸服务：在壁纸的Surface上循环播放SpUtil中保存的视频*/
public abstract class BaseDynamicWallpaper extends WallpaperService {

    /*请系统把cls设为动态壁纸*/
    public static void setToWallPaper(Activity activity, Class<? extends BaseDynamicWallpaper> cls) {
        // The chooser's result comes back to the activity under ConstantUtil.REQUEST_LIVE_PAPER.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, cls));
        activity.startActivityForResult(intent, ConstantUtil.REQUEST_LIVE_PAPER);
    }

    class VideoEngine extends Engine {
        private MediaPlayer mMediaPlayer;
        /**
         * Set only by the prepared callback and cleared when the surface is lost; start and pause
         * are called only while it is true.
         */
        private boolean mPrepared;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            SpUtil spUtil = SpUtil.getInstance();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setSurface(holder.getSurface());
            mMediaPlayer.setLooping(true);
            float volume = spUtil.getWallpaperVoice() ? 1 : 0;
            mMediaPlayer.setVolume(volume, volume);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPrepared = true;
                    // The wallpaper may already be hidden when preparation finishes; in that case
                    // playback waits for the next change to visible.
                    if (isVisible()) {
                        mp.start();
                    }
                }
            });
            try {
                mMediaPlayer.setDataSource(spUtil.getWallpaperPath());
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Until preparation ends the player may not be started or paused, so these events are
            // ignored; onPrepared handles the first start.
            if (!mPrepared) {
                return;
            }
            if (visible) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared before the release so that a later visibility change does not touch the
            // released player.
            mPrepared = false;
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
