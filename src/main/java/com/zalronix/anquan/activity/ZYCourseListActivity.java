/*
 * Hosts a tabbed list of course types and runs the multi-select download flow for their chapters.
 * initViews builds one pager fragment per class type from the launching intent and binds the
 * download service. The select, select-all and download buttons change the isSelectMode and
 * isAllSelected flags and report them through DownloadActionListener. Chapter selections come back
 * through ChapterSelectListener and are queued on a single worker thread, which checks each item
 * and starts it on the service binder at the chosen quality. Each result is posted to the
 * main-thread handler, which shows a toast or a timed reminder banner.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.callback.ChapterSelectListener;
import com.zalronix.anquan.customview.CommonDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.customview.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.customview.nicedialog.DialogViewHolder;
import com.zalronix.anquan.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.anquan.customview.nicedialog.ViewConvertListener;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.ZYCourseThreeLanMuTypeFragment;
import com.zalronix.anquan.httpbean.ZYChooseClass;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.CheckBoxUtils;
import com.zalronix.anquan.utils.NetworkUtils3;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Course list container – hosts tab pager, manages multi-select downloads
 * and the download quality picker.
 */
public class ZYCourseListActivity extends BaseActivity implements ChapterSelectListener {
    // ---- Download action codes ----
    public static final int ACTION_ENTER_SELECT  = 1;
    /**
     * Action codes passed as the first argument of DownloadActionListener.onDownloadAction, so a
     * listener can tell which button or state change caused the call.
     */
    public static final int ACTION_SELECT_ALL    = 2;
    public static final int ACTION_DOWNLOAD      = 3;
    public static final int ACTION_EXIT_SELECT   = 4;

    /**
     * An alias with the same value (3) as ACTION_DOWNLOAD, so a listener comparing against either
     * constant matches the same action.
     */
    public static final int ACTION_DOWNLOAD_ALT  = ACTION_DOWNLOAD;

    // ---- Handler message codes ----
    public static final int MSG_DOWNLOADED       = 0x65;   // 101
    /**
     * Carries a result string in Message.obj, posted from the worker thread so the toast or banner
     * is handled on the main thread.
     */
    public static final int MSG_TOAST            = 0x66;   // 102
    /**
     * A self-rescheduling one-second tick that counts how long the reminder banners stay visible.
     */
    public static final int MSG_REMIND_TICK      = 0x67;   // 103

    // ---- View binding ----
    @BindView(R.id.class_two_tablayout)   SlidingTabLayout courseTab;
    @BindView(R.id.course_two_vp)         ViewPager courseVp;
    @BindView(R.id.view_course_list_top)  View viewCourseListTop;
    @BindView(R.id.v_course_list_top_grad)  View vCourseTopGrad;
    @BindView(R.id.v_course_list_top_line)  View vCourseTopLine;
    @BindView(R.id.course_list_title)     TextView tvCourseListTitle;
    @BindView(R.id.course_switch_view)    TextView tvCourseSwitch;
    @BindView(R.id.download_view)         TextView mTvDown;
    @BindView(R.id.course_down_view)      TextView mTvDownSelect;
    @BindView(R.id.course_type_multipleStatusView)  MultipleStatusView mMultStatusView;
    @BindView(R.id.download_select_down_layout)     LinearLayout selectDownLayout;
    @BindView(R.id.download_select_quality)         TextView tvDownQuality;
    @BindView(R.id.download_selectAll_text)         TextView selectAllText;
    @BindView(R.id.rel_down_select_quality)         RelativeLayout relDownQuality;
    @BindView(R.id.course_down_img)       ImageView selectAllImg;
    @BindView(R.id.llRemind)              LinearLayout llRemind;
    @BindView(R.id.vRemindHandout)        View vRemindHandout;
    @BindView(R.id.GRemindHandout)        Group GRemindHandout;

    // ---- Tab pager ----
    private CourseFragmentAdapter pagerAdapter;
    /**
     * Filled once in setupCourseTabs with one fragment per class type; the adapter and the tab
     * titles share this list's order.
     */
    private List<Fragment> fragments;

