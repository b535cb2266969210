/*
 * Response type that adds nothing of its own to ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

public class ADBean extends ZYBaseHttpBean {
}
