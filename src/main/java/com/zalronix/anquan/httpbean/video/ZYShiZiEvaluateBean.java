/*
 * Adds no members to the inherited ZYBaseHttpBean fields.
 */
package com.zalronix.anquan.httpbean.video;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYShiZiEvaluateBean extends ZYBaseHttpBean {
}
