/*
 * Response adding two text values, IsYiCunZai and OrderId, both null unless filled.
 */
package com.zalronix.anquan.httpbean;

public class CreateOrderId extends ZYBaseHttpBean {
    private String IsYiCunZai;
    private String OrderId;

    public String getIsYiCunZai() {
        return IsYiCunZai;
    }

    public String getOrderId() {
        return OrderId;
    }
}
