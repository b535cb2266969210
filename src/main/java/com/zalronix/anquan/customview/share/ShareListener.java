/*
 * Called by ShareDialog with the platform the user picked.
 */
package com.zalronix.anquan.customview.share;

/**
 * 分享弹窗选中平台的回调
 */
public interface ShareListener {

    void onShare(ShareItem shareItem);
}
