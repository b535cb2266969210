/*
 * Adds no fields; only the inherited Result, errCode and errMsg are read.
 */
package com.zalronix.anquan.httpbean;

public class ZYInformationDetails extends ZYBaseHttpBean {
}