    // ---- Download service ----
    private ZYDownloadService.DownloadBinder downloadBinder;
    private DownloadReceiver downloadReceiver;
    /**
     * Connection that keeps no binder and only logs a disconnect.
     */
    private ServiceConnection idleConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i("service disconnected", "" + componentName);
        }
    };
    /**
     * Stores the binder when the service connects. Binding is asynchronous, so downloadBinder
     * stays null until then, and addToCache checks for null before it starts a download.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            downloadBinder = (ZYDownloadService.DownloadBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i("service disconnected", "" + componentName);
        }
    };

    // ---- State ----
    private Context mContext;
    private boolean isSelectMode = false;   // multi-select mode active
    private boolean isAllSelected = false;  // all items selected
    /**
     * Read but never assigned in this class, so it keeps Java's default of false unless set
     * elsewhere. It picks between the handout tip dialog and the reminder banner, and whether the
     * quality row is shown.
     */
    private boolean isCacheComplete;
    /**
     * Picks which of the item's three URLs addToCache downloads: 1 uses url, 2 uses urlType2, and
     * any other value uses urlType3. It is written by the quality dialog on the main thread and
     * read by the worker thread.
     */
    private int downloadQuality = 1;        // 1=normal, 2=high, 3=super
    private int remindCounter = 0;          // remind ticks
    /**
     * One worker thread, so queued addToCache calls run one at a time in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Created while the activity is being constructed, so it is bound to the main looper. Messages
     * posted from the worker thread can therefore touch views and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // The "added to cache list" result does not show a toast. It shows the handout tip
                // or starts the reminder banner. Any other text goes to a single reused Toast, so
                // a quick run of results replaces the shown text instead of stacking toasts.
                case MSG_TOAST:
                    String msg = (String) message.obj;
                    if ("已添加至缓存列表".equals(msg)) {
                        if (isCacheComplete) {
                            showDownloadTip();
                        } else {
                            // The visibility check keeps a second added item from starting a
                            // second tick chain while the banner is already showing.
                            if (llRemind != null && llRemind.getVisibility() != View.VISIBLE) {
                                llRemind.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessage(MSG_REMIND_TICK);
                            }
                        }
                    } else if (toast != null) {
                        toast.setText(msg);
                        toast.show();
                    } else {
                        toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    break;
                // Trace: sendEmptyMessage makes the first tick run at once (counter 1), and each
                // tick below 5 schedules the next one a second later. The fifth tick, about four
                // seconds in, resets the counter and hides both reminder views.
                case MSG_REMIND_TICK:
                    remindCounter++;
                    if (remindCounter >= 5) {
                        remindCounter = 0;
                        if (llRemind != null) llRemind.setVisibility(View.GONE);
                        if (GRemindHandout != null && GRemindHandout.getVisibility() == View.VISIBLE) {
                            GRemindHandout.setVisibility(View.GONE);
                        }
                        // Once the banner closes, a mobile connection combined with the wifi-only
                        // setting being off posts one more toast saying the download is using
                        // mobile data.
                        if (StorageUtils.isMobileNetwork(mContext) && !AppSettings.getDownloadWifi()) {
                            Message m2 = new Message();
                            m2.what = MSG_TOAST;
                            m2.obj = "正在使用流量下载";
                            handler.sendMessage(m2);
                        }
                        // Drops any tick still queued so the counter starts cleanly from 0 next
                        // time.
                        removeMessages(MSG_REMIND_TICK);
                    } else {
                        sendMessageDelayed(obtainMessage(MSG_REMIND_TICK), 1000L);
                    }
                    break;
            }
        }
    };
    private Toast toast;
    private CommonDialog tipDialog;
    /**
     * Holds a guide controller; nothing in this class assigns it.
     */
    private com.app.hubert.guide.core.Controller guideHelper;

    // ---- Internal callback ----
    private DownloadActionListener actionListener;

    /**
     * Implemented by the hosted fragments, or whoever calls setActionListener. The flags are a
     * snapshot taken at call time. skipQualityDialog is true only when the call comes from
     * resetDownloadState.
     */
    public interface DownloadActionListener {
        void onDownloadAction(int action, boolean isSelectMode, boolean isAllSelected,
                              boolean skipQualityDialog, boolean isCacheComplete);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_list_activity_layout;
    }

    @Override
    public void initViews() {
        // mContext must be set before bindDownloadService and before anything the handler does,
        // since both use it.
        mContext = this;
        PushAgent.getInstance(this).onAppStart();
        fragments = new ArrayList<>();
        // The adapter starts with the empty list; setupCourseTabs fills it and calls
        // notifyDataSetChanged.
        pagerAdapter = new CourseFragmentAdapter(getSupportFragmentManager(), fragments, null);
        courseVp.setAdapter(pagerAdapter);
        setupCourseTabs();
        // Binding starts here, but the binder arrives later through downloadConnection.
        bindDownloadService();
        setupViews();
    }

    private void setupCourseTabs() {
        relDownQuality.setVisibility(View.VISIBLE);
        // ChildPosition picks the tab selected first, and defaults to 0. ResultDataBean carries
        // the exam and its class types. Without that bean the empty status view is shown and no
        // tabs are built.
        int index = getIntent().getIntExtra("ChildPosition", 0);
        ZYChooseClass.ResultDataBean.ClassListBean classBean =
                (ZYChooseClass.ResultDataBean.ClassListBean) getIntent().getSerializableExtra("ResultDataBean");

        if (classBean == null) {
            mMultStatusView.showEmpty();
            return;
        }

        // Attaches the tab strip to the pager before the fragments exist, so the
        // notifyDataSetChanged calls further down are needed to show the tabs.
        courseTab.setViewPager(courseVp, index);
        tvCourseListTitle.setText(classBean.getExamName());

        String[] tabTitles = new String[classBean.getClassTypeList().size()];
        for (int i = 0; i < classBean.getClassTypeList().size(); i++) {
            ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean typeBean =
                    classBean.getClassTypeList().get(i);
            Bundle args = new Bundle();
            args.putInt("ClassType", typeBean.getClassType());
            // Class types with type 2 pass their own directory id as SubjectId; every other type
            // passes the exam id. For example, type 2 with directory 57 gives SubjectId 57, and
            // type 1 under exam 12 gives 12.
            if (typeBean.getType() == 2) {
                args.putInt("SubjectId", typeBean.getDirectoryId());
            } else {
                args.putInt("SubjectId", classBean.getExamId());
            }
            Fragment f = ZYCourseThreeLanMuTypeFragment.newInstance(args);
            fragments.add(f);

            if (classBean.getClassTypeList() == null) {
                tabTitles[i] = "";
            } else if (!TextUtils.isEmpty(classBean.getClassTypeList().get(i).getClassTypeName())) {
                tabTitles[i] = classBean.getClassTypeList().get(i).getClassTypeName();
            } else {
                tabTitles[i] = typeBean.getDirectoryName();
            }
        }

        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(tabTitles);
        // The adapter is notified before the tab strip so the strip reads the new titles and page
        // count. Selecting the tab afterwards lets index point at a page that now exists.
        pagerAdapter.notifyDataSetChanged();
        courseTab.notifyDataSetChanged();
        courseTab.setCurrentTab(index);
        mMultStatusView.showContent();

        // The guide runs only when at least one fragment was built; a class list with no types
        // falls back to the empty view.
        if (fragments != null && fragments.size() > 0) {
            showGuide();
        } else {
            mMultStatusView.showEmpty();
        }
    }

    private void setupViews() {
    }

    private void showDownloadTip() {
        // On the first handout download a modal dialog is shown, and either button clears the
        // first-time flag so it appears once. The isShowing guard stops several results arriving
        // together from stacking dialogs. After that, the handout reminder group shows briefly
        // instead, timed by the same tick as llRemind.
        if (AppSettings.isFirstHandoutDown()) {
            if (tipDialog != null && tipDialog.isShowing()) return;
            tipDialog = new CommonDialog(mContext);
            tipDialog.builder()
                    .setTitle("提示")
                    .setMessage("可在“我的-我的讲义”查看已下载的讲义。")
                    .setCancelable(false)
                    .setPositiveButton("前往我的讲义", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Navigates first, then dismisses and clears the flag; the negative
                            // button only dismisses and clears.
                            ActivityNavigator.launchActivity(ZYCourseListActivity.this);
                            tipDialog.dismiss();
                            AppSettings.setFirstHandoutDown(false);
                        }
                    })
                    .setNegativeButton("好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            AppSettings.setFirstHandoutDown(false);
                        }
                    })
                    .show(true);
        } else if (GRemindHandout.getVisibility() != View.VISIBLE) {
            GRemindHandout.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(MSG_REMIND_TICK);
        }
    }

    /**
     * Mode 2 gives 14-unit text, a visible 2 by 20 indicator and a plain background with a divider
     * line. Any other mode gives 12-unit text, a zero-size indicator, no background and the
     * gradient view.
     */
    private void applyTabStyle(int mode) {
        if (mode == 2) {
            courseTab.setTextsize(14.0f);
            courseTab.setSelectTextsize(14.0f);
            courseTab.setTextUnselectColor(-14408925);
            courseTab.setIndicatorColor(-501415);
            courseTab.setIndicatorHeight(2.0f);
            courseTab.setIndicatorWidth(20.0f);
            courseTab.setBackgroundColor(-1);
            vCourseTopGrad.setVisibility(View.GONE);
            vCourseTopLine.setVisibility(View.VISIBLE);
        } else {
            courseTab.setTextsize(12.0f);
            courseTab.setSelectTextsize(12.0f);
            courseTab.setTextUnselectColor(-10066844);
            courseTab.setIndicatorColor(0);
            courseTab.setIndicatorHeight(getResources().getDimension(R.dimen.dp_0));
            courseTab.setIndicatorWidth(getResources().getDimension(R.dimen.dp_0));
            courseTab.setBackgroundResource(0);
            vCourseTopGrad.setVisibility(View.VISIBLE);
            vCourseTopLine.setVisibility(View.GONE);
        }
    }

    private void switchCourseType(int targetIndex) {
    }

    @OnClick({R.id.course_list_back, R.id.download_view, R.id.course_switch_view,
              R.id.vRemindHandout, R.id.llRemind, R.id.rel_down_select_quality,
              R.id.course_down_view, R.id.download_selectAll})
    public void onClick(View v) {
        // All bound buttons are routed through one switch on the view id.
        switch (v.getId()) {
            case R.id.course_list_back:
                finish();
                break;
            case R.id.course_switch_view:
                // Passes a position built from element 1 of the switch view's location plus
                // element 1 of its size.
                switchCourseType(((Integer)CheckBoxUtils.getLocation(tvCourseSwitch).get(1)).intValue() +
                        CheckBoxUtils.getSize(tvCourseSwitch)[1]);
                break;
            case R.id.llRemind:
                ActivityNavigator.openDownloadLanmu(mContext);
                break;
            case R.id.download_view:
                if (actionListener != null) {
                    // The download button only reports ACTION_DOWNLOAD with the current flags; the
                    // listener decides what to download.
                    actionListener.onDownloadAction(ACTION_DOWNLOAD, isSelectMode, isAllSelected, false, isCacheComplete);
                }
                break;
            case R.id.rel_down_select_quality:
                showQualityDialog();
                break;
            case R.id.course_down_view:
                // Ignores taps that come too fast, so a double tap cannot enter and leave select
                // mode at once.
                if (!NetworkUtils3.isNotFastClick()) return;
                if (isSelectMode) {
                    // exitSelectMode runs before the notify, so the listener receives false for
                    // both isSelectMode and isAllSelected. enterSelectMode does its own notifying.
                    exitSelectMode();
                    if (actionListener != null) {
                        actionListener.onDownloadAction(ACTION_EXIT_SELECT, isSelectMode, isAllSelected,
                                false, isCacheComplete);
                    }
                } else {
                    enterSelectMode();
                }
                break;
            case R.id.download_selectAll:
                // The flag is flipped before the notify, so the listener gets the new select-all
                // state.
                toggleSelectAll();
                if (actionListener != null) {
                    actionListener.onDownloadAction(ACTION_SELECT_ALL, isSelectMode, isAllSelected,
                            false, isCacheComplete);
                }
                break;
            case R.id.vRemindHandout:
                ActivityNavigator.launchActivity(this);
                break;
        }
    }

    private void resetDownloadState() {
        exitSelectMode();
        // When caching is complete the quality row is hidden, since there is no quality left to
        // choose.
        relDownQuality.setVisibility(isCacheComplete ? View.GONE : View.VISIBLE);
        if (actionListener != null) {
            actionListener.onDownloadAction(ACTION_EXIT_SELECT, isSelectMode, isAllSelected,
                    true, isCacheComplete);
        }
    }

    /**
     * The view is set to the opposite of the current flag, and then the flag is flipped. For
     * example, false shows "cancel select all" with the selected icon, and the flag becomes true.
     */
    private void toggleSelectAll() {
        if (isAllSelected) {
            selectAllText.setText(getResources().getString(R.string.select_all));
            selectAllText.setTextColor(-5724763);
            selectAllImg.setImageDrawable(getResources().getDrawable(R.mipmap.course_down_un_select));
        } else {
            selectAllText.setText(getResources().getString(R.string.cancel_select_all));
            selectAllText.setTextColor(-501415);
            selectAllImg.setImageDrawable(getResources().getDrawable(R.mipmap.course_down_select));
        }
        isAllSelected = !isAllSelected;
    }

    /**
     * Puts the select-all control back to its unselected look without touching isAllSelected.
     */
    private void resetSelectAllView() {
        selectAllText.setText(getResources().getString(R.string.select_all));
        selectAllText.setTextColor(-5724763);
        selectAllImg.setImageDrawable(getResources().getDrawable(R.mipmap.course_down_un_select));
    }

    /**
     * Clears both flags and hides the select bar. This is the one path that resets isAllSelected,
     * which is why enterSelectMode can rely on it being false.
     */
    private void exitSelectMode() {
        isAllSelected = false;
        isSelectMode = false;
        mTvDownSelect.setText(getResources().getString(R.string.course_down_tip));
        mTvDownSelect.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.mipmap.course_down_ic), null, null);
        selectDownLayout.setVisibility(View.GONE);
        resetSelectAllView();
    }

    /**
     * Shows the cancel label and icon on the toggle button, resets the select-all look and reveals
     * the select bar. It then reports ACTION_ENTER_SELECT with isSelectMode true.
     */
    private void enterSelectMode() {
        isSelectMode = true;
        mTvDownSelect.setText(getResources().getString(R.string.course_down_cancel_tip));
        mTvDownSelect.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.mipmap.course_down_cancel_ic), null, null);
        resetSelectAllView();
        selectDownLayout.setVisibility(View.VISIBLE);
        if (actionListener != null) {
            actionListener.onDownloadAction(ACTION_ENTER_SELECT, isSelectMode, isAllSelected, false, isCacheComplete);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns the
     * callbacks off.
     */
    public void setActionListener(DownloadActionListener listener) {
        this.actionListener = listener;
    }

    // --- ChapterSelectListener callbacks ---
    @Override
    public void onSelectionChanged(ArrayList<Integer> ids, ArrayList<Integer> techs, ArrayList<Integer> isTechs) {
        // The three lists are read by the same index, so techs and isTechs must have at least as
        // many entries as ids. Leaving select mode first resets the UI before the results start
        // arriving.
        exitSelectMode();
        for (int i = 0; i < ids.size(); i++) {
            final int id = ids.get(i).intValue();
            final int tech = techs.get(i).intValue();
            final int isTech = isTechs.get(i).intValue();
            // Each chapter becomes its own task on the single worker thread, so the storage and
            // service checks run off the main thread and in list order.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    addToCache(id, tech, isTech);
                }
            });
        }
    }

    @Override
    public void onReset() {
        exitSelectMode();
    }

    @Override
    public void onGroupChanged(int count) {
        // A count of zero or less shows the plain grey label; a positive count is shown in the
        // label, for example 3 gives "下载(3)".
        if (count <= 0) {
            mTvDown.setTextColor(-5724763);
            mTvDown.setText("下载");
        } else {
            mTvDown.setTextColor(-501415);
            mTvDown.setText("下载(" + count + ")");
        }
    }

    /**
     * Runs on the worker thread. The checks are tried in a fixed order and the first match sets
     * the result: unusable URL or duration, already queued or finished, downloads switched off,
     * not purchased, no auth key, then storage. Only the final branch starts a download. The
     * result text is always posted back to the handler.
     */
    private void addToCache(int downloadId, int isTech, int vipFlag) {
        DownloadItem item = DownloadDao.getDownload(mContext, downloadId);
        String result = "";
        // Downloads count as switched off when the user setting is "1" or when the isTech argument
        // is 1.
        boolean isDownloadClosed = AppSettings.getUserCloseDownValue().equals("1") || isTech == 1;

        String url;
        if (downloadQuality == 1) {
            url = item.url;
        } else if (downloadQuality == 2) {
            url = item.urlType2;
        } else {
            url = item.urlType3;
        }

        // A URL of one character or less, or a missing duration, marks the courseware as not
        // downloadable at the chosen quality.
        if (TextUtils.isEmpty(url) || url.length() <= 1 || TextUtils.isEmpty(item.duration)) {
            result = "该课件暂不支持下载";
        } else {
            // isDown 5 means the item is already in the cache list. downloadStatus 4 within that
            // means the cached copy is complete, which gets its own message.
            if (item.isDown == 5) {
                if (item.downloadStatus == 4) {
                    result = "该视频已缓存完成";
                } else {
                    result = "该视频已在缓存列表";
                }
            } else if (isDownloadClosed) {
                result = "该课件暂不支持下载";
            } else if (vipFlag == 0) {
                result = "请先购买课程";
            } else if (!TextUtils.isEmpty(AppSettings.getUserAuthkey())) {
                // Free space is read from whichever storage the settings choose. Only exactly 0
                // counts as not enough; there is no size comparison.
                long freeSpace;
                if (AppSettings.isExternalStorage()) {
                    freeSpace = StorageUtils.getExternalAvailableSize();
                } else {
                    freeSpace = StorageUtils.getInternalAvailableSize();
                }
                if (freeSpace == 0L) {
                    result = "内存不足";
                } else if (downloadBinder != null) {
                    result = "已添加至缓存列表";
                    downloadBinder.startWithType(downloadId, downloadQuality);
                }
            } else {
                result = "请先购买课程";
            }
        }

        // Workers cannot touch views, so the result string travels to the main-thread handler as
        // MSG_TOAST.
        Message m = new Message();
        m.what = MSG_TOAST;
        m.obj = result;
        handler.sendMessage(m);
    }

    // --- Download quality settings dialog ---
    private void showQualityDialog() {
        // Each of the three quality options sets downloadQuality, recolours the options and
        // updates the label on the page before closing. The close button and the
        // const_course_quality view close the dialog without changing anything.
        NiceDialogBuilder.init()
                .setLayoutId(R.layout.course_dialog_down_quality_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final DialogViewHolder holder, final BaseNiceDialog dialog) {
                        // White status bar with dark icons where the device supports dark
                        // status-bar text, otherwise a grey bar.
                        if (ImmersionBar.isSupportStatusBarDarkFont()) {
                            ImmersionBar.with(dialog).statusBarDarkFont(true).fitsSystemWindows(true)
                                    .fullScreen(true).statusBarColor(R.color.white).init();
                        } else {
                            ImmersionBar.with(dialog).statusBarDarkFont(true).fitsSystemWindows(true)
                                    .fullScreen(true).statusBarColor(R.color.text_gray_3).init();
                        }
                        // Colours the options for the current quality as soon as the dialog opens.
                        updateQualityColors(holder);
                        holder.setOnClickListener(R.id.tv_course_down_quality_normal, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadQuality = 1;
                                updateQualityColors(holder);
                                tvDownQuality.setText(getResources().getString(R.string.course_down_quality_normal));
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_course_down_quality_high, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadQuality = 2;
                                updateQualityColors(holder);
                                tvDownQuality.setText(getResources().getString(R.string.course_down_quality_high));
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_course_down_quality_super, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadQuality = 3;
                                updateQualityColors(holder);
                                tvDownQuality.setText(getResources().getString(R.string.course_down_quality_super));
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_course_down_quality_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.const_course_quality, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                    // Does nothing unless all three option views exist. The current quality is
                    // shown in red and the other two in grey; any value other than 1 or 2
                    // highlights the super option, matching how addToCache falls back to urlType3.
                    private void updateQualityColors(DialogViewHolder holder) {
                        if (holder == null) return;
                        if (holder.getView(R.id.tv_course_down_quality_normal) == null) return;
                        if (holder.getView(R.id.tv_course_down_quality_high) == null) return;
                        if (holder.getView(R.id.tv_course_down_quality_super) == null) return;
                        if (downloadQuality == 1) {
                            holder.setTextColor(R.id.tv_course_down_quality_normal,
                                    getResources().getColor(R.color.color_red_F85959));
                            holder.setTextColor(R.id.tv_course_down_quality_high,
                                    getResources().getColor(R.color.text_gray_2));
                            holder.setTextColor(R.id.tv_course_down_quality_super,
                                    getResources().getColor(R.color.text_gray_2));
                        } else if (downloadQuality == 2) {
                            holder.setTextColor(R.id.tv_course_down_quality_high,
                                    getResources().getColor(R.color.color_red_F85959));
                            holder.setTextColor(R.id.tv_course_down_quality_normal,
                                    getResources().getColor(R.color.text_gray_2));
                            holder.setTextColor(R.id.tv_course_down_quality_super,
                                    getResources().getColor(R.color.text_gray_2));
                        } else {
                            holder.setTextColor(R.id.tv_course_down_quality_super,
                                    getResources().getColor(R.color.color_red_F85959));
                            holder.setTextColor(R.id.tv_course_down_quality_high,
                                    getResources().getColor(R.color.text_gray_2));
                            holder.setTextColor(R.id.tv_course_down_quality_normal,
                                    getResources().getColor(R.color.text_gray_2));
                        }
                    }
                })
                .setWidth(-2).setHeight(-2).setDimAmount(0.0F).setOutCancel(true).show(getSupportFragmentManager());
    }

    // --- Download broadcast receiver ---
    private void registerDownloadReceiver() {
        // A new receiver is created on each call, so it must be paired with
        // unregisterDownloadReceiver to avoid registering twice.
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhongyewx.service.downloaded");
        mContext.registerReceiver(downloadReceiver, filter);
    }

    /**
     * The null check and reset make repeated calls harmless, which matters because both onPause
     * and onStop call it.
     */
    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            mContext.unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    /**
     * Forwards the download-finished broadcast to the handler as MSG_DOWNLOADED so it is handled
     * on the main thread.
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if ("com.zhongyewx.service.downloaded".equals(intent.getAction())) {
                Message m = new Message();
                m.what = MSG_DOWNLOADED;
                handler.sendMessage(m);
            }
        }
    }

    private void updateProgress(long completed) {
    }

    private void bindDownloadService() {
        Intent serviceIntent = new Intent(mContext, ZYDownloadService.class);
        // Binds through the application context, so onDestroy must unbind through the same
        // context. BIND_AUTO_CREATE starts the service if it is not running.
        mContext.getApplicationContext().bindService(serviceIntent, downloadConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the activity is in the foreground; onPause undoes it.
        registerDownloadReceiver();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // By the time onStop runs, the receiver is already unregistered and set to null, so the
        // call there does nothing.
        unregisterDownloadReceiver();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterDownloadReceiver();
    }

    @Override
    public void onDestroy() {
        // Unbinds with the same application context that bound. Shutdown lets queued addToCache
        // tasks finish but accepts no new ones.
        getApplicationContext().unbindService(downloadConnection);
        executor.shutdown();
        if (handler != null) {
            // Drops pending ticks and toasts so the handler does not touch this activity's views
            // after it is destroyed.
            handler.removeMessages(MSG_REMIND_TICK);
            handler.removeMessages(MSG_TOAST);
        }
        super.onDestroy();
    }

    // Builds the highlight options for the switch row guide overlay
    private void showGuide() {
        ((Integer) CheckBoxUtils.getLocation(tvCourseSwitch).get(1)).intValue();
        // Reads the switch view's height before building the highlight.
        int switchHeight = CheckBoxUtils.getSize(tvCourseSwitch)[1];

        // The highlight is drawn as a rounded rectangle over the given bounds, using a stroke of
        // width 15 and a corner radius of 5.
        new com.app.hubert.guide.model.HighlightOptions.Builder()
                .setOnHighlightDrewListener(new com.app.hubert.guide.listener.OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(-1);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(15.0f);
                        rectF.left = rectF.left;
                        rectF.top = rectF.top;
                        rectF.right = rectF.right;
                        rectF.bottom = rectF.bottom;
                        canvas.drawRoundRect(rectF, 5.0f, 5.0f, paint);
                    }
                })
                .build();
    }
}
