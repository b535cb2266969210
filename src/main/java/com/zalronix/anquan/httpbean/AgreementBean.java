/*
 * Adds no fields or methods; all of its content comes from ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

public class AgreementBean extends ZYBaseHttpBean {
}
