package com.zalronix.anquan.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a list whose rows keep their size, so changed items do not re-measure the list.
 */
public class RecyclerViewHelper {

    public RecyclerViewHelper(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
    }
}
