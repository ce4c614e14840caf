/*
 * Checks the JSON written by a bean read from server JSON and by a page-token request param.
 */
package com.belvotia.appnetworklibrary.bean.base;

import static org.junit.Assert.assertEquals;

import com.belvotia.appnetworklibrary.bean.Ring;
import com.belvotia.appnetworklibrary.param.base.BasePageTokenParam;
import com.google.gson.Gson;

import org.junit.Test;

public class BaseBeanTest {
    @Test
    public void beanReadFromServerJsonWritesTheSameKeys() {
        // The closing brace is left off so the expected output can append the play field. A Ring
        // read from this text writes back the same keys in the same order, plus play false.
        String json = "{\"id\":\"31\",\"name\":\"轻音乐 1\",\"url\":\"http://ringtones.example/media/light%201.mp3\",\"duration\":\"25000\"";
        Ring ring = new Gson().fromJson(json + "}", Ring.class);
        assertEquals(json + ",\"play\":false}", ring.toJson());
    }

    @Test
    public void pageTokenParamWritesPageAndToken() {
        // A param built from a token alone defaults to page 1 with 20 per page.
        assertEquals("{\"currentPage\":1,\"pageSize\":20,\"token\":\"t0\"}", new BasePageTokenParam("t0").toJson());
    }
}
