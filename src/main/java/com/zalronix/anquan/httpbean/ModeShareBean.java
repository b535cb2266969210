/*
 * Declares no members; it only reuses ZYBaseHttpBean under this name.
 */
package com.zalronix.anquan.httpbean;

public class ModeShareBean extends ZYBaseHttpBean {
}
