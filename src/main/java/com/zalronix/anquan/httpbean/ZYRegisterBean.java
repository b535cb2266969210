/*
 * Adds no members; only the inherited ZYBaseHttpBean fields are read.
 */
package com.zalronix.anquan.httpbean;

public class ZYRegisterBean extends ZYBaseHttpBean {
}
