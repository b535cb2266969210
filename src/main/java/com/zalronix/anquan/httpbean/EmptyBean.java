/*
 * Subclass of ZYBaseHttpBean with no fields or methods of its own.
 */
package com.zalronix.anquan.httpbean;

public class EmptyBean extends ZYBaseHttpBean {
}
