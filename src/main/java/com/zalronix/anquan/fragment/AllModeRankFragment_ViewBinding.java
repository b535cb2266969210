/*
 * Binds and releases AllModeRankFragment's views for Butter Knife. The constructor looks up each
 * annotated id in the inflated source view and assigns it directly to the fragment's
 * package-private fields, which is why those fields cannot be private. unbind nulls the same
 * fields and drops the target. A binding can be unbound only once, because a second call throws.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class AllModeRankFragment_ViewBinding implements Unbinder {
  private AllModeRankFragment target;

  @UiThread
  public AllModeRankFragment_ViewBinding(AllModeRankFragment target, View source) {
    this.target = target;

    // This list must match the fragment's @BindView fields. Adding a view there means adding a
    // line here and a matching line in unbind.
    target.rvAllRank = Utils.findRequiredViewAsType(source, R.id.rvAllRank, "field 'rvAllRank'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvRank1 = Utils.findRequiredViewAsType(source, R.id.tvRank1, "field 'tvRank1'", TextView.class);
    target.tvYear1 = Utils.findRequiredViewAsType(source, R.id.tvYear1, "field 'tvYear1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvRank2 = Utils.findRequiredViewAsType(source, R.id.tvRank2, "field 'tvRank2'", TextView.class);
    target.tvYear2 = Utils.findRequiredViewAsType(source, R.id.tvYear2, "field 'tvYear2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tvRank3 = Utils.findRequiredViewAsType(source, R.id.tvRank3, "field 'tvRank3'", TextView.class);
    target.tvYear3 = Utils.findRequiredViewAsType(source, R.id.tvYear3, "field 'tvYear3'", TextView.class);
    target.llRank1 = Utils.findRequiredViewAsType(source, R.id.llRank1, "field 'llRank1'", LinearLayout.class);
    target.llRank2 = Utils.findRequiredViewAsType(source, R.id.llRank2, "field 'llRank2'", LinearLayout.class);
    target.llRank3 = Utils.findRequiredViewAsType(source, R.id.llRank3, "field 'llRank3'", LinearLayout.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.llRank, "field 'llRank'", LinearLayout.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tvMyRank, "field 'tvMyRank'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'tvCorrect'", TextView.class);
    target.tvSubjectCount = Utils.findRequiredViewAsType(source, R.id.tvSubjectCount, "field 'tvSubjectCount'", TextView.class);
    // rlMyRank is looked up as a RelativeLayout, so the layout must declare that id with that
    // type.
    target.rlMyRank = Utils.findRequiredViewAsType(source, R.id.rlMyRank, "field 'rlMyRank'", RelativeLayout.class);
    target.tvSubjectCount3 = Utils.findRequiredViewAsType(source, R.id.tvSubjectCount3, "field 'tvSubjectCount3'", TextView.class);
    target.tvSubjectCount2 = Utils.findRequiredViewAsType(source, R.id.tvSubjectCount2, "field 'tvSubjectCount2'", TextView.class);
    target.tvSubjectCount1 = Utils.findRequiredViewAsType(source, R.id.tvSubjectCount1, "field 'tvSubjectCount1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllModeRankFragment target = this.target;
    // A second call throws because target was already cleared, which guards against a double
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    // Nulling each view reference lets the released view hierarchy be garbage-collected while the
    // fragment object stays alive.
    target.rvAllRank = null;
    target.iv1 = null;
    target.tvRank1 = null;
    target.tvYear1 = null;
    target.iv2 = null;
    target.tvRank2 = null;
    target.tvYear2 = null;
    target.iv3 = null;
    target.tvRank3 = null;
    target.tvYear3 = null;
    target.llRank1 = null;
    target.llRank2 = null;
    target.llRank3 = null;
    target.llRank = null;
    target.tvMyRank = null;
    target.ivUserHead = null;
    target.tvCorrect = null;
    target.tvSubjectCount = null;
    target.rlMyRank = null;
    target.tvSubjectCount3 = null;
    target.tvSubjectCount2 = null;
    target.tvSubjectCount1 = null;
  }
}
