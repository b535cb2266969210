/*
 * Edit text that re-applies the emotion image spans to its whole content after every edit, through
 * EmotionSpanHelper.setSpans, sized to the current text size.
 */
package com.zalronix.anquan.customview.EmotionKeyBoard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 直播聊天输入框：输入的表情名显示成表情图
 */
public class EmotionEditText extends AppCompatEditText {

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works on the live Editable, so the spans land in the field without replacing its
                // text.
                EmotionSpanHelper.setSpans(getContext(), EmotionEditText.this, s);
            }
        });
    }
}
