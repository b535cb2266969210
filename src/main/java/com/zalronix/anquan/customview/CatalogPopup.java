/*
 * Shows a full-width drop-down menu of four catalog entries, inflated when the popup is
 * constructed. The type string picks one entry that starts greyed and disabled. showAsDropDown
 * makes two views supplied by the caller visible while the window is up, and the dismiss listener
 * hides them again. Tapping an enabled entry sends a fixed code string to the listener, makes that
 * entry the only disabled one, recolours all four and dismisses the window. The listener can be
 * set at any time before a tap; if none is set, a tap only dismisses.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * 首页 目录 选框
 */
public class CatalogPopup extends PopupWindow implements View.OnClickListener {
    /**
     * The four entries. Exactly one is disabled at any moment, and it marks the current catalog.
     */
    private TextView englishOneView;//英语1
    private TextView englishTwoView;//英语2
    private TextView politicsView;//政治
    private TextView managementView;//管理
    /**
     * Receives the selected code. It stays null until setListener is called, and every click
     * branch checks for null.
     */
    private OnCatalogSelectedListener listener;
    private Activity activity;
    /**
     * Read only in initView, where it is compared with equals, so it must be non-null.
     */
    private final String type;
    /**
     * Owned by the caller's layout. This popup only toggles visibility, using VISIBLE on show and
     * INVISIBLE on dismiss, so the views keep their layout space.
     */
    private final View dimView;
    private final View shadowView;

    public CatalogPopup(Activity activity, String type, View shadowView, View dimView) {
        // Width matches the parent and height wraps the inflated content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//传参
        this.activity = activity;
        this.type = type;
        this.dimView = dimView;
        this.shadowView = shadowView;
        // Must run after type is assigned, because initView compares type straight away.
        initView();
    }

    public void setListener(OnCatalogSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates without a parent because the content goes to setContentView. All four entries share
     * this class as click handler, and onClick tells them apart by view id.
     */
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popuwindow_catalog, null);
        setContentView(view);
        englishOneView = (TextView) view.findViewById(R.id.shouye_englishone);
        englishOneView.setOnClickListener(this);
        englishTwoView = (TextView) view.findViewById(R.id.shouye_englishtwo);
        englishTwoView.setOnClickListener(this);
        politicsView = (TextView) view.findViewById(R.id.shouye_zhengzhi);
        politicsView.setOnClickListener(this);
        managementView = (TextView) view.findViewById(R.id.shouye_guanli);
        managementView.setOnClickListener(this);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置popupwindow获得焦点
        setFocusable(true);
        // 获取焦点后PopupWindow以外可点击
        setOutsideTouchable(true);

        // Picks the entry that starts disabled. The three fixed labels map to the first three
        // entries, and any other string falls to the management entry. For example, type "政治"
        // greys and disables only politicsView.
        if (type.equals("英语一")) {
            englishOneView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            englishOneView.setEnabled(false);
        } else if (type.equals("英语二")) {
            englishTwoView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            englishTwoView.setEnabled(false);
        } else if (type.equals("政治")) {
            politicsView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            politicsView.setEnabled(false);
        } else {
            managementView.setTextColor(activity.getResources().getColor(R.color.progressGray));
            managementView.setEnabled(false);
        }
        // Undoes the change made in showAsDropDown. It runs on every way the popup closes, whether
        // from a tap handled in onClick or a touch outside.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dimView.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The overlays turn visible only once isShowing confirms the window is up, so they stay hidden
     * if the show did not take effect.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (isShowing()) {
            dimView.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each branch follows the same order. It sends the code, disables the tapped entry with the
     * activity_bg colour, re-enables the other three with title_color, then dismisses. The state
     * changes sit inside the null check, so without a listener the selection does not move. For
     * example, tapping politics sends "1046" and leaves only politicsView disabled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouye_englishone:
                if (listener != null) {
                    listener.onCatalogSelected("1045");
                    englishOneView.setEnabled(false);
                    englishTwoView.setEnabled(true);
                    politicsView.setEnabled(true);
                    managementView.setEnabled(true);
                    englishOneView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    englishTwoView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    politicsView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    managementView.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            case R.id.shouye_englishtwo:
                if (listener != null) {
                    listener.onCatalogSelected("1044");
                    englishTwoView.setEnabled(false);
                    englishOneView.setEnabled(true);
                    politicsView.setEnabled(true);
                    managementView.setEnabled(true);
                    englishTwoView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    englishOneView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    politicsView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    managementView.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            case R.id.shouye_guanli:
                if (listener != null) {
                    listener.onCatalogSelected("1048");
                    managementView.setEnabled(false);
                    englishTwoView.setEnabled(true);
                    englishOneView.setEnabled(true);
                    politicsView.setEnabled(true);
                    managementView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    englishTwoView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    politicsView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    englishOneView.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
            case R.id.shouye_zhengzhi:
                if (listener != null) {
                    listener.onCatalogSelected("1046");
                    politicsView.setEnabled(false);
                    englishTwoView.setEnabled(true);
                    englishOneView.setEnabled(true);
                    managementView.setEnabled(true);
                    politicsView.setTextColor(activity.getResources().getColor(R.color.activity_bg));
                    englishTwoView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    englishOneView.setTextColor(activity.getResources().getColor(R.color.title_color));
                    managementView.setTextColor(activity.getResources().getColor(R.color.title_color));
                }
                dismiss();
                break;
        }
    }

    /**
     * 传递的数据
     */
    public interface OnCatalogSelectedListener {
        /**
         * Called from onClick with one of four fixed code strings, before dismiss runs.
         */
        void onCatalogSelected(String catalog);
    }
}
