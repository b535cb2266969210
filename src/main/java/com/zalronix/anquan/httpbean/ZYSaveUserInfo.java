/*
 * Adds no members, so a caller sees only the inherited ZYBaseHttpBean fields.
 */
package com.zalronix.anquan.httpbean;

public class ZYSaveUserInfo extends ZYBaseHttpBean {
}
