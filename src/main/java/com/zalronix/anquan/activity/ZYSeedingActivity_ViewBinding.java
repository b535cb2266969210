/*
 * Fills the seeding screen's fields from its view tree: the two gensee views, the volume and
 * brightness boxes, the chat list, the emotion input box, the size containers and the seed number.
 * Five views are routed to the activity's single onClick, which tells them apart by id. Each view
 * that gets a listener is also kept here, so unbind can detach the listeners after it has nulled
 * the activity fields. The constructor must run after the content view is set, and unbind may run
 * only once.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmotionEditText;

public class ZYSeedingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; the check in unbind relies on this to reject a second call.
   */
  private ZYSeedingActivity target;

  /**
   * Kept apart from the activity fields because unbind needs them to detach listeners; seedZxView
   * has no matching activity field at all.
   */
  private View btnBackView;
  private View btnFullView;
  private View btnChangeView;
  private View tvSeeMyView;
  private View seedZxView;

  @UiThread
  public ZYSeedingActivity_ViewBinding(ZYSeedingActivity target) {
    // Without an explicit source, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSeedingActivity_ViewBinding(final ZYSeedingActivity target, View source) {
    this.target = target;

    target.gsDocView = Utils.findRequiredViewAsType(source, R.id.gs_doc_view, "field 'gsDocView'", GSDocViewGx.class);
    target.gsVideoView = Utils.findRequiredViewAsType(source, R.id.gs_video_view, "field 'gsVideoView'", GSVideoView.class);
    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView; the message names both the field and the onClick method that need this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops repeated clicks until the main thread has run its reset, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnFull' and method 'onClick'");
    target.btnFull = Utils.castView(view, R.id.btn_full, "field 'btnFull'", ImageView.class);
    btnFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", ImageView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'videoVolumeIcon'", ImageView.class);
    target.videoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'videoVolume'", TextView.class);
    target.videoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'videoVolumeBox'", LinearLayout.class);
    target.videoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'videoBrightness'", TextView.class);
    target.videoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'videoBrightnessBox'", LinearLayout.class);
    target.viewSuperPlayerCenter = Utils.findRequiredViewAsType(source, R.id.view_super_player_center, "field 'viewSuperPlayerCenter'", RelativeLayout.class);
    target.listViewChat = Utils.findRequiredViewAsType(source, R.id.list_view_chat, "field 'listViewChat'", ListView.class);
    target.emotionEditText = Utils.findRequiredViewAsType(source, R.id.emotion_edit_text, "field 'emotionEditText'", EmotionEditText.class);
    target.ll_char = Utils.findRequiredViewAsType(source, R.id.ll_char, "field 'll_char'", LinearLayout.class);
    target.layoutMax = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layoutMax'", FrameLayout.class);
    target.lin_min = Utils.findRequiredViewAsType(source, R.id.layout_min, "field 'lin_min'", FrameLayout.class);
    // view_min is taken as a plain View, so no type check is made for it.
    target.view_min = Utils.findRequiredView(source, R.id.view_min, "field 'view_min'");
    target.seed_number = Utils.findRequiredViewAsType(source, R.id.seed_number, "field 'seed_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSeeMy, "field 'tvSeeMy' and method 'onClick'");
    target.tvSeeMy = Utils.castView(view, R.id.tvSeeMy, "field 'tvSeeMy'", TextView.class);
    tvSeeMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is wired here; since the activity has no field for this view, it stays
    // reachable only through seedZxView.
    view = Utils.findRequiredView(source, R.id.activity_seed_zx, "method 'onClick'");
    seedZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSeedingActivity target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsDocView = null;
    target.gsVideoView = null;
    target.btnBack = null;
    target.btnFull = null;
    target.btnChange = null;
    target.videoVolumeIcon = null;
    target.videoVolume = null;
    target.videoVolumeBox = null;
    target.videoBrightness = null;
    target.videoBrightnessBox = null;
    target.viewSuperPlayerCenter = null;
    target.listViewChat = null;
    target.emotionEditText = null;
    target.ll_char = null;
    target.layoutMax = null;
    target.lin_min = null;
    target.view_min = null;
    target.seed_number = null;
    target.tvSeeMy = null;

    // Listeners are removed after the fields are nulled; each one captures the activity, so
    // leaving them in place would keep it reachable from these views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFullView.setOnClickListener(null);
    btnFullView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    tvSeeMyView.setOnClickListener(null);
    tvSeeMyView = null;
    seedZxView.setOnClickListener(null);
    seedZxView = null;
  }
}
