/*
 * Declares a view marker that extends ResultCallback and a listener that receives a parsed JSON
 * array.
 */
package com.zalronix.anquan.e.video;

import com.zalronix.anquan.network.ResultCallback;

import org.json.JSONArray;

public class JsonCallbacks {

    public interface JsonArrayView extends ResultCallback {

    }

    public interface JsonArrayListener {
        void onJsonArray(JSONArray jsonArray);
    }

}
