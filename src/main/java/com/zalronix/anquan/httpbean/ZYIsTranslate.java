/*
 * Empty subclass; the reply is just the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYIsTranslate extends ZYBaseHttpBean {
}
