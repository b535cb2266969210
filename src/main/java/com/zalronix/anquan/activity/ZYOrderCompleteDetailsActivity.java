/*
 * Shows one order's sub-orders and total amount, taken from the "order_bean" intent extra, and
 * opens a refund-detail dialog for a tapped sub-order. initViews reads the extras, picks which
 * amount to show, copies the sub-orders into the list the adapter draws, and builds the presenter
 * with the resolved order id and state. A sub-order tap asks the presenter for refund info by
 * order id and pre-sub-order id, and the refund data that arrives in onRefusedBean is shown by
 * showRefundDialog. The pay button passes the same bean to ZYOrderDetailsActivity and closes this
 * screen.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.OrderAdapter;
import com.zalronix.anquan.customview.TextTextHorView;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.httpbean.OrderRefusedBean;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.presenter.OrderDetailsPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.OrderPayDialog;

import java.util.ArrayList;

public class ZYOrderCompleteDetailsActivity extends BaseActivity implements OrderAdapter.OnOrderClickListener, OrderPayDialog.OnPayActionListener {
    @BindView(R.id.rvOrderList)
    RecyclerView rvOrderList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvAllCash)
    TextView tvAllCash;
    @BindView(R.id.tvGoPay)
    TextView tvGoPay;
    @BindView(R.id.rlOrderDetailBottom)
    RelativeLayout rlOrderDetailBottom;
    /**
     * Starts as the "OrderId" extra and is replaced by the bean's id whenever "order_bean" is
     * present; it is used for the presenter and for every refund lookup.
     */
    private String orderId;
    /**
     * Read from the "State" extra and only handed to the presenter; the amount and bottom-bar
     * choices use the bean's own order state instead.
     */
    private String orderState;
    private OrderDetailsPresenter presenter;
    private OrderAdapter adapter;
    /**
     * The adapter draws this same list; it is filled once in initViews and stays empty when the
     * bean is missing or has no sub-orders.
     */
    private ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> subOrderList;
    /**
     * Null when the "order_bean" extra is absent; the pay button then forwards null to the next
     * screen.
     */
    private MyOrderNewBean.ResultDataBean orderBean;

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        orderId = getIntent().getStringExtra("OrderId");
        orderState = getIntent().getStringExtra("State");

        orderBean = (MyOrderNewBean.ResultDataBean) getIntent().getSerializableExtra("order_bean");
        subOrderList = new ArrayList<>();

        if (orderBean != null) {
            // Appending "" turns the bean's id into a string, e.g. 123 becomes "123", and
            // overrides any "OrderId" extra.
            orderId = orderBean.getOrderId() + "";
            // Pay type 2 shows the split amount; otherwise state "1" shows the QianFei amount and
            // any other state shows the paid amount, e.g. pay type 1 with state "3" shows "¥" plus
            // getPayCash().
            if (orderBean.getPayType() == 2)
                tvAllCash.setText("¥" + orderBean.getSplitCash());
            else {
                if ("1".equals(orderBean.getOrderState())) {
                    tvAllCash.setText("¥" + orderBean.getQianFeiCash());
                } else {
                    tvAllCash.setText("¥" + orderBean.getPayCash());
                }
            }
            if (CommonUtils.isCollectionNotEmpty(orderBean.getSubOrderList())) {
                // Sub orders without a resource name show their product name instead
                for (int i = 0; i < orderBean.getSubOrderList().size(); i++) {
                    if (TextUtils.isEmpty(orderBean.getSubOrderList().get(i).getResourceName())) {
                        orderBean.getSubOrderList().get(i).setResourceName(orderBean.getSubOrderList().get(i).getProductName());
                    }
                }
                // The name fallback above edits the bean's own sub-order objects, so the bean
                // later passed on by the pay button carries the substituted names too.
                subOrderList.addAll(orderBean.getSubOrderList());
            }
            // The bottom bar holding tvGoPay is made visible only for states "1" and "2"; for
            // other states it keeps the visibility set in the layout.
            if ("1".equals(orderBean.getOrderState()) || "2".equals(orderBean.getOrderState()))
                rlOrderDetailBottom.setVisibility(View.VISIBLE);
        }
        adapter = new OrderAdapter(this, subOrderList, R.layout.item_order_complete);
        // Sub-order taps come back to onOrderClick through this listener.
        adapter.setListener(this);

        rvOrderList.setLayoutManager(new LinearLayoutManager(ZYOrderCompleteDetailsActivity.this));
        rvOrderList.setNestedScrollingEnabled(false);
        rvOrderList.setAdapter(adapter);

        // Created after orderId is resolved so the presenter gets the bean's id rather than the
        // raw extra.
        presenter = new OrderDetailsPresenter(ZYOrderCompleteDetailsActivity.this, orderId, orderState);
        // Marks load-more as having no further data, so the refresh layout offers no paging; all
        // rows come from the bean.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_complete_order_details;
    }


    @OnClick({R.id.top_title_back, R.id.tvGoPay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            // Opens ZYOrderDetailsActivity with the same bean, orderType "orderYes" and State
            // "False", then finishes so Back does not return here.
            case R.id.tvGoPay:
                Intent intent = new Intent(activity, ZYOrderDetailsActivity.class);
                intent.putExtra("order_bean", orderBean);
                intent.putExtra("orderType", "orderYes");
                intent.putExtra("State", "False");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onOrderDetailsLoaded(ZYOrderDetails zyOrderDetails) {
        if (CommonUtils.isNotNull(zyOrderDetails.getData())) {
        }
    }

    @Override
    public void onRefusedBean(OrderRefusedBean orderRefusedBean) {
        showRefundDialog(orderRefusedBean);
    }

    @Override
    public void onOrderClick(MyOrderNewBean.ResultDataBean.SubOrderListBean bean) {
        // Each lookup is keyed by this screen's orderId plus the tapped sub-order's pre-sub-order
        // id.
        presenter.loadRefusedInfo(orderId, bean.getPreSubOrderId());
    }

    /**
     * Fills the refund dialog from the result data. Any exception while building it is caught, and
     * then "暂无数据" is shown instead of the dialog.
     */
    private void showRefundDialog(OrderRefusedBean orderRefusedBean) {
        try {
            final OrderRefusedBean.ResultDataBean refund = orderRefusedBean.getResultData();
            NiceDialog.init()
                    .setLayoutId(R.layout.order_details_state_dialog_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            // White status bar when dark status-bar icons are supported, otherwise
                            // color_font_basic; both paths also request dark font, fitted system
                            // windows and full screen.
                            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                                ImmersionBar.with(dialog)
                                        .statusBarDarkFont(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .statusBarColor(R.color.white)
                                        .init();

                            } else {
                                ImmersionBar.with(dialog)
                                        .statusBarDarkFont(true)
                                        .fitsSystemWindows(true)
                                        .fullScreen(true)
                                        .statusBarColor(R.color.color_font_basic)
                                        .init();
                            }
                            holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            ((TextTextHorView) holder.getView(R.id.cusViewRefund)).setText(refund.getOrderId() + "");
                            ((TextTextHorView) holder.getView(R.id.cusViewRefundTime)).setText(refund.getApplyTime());
                            ((TextTextHorView) holder.getView(R.id.cusViewPayee)).setText(refund.getRefundAccountName());
                            ((TextTextHorView) holder.getView(R.id.cusViewPayeeIDCard)).setText(refund.getStudentIDNo());
                            ((TextTextHorView) holder.getView(R.id.cusViewRefundType)).setText(refund.getRefundWayName());
                            ((TextTextHorView) holder.getView(R.id.cusViewAddress)).setText(refund.getBankProvince());
                            ((TextTextHorView) holder.getView(R.id.cusViewBank)).setText(refund.getBankName());
                            ((TextTextHorView) holder.getView(R.id.cusViewBranch)).setText(refund.getBankBranch());
                            ((TextTextHorView) holder.getView(R.id.cusViewUnionPayAccount)).setText(refund.getCnapsCode());
                            ((TextTextHorView) holder.getView(R.id.cusViewRefundAccount)).setText(refund.getRefundAccount());
                            ((TextTextHorView) holder.getView(R.id.cusViewRefundMoney)).setTvContentRightText("¥" + refund.getShouldRefundAmount());
                            ((TextTextHorView) holder.getView(R.id.cusViewServiceCharge)).setTvContentRightText("¥" + refund.getHandlingCash());
                            ((TextTextHorView) holder.getView(R.id.cusViewRefundTaxation)).setTvContentRightText("¥" + refund.getDeductionTaxCash());
                            ((TextTextHorView) holder.getView(R.id.cusViewTrueRefundMoney)).setTvContentRightText("¥" + refund.getActualRefundAmount());
                        }
                    })
                    .setDimAmount(0.0f)
                    .setOutCancel(true)
                    .setShowBottom(true)
                    .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .show(getSupportFragmentManager());
        } catch (Exception e) {
            showMessage("暂无数据");
        }

    }
}
