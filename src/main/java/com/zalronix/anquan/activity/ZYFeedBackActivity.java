/*
 * Lets the user type feedback and submit it; the back button just closes the page. Tapping submit
 * trims the text and refuses it when nothing is left. Otherwise it hands the text to a
 * FeedBackRequest along with an inline callback that drives the loading dialog, shows toasts and
 * closes the page with result code 1004. The activity also implements the same callback interface
 * itself, with its own onSubmitResult that closes the page only when the result string is "true".
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.presenter.FeedBackRequest;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.FeedBackView;

public class ZYFeedBackActivity extends BaseActivity implements FeedBackView.FeedBackCallback {

    @BindView(R.id.activity_feed_et)
    EditText activityFeedEt;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.top_title_right_save)
    TextView topTitleRightSave;
    private InputMethodManager inputMethodManager;

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        topTitleRightContentTv.setText("帮助与反馈");
        topTitleRightSave.setText("提交");
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_feed_back;
    }


    @OnClick({R.id.top_title_right_back, R.id.top_title_right_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_save:
                // Whitespace-only input trims to an empty string and is refused with a toast, so
                // no request is made.
                String trim = activityFeedEt.getText().toString().trim();
                if (!trim.equals("")) {
                    // This inline callback, not the activity's own onSubmitResult, receives the
                    // result of this request.
                    FeedBackRequest request = new FeedBackRequest(new FeedBackView.FeedBackCallback() {
                        @Override
                        public void showLoading() {
                            loadingDialog.show();
                        }

                        @Override
                        public void hideLoading() {
                            loadingDialog.hide();
                        }

                        @Override
                        public void onSubmitResult(ZYAddFeedBack baseHttpBean) {
                            ToastUtils.show(baseHttpBean.getErrMsg());
                            Intent intent = new Intent();
                            // Code 1004 with an empty intent goes back to the caller, and the page
                            // closes whatever the result field says, after showing the server
                            // message.
                            setResult(1004,intent);
                            finish();
                        }

                        @Override
                        public void showMessage(String msg) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onDurationError(String durationError) {
                            ToastUtils.show(durationError);
                        }
                    }, trim);
                    request.submit();
                } else {
                    ToastUtils.show("反馈页面不能为空");
                }
                break;
        }
    }

    @Override
    public void onSubmitResult(ZYAddFeedBack bean) {
        // Only the exact string "true" closes the page; the message is shown either way.
        if (bean.getResult().equals("true")) {
            finish();
        }
        ToastUtils.show(bean.getErrMsg());
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


}
