/*
 * Adds no members, so a caller reads only the inherited ZYBaseHttpBean fields.
 */
package com.zalronix.anquan.httpbean;

public class ZYPhoneCodeBean extends ZYBaseHttpBean {
}
