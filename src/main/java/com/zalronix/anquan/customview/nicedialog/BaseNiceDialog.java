/*
 * Base DialogFragment whose subclass supplies a layout id and a binding step. onCreateView
 * inflates the layout and hands a DialogViewHolder to convertView. onStart then applies the stored
 * size, gravity, dim and cancelability to the window on every start. The setters only store
 * values, so they must run before the dialog starts. None of these values are saved across
 * recreation.
 */
package com.zalronix.anquan.customview.nicedialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 弹窗基类 (the app's copy of NiceDialog's BaseNiceDialog): a DialogFragment that inflates a layout,
 * lets the subclass bind it, and sizes its window. Width and height are in px as the callers pass
 * them; a negative value is a LayoutParams constant (MATCH_PARENT, WRAP_CONTENT), 0 keeps wrap
 * content. A dismiss listener hears both dismiss and cancel.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * In dp. It is used only when width is 0, and is taken off both sides of the screen width.
     */
    private int margin;
    private int width;
    private int height;
    /**
     * Defaults: centred, half dim, and cancellable by back or outside touch.
     */
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;
    private NiceDialogDismissListener dismissListener;

    public abstract int intLayoutId();

    public abstract void convertView(DialogViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only drops the title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // convertView runs every time the view is recreated, so bindings in it are redone after
        // recreation as well.
        convertView(new DialogViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // settings are skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.gravity = gravity;
            // A negative width is passed through, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) work
            // directly.
            if (width < 0) {
                lp.width = width;
            } else if (width == 0) {
                // For example, on a 1080 px wide screen at density 3 with margin 15, the width is
                // 1080 - 2 * 45 = 990 px.
                lp.width = getResources().getDisplayMetrics().widthPixels - 2 * dp(margin);
            } else {
                lp.width = width;
            }
            // Height 0 means wrap content; any other value, including the negative constants, is
            // used as it is.
            lp.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
            window.setAttributes(lp);
        }
        // With false, neither back nor an outside touch cancels the dialog; only dismissal by code
        // closes it.
        setCancelable(outCancel);
    }

    private int dp(int value) {
        // The cast drops the fraction, so 1.5 dp at density 1 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel is followed by a dismissal, so the listener hears onCancel and then onDismiss
        // for one cancel.
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public void setDismissListener(NiceDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * If the fragment is already added, it is removed first so it can be added again with a new
     * tag. The tag is the current time in ms. commitAllowingStateLoss avoids an exception when
     * show runs after the state was saved.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        if (isAdded()) {
            ft.remove(this).commit();
            ft = manager.beginTransaction();
        }
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
        return this;
    }
}
