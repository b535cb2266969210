/*
 * A dialog styled by a bottom-dialog theme. It inflates a coupon layout when it is first created,
 * centres its window, and closes on a touch outside.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalronix.anquan.R;

public class CouponDialog extends Dialog {
    private TextView firstView, secondView;
    private Activity activity;

    public CouponDialog(Activity context) {
        // The theme is passed to the superclass constructor, so it is in place before onCreate
        // inflates the content.
        super(context, R.style.BottomDialogTheme);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, which the platform calls on the first show or create, not in the
        // constructor.
        setContentView(R.layout.dialog_coupon);
        Window window = getWindow();
        // Gravity is set in code, so the window is centred whatever position the theme gives it.
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);//点击对话框外部会消失
    }

    private void adjustWindowLayout() {
        //确定对话框位置
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int maxWidth = metrics.heightPixels;

        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.x = 0;//左右位置,0为不移动
        mParams.y = maxWidth;//上下位置
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(mParams);
    }
}
