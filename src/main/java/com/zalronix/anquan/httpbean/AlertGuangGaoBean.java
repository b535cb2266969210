/*
 * Response holder with no members beyond those of ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

public class AlertGuangGaoBean extends ZYBaseHttpBean {
}
