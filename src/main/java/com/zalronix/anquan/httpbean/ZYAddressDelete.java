/*
 * Empty subclass: the inherited Result, errCode and errMsg carry the whole reply.
 */
package com.zalronix.anquan.httpbean;

public class ZYAddressDelete extends ZYBaseHttpBean {
}
