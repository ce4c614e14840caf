/*
 * Exercises the image loader against the local content server. Each test displays a URL into an
 * ImageView, using options that set separate loading, empty-URI and failure colours and cache both
 * in memory and on disk. The listener records each outcome in events, either the Bitmap or the
 * failure type. hits reads back the loader's logged steps, so a test can tell where an image came
 * from. Await polls for the asynchronous work.
 */
package com.nostra13.universalimageloader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenvolin.wallpaper.Await;

import contentserver.ContentServer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private static final String CITY = "http://wallpaper-api.example/images/city.png";

    private final ImageLoader loader = ImageLoader.getInstance();
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    /**
     * Three distinct colours let assertColor tell the loading, empty-URI and failure states apart.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(android.R.color.white)
            .showImageForEmptyUri(android.R.color.black)
            .showImageOnFail(android.R.color.darker_gray)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    private final List<Object> events = new ArrayList<>();
    private final SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            events.add(loadedImage);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            events.add(failReason.getType());
        }
    };

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        assertTrue(loader.isInited()); // 由 WallpaperApplication 初始化
    }

    @Test
    public void imageComesFromNetworkThenMemoryThenDisk() throws Exception {
        loader.displayImage(CITY, view, options, listener);
        // The loading colour is set synchronously, before any fetch finishes.
        assertColor(android.R.color.white);
        // Waiting for the memory store step as well as the event ensures the second display finds
        // the image in memory.
        Await.until(() -> events.size() == 1 && hits().contains("store-task-memory"));
        assertSame(events.get(0), ((BitmapDrawable) view.getDrawable()).getBitmap());

        loader.displayImage(CITY, view, options, listener);
        Await.until(() -> events.size() == 2);
        // Emptying the memory cache forces the third display to read the disk cache.
        loader.clearMemoryCache();
        loader.displayImage(CITY, view, options, listener);
        Await.until(() -> events.size() == 3);

        assertTrue(events.get(2) instanceof Bitmap);
        // Only the steps ending in -hit are compared: network first, then memory, then disk.
        assertEquals(List.of("network-task-network-hit", "cache-task-memory-hit", "cache-task-disk-hit"),
                hits().stream().filter(m -> m.endsWith("-hit")).collect(Collectors.toList()));
    }

    @Test
    public void aViewIsLetGoOnceItsImageIsShown() throws Exception {
        ImageView shown = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayImage(CITY, shown, options, listener);
        Await.until(() -> events.size() == 1);
        // After this only a weak reference remains, so the view becomes collectable once the
        // loader no longer holds it.
        WeakReference<ImageView> ref = new WeakReference<>(shown);
        shown = null;
        // gc is called on every poll to give the collector repeated chances within Await's time
        // limit.
        Await.until(() -> {
            System.gc();
            return ref.get() == null;
        });
    }

    @Test
    public void missingImageFailsWithTheFailImage() throws Exception {
        loader.displayImage("http://wallpaper-api.example/images/none.png", view, options, listener);
        Await.until(() -> !events.isEmpty());
        // A missing image yields exactly one event, an IO_ERROR failure.
        assertEquals(List.of(FailReason.FailType.IO_ERROR), events);
        assertColor(android.R.color.darker_gray);
    }

    @Test
    public void emptyUriShowsTheEmptyUriImageWithoutLoading() {
        // An empty URI is handled at once: no wait is needed and the log holds no steps.
        loader.displayImage("", view, options, listener);
        assertColor(android.R.color.black);
        assertTrue(hits().isEmpty());
    }

    private void assertColor(int colorRes) {
        // The options name colour resources, which end up on the view as ColorDrawables.
        assertEquals(view.getContext().getColor(colorRes), ((ColorDrawable) view.getDrawable()).getColor());
    }

    /** 加载器记下的各步 (Request.log) */
    private static List<String> hits() {
        // Keeps the first word of each message; for example, "cache-task-disk-hit" followed by
        // details yields "cache-task-disk-hit".
        return ShadowLog.getLogsForTag("ImageLoader").stream()
                .map(item -> item.msg.split(" ")[0]).collect(Collectors.toList());
    }
}
