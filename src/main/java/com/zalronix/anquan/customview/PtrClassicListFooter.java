package com.zalronix.anquan.customview;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 上拉加载的列表尾: the classic header's arrow, text and last update time, used at the list's end.
 */
public class PtrClassicListFooter extends PtrClassicDefaultHeader {

    public PtrClassicListFooter(Context context) {
        super(context);
    }

    public PtrClassicListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
