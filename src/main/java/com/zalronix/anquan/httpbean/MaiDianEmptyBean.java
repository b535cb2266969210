/*
 * Empty subclass; every member it has comes from ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

public class MaiDianEmptyBean extends ZYBaseHttpBean {
}
