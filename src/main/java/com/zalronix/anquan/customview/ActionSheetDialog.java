/*
 * Builds a dialog from the dialog_action_sheet layout, placed at the bottom at full width. Each
 * addSheetItem call appends one centred TextView row to its items container. builder() must run
 * first, because every other method uses the Dialog and the container it creates. Calling
 * builder() again starts a fresh dialog, but the row counter keeps counting. The cancel row only
 * dismisses the sheet.
 */
package com.zalronix.anquan.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * Bottom action sheet: one row per added item and a cancel row. Items are numbered from 1 in the
 * order they were added; a click runs the item's listener and closes the sheet.
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;
    /**
     * Counts the rows added so far. addSheetItem takes each row's which value from it, and
     * builder() does not reset it.
     */
    private int itemCount;

    /**
     * Row text colours as hex strings, parsed with Color.parseColor when a row is made.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onItemClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_action_sheet);
        itemsLayout = dialog.findViewById(R.id.action_sheet_items);
        dialog.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // getWindow() may be null. When it isn't, the sheet is placed at the bottom and its width
        // set to match the parent.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Pre-increment numbers the rows from 1: the first row added reports 1, the third reports
        // 3.
        final int which = ++itemCount;
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // A null colour falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getColor()));
        // Row height comes from base_sheet_item_height, in pixels.
        int height = context.getResources().getDimensionPixelSize(R.dimen.base_sheet_item_height);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(which);
                }
                // Dismisses after any row click, with or without a listener, and only after the
                // listener has returned.
                dialog.dismiss();
            }
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
