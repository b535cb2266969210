/*
 * Three order calls on a goods id and a sku id; create and check also take a quantity.
 */
package com.zalronix.anquan.view.order;

public interface IOrderPresenter {

    void createOrder(String goodsId, String skuId, int quantity);

    void checkOrder(String goodsId, String skuId, int quantity);

    void submitOrder(String goodsId, String skuId);
}
