/*
 * Declares nothing itself; it exposes only what ZYBaseHttpBean provides.
 */
package com.zalronix.anquan.httpbean;

public class BaseUrlBean extends ZYBaseHttpBean {
}
