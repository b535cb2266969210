package com.zalronix.anquan.order;

import android.content.Intent;

import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.api.OrderApi;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.testing.StandIn;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Test helper of the orders area: an order as the course page makes it, and Alipay's notice. */
final class Orders {

    private Orders() {
    }

    /**
     * Orders a package through the course page's call (OrderApi.insertOrder) and returns the
     * intent that page opens the order page with.
     */
    static Intent checkout(int packageId, String price) {
        final IsCreateOrderBean[] answer = new IsCreateOrderBean[1];
        new OrderApi().insertOrder(String.valueOf(packageId), price, 1, new ResponseHandler<IsCreateOrderBean>() {
            @Override
            public Object getTag() {
                return answer;
            }

            @Override
            public void onNext(IsCreateOrderBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        StandIn.idleUntil(() -> answer[0] != null);
        IsCreateOrderBean.ResultDataBean order = answer[0].getResultData();
        return new Intent(RuntimeEnvironment.getApplication(), ZYOrderDetailsActivity.class)
                .putExtra("orderType", "orderYes")
                .putExtra("packageTypeName", "package " + packageId)
                .putExtra("Price", order.getCash())
                .putExtra("packageId", packageId)
                .putExtra("OrderId", order.getTradeNo())
                .putExtra("OrderId2", order.getOrderId())
                .putExtra("date", order.getCreateTime());
    }

    /** What Alipay's server sends to the order string's notify_url once a payment went through. */
    static void alipayNotice(String tradeNo) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/pay/notify?out_trade_no=" + tradeNo
                    + "&trade_status=TRADE_SUCCESS").openConnection();
            if (c.getResponseCode() != 200) {
                throw new AssertionError("notice refused: " + c.getResponseCode());
            }
            c.disconnect();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
