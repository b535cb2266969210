package com.zalronix.anquan.customview.nicedialog;

/**
 * 通用弹窗 (the app's copy of NiceDialog): a BaseNiceDialog whose layout and binding come from
 * the caller, built as NiceDialogBuilder.init().setLayoutId(..).setConvertListener(..).show(fm).
 */
public class NiceDialogBuilder extends BaseNiceDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialogBuilder init() {
        return new NiceDialogBuilder();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialogBuilder setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
