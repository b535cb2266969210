/*
 * Checkout screen that shows an order's items and price, lets the user pick Alipay or WeChat, and
 * starts the chosen payment. It starts in one of two modes: with a serialized order bean for an
 * order that already exists, or with package extras for a new purchase, where coupon and gold
 * deductions can lower the total. Pressing pay asks a presenter for pay data, and its callback
 * either runs the blocking Alipay call on a worker thread or sends a WeChat PayReq. Alipay results
 * come back through payHandler; WeChat results come back as a WxOrderEvent on the EventBus, or
 * through a state query in onRestart. The onWxPayParams path builds and signs a WeChat unified
 * order on the device in UnifiedOrderTask, then signs and sends the final request.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.PackageAdapter;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.httpbean.OrderPayInfoNew;
import com.zalronix.anquan.httpbean.OrderRefusedBean;
import com.zalronix.anquan.httpbean.PayResult;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.httpbean.event.WxOrderEvent;
import com.zalronix.anquan.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.anquan.presenter.GoldPresenter;
import com.zalronix.anquan.presenter.OrderDetailsPresenter;
import com.zalronix.anquan.presenter.OrderPayPresenter;
import com.zalronix.anquan.presenter.VoucherPresenter;
import com.zalronix.anquan.presenter.OrderPresenter;
import com.zalronix.anquan.presenter.OrderPresenter;
import com.zalronix.anquan.presenter.WxOrderPresenter;
import com.zalronix.anquan.sign.SignInvitePresenter;
import com.zalronix.anquan.sign.SignContract;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.AppPackageUtils;
import com.zalronix.anquan.utils.HttpUtils;
import com.zalronix.anquan.view.OrderInfoCallbacks;
import com.zalronix.anquan.view.OrderCreateCallbacks;
import com.zalronix.anquan.view.WxPayCallbacks;
import com.zalronix.anquan.view.OrderDetailsCallbacks;
import com.zalronix.anquan.view.ExtraCallbacks;
import com.zalronix.anquan.view.OrderStateCallbacks;
import com.zalronix.anquan.view.PayInfoCallbacks;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;

public class ZYOrderDetailsActivity extends BaseActivity implements SignContract.SignView,
        OrderInfoCallbacks.OrderInfoView, OrderCreateCallbacks.OrderCreateView, ExtraCallbacks.ExtraView, WxPayCallbacks.WxPayView, OrderDetailsCallbacks.OrderDetailsView, OrderStateCallbacks.OrderStateView, PayInfoCallbacks.PayInfoView {
    /**
     * The what code the worker thread uses to send the Alipay result map to payHandler;
     * handleMessage acts on no other code.
     */
    private static final int MSG_PAY_RESULT = 1;
    @BindView(R.id.order_details_price_t)
    TextView orderDetailsPriceT;//价格文字
    @BindView(R.id.order_details_price_decimal)
    TextView priceDecimal; //价格文字小数点
    @BindView(R.id.rlPackage)
    RecyclerView rvPackage;
    @BindView(R.id.tvOldMoney)
    TextView tvOldMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.weixin_checkBox)
    ImageView weixinCheckBox;
    @BindView(R.id.activity_order_details_weixin)
    RelativeLayout activityOrderDetailsWeixin;
    @BindView(R.id.zhifubao_checkBox)
    ImageView zhifubaoCheckBox;
    @BindView(R.id.activity_order_details_zhifubao)
    RelativeLayout activityOrderDetailsZhifubao;
    @BindView(R.id.activity_order_details_code)
    TextView activityOrderDetailsCode;
    @BindView(R.id.activity_order_details_code_tv)
    TextView activityOrderDetailsCodeTv;
    /**
     * Set from the first YouHuiQBean entry in showResult; it only controls whether the coupon row
     * is shown.
     */
    private boolean voucherUsable = false;
    private String couponId = "0"; //优惠券id
    /**
     * Read from the "packageId" extra, with 0 as the default, and only in the mode without an
     * order bean.
     */
    private int packageId;
    private String originalPrice;  //初始的总价格
    private ArrayList<ZYOrderDetails.DataBean> packageList;
    private String tableId;
    OrderPresenter tableOrderPresenter;
    private String orderType = "orderYes";
    private PackageAdapter packageAdapter;
    private OrderPresenter orderPresenter;
    private SignInvitePresenter signHelper;
    private VoucherPresenter voucherPresenter;

    private WxOrderPresenter wxPresenter;
    private String cancelReason;
    private OrderPayPresenter payPresenter;

    /**
     * 微信支付
     */
    private IWXAPI wxApi;
    private String orderId;
    private String orderState;
    private ZYWeiXinPayParms wxPayParams;
    private OrderDetailsPresenter orderStatePresenter;
    /**
     * Holds at most one countdown; onOrderDetailsLoaded cancels the old one before it starts a new
     * one, and onDestroy cancels it.
     */
    private ZYOrderDetailsActivity.OrderCountdownTimer countDownTimer;
    private GoldPresenter goldPresenter;

    /**
     * One PayReq reused by sendWxPay, so fields from an earlier attempt stay in it when a later
     * step skips them.
     */
    private PayReq payRequest;
    /**
     * Grows with prepay id, sign string and sign text on each WeChat attempt; the code only
     * appends to it.
     */
    private StringBuffer debugLog;
    /**
     * Tag-to-text map parsed from the unified-order reply; sendWxPay reads "prepay_id" from it.
     */
    private Map<String, String> prepayResult;
    private String wxOrderId;
    private String notifyUrl;

    /**
     * Gold deduction in whole money units, which showResult caps at 5% of originalPrice;
     * updateAllMoney subtracts it.
     */
    private int goldDeduction = 0;
    /**
     * Starts as "0" so updateAllMoney can parse it when only a gold deduction has been applied.
     */
    private String couponMoney = "0";
    private String packageName;
    /**
     * Payable amount as text; buildUnifiedOrder turns it into cents for total_fee, and an empty
     * value sends 0.
     */
    private String totalCash;
    private Boolean useAlipay = true;//使用支付宝支付 false 微信支付
    /**
     * Becomes true only once onOrderCreated sees a "true" result, which makes onRestart poll the
     * order state.
     */
    private boolean orderCreatedFlag = false;

    /**
     * Runs on the main thread and takes the result map that the Alipay worker thread posts, so UI
     * work and navigation stay off the worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // On "9000" the user goes to ZYMyOrderActivity with isOrder=1, and this screen
                    // finishes so it can't be paid again from the back stack.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("");
                        Intent intent = new Intent(activity, ZYMyOrderActivity.class);
                        intent.putExtra("isOrder", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        showErrorDialog();
                    }
                    break;
                default:
                    break;
            }
        }

        ;

    };
    /**
     * When non-null, the screen is in existing-order mode: pay and event handling branch on its
     * getOldOrder() and its prices are shown as they are.
     */
    private MyOrderNewBean.ResultDataBean orderBean;

    @Override
    public void initViews() {
        // Must stay paired with the unregister in onDestroy; requestOrder receives WeChat results
        // only while this registration holds.
        EventBus.getDefault().register(this);
        ZYApplicationLike.getInstance().addPayActivity(this);

        packageList = new ArrayList<>();
        packageAdapter = new PackageAdapter(this, packageList, R.layout.order_title_item);
        rvPackage.setLayoutManager(new LinearLayoutManager(this));
        rvPackage.setAdapter(packageAdapter);
        orderType = getIntent().getStringExtra("orderType");
        orderId = getIntent().getStringExtra("OrderId");
        orderState = getIntent().getStringExtra("State");
        tableId = getIntent().getStringExtra("TableId");
        debugLog = new StringBuffer();
        payRequest = new PayReq();
        // Built with the intent's OrderId before the order bean may replace orderId below;
        // onRestart passes the current orderId explicitly.
        orderStatePresenter = new OrderDetailsPresenter(this, orderId, orderState);
        voucherPresenter = new VoucherPresenter(this);
        goldPresenter = new GoldPresenter(this);

        // Existing-order mode: the bean supplies the id, price, header and rows, and no coupon or
        // gold lookup is started.
        orderBean = (MyOrderNewBean.ResultDataBean) getIntent().getSerializableExtra("order_bean");
        if (orderBean != null) {
            // getOldOrder()==2 uses the numeric order id as orderId, and every other value uses
            // the trade number.
            if (orderBean.getOldOrder() == 2) {
                orderId = orderBean.getOrderId() + "";
            } else {
                orderId = orderBean.getTradeNo();
            }
            String payPrice;
            // getPayType()==2 shows getSplitCash(); any other pay type shows getQianFeiCash().
            if (orderBean.getPayType() == 2) {
                payPrice = orderBean.getSplitCash();
            } else {
                payPrice = orderBean.getQianFeiCash();
            }
            tvOldMoney.setText(payPrice + "");
            tvAllMoney.setText(payPrice + "");
            showPrice(payPrice);

            activityOrderDetailsCode.setText(orderBean.getOrderId() + "");
            activityOrderDetailsCodeTv.setText(orderBean.getCreateDate());


            // Each sub-order becomes one adapter row holding its resource name and sale cash, so
            // the list mirrors the bean's sub-orders in order.
            if (CommonUtils.isCollectionNotEmpty(orderBean.getSubOrderList())) {
                for (int i = 0; i < orderBean.getSubOrderList().size(); i++) {
                    ZYOrderDetails.DataBean dataBean = new ZYOrderDetails.DataBean();
                    dataBean.setPackageName(orderBean.getSubOrderList().get(i).getResourceName());
                    dataBean.setPayCash(orderBean.getSubOrderList().get(i).getSaleCash() + "");
                    packageList.add(dataBean);
                }
                packageAdapter.notifyDataSetChanged();
            }

        } else {
            // New-purchase mode: one row is built from the package extras, and originalPrice keeps
            // the undiscounted total that deductions are taken from.
            packageId = getIntent().getIntExtra("packageId", 0);
            String packageTypeName = getIntent().getStringExtra("packageTypeName");
            String totalPrice = getIntent().getStringExtra("Price");
            originalPrice = totalPrice;
            ZYOrderDetails.DataBean dataBean = new ZYOrderDetails.DataBean();
            dataBean.setPackageName(packageTypeName);
            dataBean.setPayCash(totalPrice);
            packageList.add(dataBean);
            packageAdapter.notifyDataSetChanged();

            tvOldMoney.setText(totalPrice + "");
            tvAllMoney.setText(totalPrice + "");
            showPrice(totalPrice);

            String orderId2 = getIntent().getStringExtra("OrderId2");
            String date = getIntent().getStringExtra("date");
            activityOrderDetailsCode.setText(orderId2);
            activityOrderDetailsCodeTv.setText(date);
            originalPrice = totalPrice;
            // The deduction area is shown only in this mode; the voucher request answers through
            // showResult with a YouHuiQBean.
            findViewById(R.id.llDeduction).setVisibility(View.VISIBLE);
            voucherPresenter.requestData();
        }
    }

    /**
     * Splits a price string into an integer part and a two-digit decimal part: "12.5" gives "12"
     * and ".50", "7" gives "7" and ".00", "3.14159" gives "3" and ".14", and "5." gives "5" and
     * ".00". Digits past two decimals are cut off, not rounded.
     */
    private void showPrice(String price) {
        String pri, dec = "";
        if (price.contains(".")) {
            pri = price.substring(0, price.indexOf("."));
            dec = price.substring(price.indexOf(".") + 1);
            int length = dec.length();
            if (length == 0) {
                dec = ".00";
            } else if (length == 1) {
                dec = "." + dec + "0";
            } else if (length >= 2) {
                dec = "." + dec.substring(0, 2);
            }

        } else {
            pri = price;
            dec = ".00";
        }

        orderDetailsPriceT.setText(pri);
        priceDecimal.setText(dec);
    }

    /**
     * Returning from the payment app restarts this activity; once an order has been created,
     * asking the server for its state lets showOrderState route to success or the error dialog.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (orderCreatedFlag) {
            orderStatePresenter.queryOrderState(orderId, "False");
        }
    }

    /**
     * One handler for the payment toggles, the pay button and back; the two toggles keep useAlipay
     * and the check icons in step.
     */
    @OnClick({R.id.activity_order_details_weixin, R.id.activity_order_details_zhifubao, R.id.pay_order_but, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_order_details_weixin:
                useAlipay = false;
                weixinCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_select));
                zhifubaoCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_normal));
                break;
            case R.id.activity_order_details_zhifubao:
                useAlipay = true;
                zhifubaoCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_select));
                weixinCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_normal));
                break;
            // Three pay paths: the order bean with getOldOrder()==2, other order beans, and new
            // purchases. The last two both call requestPayInfo, passing 6 on the WeChat branch and
            // 5 on the Alipay branch, and onPayInfo receives the same number as type.
            case R.id.pay_order_but:
                if (orderBean != null) {

                    // On this path WeChat uses requestWxOrder, and the Alipay toggle calls
                    // WxOrderPresenter.requestPayParams with "0" instead of the order id.
                    if (orderBean.getOldOrder() == 2) {
                        if (!useAlipay) {
                            if (!TextUtils.isEmpty(orderId)) {
                                if (AppPackageUtils.isWeChatInstalled(this)) {
                                    payPresenter = new OrderPayPresenter(this, orderId);
                                    payPresenter.requestWxOrder();
                                } else {
                                    ToastUtils.showToast("");
                                }
                            }
                        } else {
                            wxPresenter = new WxOrderPresenter(this, orderId);
                            wxPresenter.requestPayParams("0");
                        }
                    } else {
                        // The presenter is created once and reused, so repeated taps keep the
                        // orderId it was first built with.
                        if (payPresenter == null) {
                            payPresenter = new OrderPayPresenter(this, orderId);
                        }
                        if (!useAlipay) {
                            if (AppPackageUtils.isWeChatInstalled(this)) {
                                payPresenter.requestPayInfo(orderId, 6);
                            } else {
                                ToastUtils.showToast("");
                            }

                        } else {
                            payPresenter.requestPayInfo(orderId, 5);
                        }
                    }
                } else {
                    if (payPresenter == null) {
                        payPresenter = new OrderPayPresenter(this, orderId);
                    }
                    if (!useAlipay) {
                        if (AppPackageUtils.isWeChatInstalled(this)) {
                            payPresenter.requestPayInfo(orderId, 6);
                        } else {
                            ToastUtils.showToast("");
                        }

                    } else {
                        payPresenter.requestPayInfo(orderId, 5);
                    }
                }
                break;
            // Opens the coupon picker with request code 111, and onActivityResult reads the chosen
            // coupon.
            case R.id.rlCoupon:
                startActivityForResult(new Intent(this, YouHuiQuanActivity.class).putExtra("Price", originalPrice), 111);
                break;
            case R.id.rlGold:
                goldPresenter.requestData();
                break;
            case R.id.top_title_back:
                // A non-empty cancelReason asks for confirmation before leaving; otherwise back
                // closes at once.
                if (cancelReason != null && !cancelReason.equals("")) {
                    ConfirmDialog.newInstance("", "", "", "")
                            .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onClick() {
                                    finish();
                                }
                            }).show(getSupportFragmentManager());
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 111 request with result 222 counts. Data supplies the coupon id ("0" when yhqId
        // is missing) and amount; with no data couponId becomes "" and the total is left as it
        // was.
        if (requestCode == 111 && resultCode == 222) {
            if (data != null) {
                couponId = "" + data.getIntExtra("yhqId", 0);
                couponMoney = data.getStringExtra("yhqMoney");
                updateAllMoney(couponMoney, goldDeduction);
            } else {
                couponId = "";
            }
        }
    }

    /**
     * Total = originalPrice − coupon − gold, computed as a double. For example 100, coupon "10"
     * and gold 5 give 85.0, so tvAllMoney shows "85.0", showPrice shows "85" and ".00", and
     * totalCash becomes "85.0".
     */
    private void updateAllMoney(String couponCash, int goldCash) {
        double coupon = Double.parseDouble(originalPrice) - Double.parseDouble(couponCash);
        double gold = goldCash;
        double money = coupon - gold;
        tvAllMoney.setText(money + "");
        showPrice(Double.toString(money));
        totalCash = money + "";
    }

    @Override
    public void showResult(Object o) {
        if (o instanceof YouHuiQBean) {
            YouHuiQBean bean = (YouHuiQBean) o;
            // The coupon row shows only when the first data entry has a non-empty getWeiShiYong()
            // list.
            if (CommonUtils.isCollectionNotEmpty(bean.getData().get(0).getWeiShiYong())) {//未使用
                voucherUsable = true;
            } else {//已使用
                voucherUsable = false;
            }
            findViewById(R.id.rlCoupon).setVisibility(voucherUsable ? View.VISIBLE : View.GONE);
        } else if (o instanceof ZYGoldNumBean) {
            ZYGoldNumBean numBean = (ZYGoldNumBean) o;
            if (numBean == null || numBean.getResultData() == null) return;
            int goldNum = numBean.getResultData().getGoldSum();
            int deductMoney = 0;
            // The cap is 5% of originalPrice cut to an int, so 100 gives 5 and 59 gives 2; if
            // parsing fails the cap stays 0 and no gold is deducted.
            try {
                deductMoney = (int) (Double.parseDouble(originalPrice) * 0.05);
            } catch (Exception e) {
            }
            // Uses the smaller of the cap and the user's gold: with cap 5, gold 3 deducts 3 and
            // gold 8 deducts 5.
            if (goldNum > deductMoney) {
                goldDeduction = deductMoney;//金币抵扣金额
            } else {
                goldDeduction = goldNum;
            }
            updateAllMoney(couponMoney, goldDeduction);
        }
    }

    @Override
    public void onRefusedBean(OrderRefusedBean bean) {

    }

    @Override
    public void onOrderCreated(CreateOrderId bean) {
        String result = bean.getResult();
        // Acts only on the exact string "true"; any other result leaves orderCreatedFlag false,
        // and nothing is paid.
        if (result.equals("true")) {//创建成功


            // Set before payment starts so onRestart polls even when the payment app is closed
            // without a result.
            orderCreatedFlag = true;
            orderId = bean.getOrderId();
            if (!useAlipay) { //微信支付

                if (!TextUtils.isEmpty(orderId)) {
                    if (AppPackageUtils.isWeChatInstalled(this)) {
                        payPresenter = new OrderPayPresenter(this, orderId);
                        payPresenter.requestWxOrder();
                    } else {
                        ToastUtils.showToast("");
                    }

                }
            } else { //支付宝支付

                // The new orderId goes to requestPayParams here, and a non-empty tableId also
                // submits the order to tableOrderPresenter.
                wxPresenter = new WxOrderPresenter(this, orderId);
                wxPresenter.requestPayParams(orderId);
                if (!TextUtils.isEmpty(tableId)) {
                    tableOrderPresenter.submitOrder(tableId, orderId);
                }
            }

        }
    }

    @Override
    public void onExtraResult(Object o, Object o2) {

    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onOrderDetailsLoaded(ZYOrderDetails bean) {
        // An empty data list changes nothing; otherwise the first entry supplies name, header,
        // total and countdown, and every entry becomes a row.
        if (CommonUtils.isCollectionNotEmpty(bean.getData())) {
            packageList.clear();
            packageList.addAll(bean.getData());
            packageAdapter.notifyDataSetChanged();
            packageName = bean.getData().get(0).getPackageName();
            activityOrderDetailsCode.setText(bean.getData().get(0).getOrderId());
            activityOrderDetailsCodeTv.setText(bean.getData().get(0).getCreateDate());

            // totalCash is replaced by the server's cash, which is the amount buildUnifiedOrder
            // charges afterwards.
            totalCash = bean.getData().get(0).getCash();

            showPrice(totalCash);
            tvAllMoney.setText(totalCash + "");
            tvOldMoney.setText("" + bean.getData().get(0).getPayCash());
            if (bean.getData().get(0).getShengTime() != null && !bean.getData().get(0).getShengTime().equals("")) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // getShengTime() is taken as minutes: "15" gives 15 × 60 × 1000 = 900000 ms. A
                // non-numeric value makes parseLong throw NumberFormatException.
                long orderTime = Long.parseLong(bean.getData().get(0).getShengTime()) * 60 * 1000;
                countDownTimer = new ZYOrderDetailsActivity.OrderCountdownTimer(orderTime, 1000);
                countDownTimer.start();
            }
        }
    }

    /**
     * Closes the screen when the remaining time runs out; ticks come each 1000 ms but do nothing.
     */
    class OrderCountdownTimer extends CountDownTimer {
        // millisInFuture The number of millis in the future from the call
        //   *            to {@link #start()} until the countdown is done and {@link #onFinish()}
        //   *            is called.
        // countDownInterval The interval along the way to receive
        //   *            {@link #onTick(long)} callbacks.
        public OrderCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Returns "" for null or empty input so onAliPayInfo can skip payment; otherwise the bytes are
     * Base64-decoded and read with the platform default charset.
     */
    public static String decodeBase64(String input) {
        if (!TextUtils.isEmpty(input)) {
            return new String(Base64.decode(input.getBytes(), Base64.DEFAULT));
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_order_details;
    }

    @Override
    public void showOrderState(ZYGetOrderState data) {
        // Only the exact string "True" counts as paid; any other state shows the error dialog and
        // the screen stays open.
        if (data.getData().getState().equals("True")) {
            ToastUtils.showToast("");
            Intent intent = new Intent(this, ZYMyOrderActivity.class);
            intent.putExtra("isOrder", 1);
            startActivity(intent);
            finish();
        } else {
            showErrorDialog();
        }
    }

    /**
     * These fields must be set before the task starts, because buildUnifiedOrder and sendWxPay
     * read them on the way to the WeChat request.
     */
    @Override
    public void onWxPayParams(ZYWeiXinPayParms zyWeiXinPayParms) {
        wxPayParams = zyWeiXinPayParms;
        wxOrderId = zyWeiXinPayParms.getWxOrderId();
        notifyUrl = zyWeiXinPayParms.getnotify_url();
        wxApi = WXAPIFactory.createWXAPI(this, zyWeiXinPayParms.getAppID());
        new UnifiedOrderTask().execute("https://api.mch.weixin.qq.com/pay/unifiedorder");
    }

    /**
     * 微信支付
     *
     * @param data
     */
    @Override
    public void onWxPayInfo(ZYOrderPayWxInfo data) {
        // The API is created before the install check here, so isWeixinInstalled can answer
        // through the SDK and not only by scanning installed packages.
        wxApi = WXAPIFactory.createWXAPI(this, data.getResultData().getAppid());
        if (isWeixinInstalled(this)) {
            PayReq request = new PayReq();
            request.appId = data.getResultData().getAppid();
            request.partnerId = data.getResultData().getPartnerid();
            request.prepayId = data.getResultData().getPrepayid();
            request.nonceStr = data.getResultData().getNonceStr();
            request.timeStamp = data.getResultData().getTimeStamp();
            request.packageValue = data.getResultData().getPackageValue();
            request.sign = data.getResultData().getSign();
            // extData is a fixed tag carried with the request; the signed fields above are copied
            // unchanged from the server reply.
            request.extData = "wx_course_pay";
            wxApi.sendReq(request);
        } else {
            Toast.makeText(this, "您还未安装微信，下载后即可使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPayInfo(OrderPayInfoNew data, int type) {
        OrderPayInfoNew.ResultDataBean bean = data.getResultData();
        // A reply without result data shows a toast and stops, for both pay types.
        if (bean == null) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type 6 sends a WeChat PayReq built from the server's signed fields; any other type is
        // treated as Alipay and needs a non-empty pay body.
        if (type == 6) {
            if (isWeixinInstalled(this)) {
                wxApi = WXAPIFactory.createWXAPI(this, bean.getAppId());
                PayReq request = new PayReq();
                request.appId = bean.getAppId();
                request.partnerId = bean.getPartnerId();
                request.prepayId = bean.getPrepayId();
                request.nonceStr = bean.getNonceStr();
                request.timeStamp = bean.getTimeStamp();
                request.packageValue = bean.getPackageValue();
                request.sign = bean.getSign();
                request.extData = "wx_course_pay";
                wxApi.sendReq(request);
            } else {
                Toast.makeText(this, "您还未安装微信，下载后即可使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!TextUtils.isEmpty(bean.getAliPayBody())) {
                if (!TextUtils.isEmpty(tableId)) {
                    tableOrderPresenter.submitOrder(tableId, orderId);
                }
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
                // result map is posted to payHandler as MSG_PAY_RESULT.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ZYOrderDetailsActivity.this);
                        Map<String, String> result = alipay.payV2(bean.getAliPayBody(), true);
                        Message msg = new Message();
                        msg.what = MSG_PAY_RESULT;
                        msg.obj = result;
                        payHandler.sendMessage(msg);

                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    public void onAliPayInfo(ZYOrderPayAliInfo data) {
        // The order string comes Base64-encoded and is decoded before being passed to payV2; an
        // empty decode result means no payment starts.
        String orderInfo = data.getData().getOrderString();
        final String orderString = decodeBase64(orderInfo);
        if (!orderString.equals("")) {
            if (!TextUtils.isEmpty(tableId)) {
                tableOrderPresenter.submitOrder(tableId, orderId);
            }
            // Same worker-thread pattern as onPayInfo: the blocking payV2 call runs off the main
            // thread and its result goes to payHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ZYOrderDetailsActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);

                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from calling finish on an activity that is already
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestOrder(WxOrderEvent event) {
        // Type -2 shows the error dialog. Any other type counts as success, except for order beans
        // with getOldOrder()==2, where it only requests gold data.
        if (event.type == -2) {
            showErrorDialog();
        } else {
            if (orderBean != null) {
                if (orderBean.getOldOrder() == 2) {
                    goldPresenter.requestData();
                } else {
                    ToastUtils.showToast("");
                    Intent intent = new Intent(this, ZYMyOrderActivity.class);
                    intent.putExtra("isOrder", 1);
                    startActivity(intent);
                    finish();

                }
            } else {
                ToastUtils.showToast("");
                Intent intent = new Intent(this, ZYMyOrderActivity.class);
                intent.putExtra("isOrder", 1);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same confirmation rule as the title-bar back button, so the hardware back key and the
        // on-screen one behave alike.
        if (cancelReason != null && !cancelReason.equals("")) {
            ConfirmDialog.newInstance("", "", "", "")
                    .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    }).show(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * Runs the unified-order request off the main thread: onPreExecute shows a progress dialog,
     * doInBackground posts the XML and parses the reply, and onPostExecute continues on the main
     * thread.
     */
    private class UnifiedOrderTask extends AsyncTask<String, Map<String, String>, Map<String, String>> {
        private ProgressDialog progressDialog;

        @Override
        protected Map<String, String> doInBackground(String... params) {
            return requestPrepayId(params);
        }


        @Override
        protected void onPostExecute(Map<String, String> map) {
            handlePrepayResult(map);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = ProgressDialog.show(ZYOrderDetailsActivity.this, "", "正在提交订单");
        }

        /**
         * Posts the XML from buildUnifiedOrder to the URL in params[0], decodes the reply bytes
         * with the default charset, and parses them into a tag map.
         */
        protected Map<String, String> requestPrepayId(String... params) {
            byte[] buf = HttpUtils.httpPost(String.format(params[0]), buildUnifiedOrder());
            String content = new String(buf);
            Map<String, String> xml = parseXmlResponse(content);
            return xml;
        }

        /**
         * super.onPostExecute is AsyncTask's empty default. After the dialog closes, the parsed
         * map replaces prepayResult and sendWxPay runs on the main thread.
         */
        protected void handlePrepayResult(Map<String, String> map) {
            super.onPostExecute(map);
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            debugLog.append("prepay_id\n" + map.get("prepay_id") + "\n\n");
            prepayResult = map;
            sendWxPay(wxPayParams);
        }
    }

    /**
     * When prepayResult is null a toast shows and the prepayId and packageValue from an earlier
     * attempt stay in payRequest; the request is still signed and sent.
     */
    private void sendWxPay(ZYWeiXinPayParms params) {

        payRequest.appId = params.getAppID();
        payRequest.partnerId = params.getMchID();
        if (prepayResult != null) {
            payRequest.prepayId = prepayResult.get("prepay_id");
            payRequest.packageValue = "Sign=WXPay";
        } else {
            ToastUtils.showToast("prepayid为空");
        }
        payRequest.nonceStr = createNonceStr();
        // The timestamp is in whole seconds: 1700000000123 ms gives "1700000000".
        payRequest.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The pairs are added in alphabetical key order; signParams joins them in list order, so
        // this order is the one that gets signed.
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", payRequest.appId));
        signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
        signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
        payRequest.sign = signParams(signParams, params);
        debugLog.append("sign\n" + payRequest.sign + "\n\n");

        // The app id is registered with the SDK right before sending, using the same app id that
        // was signed.
        wxApi.registerApp(params.getAppID());
        wxApi.sendReq(payRequest);

    }

    /**
     * Builds "name=value&" for each pair in list order, adds "key=" and the API key, and returns
     * the lowercase MD5 hex; makeSign uses the same layout but uppercases.
     */
    private String signParams(List<NameValuePair> params, ZYWeiXinPayParms weiXinPayParms) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < params.size(); ++i) {
            buf.append(params.get(i).getName());
            buf.append('=');
            buf.append(params.get(i).getValue());
            buf.append('&');
        }
        buf.append("key=");
        buf.append(weiXinPayParms.getApiKey());
        debugLog.append("sign str\n" + buf.toString() + "\n\n");
        return md5Hex(buf.toString().getBytes());
    }

    /**
     * Hashes a random int from 0 to 9999, so the nonce is always 32 hex characters but has only
     * 10000 possible values.
     */
    private String createNonceStr() {
        return md5Hex(String.valueOf(new Random().nextInt(10000)).getBytes());
    }

    /**
     * Each digest byte becomes two lowercase hex digits, high nibble first, so the 16-byte MD5
     * gives 32 characters. The byte is sign-extended to int before ">>> 4", and "& 0xf" keeps only
     * its high four bits: byte 0xA3 gives "a3". Returns null if MD5 is unavailable.
     */
    private String md5Hex(byte[] bytes) {
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] digest = md.digest();

            int j = digest.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : digest) {
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The sign is computed over the pairs before the "sign" pair is added, then all pairs go into
     * the XML. Any exception is printed and null is returned.
     */
    private String buildUnifiedOrder() {
        try {
            String nonceStr = createNonceStr();
            List<NameValuePair> params = new LinkedList<>();
            params.add(new BasicNameValuePair("appid", wxPayParams.getAppID()));
            params.add(new BasicNameValuePair("body", getString(R.string.app_name) + "-" + (TextUtils.isEmpty(packageName) ? "" : packageName)));
            params.add(new BasicNameValuePair("", wxPayParams.getMchID()));
            params.add(new BasicNameValuePair("nonce_str", nonceStr));
            params.add(new BasicNameValuePair("notify_url", notifyUrl));
            params.add(new BasicNameValuePair("out_trade_no", wxOrderId));
            params.add(new BasicNameValuePair("spbill_create_ip", ""));
            // Amount text goes to whole cents, truncated: "85.0" gives 8500, "12.34" gives about
            // 1234.
            int totalCashInCent = TextUtils.isEmpty(totalCash) ? 0 : (int) (Float.valueOf(totalCash) * 100);
            params.add(new BasicNameValuePair("total_fee", TextUtils.isEmpty(totalCash) ? "0" : String.valueOf(totalCashInCent)));
            params.add(new BasicNameValuePair("trade_type", "APP"));
            String sign = makeSign(params);
            params.add(new BasicNameValuePair("sign", sign));
            String xmlResult = toXml(params);
            // The default-charset bytes are reread as ISO8859-1, one char per byte, so multi-byte
            // characters in body reach httpPost as separate chars.
            String resultString = new String(xmlResult.getBytes(), "ISO8859-1");
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes each pair as <name>value</name> inside <xml> in list order; values are inserted as
     * they are, with no escaping.
     */
    private String toXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); ++i) {
            sb.append("<" + params.get(i).getName() + ">");
            sb.append(params.get(i).getValue());
            sb.append("</" + params.get(i).getName() + ">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    private String makeSign(List<NameValuePair> params) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < params.size(); ++i) {
            buf.append(params.get(i).getName());
            buf.append('=');
            buf.append(params.get(i).getValue());
            buf.append('&');
        }
        buf.append("key=");
        buf.append(wxPayParams.getApiKey());
        String sign = md5Hex(buf.toString().getBytes()).toUpperCase();
        return sign;
    }

    /**
     * Each start tag except the root "xml" maps its name to its text, and a repeated tag keeps its
     * last value. Any parse error, including an element that contains child elements, is logged
     * and returns null.
     */
    public Map<String, String> parseXmlResponse(String xml) {
        try {
            Map<String, String> xmlMap = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (type) {
                    case XmlPullParser.START_TAG:
                        if ("xml".equals(nodeName) == false) {
                            xmlMap.put(nodeName, parser.nextText());
                        }
                        break;
                }
                type = parser.next();
            }

            return xmlMap;
        } catch (Exception e) {
            Log.e("PayXml", "----" + e.toString());
        }
        return null;
    }

    private void showErrorDialog() {
        ConfirmDialog.newInstance("", "", "", "").show(getSupportFragmentManager());
    }

    /**
     * Trusts the SDK first when wxApi exists; otherwise it scans all installed packages for
     * WeChat's package name, ignoring case.
     */
    public boolean isWeixinInstalled(Context context) {
        if (wxApi != null && wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            return true;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packageManager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


}
