/*
 * Adds horizontal padding to RecyclerView items laid out three per row, reading the spacing once
 * from a dimension resource. The column comes from the adapter position modulo 3, so the layout
 * must have three columns.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;

/**
 * 用于GridView 列表项间距
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int spacing;

    public GridSpacingDecoration(Context context) {
        this.context = context;
        // getDimension returns pixels, and the cast truncates any fraction.
        spacing = (int) context.getResources().getDimension(R.dimen.dp_5);
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed can report NO_POSITION, which is -1. In Java -1 % 3 is -1, which
        // matches no case, so that view gets no offsets.
        int pos = parent.getChildAdapterPosition(view);
        // Example with spacing 10: position 3 is column 0 with left 10 and right 10, position 4
        // gets left 5 and right 0, and position 5 gets left 5 and right 10.
        int column = pos % 3;
        switch (column) {
            case 0:
                outRect.left = spacing;
                outRect.right = spacing;
                break;
            case 1:
                outRect.left = spacing / 2;
                break;
            case 2:
                outRect.left = spacing / 2;
                outRect.right = spacing;
                break;
        }
    }
}
