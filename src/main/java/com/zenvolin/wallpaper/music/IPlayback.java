/*
 * Playback contract for Ring items: start a ring or resume, pause, seek, report progress and
 * duration, and release the player.
 */
package com.zenvolin.wallpaper.music;

import com.belvotia.appnetworklibrary.bean.Ring;

public interface IPlayback {

    boolean play(Ring ring);

    boolean play();

    boolean pause();

    boolean isPlaying();

    int getProgress();

    int getDuration();

    Ring getPlayingRing();

    boolean seekTo(int i);

    void releasePlayer();

}
