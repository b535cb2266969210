/*
 * A RecyclerView holder that caches child views by id and offers chainable setters for text, text
 * color, images and click listeners. Every helper goes through getView, so each found id is
 * searched in the item layout once and then read from the cache.
 */
package com.aliyun.vodplayerview.view.recyclerview;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mView;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        mView = new SparseArray<>();
    }

    public View getView(int id) {

        // A missing id is stored as null but reads back as null, so the search repeats on later
        // calls.
        View view = mView.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mView.put(id, view);
        }
        return view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView tv = (TextView) getView(id);
        // Null text leaves the previous text in place, which matters when holders are reused.
        if (text != null) {
            tv.setText(text);
        }
        return this;
    }

    public ViewHolder setTextColor(int id, String color) {
        TextView tv = (TextView) getView(id);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot recognize.
        tv.setTextColor(Color.parseColor(color));
        return this;
    }

    public ViewHolder setImage(@IdRes int id, @DrawableRes int imageId) {
        ImageView iv = (ImageView) getView(id);
        if (iv != null) {
            iv.setImageResource(imageId);
        }
        return this;
    }

    @CheckResult
    public TextView findText(@IdRes int id) {
        return (TextView) getView(id);
    }

    public void setOnClickListener(int id, View.OnClickListener l) {
        getView(id).setOnClickListener(l);
    }
}
