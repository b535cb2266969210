/*
 * Shows a full-screen, focusable popup with two feedback choices and a close icon, centred over
 * the activity's decor view by show. While it is showing, the activity window's alpha drops to
 * 0.4. The dismiss listener restores 1.0 whichever way the popup closes. The two choices report 1
 * or 2 to the listener and then dismiss, and the close icon only dismisses.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 *评价弹框：好评、吐槽
 */
public class CommentPopup extends PopupWindow implements View.OnClickListener {
    private Activity activity;//获取上下文
    private ImageView closeButton;//关闭按钮
    private TextView praiseView, complainView;
    /**
     * onClick calls this without a null check, so it must be set before either choice is tapped.
     */
    public OnCommentSelectedListener listener;

    /**
     * Defaults to filling the parent in both directions.
     */
    public CommentPopup(Activity activity) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     *构造函数，传入弹出框的宽，高
     */
    public CommentPopup(Activity activity, int weight, int height) {
        super(weight, height);//传参
        this.activity = activity;
        initView();//执行初始化的函数
    }

    /**
     *函数用于加载层次布局文件
     */
    private void initView() {
        //加载布局文件
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comment, null);
        setContentView(view);
        //好评
        praiseView = (TextView) view.findViewById(R.id.str_haoping);
        praiseView.setOnClickListener(this);
        //吐槽
        complainView = (TextView) view.findViewById(R.id.str_tucao);
        complainView.setOnClickListener(this);
        //取消点击消失
        closeButton = (ImageView) view.findViewById(R.id.comment_gb);
        closeButton.setOnClickListener(this);
        setAnimationStyle(R.style.AnimBottom);//设置动画
        setFocusable(true);
        setOutsideTouchable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 显示时修改主窗口的透明度
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims only after isShowing confirms the popup is up, so every dim is matched by the reset
        // in the dismiss listener.
        super.showAtLocation(parent, gravity, x, y);
        if (isShowing()) {
            setBackgroundAlpha(0.4f);
        }
    }

    /**
     * Praise reports 1 and complaint reports 2, each before dismissing. The close icon reports
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //好评
            case R.id.str_haoping:
                listener.onCommentSelected(1);
                dismiss();
                break;
            //吐槽
            case R.id.str_tucao:
                listener.onCommentSelected(2);
                dismiss();
                break;
            //取消显示
            case R.id.comment_gb:
                dismiss();
                break;
        }
    }

    /**
     *居中显示弹框
     */
    public void show() {
        // Anchored on the decor view with zero offsets, so gravity alone places the popup.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     *透明度
     */
    private void setBackgroundAlpha(float alpha) {
        final WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // The value applies to the whole activity window: 1.0 is fully opaque and 0.4 draws it at
        // 40% opacity behind the popup.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     *设置好评、吐槽的回调
     */
    public void setListener(OnCommentSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnCommentSelectedListener {
        /**
         * type is 1 for praise or 2 for complaint.
         */
        void onCommentSelected(int type);
    }
}
