/*
 * Shows the current user's downloaded courses grouped by subject, loaded through a CursorLoader
 * from the class content provider, and opens the manager screen for a tapped subject. The loader
 * callbacks hand each new cursor both to the list adapter and to the cursor field that the click
 * listener reads, so a tap resolves against the rows on screen. refreshStorage redraws the storage
 * usage bar and may raise a low-storage dialog. It runs once during setup and again whenever
 * MSG_REFRESH_STORAGE reaches the handler, which is given to the adapter.
 */
package com.zalronix.anquan.activity.down;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.adapter.CourseDownloadAdapter;
import com.zalronix.anquan.customview.CommonDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.ChooseClassContract;
import com.zalronix.anquan.utils.StorageUtils;

public class ZYDownLoadLanmuActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Message code the handler reacts to; it has the same value as
     * ZYDownLoadManagerActivity.MSG_REFRESH_STORAGE.
     */
    public static final int MSG_REFRESH_STORAGE = 520;

    @BindView(R.id.download_list_view)
    ListView downloadListView;
    @BindView(R.id.download_multipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.download_progress_layout)
    ProgressBar progressBar;
    @BindView(R.id.progress_text)
    TextView progressText;

    /**
     * Handed to the adapter in initList, so any MSG_REFRESH_STORAGE sent through it reruns
     * refreshStorage on this activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_STORAGE) {
                refreshStorage();
            }
        }
    };
    private CourseDownloadAdapter adapter;
    private int position;
    /**
     * Latest cursor from onLoadFinished, kept so item clicks read the same rows the adapter shows.
     */
    private Cursor cursor;
    /**
     * Created on the first low-storage check and reused afterwards, so repeated refreshes do not
     * stack dialogs.
     */
    private CommonDialog lowStorageDialog;

    @Override
    public void initViews() {
        PushAgent.getInstance(this).onAppStart();
        // Binding must come before initList, because initList uses downloadListView and
        // refreshStorage writes progressBar and progressText.
        ButterKnife.bind(this);
        initList();
        AppSettings.setPlayOnline("0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_down_lanmu_activity_layout;
    }

    @Override
    public void onReceive(Object obj) {
    }

    @Override
    public void onReceiveExtra(Object obj, Object extra) {

    }

    private void initList() {
        // The adapter starts without a cursor; rows appear once onLoadFinished swaps one in.
        adapter = new CourseDownloadAdapter(activity, null, handler);
        downloadListView.setAdapter(adapter);
        downloadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // moveToPosition returns false for a position outside the cursor, so such a click,
                // or one made before the first load, does nothing.
                if (cursor != null && cursor.moveToPosition(position)) {
                    int subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
                    String SubjectName = cursor.getString(cursor.getColumnIndex("subject_name"));
                    // These extras keys must match what ZYDownLoadManagerActivity.initViewPager
                    // reads; a missing SubjectId falls back to 0 there.
                    Intent intent = new Intent(activity, ZYDownLoadManagerActivity.class);
                    intent.putExtra("SubjectId", subjectId);
                    intent.putExtra("SubjectName", SubjectName);
                    startActivity(intent);
                }
            }
        });
        // start the cursor loader with id 0
        LoaderManager.getInstance(this).initLoader(0, null, this);
        // Runs without waiting for the loader, so the bar is filled when the screen first appears.
        refreshStorage();
    }

    @OnClick(R.id.down_back)
    public void onClick(View view) {
        if (view.getId() == R.id.down_back) {
            finish();
        }
    }

    private void refreshStorage() {
        // Skips all work once the activity is finishing, so no dialog is opened on a closing
        // window.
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
        // Percentage used, in long arithmetic before narrowing: total 64000 and free 16000 give
        // (48000 * 100) / 64000 = 75. Multiplying before dividing keeps precision, and the total >
        // 0 test avoids division by zero, leaving the bar at 0.
        int pr = 0;
        if (total > 0) {
            pr = (int) (((total - free) * 100) / total);
        }
        progressBar.setProgress(pr);
        progressText.setText(info);

        // The dialog appears only when the free value is at most 5, in whatever units StorageUtils
        // returns.
        if (free <= 5) {
            if (isFinishing()) {
                return;
            }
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
        // Pending refresh messages are dropped so refreshStorage does not run after destruction.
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

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // the trailing ")group by (subject_id" groups the downloaded rows by subject
        String selection = "isdown=5 and user='" + AppSettings.getUserGourpId() + "')group by (subject_id";
        // The unbalanced parentheses only form valid SQL if the selection is wrapped in one more
        // pair when the query is built. Rows must have isdown equal to 5 and user equal to the
        // stored group id.
        return new CursorLoader(this, ChooseClassContract.CONTENT_URI, null, selection, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        cursor = data;
        // The status view is chosen before the swap: a null or empty cursor shows the empty state,
        // and anything else shows the list.
        if (cursor == null || cursor.getCount() <= 0) {
            mMultipleStatusView.showEmpty();
        } else {
            mMultipleStatusView.showContent();
        }
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // The loader's cursor is about to be released, so the adapter must stop using it.
        adapter.swapCursor(null);
    }
}
