/*
 * Shows a full-width drop-down with four category entries. The type label picks one entry that
 * starts greyed and disabled. While the popup is shown, a mask view supplied by the caller is made
 * visible, and the dismiss listener sets it to GONE. Tapping an enabled entry reports its
 * position, two numbers and its trimmed text to the listener. That entry then becomes the only
 * disabled one, the rest are recoloured, and the popup dismisses.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * 收藏分类切换弹框
 */
public class CollectionPopup extends PopupWindow implements View.OnClickListener {
    /**
     * titleOne, titleTwo, titleThree and dryText are the four entries, and exactly one of them is
     * disabled at a time.
     */
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    private TextView dryText;
    /**
     * Stays null until setListener is called. Every onClick branch checks it before reporting or
     * changing the selection.
     */
    private OnCollectionSelectedListener listener;
    private Activity activity;
    private final String type;
    /**
     * Set to GONE on dismiss, which unlike INVISIBLE gives up its layout space.
     */
    private final View maskView;

    /**
     * type must be non-null, because initView compares it with equals during construction.
     */
    public CollectionPopup(Activity activity, String type, View maskView) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//传参
        this.activity = activity;
        this.type = type;
        this.maskView = maskView;
        initView();
    }

    public void setListener(OnCollectionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Every entry shares this class as click handler, and onClick dispatches on the view id.
     */
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_collection, null);
        setContentView(view);
        titleOne = (TextView) view.findViewById(R.id.questions_titleOne);
        titleOne.setOnClickListener(this);
        titleTwo = (TextView) view.findViewById(R.id.questions_titleTwo);
        titleTwo.setOnClickListener(this);
        titleThree = (TextView) view.findViewById(R.id.questions_titleThree);
        titleThree.setOnClickListener(this);
        dryText = (TextView) view.findViewById(R.id.collection_dialog_dry);
        dryText.setOnClickListener(this);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置popupwindow获得焦点
        setFocusable(true);
        // 获取焦点后PopupWindow以外可点击
        setOutsideTouchable(true);

        // The three fixed labels map to titleOne, titleTwo and titleThree in that order. Any other
        // string disables dryText instead.
        if (type.equals("历年真题")) {
            titleOne.setTextColor(activity.getResources().getColor(R.color.progressGray));
            titleOne.setEnabled(false);
        } else if (type.equals("章节练习")) {
            titleTwo.setTextColor(activity.getResources().getColor(R.color.progressGray));
            titleTwo.setEnabled(false);
        } else if (type.equals("模考大赛")) {
            titleThree.setTextColor(activity.getResources().getColor(R.color.progressGray));
            titleThree.setEnabled(false);
        } else {
            dryText.setTextColor(activity.getResources().getColor(R.color.progressGray));
            dryText.setEnabled(false);
        }
        // Runs on every dismissal, whether from a tap in onClick or a touch outside, so the mask
        // never outlives the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                maskView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The mask is shown only after isShowing confirms the popup is actually up.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (isShowing())
            maskView.setVisibility(View.VISIBLE);
    }

    /**
     * 弹框消失、出现时使背景变得透明或是不透明
     */
    private void setBackgroundAlpha(float alpha) {
        final WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Arguments per entry, as position, cate, title and training: titleOne (0,3,text,3), titleTwo
     * (1,2,text,2), titleThree (2,1,text,1), dryText (3,4,text,4), so cate and training are always
     * equal. The title is the entry's displayed text, trimmed, rather than the type label.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.questions_titleOne:
                if (listener != null) {
                    listener.onOptionSelected(0, 3, titleOne.getText().toString().trim(), 3);
                    titleOne.setEnabled(false);
                    titleTwo.setEnabled(true);
                    titleThree.setEnabled(true);
                    dryText.setEnabled(true);
                    titleOne.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleTwo.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleThree.setTextColor(activity.getResources().getColor(R.color.title_color));
                    dryText.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            case R.id.questions_titleTwo:
                if (listener != null) {
                    listener.onOptionSelected(1, 2, titleTwo.getText().toString().trim(), 2);
                    titleTwo.setEnabled(false);
                    titleOne.setEnabled(true);
                    titleThree.setEnabled(true);
                    dryText.setEnabled(true);
                    titleTwo.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleOne.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleThree.setTextColor(activity.getResources().getColor(R.color.title_color));
                    dryText.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            case R.id.questions_titleThree:
                if (listener != null) {
                    listener.onOptionSelected(2, 1, titleThree.getText().toString().trim(), 1);
                    titleThree.setEnabled(false);
                    titleTwo.setEnabled(true);
                    titleOne.setEnabled(true);
                    dryText.setEnabled(true);
                    titleThree.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleTwo.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleOne.setTextColor(activity.getResources().getColor(R.color.title_color));
                    dryText.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            case R.id.collection_dialog_dry:
                if (listener != null) {
                    listener.onOptionSelected(3, 4, dryText.getText().toString().trim(), 4);
                    dryText.setEnabled(false);
                    titleTwo.setEnabled(true);
                    titleOne.setEnabled(true);
                    titleThree.setEnabled(true);
                    dryText.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    titleTwo.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleThree.setTextColor(activity.getResources().getColor(R.color.title_color));
                    titleOne.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
        }
    }

    /**
     * 传递点击哪个item的position和item的文本内容
     */
    public interface OnCollectionSelectedListener {
        /**
         * position is 0 to 3, in the order titleOne, titleTwo, titleThree, dryText. title is the
         * trimmed text of the tapped entry.
         */
        void onOptionSelected(int position, int cate, String title, int training);
    }
}
