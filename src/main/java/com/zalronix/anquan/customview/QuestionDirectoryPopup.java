/*
 * Shows a drop-down of two directory entries, with labels taken from the directoryName string
 * array. Construction loads that array and inflates the layout. A tap reports the entry's index
 * and the matching array string to the listener, then dismisses. The dismiss listener sets the
 * activity window alpha back to 1.0, and this class never sets any other value.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * 题目列表切换弹框
 */

public class QuestionDirectoryPopup extends PopupWindow implements View.OnClickListener {
    private TextView
            titleOne,//科目1
    titleTwo;//科目2
    private OnItemSelectedListener listener;//item回调接口
    /**
     * Must hold at least two strings, because onClick reads indexes 0 and 1.
     */
    private String[] directoryNames;
    private Activity activity;

    /**
     * 设置回调接口
     */
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    public QuestionDirectoryPopup(Activity context) {
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the default popup fills
        // the width and wraps its height.
        this(context, -1, -2);
    }
    /**
     * 构造函数，传入弹出框的宽，高
     */
    public QuestionDirectoryPopup(Activity activity, int weight, int height) {
        super(weight, height);//传参
        this.activity = activity;
        initView();
    }

    /**
     * 函数用于加载层次布局文件
     */
    private void initView() {
        // Loaded before the click handlers are attached, so the array is ready for any tap.
        directoryNames = activity.getResources().getStringArray(R.array.directoryName);
        //加载布局文件
        View view=LayoutInflater.from(activity).inflate(R.layout.window_question, null);
        setContentView(view);
        titleOne = (TextView) view.findViewById(R.id.questions_titleOne);
        titleOne.setOnClickListener(this);
        titleTwo = (TextView) view.findViewById(R.id.questions_titleTwo);
        titleTwo.setOnClickListener(this);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置popupwindow获得焦点
        setFocusable(true);
        setOutsideTouchable(true);
        //设置popupwindow消失时候的回调
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //使背景恢复正常
                setBackgroundAlpha(1.0f);
            }
        });
        // The animation style plays on both show and dismiss.
        setAnimationStyle(R.style.TopInOutStyle);
    }

    /**
     * The reported string comes from the resource array, not from the TextView's text. The array
     * order must therefore match the layout order of titleOne and titleTwo.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.questions_titleOne:
                if (listener != null) {
                    listener.onItemSelected(0, directoryNames[0]);
                }
                dismiss();
                break;
            case R.id.questions_titleTwo:
                if (listener != null) {
                    listener.onItemSelected(1, directoryNames[1]);
                }
                dismiss();
                break;
        }
    }

    /**
     *弹框消失、出现时使背景变得透明或是不透明
     */
    private void setBackgroundAlpha(float alpha) {
        // Only called with 1.0, from the dismiss listener, which makes the activity window fully
        // opaque again.
        final WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 传递点击哪个item的position和item的文本内容
     */
    public interface OnItemSelectedListener {
        /**
         * position is 0 or 1, and item is the directoryNames string at that index.
         */
        void onItemSelected(int position, String item);
    }
}
