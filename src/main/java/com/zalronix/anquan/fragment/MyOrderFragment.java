/*
 * Lists the user's orders in a pull-to-refresh RecyclerView and opens an order's detail screen on
 * tap. initView creates the orders list and the presenter, wires refresh to presenter.loadOrders
 * with an empty argument, builds the adapter and then starts the first load. onOrdersLoaded
 * refills the shared orders list and switches the status view, and hideLoading ends the refresh
 * animation after each load. Each row's title, original order number, amount and status icon are
 * worked out from the item inside the adapter's convert.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.anquan.adapter.MyOrderAdapter;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.MyOrderNewBean;
import com.zalronix.anquan.httpbean.ZYMyOrder;
import com.zalronix.anquan.presenter.MyOrderPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MyOrderFragment extends BaseLoadingFragment implements MyOrderView.MyOrderCallback {

    @BindView(R.id.activity_my_order_rv)
    RecyclerView activityMyOrderRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ArrayList<ZYMyOrder.DataBean.OrderBean> orderList;
    /**
     * The list shared with resultAdapter. onOrdersLoaded changes its contents in place rather than
     * replacing it, so the adapter keeps pointing at it.
     */
    private ArrayList<MyOrderNewBean.ResultDataBean> orders;
    private MyOrderPresenter presenter;
    private MyOrderAdapter orderAdapter;
    private BaseListAdapter<MyOrderNewBean.ResultDataBean> resultAdapter;

    public static MyOrderFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        bundle.putString("key", type);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    /**
     * Returns an empty string only when there is no arguments bundle; a bundle without "key" still
     * gives null from getString.
     */
    private String getKey() {
        if (getArguments() != null) {
            return getArguments().getString("key");
        }
        return "";
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView() {
        orders = new ArrayList<>();
        presenter = new MyOrderPresenter(this);
        // A pull to refresh reloads with the same empty argument as the first load; the spinner is
        // stopped in hideLoading.
        mRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadOrders("");
            }
        });
        // The adapter has to exist before the first load so that onOrdersLoaded passes its
        // resultAdapter check.
        initRecyclerView();
        if (presenter != null) {
            presenter = new MyOrderPresenter(this);
            // The first load starts here, after the list and the adapter are ready.
            presenter.loadOrders("");
        }
    }

    private void initRecyclerView() {
        activityMyOrderRv.setLayoutManager(new LinearLayoutManager(activity));
        resultAdapter = new BaseListAdapter<MyOrderNewBean.ResultDataBean>(activity, orders, R.layout.item_my_order) {
            @Override
            public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, MyOrderNewBean.ResultDataBean item, int p) {
                // The title joins the names of all sub-orders, each followed by a newline, with
                // later entries put before earlier ones: sub-orders A then B give "B\nA\n". When
                // getOldOrder() is 1 the product name is used, otherwise the resource name.
                String orderTitle = "";
                if (CommonUtils.isCollectionNotEmpty((item.getSubOrderList()))) {
                    for (int i = 0; i < item.getSubOrderList().size(); i++) {
                        if (item.getOldOrder() == 1) {
                            orderTitle = (item.getSubOrderList().get(i).getProductName() + "\n" + orderTitle);

                        } else {
                            orderTitle = (item.getSubOrderList().get(i).getResourceName() + "\n" + orderTitle);
                        }
                    }
                }
                // The original order number line shows only for a parent id that is neither empty
                // nor "0". Hiding it otherwise stops a recycled row from keeping an earlier value.
                if (TextUtils.isEmpty(item.getParentId()) || TextUtils.equals(item.getParentId(), "0")) {
                    holder.getView(R.id.tvFirstOrderNumTitle).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tvFirstOrderNumTitle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tvFirstOrderNumTitle, "原订单号：" + item.getParentId());
                }
                holder.setText(R.id.tvOrderId, item.getOrderId() + "");
                holder.setText(R.id.tvOrderTitle, orderTitle);
                holder.setText(R.id.tvOrderTime, "下单时间：" + item.getCreateDate());
                ImageView orderStatus = (ImageView) holder.getView(R.id.order_status);
                // Clearing the image first stops a recycled view from keeping the previous row's
                // icon when the state matches no case.
                orderStatus.setImageDrawable(null);
                if (item.getOrderState() != null) {
                    // States 1 and 2 show getSplitCash when payType is 2 and getQianFeiCash
                    // otherwise, in red. States 3 to 5, any other state and a null state show
                    // getPayCash: red for 3, green for 4 and grey for the rest. Each amount is
                    // prefixed with the ¥ sign.
                    switch (item.getOrderState()) {
                        case "1":
                            orderStatus.setImageResource(R.drawable.pay_status_not_pay);
                            if (item.getPayType() == 2) {
                                holder.setText(R.id.tvOrderCash, "\u00A5" + item.getSplitCash());
                            } else {
                                holder.setText(R.id.tvOrderCash, "\u00A5" + item.getQianFeiCash());
                            }
                            holder.setTextColor(R.id.tvOrderCash, "#F85959");
                            break;
                        case "2":
                            orderStatus.setImageResource(R.drawable.pay_status_little_pay);
                            if (item.getPayType() == 2) {
                                holder.setText(R.id.tvOrderCash, "\u00A5" + item.getSplitCash());
                            } else {
                                holder.setText(R.id.tvOrderCash, "\u00A5" + item.getQianFeiCash());
                            }
                            holder.setTextColor(R.id.tvOrderCash, "#F85959");
                            break;
                        case "3":
                            orderStatus.setImageResource(R.drawable.pay_status_already_pay);
                            holder.setText(R.id.tvOrderCash, "\u00A5" + item.getPayCash());
                            holder.setTextColor(R.id.tvOrderCash, "#F85959");
                            break;
                        case "4":
                            orderStatus.setImageResource(R.drawable.pay_status_complete);
                            holder.setText(R.id.tvOrderCash, "\u00A5" + item.getPayCash());
                            holder.setTextColor(R.id.tvOrderCash, "#5AAB32");
                            break;
                        case "5":
                            orderStatus.setImageResource(R.drawable.pay_status_close);
                            holder.setText(R.id.tvOrderCash, "\u00A5" + item.getPayCash());
                            holder.setTextColor(R.id.tvOrderCash, "#646D75");
                            break;
                        default:
                            holder.setText(R.id.tvOrderCash, "\u00A5" + item.getPayCash());
                            holder.setTextColor(R.id.tvOrderCash, "#646D75");
                            break;
                    }
                } else {
                    holder.setText(R.id.tvOrderCash, "\u00A5" + item.getPayCash());
                    holder.setTextColor(R.id.tvOrderCash, "#646D75");
                }

            }
        };
        activityMyOrderRv.setAdapter(resultAdapter);

        // The tapped item is cast to ResultDataBean and passed whole as the order_bean extra,
        // which putExtra accepts only as a Serializable or Parcelable type.
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int i) {
                Intent intent = new Intent(activity, ZYOrderCompleteDetailsActivity.class);
                intent.putExtra("order_bean", (MyOrderNewBean.ResultDataBean) item);
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onOrdersLoaded(List<MyOrderNewBean.ResultDataBean> orders) {
        // A null or empty result, or a call before the list and adapter exist, keeps the old rows
        // and goes to the showEmpty() branch.
        if (activityMyOrderRv != null && resultAdapter != null && CommonUtils.isCollectionNotEmpty(orders)) {
            // this.orders is the field and the parameter is the new data; clearing and refilling
            // in place keeps resultAdapter's reference valid.
            this.orders.clear();
            this.orders.addAll(orders);
            multipleStatusView.showContent();
            resultAdapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onResult(Object args) {

    }

    @Override
    public void onSecondaryResult(Object result, Object args) {

    }

    /**
     * Every end of loading also calls finishRefresh() on the refresh layout. This covers both the first load
     * and pull to refresh.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }
}
