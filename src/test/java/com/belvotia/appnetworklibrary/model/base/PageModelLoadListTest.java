/*
 * Checks how loadList picks a loading route in the paged models by logging which hook runs. Two
 * subclasses append their refresh, load-more and cache hooks to calls, and the tests switch
 * Robolectric's network off. Online, a refresh calls refreshData. Offline, a refresh fails with
 * ApiException, or in the cache model falls back to loadCacheData. Loading more calls loadMoreData
 * even offline.
 */
package com.belvotia.appnetworklibrary.model.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.belvotia.appnetworklibrary.api.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Subscriber;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class PageModelLoadListTest {
    /**
     * JUnit makes a new test instance for each test, so calls starts empty every time.
     */
    private final StringBuilder calls = new StringBuilder();

    private class PageModel extends BaseDefaultPageModel<String, String> {
        PageModel() {
            super(null);
        }

        @Override
        protected void refreshData(Subscriber<String> subscriber) {
            calls.append("refresh ");
        }

        @Override
        protected void loadMoreData(Subscriber<String> subscriber) {
            calls.append("more ");
        }

        @Override
        protected void loadNetworkData(Subscriber<String> subscriber) {
        }
    }

    private class CachePageModel extends BaseDefaultCachePageModel<String, String> {
        CachePageModel() {
            super(null);
        }

        @Override
        protected void loadCacheData(Subscriber<String> subscriber) {
            calls.append("cache ");
        }

        @Override
        protected void refreshData(Subscriber<String> subscriber) {
            calls.append("refresh ");
        }

        @Override
        protected void loadMoreData(Subscriber<String> subscriber) {
            calls.append("more ");
        }

        @Override
        protected void loadNetworkData(Subscriber<String> subscriber) {
        }
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, code that asks ConnectivityManager sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void refreshesOnlineFailsOfflineAndLoadsMore() {
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        PageModel model = new PageModel();
        model.loadList(subscriber, true, "p"); // Robolectric starts online
        goOffline();
        model.loadList(subscriber, true, "p");
        model.loadList(subscriber, false, "p");
        // The offline refresh adds nothing to the log because it errors instead of calling
        // refreshData.
        assertEquals("refresh more ", calls.toString());
        subscriber.assertError(ApiException.class);
        // The error carries the models' no-connection message.
        assertEquals("没有网络连接,请打开你的网络连接", subscriber.getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void cacheModelLoadsTheCacheWhenOffline() {
        goOffline();
        new CachePageModel().loadList(new TestSubscriber<String>(), true, "p");
        assertEquals("cache ", calls.toString());
    }
}
