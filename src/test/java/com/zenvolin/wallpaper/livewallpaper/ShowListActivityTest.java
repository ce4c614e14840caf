/*
 * Tests of ShowListActivity. The first checks that the server's three items fill the list and that
 * a tap starts TestActivity with the item's video, image and id as extras. The second holds the
 * request, destroys the screen, and checks that the late reply fills nothing. holdRequests and
 * answered are shared with TestActivityTest, which uses them in the same way for downloads.
 */
package com.zenvolin.wallpaper.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zenvolin.wallpaper.Await;
import com.zenvolin.wallpaper.R;

import contentserver.ContentServer;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowListActivityTest {

    @Test
    public void listFillsFromTheServerAndATapOpensThePreview() throws Exception {
        ContentServer.start();
        ShowListActivity activity = Robolectric.buildActivity(ShowListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.show_rv);
        // The list fills after an asynchronous reply, so the adapter count is read only once a
        // child exists.
        Await.until(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("海浪", ((TextView) list.getChildAt(1).findViewById(R.id.item_rv_text)).getText().toString());

        list.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://wallpaper-api.example/videos/102.mp4", preview.getStringExtra("video_url"));
        assertEquals("http://wallpaper-api.example/images/live_102.png", preview.getStringExtra("image_url"));
        assertEquals(102, preview.getIntExtra("_id", 0));
    }

    /** Holds OkGo's requests until the latch is counted down (the Application sets a new client for each test). */
    static CountDownLatch holdRequests() {
        CountDownLatch held = new CountDownLatch(1);
        // The interceptor blocks the OkHttp worker thread in await until the latch opens, so the
        // test can change the activity's state while the request is in flight. An interrupt
        // surfaces as an IOException, which OkHttp reports as a failed call.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        return held;
    }

    /** Whether OkGo has run the callbacks of all the requests made with the tag. */
    static boolean answered(Object tag) {
        // Tags are compared with equals against request().tag(), so callers pass the object the
        // request was tagged with. That is the string "showlist" here and the activity itself in
        // TestActivityTest.
        return OkGo.getInstance().getCalls().stream().noneMatch(call -> tag.equals(call.request().tag()));
    }

    @Test
    public void aScreenLeftBeforeTheReplyIsNotFilled() throws Exception {
        ContentServer.start();
        CountDownLatch held = holdRequests();
        // The activity goes through pause, stop and destroy while its request waits on the latch,
        // so the reply arrives only after the screen is gone.
        ShowListActivity left = Robolectric.buildActivity(ShowListActivity.class).setup().pause().stop().destroy().get();
        held.countDown();
        Await.until(() -> answered("showlist"));
        // A null adapter shows that the reply's callback set nothing on the destroyed screen's
        // list.
        assertNull(((RecyclerView) left.findViewById(R.id.show_rv)).getAdapter());
    }
}
