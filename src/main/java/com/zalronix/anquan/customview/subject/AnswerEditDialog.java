/*
 * Bottom-docked edit dialog that lets the user type an answer and hands the trimmed text to a
 * listener. The caller sets the preset text and the listener, then calls show. show copies the
 * text into the field, stretches the window to full width, and asks for the soft keyboard. Confirm
 * reports the text and closes the dialog; cancel only closes it.
 */
package com.zalronix.anquan.customview.subject;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zalronix.anquan.R;

public class AnswerEditDialog extends Dialog implements View.OnClickListener {

    private EditText answerEdit;
    private String answerText;
    private AnswerListener listener;
    private Context context;

    /**
     * Takes effect only at the next show, which copies it into the field; a null value leaves the
     * field empty.
     */
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    public AnswerEditDialog(@NonNull Context context) {
        super(context, R.style.EditUserAnswerStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_answer,null);
        setContentView(rootView);
        answerEdit = (EditText) findViewById(R.id.user_answer_edittext);
        findViewById(R.id.user_answer_confirmview).setOnClickListener(this);
        findViewById(R.id.user_answer_cancelview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here, so after reporting the answer control falls into the cancel
            // case and confirming also dismisses the dialog.
            case R.id.user_answer_confirmview:
                if (listener != null) {
                    listener.onAnswerConfirmed(answerEdit.getText().toString().trim());
                }
            case R.id.user_answer_cancelview:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        answerEdit.setText(answerText);
        // Places the cursor after the preset text, so a 5-character preset gives selection 5. This
        // step is skipped for null or empty text.
        if (!TextUtils.isEmpty(answerText)) {
            answerEdit.setSelection(answerText.length());
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Clearing these two flags lets the window take focus and work with the input method,
            // which the visible soft-input mode then opens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.show();
        // Runs after super.show, once the window is showing, so the focus request reaches a field
        // that is on screen.
        answerEdit.setFocusable(true);
        answerEdit.setFocusableInTouchMode(true);
        answerEdit.requestFocus();
    }

    public interface AnswerListener {
        void onAnswerConfirmed(String answer);
    }
}
