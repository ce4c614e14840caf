/*
 * Keeps one process-wide MediaPlayer that streams Ring audio through the app's
 * HttpProxyCacheServer. play(Ring) records the ring and loads it, and prepareAsync finishes in
 * onPrepared, which starts playback and posts the string "play" on the default EventBus. mRing and
 * isPaused together decide whether play() resumes or reloads. releasePlayer drops both the player
 * and the singleton, so the next getInstance builds a new one.
 */
package com.zenvolin.wallpaper.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.Toast;

import com.danikula.videocache.HttpProxyCacheServer;
import com.belvotia.appbaselibrary.app.FZBaseApplication;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.zenvolin.wallpaper.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class Player implements IPlayback, MediaPlayer.OnPreparedListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built Player to
     * other threads.
     */
    private static volatile Player sInstance;
    private Context mContext;
    private MediaPlayer mPlayer;
    private Ring mRing;
    private Handler mHandler;
    /**
     * Set by pause and cleared only by play(Ring), so a bare play() after a pause resumes instead
     * of reloading.
     */
    private boolean isPaused;

    private Player() {
        mContext = FZBaseApplication.getContext();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mHandler = new Handler();

    }


    public static Player getInstance() {
        if (sInstance == null) {
            synchronized (Player.class) {
                if (sInstance == null) {
                    sInstance = new Player();
                }
            }
        }

        return sInstance;
    }


    @Override
    public boolean play() {

        if (isPaused) {

            mPlayer.start();

            return true;
        }

        if (mRing != null && mPlayer != null) {

            try {
                mPlayer.reset();

                // The player reads the local proxy URL rather than the ring's own URL, so audio is
                // served through the cache; a toast tells the user when it still has to load.
                HttpProxyCacheServer proxy = FZBaseApplication.getProxy(mContext);
                String proxyUrl = proxy.getProxyUrl(mRing.getUrl());
                boolean isCached = proxy.isCached(mRing.getUrl());
                if (!isCached) {
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.play_music_are_load),Toast.LENGTH_SHORT).show();
                }

                mPlayer.setDataSource(proxyUrl);
                // Returns before the audio is ready; start happens in onPrepared.
                mPlayer.prepareAsync();

                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

        }

        return false;
    }

    @Override
    public boolean play(Ring ring) {

        if (ring == null)
            return false;

        isPaused = false;
        this.mRing = ring;

        return play();
    }

    @Override
    public boolean pause() {

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            isPaused = true;
            return true;
        }

        return false;
    }

    @Override
    public boolean isPlaying() {

        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }

        return false;
    }

    @Override
    public int getProgress() {

        return mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public Ring getPlayingRing() {

        return mRing;
    }

    @Override
    public boolean seekTo(int i) {
        if (mRing == null) {
            return false;
        }
        // The ring's duration text must parse as a whole number, or parseInt throws
        // NumberFormatException; a target at or past it is ignored, but true is still returned.
        int duration = Integer.parseInt(mRing.getDuration());

        if (duration > i) {
            mPlayer.seekTo(i);
        }
        return true;
    }

    @Override
    public void releasePlayer() {
        mRing = null;
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            sInstance = null;
        }
    }

    public MediaPlayer getMediaPlayer(){
        if(mPlayer==null){
            mPlayer=new MediaPlayer();
        }
        return mPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPlayer.start();
        EventBus.getDefault().post("play");
    }


}
