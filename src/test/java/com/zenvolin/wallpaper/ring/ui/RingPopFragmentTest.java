/*
 * Checks that RingPopFragment lists the device's songs from the MediaStore, showing each one's
 * title, artist and duration as mm:ss. It also checks that removing the fragment closes the Cursor
 * behind its AudioListAdapter.
 */
package com.zenvolin.wallpaper.ring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.music.FindSongsTest;
import com.zenvolin.wallpaper.ring.adapter.AudioListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingPopFragmentTest {

    @Test
    public void listsTheDevicesSongsAndClosesTheirCursorWithTheView() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Both songs are music lasting at least a minute, the rule FindSongsTest checks, so both
        // are expected in the list.
        FindSongsTest.addSong(resolver, "Morning", 185000, true);
        FindSongsTest.addSong(resolver, "Evening", 61000, true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RingPopFragment fragment = new RingPopFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View progress = activity.findViewById(R.id.allsongs_progress);
        // The progress view becomes GONE when loading finishes, which marks the list as ready.
        Await.until(() -> progress.getVisibility() == View.GONE);
        ListView list = activity.findViewById(R.id.list_allsongs);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is built through the adapter directly, with no layout pass needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Morning", ((TextView) row.findViewById(R.id.audio_title)).getText().toString());
        assertEquals("Artist Morning", ((TextView) row.findViewById(R.id.audio_artist)).getText().toString());
        // 185000 ms is 185 s, or three minutes and five seconds, shown as "03:05".
        assertEquals("03:05", ((TextView) row.findViewById(R.id.audio_duration)).getText().toString());

        // The cursor is taken before the removal, because the fragment's view and adapter go away
        // with it.
        Cursor songs = ((AudioListAdapter) list.getAdapter()).getCursor();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the fragment destroys its view, and that must close this cursor.
        assertTrue(songs.isClosed());
    }
}
