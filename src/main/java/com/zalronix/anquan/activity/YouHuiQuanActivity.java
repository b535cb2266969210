/*
 * Shows the user's coupons in three lists: unused, used and expired. One VoucherPresenter request
 * fills all three through showResult. When another screen starts it for a result, only the unused
 * list is shown. Tapping a coupon there checks the order price against the coupon's threshold,
 * then returns the coupon with result code 222.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CouponAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.presenter.VoucherPresenter;
import com.zalronix.anquan.sign.SignContract;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：未使用、已使用、已过期。下单页以请求码 111 打开时是选券：只列未使用的券，点一张满足
 * 使用条件（订单金额 Price 满 ManKeYong）的券，以结果码 222 带回券的 id（yhqId）和金额（yhqMoney）。
 */
public class YouHuiQuanActivity extends BaseActivity implements SignContract.SignView {

    /**
     * Each list is handed to its adapter and never replaced, so fill changes it in place and the
     * adapter sees the new items after notifyDataSetChanged.
     */
    private final ArrayList<YouHuiQBean.DataBean.YouHuiQData> unusedList = new ArrayList<>();
    private final ArrayList<YouHuiQBean.DataBean.YouHuiQData> usedList = new ArrayList<>();
    private final ArrayList<YouHuiQBean.DataBean.YouHuiQData> expiredList = new ArrayList<>();
    private CouponAdapter unusedAdapter;
    private CouponAdapter usedAdapter;
    private CouponAdapter expiredAdapter;
    private VoucherPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    public void initViews() {
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The last argument is the status the adapter gets for that list: 0 unused, 1 used, 2
        // expired.
        unusedAdapter = couponList(R.id.rvCouponUnused, unusedList, 0);
        usedAdapter = couponList(R.id.rvCouponUsed, usedList, 1);
        expiredAdapter = couponList(R.id.rvCouponExpired, expiredList, 2);
        // 选券时（下单页 startActivityForResult 打开）只列未使用的券
        if (getCallingActivity() != null) {
            findViewById(R.id.llCouponOthers).setVisibility(View.GONE);
            unusedAdapter.setOnItemClickListener(new OnItemClickListener<YouHuiQBean.DataBean.YouHuiQData>() {
                @Override
                public void onItemClick(YouHuiQBean.DataBean.YouHuiQData item, int position) {
                    chooseCoupon(item);
                }
            });
        }
        presenter = new VoucherPresenter(this);
        presenter.requestData();
    }

    private CouponAdapter couponList(int id, ArrayList<YouHuiQBean.DataBean.YouHuiQData> list, int status) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CouponAdapter adapter = new CouponAdapter(this, list, R.layout.item_coupon, status);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Example: a Price extra of "80" and a ManKeYong of "100" gives 80 < 100, so a toast appears
     * and nothing is returned; "120" passes. If either string is empty the check is skipped and
     * the coupon is returned.
     */
    private void chooseCoupon(YouHuiQBean.DataBean.YouHuiQData coupon) {
        String price = getIntent().getStringExtra("Price");
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(coupon.getManKeYong())
                && Double.parseDouble(price) < Double.parseDouble(coupon.getManKeYong())) {
            ToastUtils.showToast(getString(R.string.ord_coupon_too_much, coupon.getManKeYong()));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("yhqId", coupon.getYouHuiQuanId());
        intent.putExtra("yhqMoney", coupon.getJian());
        setResult(222, intent);
        finish();
    }

    @Override
    public void showResult(Object result) {
        // Only the first DataBean of the response is used; a null or empty data list leaves all
        // three lists as they were.
        if (result instanceof YouHuiQBean && ((YouHuiQBean) result).getData() != null
                && !((YouHuiQBean) result).getData().isEmpty()) {
            YouHuiQBean.DataBean data = ((YouHuiQBean) result).getData().get(0);
            fill(unusedList, data.getWeiShiYong(), unusedAdapter);
            fill(usedList, data.getYiShiYong(), usedAdapter);
            fill(expiredList, data.getYiGuoQi(), expiredAdapter);
        }
        // Runs for every result, even one that filled nothing, and looks only at the unused list,
        // so the message can show while the used or expired lists have entries.
        findViewById(R.id.tvCouponNone).setVisibility(unusedList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears before adding so a reload replaces rather than appends; a null coupon list leaves
     * that list empty.
     */
    private static void fill(ArrayList<YouHuiQBean.DataBean.YouHuiQData> list, List<YouHuiQBean.DataBean.YouHuiQData> coupons, CouponAdapter adapter) {
        list.clear();
        if (coupons != null) {
            list.addAll(coupons);
        }
        adapter.notifyDataSetChanged();
    }
}
