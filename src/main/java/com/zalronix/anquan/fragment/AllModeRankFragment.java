/*
 * Displays an accuracy ranking. initView binds an adapter to an empty list and asks
 * MyRankPresenter to load the rank for the type stored in the arguments, and onSuccess2 receives
 * the result. Up to three leading entries fill fixed podium slots and are then removed from the
 * shared list, so the adapter draws only the rest. The current user's entry fills a separate row,
 * which is hidden when there is no such entry.
 */
package com.zalronix.anquan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.AllModeRankAdapter;
import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.presenter.MyRankPresenter;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;

public class AllModeRankFragment extends BaseLoadingFragment{
    @BindView(R.id.rvAllRank)
    RecyclerView rvAllRank;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvRank1)
    TextView tvRank1;
    @BindView(R.id.tvYear1)
    TextView tvYear1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tvRank2)
    TextView tvRank2;
    @BindView(R.id.tvYear2)
    TextView tvYear2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tvRank3)
    TextView tvRank3;
    @BindView(R.id.tvYear3)
    TextView tvYear3;
    @BindView(R.id.llRank1)
    LinearLayout llRank1;
    @BindView(R.id.llRank2)
    LinearLayout llRank2;
    @BindView(R.id.llRank3)
    LinearLayout llRank3;
    @BindView(R.id.llRank)
    LinearLayout llRank;
    @BindView(R.id.tvMyRank)
    TextView tvMyRank;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tvCorrect)
    TextView tvCorrect;
    @BindView(R.id.tvSubjectCount)
    TextView tvSubjectCount;
    @BindView(R.id.rlMyRank)
    RelativeLayout rlMyRank;
    @BindView(R.id.tvSubjectCount3)
    TextView tvSubjectCount3;
    @BindView(R.id.tvSubjectCount2)
    TextView tvSubjectCount2;
    @BindView(R.id.tvSubjectCount1)
    TextView tvSubjectCount1;

    /**
     * The adapter holds this same list, so clearing and removing entries here changes what it
     * draws once it is notified.
     */
    private AllModeRankAdapter rankAdapter;
    private ArrayList<AllModeRankBean.DataBean.OrderBean> rankItems;
    private MyRankPresenter rankPresenter;

    /**
     * The rank type is stored in the fragment arguments under "key", so it survives re-creation of
     * the fragment, and getRankType reads it back.
     */
    public static AllModeRankFragment newInstance(int rankType) {
        Bundle bundle = new Bundle();
        AllModeRankFragment fragment = new AllModeRankFragment();
        bundle.putInt("key", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getRankType() {
        // This requires the fragment to be created through newInstance. Assertions are normally
        // off on Android, so missing arguments show up as a NullPointerException on the next line.
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    @Override
    public void initView() {
        rankItems = new ArrayList<>();
        rankPresenter = new MyRankPresenter(this);
        rvAllRank.setLayoutManager(new LinearLayoutManager(activity));
        rankAdapter = new AllModeRankAdapter(activity,rankItems,R.layout.item_mode_all_rank);
        rvAllRank.setAdapter(rankAdapter);
        // The type is sent as a string, so 2 becomes "2".
        rankPresenter.loadRank(getRankType()+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_mode_rank;
    }

    @Override
    public void onSuccess2(Object data) {
        // The cast is unchecked, so data must be an AllModeRankBean.
        AllModeRankBean bean = (AllModeRankBean) data;
        rankItems.clear();
        rankItems.addAll(bean.getData().getOrder());
        if (CommonUtils.isCollectionNotEmpty(rankItems)){
            // Each branch fills the podium slots for the first one, two or three entries and then
            // removes that many from the head of the list. For example, five entries fill three
            // slots and leave two rows for the list.
            if (rankItems.size() == 1){
                CommonUtils.loadAvatarWithDefault(activity,iv1,rankItems.get(0).getImg());
                // The label is the place followed by the accuracy and a percent sign, so an
                // accuracy of 95 shows as 第一名95%.
                tvRank1.setText("第一名" +rankItems.get(0).getAccuracy() +"%");
                tvYear1.setText(rankItems.get(0).getXueYuanDate());
                tvSubjectCount1.setText(rankItems.get(0).getCount() + "道题");
                rankItems.remove(0);
            }else if (rankItems.size() == 2){
                tvRank1.setText("第一名" +rankItems.get(0).getAccuracy() +"%");
                tvYear1.setText(rankItems.get(0).getXueYuanDate());
                tvSubjectCount1.setText(rankItems.get(0).getCount() + "道题");
                CommonUtils.loadAvatarWithDefault(activity,iv1,rankItems.get(0).getImg());

                tvRank2.setText("第二名" +rankItems.get(1).getAccuracy() +"%");
                tvYear2.setText(rankItems.get(1).getXueYuanDate());
                tvSubjectCount2.setText(rankItems.get(1).getCount() + "道题");
                CommonUtils.loadAvatarWithDefault(activity,iv2,rankItems.get(1).getImg());

                // Removing index 0 repeatedly drops the head entries, because each removal shifts
                // the remaining entries down.
                for (int i = 0; i < 2; i++) {
                    rankItems.remove(0);
                }
            }else if (rankItems.size() >= 3){
                tvRank1.setText("第一名" +rankItems.get(0).getAccuracy() +"%");
                tvYear1.setText(rankItems.get(0).getXueYuanDate());
                tvSubjectCount1.setText(rankItems.get(0).getCount() + "道题");
                CommonUtils.loadAvatarWithDefault(activity,iv1,rankItems.get(0).getImg());

                tvRank2.setText("第二名" +rankItems.get(1).getAccuracy() +"%");
                tvYear2.setText(rankItems.get(1).getXueYuanDate());
                tvSubjectCount2.setText(rankItems.get(1).getCount() + "道题");
                CommonUtils.loadAvatarWithDefault(activity,iv2,rankItems.get(1).getImg());

                tvRank3.setText("第三名" +rankItems.get(2).getAccuracy() +"%");
                tvYear3.setText(rankItems.get(2).getXueYuanDate());
                tvSubjectCount3.setText(rankItems.get(2).getCount() + "道题");
                CommonUtils.loadAvatarWithDefault(activity,iv3,rankItems.get(2).getImg());

                for (int i = 0; i < 3; i++) {
                    rankItems.remove(0);
                }
            }
        }
        // The adapter is notified after the removals, so the list shows only the entries below the
        // podium.
        rankAdapter.notifyDataSetChanged();

        // This checks the bean's original order rather than rankItems, because rankItems may
        // already be empty when there is data (for example, exactly three entries). With no order
        // at all, every podium block and llRank are hidden.
        if (!CommonUtils.isCollectionNotEmpty(bean.getData().getOrder())){
            llRank1.setVisibility(View.GONE);
            llRank2.setVisibility(View.GONE);
            llRank3.setVisibility(View.GONE);
            llRank.setVisibility(View.GONE);
        }

        // Only the first myorder entry is used. Without one, the row becomes INVISIBLE and keeps
        // its layout space, unlike the podium blocks, which become GONE.
        if (CommonUtils.isCollectionNotEmpty(bean.getData().getMyorder())){
            AllModeRankBean.DataBean.OrderBean myRankBean = bean.getData().getMyorder().get(0);
            tvMyRank.setText(myRankBean.getMing());
            CommonUtils.loadAvatarWithDefault(activity,ivUserHead,myRankBean.getImg());
            tvCorrect.setText(myRankBean.getAccuracy()+"%");
            tvSubjectCount.setText(myRankBean.getCount() + "道题");
        } else {
            rlMyRank.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Left empty, because this fragment reacts only through onSuccess2.
     */
    @Override
    public void onSuccessWithTag(Object v, Object message) {

    }
}
