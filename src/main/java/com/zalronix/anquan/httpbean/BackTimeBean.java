/*
 * Carries one text Data value, null unless set, beside ZYBaseHttpBean's members.
 */
package com.zalronix.anquan.httpbean;

public class BackTimeBean extends ZYBaseHttpBean {
    private String Data;

    public String getData() {
        return Data;
    }
}
