/*
 * Builds a two-button DialogFragment whose title, message and button texts travel in the fragment
 * arguments, so they survive recreation. The listeners are plain fields, not arguments. A
 * recreated instance therefore has none, and its buttons only dismiss. onCreateView reads the
 * arguments, hides an empty title or message, and wires each button to dismiss and then call its
 * listener.
 */
package com.zalronix.anquan.customview.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.anquan.R;

/**
 * Two-button confirm dialog. The confirm button carries the third text and the cancel button the
 * fourth; an empty text falls back to "确定"/"取消". Either button closes the dialog after its
 * listener ran.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Keys of the argument bundle written by newInstance and read back in onCreateView; both sides
     * must use the same names.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CONFIRM = "confirm";
    private static final String KEY_CANCEL = "cancel";

    /**
     * Null until set. When null, the matching button just closes the dialog.
     */
    private ConfirmListener confirmListener;
    private ConfirmListener cancelListener;

    public interface ConfirmListener {
        void onClick();
    }

    /**
     * Use this factory rather than the constructor so the texts sit in arguments that the fragment
     * manager restores.
     */
    public static ConfirmDialog newInstance(String title, String message, String confirmText, String cancelText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_CONFIRM, confirmText);
        args.putString(KEY_CANCEL, cancelText);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so a caller can chain
     * newInstance(..).setConfirmListener(..).setCancelListener(..).show(fm).
     */
    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialog setCancelListener(ConfirmListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        // The tag is the class's simple name, so every ConfirmDialog shown through this method
        // gets the same tag.
        show(manager, ConfirmDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be removed before the dialog gets its content, and
        // onCreateDialog runs before the view is attached.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        // A dialog built without arguments is treated as if every text were empty: title and
        // message are hidden and both buttons show their fallback strings.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView titleView = view.findViewById(R.id.dialog_confirm_title);
        TextView messageView = view.findViewById(R.id.dialog_confirm_message);
        TextView confirmView = view.findViewById(R.id.dialog_confirm_ok);
        TextView cancelView = view.findViewById(R.id.dialog_confirm_cancel);
        setOrHide(titleView, args.getString(KEY_TITLE));
        setOrHide(messageView, args.getString(KEY_MESSAGE));
        String confirmText = args.getString(KEY_CONFIRM);
        String cancelText = args.getString(KEY_CANCEL);
        // TextUtils.isEmpty is true for null and for "". A text of one space is kept and shown as
        // it is.
        confirmView.setText(TextUtils.isEmpty(confirmText) ? getString(R.string.base_ok) : confirmText);
        cancelView.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.base_cancel) : cancelText);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. Allowing state loss avoids an
                // IllegalStateException when the click lands after the activity saved its state.
                dismissAllowingStateLoss();
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the confirm button: dismiss first, then the cancel listener, if
                // any.
                dismissAllowingStateLoss();
                if (cancelListener != null) {
                    cancelListener.onClick();
                }
            }
        });
        return view;
    }

    /**
     * For example, a null title hides the title view, and a message "x" shows it. The text is set
     * in both cases.
     */
    private static void setOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
