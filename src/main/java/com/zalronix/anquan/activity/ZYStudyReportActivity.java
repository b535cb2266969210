/*
 * Shows a study report for one subject. initViews binds three labels and a back button, shows a
 * loading state and asks UserInfoApi for the study info of the subject id passed in the intent.
 * The reply arrives through onSuccess3, which fills the labels from the first data entry.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.api.UserInfoApi;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.network.CallbackResponseHandler;

import java.util.List;

/**
 * 学习报告：服务器统计的本科目已做题数、正确率和累计学习天数
 */
public class ZYStudyReportActivity extends BaseActivity {

    private TextView doneText;
    private TextView rateText;
    private TextView daysText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report;
    }

    @Override
    public void initViews() {
        doneText = findViewById(R.id.study_report_done);
        rateText = findViewById(R.id.study_report_rate);
        daysText = findViewById(R.id.study_report_days);
        findViewById(R.id.study_report_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
        // If the intent has no "key_subject_id" extra, the request is sent with subject id 0.
        new UserInfoApi().getStudyInfo(getIntent().getIntExtra("key_subject_id", 0), new CallbackResponseHandler<StudyInfoBean>(this));
    }

    @Override
    public void onSuccess3(ZYBaseHttpBean bean) {
        if (bean instanceof StudyInfoBean) {
            List<StudyInfoBean.DataBean> data = ((StudyInfoBean) bean).getData();
            // With null or empty data the three labels keep their layout text. Entries after the
            // first are ignored.
            if (data != null && data.size() > 0) {
                doneText.setText(data.get(0).getYiZuo());
                rateText.setText(data.get(0).getZhengQueLv());
                daysText.setText(data.get(0).getLeiJiTianShu());
            }
        }
    }
}
