/*
 * Shows a user's ranking for one subject as a list of order rows plus four summary text views.
 * initView builds the adapter over orderList and straight away asks the presenter for the rank of
 * the subject stored by newInstance. onSuccess2 takes the response and replaces the list contents.
 * It writes each summary with its value coloured in highlightColor, or shows the empty status view
 * when the order list is empty.
 */
package com.zalronix.anquan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.MyRankAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.MyModeRankBean;
import com.zalronix.anquan.presenter.MyRankPresenter;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 模式排名
 */
public class MyModeRankFragment extends BaseLoadingFragment {

    @BindView(R.id.tvAllCount)
    TextView tvAllCount;//总共

    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.tvBestResult)
    TextView tvBestResult;
    @BindView(R.id.tvBeatAll)
    TextView tvBeatAll;
    @BindView(R.id.rvMyRank)
    RecyclerView rvMyRank;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * 颜色
     */
    private String highlightColor = "#FA9E03";

    /**
     * Created in initView and shared with the adapter, which keeps this same instance.
     */
    private ArrayList<MyModeRankBean.DataBean.OrderBean> orderList;
    private MyRankPresenter presenter;
    private MyRankAdapter adapter;

    public static MyModeRankFragment newInstance(int subjectID) {
        Bundle bundle = new Bundle();
        MyModeRankFragment exercisesFragment = new MyModeRankFragment();
        bundle.putInt("key", subjectID);
        exercisesFragment.setArguments(bundle);
        return exercisesFragment;
    }

    /**
     * Needs the arguments set by newInstance; a missing bundle makes the getInt call throw on null
     * when assertions are off.
     */
    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mode_rank;
    }

    @Override
    public void initView() {
        orderList = new ArrayList<>();

        presenter = new MyRankPresenter(this);
        rvMyRank.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyRankAdapter(activity, orderList, R.layout.item_rank_my);
        rvMyRank.setAdapter(adapter);

        // The load starts as soon as the views are set up, with the subject passed as a string.
        presenter.loadRank(getSubjectId() + "");
    }

    @Override
    public void onSuccess2(Object result) {
        // Expects a MyModeRankBean; any other result type throws ClassCastException here.
        MyModeRankBean data = (MyModeRankBean) result;
        if (CommonUtils.isCollectionNotEmpty(data.getData().getOrder())) {
            orderList.clear();
            orderList.addAll(data.getData().getOrder());
            adapter.notifyDataSetChanged();
            if (CommonUtils.isCollectionNotEmpty(orderList)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeAllCount), data.getData().getCount()));
                // Colours only the inserted value. The span starts at fixed offset 9 and is as
                // long as the count string, so a count of "12" covers characters 9 to 10. This
                // relies on the modeAllCount text placing the value at index 9.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), 9, data.getData().getCount().length() + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAllCount.setText(ssb);
                SpannableStringBuilder sResult = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeAllTime), data.getData().getSumThour()));
                // Same scheme with offset 3 for the total-time value.
                sResult.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), 3, data.getData().getSumThour().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAllTime.setText(sResult);
                SpannableStringBuilder sb = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeBestResult), data.getData().getGoodOne()));
                // Same scheme with offset 7 for the best-result value.
                sb.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), 7, data.getData().getGoodOne().length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBestResult.setText(sb);
                SpannableStringBuilder builder = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeBeatAll), data.getData().getJiBai()));
                // Starts at offset 4 and ends at the value length plus 5 (exclusive), so a value
                // of "30" colours characters 4 to 6.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), 4, data.getData().getJiBai().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBeatAll.setText(builder);
            } else {
                tvAllCount.setText(String.format(getResources().getString(R.string.modeAllCount), "0"));
                tvAllTime.setText(String.format(getResources().getString(R.string.modeAllTime), "0"));
                tvBestResult.setText(String.format(getResources().getString(R.string.modeBestResult), "0"));
                tvBeatAll.setText(String.format(getResources().getString(R.string.modeBeatAll), "0"));
            }

        } else {
            // An empty order list leaves the current rows and summary texts as they were and only
            // switches to the empty view.
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onSuccessWithTag(Object result, Object args) {

    }


}
