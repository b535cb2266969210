/*
 * Wires ZYSubjectReportActivity's report layout into its fields and click handling in
 * ButterKnife's generated form. The two-argument constructor resolves every required view from the
 * given root and assigns each to the activity field named in its description string. For six views
 * it also keeps the view here and attaches a debounced listener that passes the view to
 * target.onClick. unbind nulls every activity field the constructor set, detaches the six
 * listeners, and works only once per binding. Because each lookup is required, a layout missing
 * any of these ids makes construction throw instead of leaving a field null.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.ArcProgress;

/**
 * Binds ZYSubjectReportActivity's views. The six clickable views call target.onClick, which
 * switches on the view id.
 */
public class ZYSubjectReportActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind. Its null state marks a binding
     * that has already been released.
     */
    private ZYSubjectReportActivity target;

    /**
     * The activity holds each of these six views in a field too, but unbind nulls those fields
     * first. These separate references still reach the views when their listeners are cleared
     * afterwards.
     */
    private View activitySubjectBtClick;
    private View reportAllSubjectJiexiClick;
    private View reportErrorSubjectJiexiClick;
    private View reportRedoClick;
    private View topTitleBackClick;
    private View topShareViewClick;

    @UiThread
    public ZYSubjectReportActivity_ViewBinding(ZYSubjectReportActivity target) {
        // The root is the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYSubjectReportActivity_ViewBinding(final ZYSubjectReportActivity target, View source) {
        this.target = target;

        View view;
        // The share view is found once as a plain View, then castView checks it is a LinearLayout
        // before storing it. The field and the listener therefore refer to the same object.
        view = Utils.findRequiredView(source, R.id.top_share_view, "field 'topShareView' and method 'onClick'");
        target.topShareView = Utils.castView(view, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);
        topShareViewClick = view;
        // The debounced listener filters rapid repeat taps. Passing v on lets target.onClick tell
        // the six clickable sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view has a different class.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        // The back control is stored as an ImageView, so the view at top_title_back must be an
        // ImageView or the cast check throws.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        topTitleBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The recycler view is only looked up here. Its adapter and layout manager are not set by
        // this binding.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dati_report_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mZongFenView = Utils.findRequiredViewAsType(source, R.id.report_zongfen, "field 'mZongFenView'", TextView.class);
        target.mSpendTimeView = Utils.findRequiredViewAsType(source, R.id.report_use_time, "field 'mSpendTimeView'", TextView.class);
        target.mZhengQueLvTextView = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv, "field 'mZhengQueLvTextView'", TextView.class);
        target.mDefenTwoTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defentwo, "field 'mDefenTwoTextview'", TextView.class);
        // The all-questions explanation, wrong-questions explanation and redo views follow the
        // same sequence as the share view: find, cast, keep a reference, attach a listener.
        view = Utils.findRequiredView(source, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi' and method 'onClick'");
        target.reportAllSubjectJiexi = Utils.castView(view, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi'", TextView.class);
        reportAllSubjectJiexiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi' and method 'onClick'");
        target.reportErrorSubjectJiexi = Utils.castView(view, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi'", TextView.class);
        reportErrorSubjectJiexiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_redo, "field 'reportRedo' and method 'onClick'");
        target.reportRedo = Utils.castView(view, R.id.report_redo, "field 'reportRedo'", TextView.class);
        reportRedoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id and report_defen_progress_text are both looked up as ArcProgress, so each must
        // resolve to that custom view class in the layout.
        target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.report_defen_progress, "field 'mArcProgress'", ArcProgress.class);
        target.datiTopTotal = Utils.findRequiredViewAsType(source, R.id.dati_top_total, "field 'datiTopTotal'", TextView.class);
        target.datiReportTv = Utils.findRequiredViewAsType(source, R.id.dati_report_tv, "field 'datiReportTv'", TextView.class);
        target.reportDefenProgressText = Utils.findRequiredViewAsType(source, R.id.report_defen_progress_text, "field 'reportDefenProgressText'", ArcProgress.class);
        target.reportUseTimeText = Utils.findRequiredViewAsType(source, R.id.report_use_time_text, "field 'reportUseTimeText'", TextView.class);
        target.reportZongfenText = Utils.findRequiredViewAsType(source, R.id.report_zongfen_text, "field 'reportZongfenText'", TextView.class);
        target.reportDefenZhengquelvText = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv_text, "field 'reportDefenZhengquelvText'", TextView.class);
        target.activitySubjectNumber = Utils.findRequiredViewAsType(source, R.id.activity_subject_number, "field 'activitySubjectNumber'", TextView.class);
        // line1 and line2 are checked only against View, so any view type at those ids passes.
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
        target.activitySubjectNumberTotal = Utils.findRequiredViewAsType(source, R.id.activity_subject_number_total, "field 'activitySubjectNumberTotal'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
        // The view with id activity_subject_bt is stored under the name tvSubjectBtn. The
        // description strings carry field names, not ids, so a failure here reports tvSubjectBtn.
        view = Utils.findRequiredView(source, R.id.activity_subject_bt, "field 'tvSubjectBtn' and method 'onClick'");
        target.tvSubjectBtn = Utils.castView(view, R.id.activity_subject_bt, "field 'tvSubjectBtn'", TextView.class);
        activitySubjectBtClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining lookups only assign fields and attach no listeners, so unbind has nothing
        // to clear for them beyond the field itself.
        target.activitySubjectAll = Utils.findRequiredViewAsType(source, R.id.activity_subject_all, "field 'activitySubjectAll'", LinearLayout.class);
        target.activitySubjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_subject_title, "field 'activitySubjectTitle'", TextView.class);
        target.activitySubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_subject_title_tv, "field 'activitySubjectTitleTv'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.activitySubjectReportRl = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl, "field 'activitySubjectReportRl'", RelativeLayout.class);
        target.activitySubjectReportRlTwo = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl_two, "field 'activitySubjectReportRlTwo'", RelativeLayout.class);
        target.datiTopArcProgress = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress, "field 'datiTopArcProgress'", RelativeLayout.class);
        target.tcDeFen = Utils.findRequiredViewAsType(source, R.id.tcDeFen, "field 'tcDeFen'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvZhengQueLv = Utils.findRequiredViewAsType(source, R.id.tvZhengQueLv, "field 'tvZhengQueLv'", TextView.class);
        target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tvMyTime, "field 'tvMyTime'", TextView.class);
        target.tvZhengQueLv2 = Utils.findRequiredViewAsType(source, R.id.tvZhengQueLv2, "field 'tvZhengQueLv2'", TextView.class);
        target.tvMyTime2 = Utils.findRequiredViewAsType(source, R.id.tvMyTime2, "field 'tvMyTime2'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tvSubjectType, "field 'tvSubjectType'", TextView.class);
        target.tvRemindTile = Utils.findRequiredViewAsType(source, R.id.tvRemindTile, "field 'tvRemindTile'", TextView.class);
        target.tvTrueTitle = Utils.findRequiredViewAsType(source, R.id.tvTrueTitle, "field 'tvTrueTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind per binding. A second call throws because target is already null.
        ZYSubjectReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any other work, so even a failure partway through leaves this
        // binding marked as released.
        this.target = null;

        // Each field assigned in the constructor is set to null here, so the activity holds no
        // bound views after unbind. A field added to the constructor needs a matching line in this
        // list.
        target.topShareView = null;
        target.mTitleView = null;
        target.ivBack = null;
        target.tvType = null;
        target.tvTime = null;
        target.mRecyclerView = null;
        target.mZongFenView = null;
        target.mSpendTimeView = null;
        target.mZhengQueLvTextView = null;
        target.mDefenTwoTextview = null;
        target.reportAllSubjectJiexi = null;
        target.reportErrorSubjectJiexi = null;
        target.reportRedo = null;
        target.mArcProgress = null;
        target.datiTopTotal = null;
        target.datiReportTv = null;
        target.reportDefenProgressText = null;
        target.reportUseTimeText = null;
        target.reportZongfenText = null;
        target.reportDefenZhengquelvText = null;
        target.activitySubjectNumber = null;
        target.line1 = null;
        target.activitySubjectNumberTotal = null;
        target.line2 = null;
        target.tvSubjectBtn = null;
        target.activitySubjectAll = null;
        target.activitySubjectTitle = null;
        target.activitySubjectTitleTv = null;
        target.llAll = null;
        target.activitySubjectReportRl = null;
        target.activitySubjectReportRlTwo = null;
        target.datiTopArcProgress = null;
        target.tcDeFen = null;
        target.tvTimeTitle = null;
        target.tvZhengQueLv = null;
        target.tvMyTime = null;
        target.tvZhengQueLv2 = null;
        target.tvMyTime2 = null;
        target.tvScore = null;
        target.tvSubjectType = null;
        target.tvRemindTile = null;
        target.tvTrueTitle = null;

        // Listeners are cleared through the binding's own references, which still point at the
        // views after the activity's fields were nulled above. Each reference is then dropped as
        // well.
        activitySubjectBtClick.setOnClickListener(null);
        activitySubjectBtClick = null;
        reportAllSubjectJiexiClick.setOnClickListener(null);
        reportAllSubjectJiexiClick = null;
        reportErrorSubjectJiexiClick.setOnClickListener(null);
        reportErrorSubjectJiexiClick = null;
        reportRedoClick.setOnClickListener(null);
        reportRedoClick = null;
        topTitleBackClick.setOnClickListener(null);
        topTitleBackClick = null;
        topShareViewClick.setOnClickListener(null);
        topShareViewClick = null;
    }
}
