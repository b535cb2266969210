package com.zalronix.anquan.customview.nicedialog;

/**
 * Binds the views of a NiceDialogBuilder's layout.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(DialogViewHolder holder, BaseNiceDialog dialog);
}
