/*
 * Shows an agreement dialog built with NiceDialog that a tap outside does not close. Its text
 * comes from the dialog_agreement layout, and two colored, tappable ranges in it open the privacy
 * policy and user agreement pages through ActivityNavigator. The refuse button calls onRefuse when
 * a listener is given. The agree button first saves "isShowAgreementNew" as true through SpUtils,
 * then calls onAgree. Both buttons close the dialog with dismissAllowingStateLoss, and the caller
 * reacts through the AgreementListener callbacks.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;

/**
 * describe：用户协议弹窗
 */
public class PrivacyAgreementDialog {

    /**
     * activity must not be null: it supplies the fragment manager, the resources and the storage
     * context for the agreement flag.
     */
    public static void showAgreementDialog(final FragmentActivity activity, final AgreementListener listener) {
        com.shehuan.nicedialog.NiceDialog.init()
                .setLayoutId(R.layout.dialog_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                        TextView textView = (TextView) holder.getView(R.id.tvAgreement);
                        String agreementText = textView.getText().toString();
                        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
                        //定义点击事件
                        ClickableSpan privacy = new ClickableSpan() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull View widget) {
                                // Taps are ignored once the activity is finishing, so no new page
                                // is started from it.
                                if (activity == null || activity.isFinishing())
                                    return;
                                ActivityNavigator.startPrivacyPolicyPage((Context) activity);
                            }

                            // An empty updateDrawState skips the default link styling, so there is
                            // no underline or link color; the color comes from the
                            // ForegroundColorSpan instead.
                            @Override
                            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                            }
                        };
                        ClickableSpan userAgreement = new ClickableSpan() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull View widget) {

                                if (activity == null || activity.isFinishing())
                                    return;
                                ActivityNavigator.startUserAgreement(activity);
                            }

                            @Override
                            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                            }
                        };

                        // Spans sit on the layout's existing text at fixed offsets, so its wording
                        // must keep the two link titles at characters 17–23 and 24–30; text
                        // shorter than 30 characters makes setSpan throw.
                        builder.setSpan(privacy, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(userAgreement, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_primary)), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(privacy, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_primary)), 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //重点：必须加设这个属性,否则没有点击事件setLinkMoverment将控件的事件交给了TextView
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        // A fully transparent highlight means a tapped link shows no background
                        // flash.
                        textView.setHighlightColor(Color.parseColor("#00ffffff"));
                        textView.setText(builder);
                        holder.setOnClickListener(R.id.tvNo,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null) {
                                            listener.onRefuse();
                                        }
                                        // dismissAllowingStateLoss avoids the
                                        // IllegalStateException a plain dismiss can throw after
                                        // the activity's state is saved.
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });

                        holder.setOnClickListener(R.id.tvYes,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The flag is stored before onAgree runs. Unlike the
                                        // refuse path, this calls listener without a null check,
                                        // so callers must pass one.
                                        SpUtils.put(activity, "isShowAgreementNew", true);
                                        listener.onAgree();
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });
                    }
                })
                .setOutCancel(false)
                .setMargin(50)
                .setHeight(0)
                .show(activity.getSupportFragmentManager());
    }


    /**
     * Callbacks for the two buttons, each run before the dialog is dismissed.
     */
    public interface AgreementListener {

        void onAgree();

        void onRefuse();
    }
}
