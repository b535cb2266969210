package com.shehuan.nicedialog;

/**
 * Stand-in for NiceDialog's ViewConvertListener (com.shehuan:nicedialog, not served on Maven
 * Central): binds the dialog's views.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
