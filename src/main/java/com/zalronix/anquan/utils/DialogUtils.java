/*
 * Shows two NiceDialog popups through a FragmentManager. One is a layout-only dialog that touches
 * outside cannot close and that closes itself after 1.5 seconds. The other is an invoice tip whose
 * confirm text dismisses it.
 */
package com.zalronix.anquan.utils;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;

public class DialogUtils {

    public static void showYuyueDialog(FragmentManager manager){
        final BaseNiceDialog dialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_yuyue)
                .setOutCancel(false)
                .show(manager);

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread, which is also where the delayed dismiss then
        // runs.
        final Handler handler = new Handler();
        // 延迟1.5秒
        handler.postDelayed(new Runnable() {
            // Runs once, 1500 ms after showing, and dismisses the dialog only if it is still
            // visible.
            @Override
            public void run() {
                // 是否显示
                if (null != dialog && dialog.isVisible()) {
                    // dilog消失
                    dialog.dismiss();
                } else {
                    // removeCallbacks,停止计时器
                    handler.removeCallbacks(this);
                }

            }
        }, 1500);
    }


    public static void showInvoiceTipDialog(AppCompatActivity context){

        // A dim amount of 0 leaves the screen behind undarkened; -2 for width and height equals
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_invoice_tip)
                .setConvertListener(new ViewConvertListener(){

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // 0xFF3D7EFB is an ARGB color int with full alpha.
                        holder.setTextColor(R.id.tv_verification_sure, 0xFF3D7EFB);
                        holder.setOnClickListener(R.id.tv_verification_sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dismissAllowingStateLoss avoids the IllegalStateException that a
                                // plain dismiss raises after the activity has saved its state.
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                    }
                })
                .setDimAmount(0f)
                .setOutCancel(true)
                .setWidth(- 2)
                .setHeight(- 2)
                .show(context.getSupportFragmentManager());

    }
}
