/*
 * Checks that Robolectric starts the app's own application class from the manifest, and that the
 * base application's static accessors, shared preferences, video proxy and cache file naming work.
 */
package com.zenvolin.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvotia.appbaselibrary.app.FZBaseApplication;
import com.danikula.videocache.HttpProxyCacheServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperApplicationTest {

    @Test
    public void startsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WallpaperApplication);
        FZBaseApplication app = FZBaseApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, FZBaseApplication.getContext());
        FZBaseApplication.getSharedPreferences().edit().putString("k", "v").commit();
        // The shared preferences handed out are the file named THEONE.
        assertEquals("v", app.getSharedPreferences("THEONE", 0).getString("k", null));
        HttpProxyCacheServer proxy = FZBaseApplication.getProxy(app);
        // The proxy is created once and the same instance is returned on later calls.
        assertSame(proxy, FZBaseApplication.getProxy(app));
    }

    @Test
    public void cacheFileIsNamedByTheUrlsLastSegmentAndTellsApartSameNamedFiles() {
        FZBaseApplication.MyFileNameGenerator generator = FZBaseApplication.getInstance().new MyFileNameGenerator();
        // The name ends with an underscore and the decoded last path segment, so %20 becomes a
        // space.
        assertTrue(generator.generate("http://ringtones.example/media/classic%201.mp3").endsWith("_classic 1.mp3"));
        // Two URLs with the same last segment still get different names, so their cached files do
        // not overwrite each other.
        assertNotEquals(generator.generate("http://ringtones.example/classic/1.mp3"), generator.generate("http://ringtones.example/pop/1.mp3"));
    }
}
