/*
 * Question screen that adds itself to the application's activity list, shows a fixed title and
 * closes when the arrow image is tapped.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.golbal.ZYApplicationLike;

/**
 * 题目页面
 */
public class ZYQuestionsActivity extends BaseActivity {

    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.questions_title)
    TextView questionsTitle;


    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        questionsTitle.setText(R.string.Questions_Canon);
        lnztJtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen; nothing is handed back to the caller.
                finish();
            }
        });

    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }
}
