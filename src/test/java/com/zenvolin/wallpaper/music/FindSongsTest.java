/*
 * Checks FindSongs.getMp3Infos against Robolectric's MediaStore. addSong, also used by
 * RingPopFragmentTest, inserts one audio row whose display name and artist are built from the
 * title. The test shows that only music rows lasting at least 60000 ms are returned.
 */
package com.zenvolin.wallpaper.music;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindSongsTest {

    /** Registers a song in the MediaStore (Robolectric's). */
    public static void addSong(ContentResolver resolver, String title, long duration, boolean music) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
        values.put(MediaStore.Audio.Media.TITLE, title);
        // The artist is "Artist " plus the title, which RingPopFragmentTest reads back from its
        // rows.
        values.put(MediaStore.Audio.Media.ARTIST, "Artist " + title);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, music);
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void keepsOnlyMusicOfAMinuteOrMore() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // These rows test the boundaries. 60000 ms is kept, 59999 ms (one millisecond short) is
        // dropped, and a long row with IS_MUSIC false is dropped too.
        addSong(resolver, "song", 60000, true);
        addSong(resolver, "short", 59999, true);
        addSong(resolver, "speech", 300000, false);

        List<Mp3Info> songs = new FindSongs().getMp3Infos(resolver);
        assertEquals(1, songs.size());
        assertEquals("song", songs.get(0).getTitle());
    }
}
