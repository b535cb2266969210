package com.zalronix.anquan.view;

import com.zalronix.anquan.view.order.IOrderView;

/**
 * The package detail screen as the view of its orders (see IOrderView).
 */
public class CourseView {

    public interface CourseListener extends IOrderView {

        void onDataResult(Object data, Object extra);
    }
}
