/*
 * Nothing is added here; a caller uses only what ZYBaseHttpBean carries.
 */
package com.zalronix.anquan.httpbean;

public class ZYSingleSubmit extends ZYBaseHttpBean {
}
