/*
 * Manages downloads for one subject on two tabs, finished and in progress, with a toolbar that
 * toggles a delete mode, selects all and commits a deletion. The activity keeps editMode and
 * allSelected itself and reports changes to a registered SelectionListener through action codes: 1
 * for a mode change, 2 for the select-all toggle and 3 for committing deletion. Incoming
 * CourseDownSelectEvent posts set the select-all look and the delete count. Because of this, a
 * select-all click changes only the flag, and its look follows the next event. Storage info is
 * redrawn only when MSG_REFRESH_STORAGE reaches the handler.
 */
package com.zalronix.anquan.activity.down;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.customview.CommonDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.ZYDownDetailFragment;
import com.zalronix.anquan.fragment.ZYDownloadDoneFragment2;
import com.zalronix.anquan.httpbean.event.CourseDownSelectEvent;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZYDownLoadManagerActivity extends BaseActivity {

    @BindView(R.id.down_tab)
    SlidingTabLayout downTab;
    @BindView(R.id.down_back)
    ImageView ic_back;
    @BindView(R.id.down_tab_viewpager)
    ViewPager down_ViewPager;
    @BindView(R.id.download_progress_layout)
    ProgressBar progressBar;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.course_down_manager_multipleStatusView)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.download_selectAll_text)
    TextView tvDownSelectAll;
    @BindView(R.id.iv_course_down_select_all)
    ImageView ivDownSelectAll;
    @BindView(R.id.tv_course_down_delete)
    TextView tvDownDelete;

    @BindView(R.id.iv_course_down_details_delete)
    ImageView ivCourseDownDetailsDelete;
    @BindView(R.id.tv_down_details_delete)
    TextView tvDownDetailsDelete;
    @BindView(R.id.group_course_down_select_delete)
    Group downGroup;


    /**
     * Page order: index 0 is the finished list and index 1 the in-progress list, matching
     * tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels in the same order as fragments; both the pager adapter and the tab strip take
     * this array.
     */
    private String[] tabTitles = new String[]{"已完成", "下载中"};
    private ZYDownloadDoneFragment2 doneFragment;
    private ZYDownDetailFragment downloadingFragment;
    public static final int MSG_REFRESH_STORAGE = 520;
    /**
     * The only route shown to refreshStorage: a MSG_REFRESH_STORAGE message sent through it
     * redraws the storage bar and may show the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_STORAGE) {
                refreshStorage();
            }
        }
    };

    private CommonDialog lowStorageDialog;
    /**
     * Set by a fragment through setSelectionListener. While it is null, toolbar clicks only change
     * local state.
     */
    private SelectionListener selectListener;
    /**
     * True while the select-and-delete group is visible; only enterEditMode sets it and only
     * exitEditMode clears it.
     */
    private boolean editMode = false;
    /**
     * Mirrors the select-all button. It is flipped by its click, set by showAllSelected, and
     * cleared by resetSelectAllState and by both mode switches.
     */
    private boolean allSelected = false;
    private int selectCount;


    @Override
    public void initViews() {
        // Registering here lets setDownSelect receive events from setup on. onDestroy unregisters,
        // and the two calls must stay paired or the bus keeps a reference to the finished
        // activity.
        EventBus.getDefault().register(this);
        PushAgent.getInstance(this).onAppStart();
        // Binding must precede initViewPager and initTabListeners, which both use bound views.
        ButterKnife.bind(this);
        initViewPager();
        initTabListeners();
        AppSettings.setPlayOnline("0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_down_manager_activity_layout;
    }

    @Override
    public void onReceive(Object obj) {
    }

    @Override
    public void onReceiveExtra(Object obj, Object extra) {

    }

    private void initTabListeners() {
        downTab.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap leaves delete mode without notifying selectListener.
                exitEditMode();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        down_ViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Changing the page leaves edit mode and tells the listener about the new state.
                exitEditMode();
                if (selectListener != null) {
                    selectListener.onSelectionChanged(1, editMode, allSelected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.view_course_down_select, R.id.tv_course_down_delete, R.id.view_course_down_details_delete, R.id.down_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_course_down_select://全选
                // Only the flag and the listener change here; the button's text and icon follow
                // when the next CourseDownSelectEvent arrives.
                allSelected = !allSelected;
                if (selectListener != null) {
                    selectListener.onSelectionChanged(2, editMode, allSelected);
                }
                break;
            case R.id.tv_course_down_delete://提交删除数据
                if (selectListener != null) {
                    // Action 3 asks the listener to delete with the current flags; nothing here
                    // leaves delete mode afterwards.
                    selectListener.onSelectionChanged(3, editMode, allSelected);
                }
                break;
            case R.id.view_course_down_details_delete://删除模式和退出删除模式切换
                // Toggles delete mode, then action 1 carries the new editMode and the reset
                // allSelected to the listener.
                if (editMode) {
                    exitEditMode();
                } else {
                    enterEditMode();
                }
                if (selectListener != null) {
                    selectListener.onSelectionChanged(1, editMode, allSelected);
                }
                break;
            case R.id.down_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 退出删除模式，工具栏伸缩
     */
    public void exitEditMode() {
        // Both mode switches clear allSelected and restore the idle text and color of the
        // select-all and delete labels, so a count from the last mode does not survive.
        editMode = false;
        allSelected = false;
        downGroup.setVisibility(View.GONE);
        tvDownSelectAll.setTextColor(0xFFA8A5A5);
        tvDownSelectAll.setText(getResources().getString(R.string.select_all));
        ivDownSelectAll.setImageResource(R.mipmap.course_down_un_select);
        tvDownDelete.setTextColor(0xFFA8A5A5);
        tvDownDelete.setText(getResources().getString(R.string.course_down_details_delete_commit));
        ivCourseDownDetailsDelete.setImageResource(R.mipmap.course_down_state_delete);
        tvDownDetailsDelete.setText(getResources().getString(R.string.course_down_details_delete));

    }

    /**
     * 进入删除模式，工具栏伸缩
     */
    public void enterEditMode() {
        editMode = true;
        allSelected = false;
        downGroup.setVisibility(View.VISIBLE);
        tvDownSelectAll.setTextColor(0xFFA8A5A5);
        tvDownSelectAll.setText(getResources().getString(R.string.select_all));
        ivDownSelectAll.setImageResource(R.mipmap.course_down_un_select);
        tvDownDelete.setTextColor(0xFFA8A5A5);
        tvDownDelete.setText(getResources().getString(R.string.course_down_details_delete_commit));
        // The icon and label switch to their cancel versions, so the same control leaves the mode
        // on the next click.
        ivCourseDownDetailsDelete.setImageResource(R.mipmap.course_down_state_delete_cancel);
        tvDownDetailsDelete.setText(getResources().getString(R.string.course_down_details_delete_cancel));
    }

    private void initViewPager() {
        // SubjectId and SubjectName are the extras set by ZYDownLoadLanmuActivity's item click;
        // SubjectId defaults to 0 when absent.
        doneFragment = ZYDownloadDoneFragment2.newInstance(getIntent().getIntExtra("SubjectId", 0), getIntent().getStringExtra("SubjectName"));
        downloadingFragment = ZYDownDetailFragment.newInstance(new Bundle());
        fragments.add(doneFragment);
        fragments.add(downloadingFragment);
        if (fragments.size() > 0) {
            mMultipleStatusView.showContent();
            CourseFragmentAdapter adapter = new CourseFragmentAdapter(getSupportFragmentManager(), fragments,
                    tabTitles);
            down_ViewPager.setAdapter(adapter);
            // Starts on tab 0 and draws its title in fake bold.
            downTab.setViewPager(down_ViewPager, tabTitles, 0);
            downTab.getTitleView(0).getPaint().setFakeBoldText(true);
        } else {
            mMultipleStatusView.showEmpty();
        }
    }

    /**
     * Callback used to follow the toolbar. action is 1 for a mode change, 2 for the select-all
     * toggle and 3 for committing deletion.
     */
    public interface SelectionListener {
        void onSelectionChanged(int action, boolean editMode, boolean allSelected);
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectListener = listener;
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDownSelect(CourseDownSelectEvent event) {
        // The delete count is taken only from events whose isDownloading is false, while the
        // select-all look follows every event.
        if (!event.isDownloading()) {
            updateDeleteCount(event.getSelectCount());
        }
        if (event.isAllSelected()) {
            showAllSelected();
        } else {
            resetSelectAllState();
        }
    }

    /**
     * 全选
     */
    private void showAllSelected() {
        tvDownSelectAll.setText(getResources().getString(R.string.cancel_select_all));
        tvDownSelectAll.setTextColor(0xFFF85959);
        ivDownSelectAll.setImageResource(R.mipmap.course_down_select);
        // Keeps the flag in step with the look, so the next select-all click sends false.
        allSelected = true;
    }

    /**
     * 更新删除按钮状态
     */
    private void updateDeleteCount(int total) {
        // For total 3 the label reads the commit text followed by "(3)" in the highlight color;
        // zero or less restores the plain label in the idle color.
        if (total > 0) {
            tvDownDelete.setTextColor(0xFFF85959);
            tvDownDelete.setText(getResources().getString(R.string.course_down_details_delete_commit) + "(" + total + ")");
        } else {
            tvDownDelete.setTextColor(0xFFA8A5A5);
            tvDownDelete.setText(getResources().getString(R.string.course_down_details_delete_commit));
        }
    }

    /**
     * 重置全选button状态
     */
    private void resetSelectAllState() {
        tvDownSelectAll.setText(getResources().getString(R.string.select_all));
        tvDownSelectAll.setTextColor(0xFFA8A5A5);
        ivDownSelectAll.setImageResource(R.mipmap.course_down_un_select);
        // Keeps the flag in step with the look, so the next select-all click sends true.
        allSelected = false;
    }


    /**
     * Same calculation as in ZYDownLoadLanmuActivity: percentage used is (total - free) * 100 /
     * total in long arithmetic, 0 when total is not positive, and the dialog shows only when free
     * is at most 5.
     */
    private void refreshStorage() {
        if (isFinishing()) {
            return;
        }

        long total = 0;
        long free = 0;
        String info = "";
        if (!AppSettings.isExternalStorage()) {
            total = StorageUtils.getInternalTotalSize();
            free = StorageUtils.getInternalAvailableSize();
            info = AppSettings.getExternalStorageInfo();
        } else {
            total = StorageUtils.getExternalTotalSize();
            free = StorageUtils.getExternalAvailableSize();
            info = AppSettings.getStorageInfo();
        }

        int pr = 0;
        if (total > 0) {
            pr = (int) (((total - free) * 100) / total);
        }
        progressBar.setProgress(pr);
        progressText.setText(info);

        if (free <= 5) {
            if (isFinishing()) {
                return;
            }
            // One dialog per activity, shown again only when it is not already on screen.
            if (lowStorageDialog == null) {
                lowStorageDialog = new CommonDialog(this).builder();
                lowStorageDialog.setTitle("内存不足").setMessage("内存不足，请清理内存")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show(true);
            } else if (!lowStorageDialog.isShowing()) {
                lowStorageDialog.show(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in initViews; the handler is nulled only
        // after its pending messages are dropped.
        EventBus.getDefault().unregister(this);
        handler.removeMessages(MSG_REFRESH_STORAGE);
        handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
