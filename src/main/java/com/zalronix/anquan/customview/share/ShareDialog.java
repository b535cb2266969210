/*
 * A full-width dialog at the bottom of the screen with four share targets and a cancel button.
 * Each click maps the view id to a ShareItem (display name plus Umeng SHARE_MEDIA) and hands it to
 * the ShareListener. The dialog stays open after a platform is picked. Only cancel, or any other
 * click, closes it here.
 */
package com.zalronix.anquan.customview.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.anquan.R;

/**
 * 底部分享弹窗：微信、朋友圈、QQ、QQ空间。选中的平台交给ShareListener，弹窗由调用方关闭
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until set. Without a listener, picking a platform does nothing and the dialog stays
     * open.
     */
    private ShareListener shareListener;

    public ShareDialog(Context context) {
        super(context);
        // The feature request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_wechat_circle).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
        // Window settings go after the content is set. Bottom gravity plus MATCH_PARENT width
        // makes a sheet across the full screen width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        // Stays null for share_cancel, or for any id not listed below.
        ShareItem item = null;
        int id = v.getId();
        if (id == R.id.share_wechat) {
            item = new ShareItem(getContext().getString(R.string.share_wechat), SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.share_wechat_circle) {
            item = new ShareItem(getContext().getString(R.string.share_wechat_circle), SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.share_qq) {
            item = new ShareItem(getContext().getString(R.string.share_qq), SHARE_MEDIA.QQ);
        } else if (id == R.id.share_qzone) {
            item = new ShareItem(getContext().getString(R.string.share_qzone), SHARE_MEDIA.QZONE);
        }
        // 取消只关闭弹窗
        if (item == null) {
            dismiss();
            return;
        }
        if (shareListener != null) {
            // The dialog is not dismissed here; the listener's owner decides when to close it.
            shareListener.onShare(item);
        }
    }
}
