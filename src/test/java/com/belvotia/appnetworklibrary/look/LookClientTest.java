/*
 * Fetches the theme from the local content server and checks its name and image URL.
 */
package com.belvotia.appnetworklibrary.look;

import static org.junit.Assert.assertEquals;

import com.belvotia.appnetworklibrary.bean.Look;

import contentserver.ContentServer;

import org.junit.Test;

public class LookClientTest {
    @Test
    public void getLookReturnsTheThemeTheServerHolds() throws Exception {
        ContentServer.start();
        // toBlocking().first() blocks until the first emission, so the request has finished before
        // the asserts run.
        Look look = LookClient.getLook().getLook().toBlocking().first();
        assertEquals("smiley", look.name);
        assertEquals("http://wallpaper-api.example/images/live_101.png", look.url);
    }
}
