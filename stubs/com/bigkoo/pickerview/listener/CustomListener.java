package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (com.contrarywind:Android-PickerView, not
 * served on Maven Central): binds the caller's own picker layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
