// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Orders, coupons and payment, shipping addresses (issue 12).
 * <p>
 * Orders are the rows of "Orders" that CourseMethods writes when a paid package is ordered
 * (OrderId, TradeNo, UserGroupId, PackageId, PackageName, Cash, OriginalCash, State "0" unpaid /
 * "1" paid, CreateTime; OldOrder 2 marks an order of the old system, which nothing in the app
 * makes: the list hands it out as oldOrder 2). The pay calls hand out what the app passes to
 * Alipay or WeChat; those answer unpaid here, so an order turns paid only when the payment's
 * notice reaches {@code /pay/notify?out_trade_no=<TradeNo or OrderId>&trade_status=TRADE_SUCCESS} (what Alipay's
 * server sends to the notify_url of the order string; WeChat's sends result_code=SUCCESS): that
 * sets State "1" and PayTime and enrols the user in the package (CourseEnrolments).
 * <p>
 * Data: data/orders.json. "Coupons" (YouHuiQuanId, UserGroupId, Jian the amount off, ManKeYong
 * the order amount it needs, YouXiaoQi the last day, State "0" unused / "1" used);
 * "Refunds" (the refund of a sub-order in the keys of OrderRefusedBean, orderId and subOrderId
 * naming the sub-order: the back office enters them, nothing in the app makes one);
 * "Addresses" (TableId, UserGroupId, XingMing, Mobile, Province, City, Address, IsDefault
 * "True"/"False"); "Cities" (Province, City). A sub-order's id is its order's OrderId followed
 * by "01".
 */
public final class OrderMethods implements Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The merchant ids the pay parameters carry. */
    private static final String ALIPAY_APP_ID = "2021000000000000";
    private static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_MCH_ID = "1000000000";
    private static final String WX_API_KEY = "standinstandinstandinstandin0000";
    private static final String NOTIFY_URL = "https://api.example/pay/notify";

    @Override
    public void register(Map<String, Handler> m) {
        m.put("Order.OrderInfo.GetOrderList", this::orderList);
        m.put("JianLiApi.UserInfoApiV2.GetOrderXiangQIng", this::orderDetails);
        m.put("Order.OrderInfo.GetRefundSingle", this::refund);
        m.put("JianLiApi.UserInfoApi.GetOrderState", this::orderState);
        m.put("Order.OrderInfo.GetAppPay", this::appPay);
        m.put("Common.AppPay.GetWeiXinPay", this::weiXinPay);
        m.put("JianLiApi.UserInfoApi.GetAliPayKeyString", this::aliPayString);
        m.put("/pay/notify", this::payNotify);
        m.put("JianLiApi.KeChengV2.YouHuiJuanList", this::coupons);
        m.put("JianLiApi.UserInfoApi.GetAddressList", this::addresses);
        m.put("JianLiApi.UserInfoApi.AddEditAddress", this::saveAddress);
        m.put("JianLiApi.UserInfoApi.SetDefaultAddress", this::setDefaultAddress);
        m.put("JianLiApi.UserInfoApi.DeleteAddress", this::deleteAddress);
        m.put("JianLiApi.UserInfoApi.GetCityData", c -> Reply.data(Store.list("Cities")));
    }

    // ---- orders

    /** The user's orders, newest first: orderState "1" to pay, "3" paid. */
    private Object orderList(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Store.findAll("Orders", "UserGroupId", userId(c))) {
            rows.add(0, listRow(o));
        }
        return Reply.resultData(rows);
    }

    private static Map<String, Object> listRow(Map<String, Object> o) {
        boolean paid = paid(o);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderId", o.get("OrderId"));
        row.put("tradeNo", o.get("TradeNo"));
        row.put("orderType", 1);
        row.put("payType", 1);
        row.put("oldOrder", o.getOrDefault("OldOrder", 1));
        row.put("orderState", paid ? "3" : "1");
        row.put("createDate", o.get("CreateTime"));
        row.put("parentId", "0");
        row.put("saleCash", money(o.get("OriginalCash")));
        row.put("payCash", money(o.get("Cash")));
        row.put("splitCash", money(o.get("Cash")));
        row.put("qianFeiCash", paid ? money(0) : money(o.get("Cash")));
        String subOrderId = o.get("OrderId") + "01";
        Map<String, Object> refund = refundOf(String.valueOf(o.get("OrderId")), subOrderId);
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("orderId", o.get("OrderId"));
        sub.put("preSubOrderId", subOrderId);
        sub.put("orderRelationId", Long.parseLong(String.valueOf(o.get("OrderId"))));
        sub.put("packageId", o.get("PackageId"));
        sub.put("resourceName", o.get("PackageName"));
        sub.put("productName", o.get("PackageName"));
        sub.put("courseTypeName", packageType(o.get("PackageId")));
        sub.put("saleCash", money(o.get("OriginalCash")));
        sub.put("payCash", money(o.get("Cash")));
        sub.put("createDate", o.get("CreateTime"));
        sub.put("longServiceLimitDate", LocalDate.parse(String.valueOf(o.get("CreateTime")).substring(0, 10)).plusYears(1).toString());
        sub.put("orderType", refund == null ? "1" : "2");
        sub.put("process", refund == null ? "" : "1");
        List<Object> subs = new ArrayList<>();
        subs.add(sub);
        row.put("subOrderList", subs);
        return row;
    }

    /** The order (OrderId or TradeNo) with its package; an unknown order has no rows. */
    private Object orderDetails(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> o = order(c, c.param("OrderId"));
        if (o != null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("OrderId", o.get("OrderId"));
            row.put("PackageName", o.get("PackageName"));
            row.put("PayCash", money(o.get("OriginalCash")));
            row.put("Cash", money(o.get("Cash")));
            row.put("CreateDate", o.get("CreateTime"));
            row.put("ShengTime", "");
            rows.add(row);
        }
        return Reply.data(rows);
    }

    /** The refund of a sub-order (orderId, subOrderId). */
    private Object refund(Call c) {
        Map<String, Object> o = order(c, c.param("orderId"));
        Map<String, Object> refund = o == null ? null : refundOf(String.valueOf(o.get("OrderId")), c.param("subOrderId"));
        if (refund == null) {
            return Reply.fail("暂无退费信息");
        }
        return Reply.resultData(refund);
    }

    /** Data.State "True" once the order is paid. */
    private Object orderState(Call c) {
        Map<String, Object> o = order(c, c.param("OrderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        return Reply.data(Map.of("State", paid(o) ? "True" : "False"));
    }

    // ---- payment

    /** What the app hands to Alipay (aggregatePay 5) or WeChat (6) for an unpaid order. */
    private Object appPay(Call c) {
        Map<String, Object> o = unpaidOrder(c, c.param("paymentTradeRecordId"));
        int payType = c.intParam("aggregatePay", 0);
        if (payType == 5) {
            return Reply.resultData(Map.of("AliPayBody", aliPayBody(o)));
        }
        if (payType == 6) {
            Map<String, String> wx = weiXinPrepay(o);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("AppId", wx.get("appid"));
            data.put("PartnerId", wx.get("partnerid"));
            data.put("PrepayId", wx.get("prepayid"));
            data.put("NonceStr", wx.get("noncestr"));
            data.put("TimeStamp", wx.get("timestamp"));
            data.put("PackageValue", wx.get("package"));
            data.put("Sign", wx.get("sign"));
            return Reply.resultData(data);
        }
        return Reply.fail("不支持的支付方式");
    }

    private Object weiXinPay(Call c) {
        Map<String, String> wx = weiXinPrepay(unpaidOrder(c, c.param("OrderId")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Appid", wx.get("appid"));
        data.put("Partnerid", wx.get("partnerid"));
        data.put("Prepayid", wx.get("prepayid"));
        data.put("NonceStr", wx.get("noncestr"));
        data.put("TimeStamp", wx.get("timestamp"));
        data.put("PackageValue", wx.get("package"));
        data.put("Sign", wx.get("sign"));
        return Reply.resultData(data);
    }

    private Object aliPayString(Call c) {
        Map<String, Object> o = unpaidOrder(c, c.param("OrderId"));
        String body = aliPayBody(o);
        return Reply.data(Map.of("OrderString", Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8))));
    }

    /** A payment's notice: the order (out_trade_no) is paid and the user gets the package. */
    private Object payNotify(Call c) {
        String tradeNo = c.query.get("out_trade_no");
        boolean success = "TRADE_SUCCESS".equals(c.query.get("trade_status")) || "TRADE_FINISHED".equals(c.query.get("trade_status"))
                || "SUCCESS".equals(c.query.get("result_code"));
        Map<String, Object> o = tradeNo == null ? null : Store.find("Orders", "TradeNo", tradeNo);
        if (o == null && tradeNo != null) {
            o = Store.find("Orders", "OrderId", tradeNo);
        }
        if (o == null || !success) {
            return Reply.http(400, "fail");
        }
        if (!paid(o)) {
            o.put("State", "1");
            o.put("PayTime", LocalDateTime.now().format(TIME));
            Map<String, Object> enrolment = new LinkedHashMap<>();
            enrolment.put("UserGroupId", o.get("UserGroupId"));
            enrolment.put("PackageId", o.get("PackageId"));
            enrolment.put("CreateTime", o.get("PayTime"));
            Store.list("CourseEnrolments").add(enrolment);
        }
        return Reply.http(200, "success");
    }

    /** The Alipay order string (app pay), unsigned: no Alipay checks it here. */
    private static String aliPayBody(Map<String, Object> o) {
        return "app_id=" + ALIPAY_APP_ID
                + "&biz_content={\"out_trade_no\":\"" + o.get("TradeNo") + "\",\"total_amount\":\"" + money(o.get("Cash"))
                + "\",\"subject\":\"" + o.get("PackageName") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + NOTIFY_URL
                + "&timestamp=" + LocalDateTime.now().format(TIME) + "&version=1.0";
    }

    /** The parameters of a WeChat app payment, signed with the merchant key as WeChat wants. */
    private static Map<String, String> weiXinPrepay(Map<String, Object> o) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("appid", WX_APP_ID);
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", WX_MCH_ID);
        p.put("prepayid", "wx" + o.get("TradeNo"));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        s.append("key=").append(WX_API_KEY);
        p.put("sign", md5(s.toString()).toUpperCase());
        return p;
    }

    // ---- coupons

    /** The user's coupons in Data[0]: WeiShiYong unused, YiShiYong used, YiGuoQi past their day. */
    private Object coupons(Call c) {
        List<Map<String, Object>> unused = new ArrayList<>();
        List<Map<String, Object>> used = new ArrayList<>();
        List<Map<String, Object>> expired = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (Map<String, Object> coupon : Store.findAll("Coupons", "UserGroupId", userId(c))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("YouHuiQuanId", coupon.get("YouHuiQuanId"));
            row.put("Jian", coupon.get("Jian"));
            row.put("ManKeYong", coupon.get("ManKeYong"));
            row.put("YouXiaoQi", coupon.get("YouXiaoQi"));
            if ("1".equals(coupon.get("State"))) {
                used.add(row);
            } else if (String.valueOf(coupon.get("YouXiaoQi")).substring(0, 10).compareTo(today) < 0) {
                expired.add(row);
            } else {
                unused.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("WeiShiYong", unused);
        data.put("YiShiYong", used);
        data.put("YiGuoQi", expired);
        List<Object> list = new ArrayList<>();
        list.add(data);
        return Reply.data(list);
    }

    // ---- addresses

    private Object addresses(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : Store.findAll("Addresses", "UserGroupId", userId(c))) {
            Map<String, Object> row = new LinkedHashMap<>(a);
            row.remove("UserGroupId");
            rows.add(row);
        }
        return Reply.data(rows);
    }

    /** Adds (TableId 0) or changes an address; IsDefault "1" makes it the only default one. */
    private Object saveAddress(Call c) {
        String userId = userId(c);
        for (String key : new String[]{"XingMing", "Mobile", "Province", "City", "Address"}) {
            if (c.param(key) == null || c.param(key).trim().isEmpty()) {
                return Reply.fail("请填写完整的收货信息");
            }
        }
        Map<String, Object> row;
        if (c.intParam("TableId", 0) == 0) {
            row = new LinkedHashMap<>();
            row.put("TableId", nextAddressId());
            row.put("UserGroupId", userId);
            row.put("IsDefault", "False");
            Store.list("Addresses").add(row);
        } else {
            row = address(userId, c.param("TableId"));
            if (row == null) {
                return Reply.fail("地址不存在");
            }
        }
        for (String key : new String[]{"XingMing", "Mobile", "Province", "City", "Address"}) {
            row.put(key, c.param(key).trim());
        }
        if ("1".equals(c.param("IsDefault"))) {
            makeDefault(userId, row);
        }
        return Reply.ok();
    }

    private Object setDefaultAddress(Call c) {
        String userId = userId(c);
        Map<String, Object> row = address(userId, c.param("TableId"));
        if (row == null) {
            return Reply.fail("地址不存在");
        }
        if ("1".equals(c.param("IsDefault"))) {
            makeDefault(userId, row);
        } else {
            row.put("IsDefault", "False");
        }
        return Reply.ok();
    }

    private Object deleteAddress(Call c) {
        Map<String, Object> row = address(userId(c), c.param("TableId"));
        if (row == null) {
            return Reply.fail("地址不存在");
        }
        Store.list("Addresses").remove(row);
        return Reply.ok();
    }

    private static void makeDefault(String userId, Map<String, Object> row) {
        for (Map<String, Object> a : Store.findAll("Addresses", "UserGroupId", userId)) {
            a.put("IsDefault", a == row ? "True" : "False");
        }
    }

    private static Map<String, Object> address(String userId, String tableId) {
        for (Map<String, Object> a : Store.findAll("Addresses", "UserGroupId", userId)) {
            if (String.valueOf(a.get("TableId")).equals(tableId)) {
                return a;
            }
        }
        return null;
    }

    private static long nextAddressId() {
        long max = 0;
        for (Map<String, Object> a : Store.list("Addresses")) {
            max = Math.max(max, ((Number) a.get("TableId")).longValue());
        }
        return max + 1;
    }

    // ---- helpers

    private static String userId(Call c) {
        return String.valueOf(c.requireUser().get("UserGroupId"));
    }

    /** The user's order whose OrderId or TradeNo is id, or null. */
    private static Map<String, Object> order(Call c, String id) {
        for (Map<String, Object> o : Store.findAll("Orders", "UserGroupId", userId(c))) {
            if (String.valueOf(o.get("OrderId")).equals(id) || String.valueOf(o.get("TradeNo")).equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The user's order to pay; answers a failure when there is none or it is paid already. */
    private static Map<String, Object> unpaidOrder(Call c, String id) {
        Map<String, Object> o = order(c, id);
        if (o == null) {
            throw new Reply.Failure(Reply.fail("订单不存在"));
        }
        if (paid(o)) {
            throw new Reply.Failure(Reply.fail("订单已支付"));
        }
        return o;
    }

    private static boolean paid(Map<String, Object> o) {
        return "1".equals(o.get("State"));
    }

    private static Map<String, Object> refundOf(String orderId, String subOrderId) {
        for (Map<String, Object> r : Store.findAll("Refunds", "orderId", orderId)) {
            if (String.valueOf(r.get("subOrderId")).equals(subOrderId)) {
                return r;
            }
        }
        return null;
    }

    private static Object packageType(Object packageId) {
        Map<String, Object> p = Store.find("CoursePackages", "PackageId", packageId);
        return p == null ? "" : p.get("PackageTypeName");
    }

    private static String money(Object amount) {
        return String.format("%.2f", Double.parseDouble(String.valueOf(amount)));
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
