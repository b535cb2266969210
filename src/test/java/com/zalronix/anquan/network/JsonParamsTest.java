/*
 * Pins how JsonParams stores and writes its entries: values as strings, a repeated key, a null
 * value and an empty key. It also checks that the server side reads back what encodeParams and
 * hashParams produce.
 */
package com.zalronix.anquan.network;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;

import server.Call;

@RunWith(RobolectricTestRunner.class)
public class JsonParamsTest {

    /**
     * Reverses encode: URL-safe Base64 first, then the GBK bytes back to text.
     */
    private static String decode(String req) {
        return new String(Base64.decode(req, Base64.URL_SAFE), Charset.forName("GBK"));
    }

    @Test
    public void aRepeatedKeyKeepsTheLastValueAndRemoveTakesTheFirst() {
        JsonParams p = new JsonParams();
        p.put("a", 1);
        p.put("a", 2);
        // toJsonObject keeps only the last value of a repeated key, written as a string.
        assertEquals("{\"a\":\"2\"}", p.toJsonObject().toString());
        p.remove("a");
        // remove took the first entry, so encode still writes the second one.
        assertEquals("{\"a\":\"2\"}", decode(p.encode()));
    }

    @Test
    public void encodeWritesNullAsEmptyButToJsonObjectLeavesItOut() {
        JsonParams p = new JsonParams();
        p.put("name", (String) null);
        p.put("n", 5);
        p.put("", "skipped");
        // encode writes a null as an empty string and skips the empty key.
        assertEquals("{\"name\":\"\",\"n\":\"5\"}", decode(p.encode()));
        assertEquals("{\"n\":\"5\"}", p.toJsonObject().toString());
    }

    @Test
    public void theServerReadsBackWhatEncodeAndHashSend() {
        JsonParams p = new JsonParams();
        p.put("UserName", "学员");
        assertEquals("学员", Call.decodeReq(p.encodeParams(p)).get("UserName"));
        assertEquals("学员", Call.decodeReq(p.hashParams(p)).get("UserName"));
    }
}
