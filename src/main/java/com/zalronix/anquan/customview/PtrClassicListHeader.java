package com.zalronix.anquan.customview;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 下拉刷新的列表头：ultra-ptr's classic header (arrow, text, last update time). The owner is set
 * with setLastUpdateTimeRelateObject so the last update time is kept per screen.
 */
public class PtrClassicListHeader extends PtrClassicDefaultHeader {

    public PtrClassicListHeader(Context context) {
        super(context);
    }

    public PtrClassicListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
