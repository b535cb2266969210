/*
 * A popup of caller-given width with a transparent background and two mode buttons. Each button
 * reports a mode number to the listener and dismisses. It is focusable and outside-touchable, so a
 * touch outside closes it.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalronix.anquan.R;

public class ModeChoicePopup extends PopupWindow implements View.OnClickListener {
    private Context context;

    private OnModeSelectedListener listener;

    public void setListener(OnModeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * weight becomes the popup width, either in pixels or as a LayoutParams constant. Height wraps
     * the content.
     */
    public ModeChoicePopup(Context context, int weight) {
        super(weight, ViewGroup.LayoutParams.WRAP_CONTENT);//传参
        this.context=context;
        initView();
    }

    private void initView() {
        View view= LayoutInflater.from(context).inflate(R.layout.popupwindow_choose_datimode, null);
        setContentView(view);
        view.findViewById(R.id.button_lianxi_mode).setOnClickListener(this);
        view.findViewById(R.id.button_kaoshi_mode).setOnClickListener(this);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent, so the inflated layout's own background is what shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * button_lianxi_mode sends 0 and button_kaoshi_mode sends 1. Without a listener, a tap only
     * dismisses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_lianxi_mode:
                if(listener!=null){
                    listener.onModeSelected(0);
                }
                dismiss();
                break;
            case R.id.button_kaoshi_mode:
                if(listener!=null){
                    listener.onModeSelected(1);
                }
                dismiss();
                break;
        }
    }

}
