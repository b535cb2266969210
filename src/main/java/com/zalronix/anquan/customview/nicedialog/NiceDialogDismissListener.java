package com.zalronix.anquan.customview.nicedialog;

/**
 * Hears a BaseNiceDialog go away: onCancel when it is cancelled (back, outside touch), onDismiss
 * on every dismissal.
 */
public interface NiceDialogDismissListener {

    void onDismiss();

    void onCancel();
}
