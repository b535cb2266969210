/*
 * Adds nothing to ZYBaseHttpBean; it only gives that shape its own type.
 */
package com.zalronix.anquan.httpbean;

public class ErrorOrCollectBean extends ZYBaseHttpBean {
}
