/*
 * Lets the user pick one subject from a tag list and then opens ZYPaperDetailActivity for it.
 * initViews sets the title, colours part of the tip text, asks ClassifyFilterPresenter for
 * subjects and installs a single-select listener. onDataLoaded fills the TagFlowLayout from a
 * ZuJuanKeMuBean response. The select listener writes subjectName and subjectId, and the tvKnow
 * click passes those two values on. The rlNo row toggles a flag that is saved under "key_is_show"
 * through SpUtils, and the back arrow just finishes.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZuJuanKeMuBean;
import com.zalronix.anquan.presenter.ClassifyFilterPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 页面--智能组卷
 */

public class ZYIntelligentActivity extends BaseActivity {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_bg_rl)
    RelativeLayout activityBgRl;
    @BindView(R.id.intelligent_Tips)
    TextView intelligentTips;
    @BindView(R.id.intelligent_recyclerview)
    RecyclerView intelligentRecyclerview;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    @BindView(R.id.flow)
    TagFlowLayout flow;

    /**
     * Starts as the "key_subject_name" intent extra, and each tag selection overwrites it.
     */
    private String subjectName;
    private List<Integer> selectedIndexes;
    /**
     * 0 means no subject is chosen; startPaperDetail refuses to continue while it is 0.
     */
    private int subjectId = 0;
    private int tagIndex;
    /**
     * Toggled by each rlNo click; its new value is what gets saved.
     */
    private Boolean tipsChecked = false;
    private LayoutInflater inflater;
    /**
     * Stays null until onDataLoaded receives a non-empty list; the tag adapter and the select
     * listener both index into it.
     */
    private List<ZuJuanKeMuBean.DataBean> subjects;
    private ClassifyFilterPresenter presenter;
    private TagAdapter<ZuJuanKeMuBean.DataBean> adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent;
    }

    @Override
    public void initViews() {
        topTitleContentTv.setText("选择科目");
        inflater = LayoutInflater.from(this);
        selectedIndexes = new ArrayList<>();

        Intent intent = getIntent();
        subjectName = intent.getStringExtra("key_subject_name");

        Resources res = getResources();
        // Only the first three characters get the colour span, so the tip text must be at least
        // three characters long, or setSpan throws IndexOutOfBoundsException.
        String text = String.format(intelligentTips.getText().toString().trim());
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ForegroundColorSpan(res.getColor(R.color.colorPrimaryDark_readed)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        intelligentTips.setText(spanText);
        // A ZuJuanKeMuBean passed to onDataLoaded is what fills the tag list.
        loadSubjects();
        // With a limit of one, the selection set holds at most one position, so the loop below
        // runs at most once.
        flow.setMaxSelectCount(1);
        flow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.d("xxx", selectPosSet.toString());
                // An empty set (the tag was deselected) skips the loop, so subjectId stays 0.
                subjectId = 0;
                // For the selected position, subjectName is taken from the tag. The subject ID
                // string is parsed to int, and any failure falls back to 79: "12" gives 12, while
                // "abc" or null gives 79. subjectName is not cleared on deselect.
                for (Integer pos : selectPosSet) {
                    subjectName = subjects.get(pos).getName();
                    try {
                        subjectId = Integer.parseInt(subjects.get(pos).getSubjectID());
                    } catch (Exception e) {
                        subjectId = 79;
                    }
                }
            }
        });
    }

    private void loadSubjects() {
        // The presenter is created on the first call and reused after that.
        if (presenter == null) {
            presenter = new ClassifyFilterPresenter(this);
        }
        presenter.requestSubjects();
    }

    @OnClick({R.id.top_title_back, R.id.rlNo, R.id.tvKnow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.rlNo:
                // Flips the flag, updates the icon to match, and saves the new value.
                tipsChecked = !tipsChecked;
                if (tipsChecked) {
                    ivNo.setImageResource(R.drawable.ic_zn_select);
                } else {
                    ivNo.setImageResource(R.drawable.ic_zn_normal);
                }
                SpUtils.put(this, "key_is_show", tipsChecked);
                break;
            case R.id.tvKnow:
                startPaperDetail(subjectName, subjectId);//传入科目名称和科目ID给内页
                break;
        }
    }

    @Override
    public void onDataLoaded(Object bean) {
        if (bean instanceof ZuJuanKeMuBean) {
            ZuJuanKeMuBean subjectBean = (ZuJuanKeMuBean) bean;
            // A null or empty list leaves any earlier subjects and adapter in place.
            if (CommonUtils.isCollectionNotEmpty(subjectBean.getData())) {
                subjects = subjectBean.getData();
                adapter = new TagAdapter<ZuJuanKeMuBean.DataBean>(subjects) {
                    @Override
                    public View getView(FlowLayout parent, int position, ZuJuanKeMuBean.DataBean s) {
                        // Inflates against flow without attaching, so the TagFlowLayout adds the
                        // returned view itself.
                        TextView tv = (TextView) inflater.inflate(R.layout.flowlayout_item_tv, flow, false);
                        // Reads the name by position from subjects; this is the same list given to
                        // the adapter, so it matches s.
                        tv.setText(subjects.get(position).getName());
                        return tv;
                    }
                };

                flow.setAdapter(adapter);
            }
        }
    }

    private void startPaperDetail(String subjectName, int subjectId) {
        // Guards against confirming before any tag is selected, or after the tag was deselected.
        if (subjectId == 0) {
            showMessage("请先选择对应的科目");
            return;
        }
        Intent detailIntent = new Intent(activity, ZYPaperDetailActivity.class);
        detailIntent.putExtra("key_paper_type", 1);

        // The subject ID is sent under both "key_type" and "key_subject_id"; paper type and mode
        // are both fixed at 1.
        detailIntent.putExtra("key_type", subjectId);
        detailIntent.putExtra("key_subject_id", subjectId);
        detailIntent.putExtra("key_mode", 1);
        detailIntent.putExtra("key_subject_name", subjectName);
        detailIntent.putExtra("activity_type", activity.getString(R.string.Intelligent_test));
        startActivity(detailIntent);
        // Finishing here means going back from the detail screen does not return to this picker.
        finish();
    }

}
