/*
 * Lists one subject's finished downloads, or every unfinished download when subjectId is 0,
 * through a CursorLoader on ChooseClassContract.CONTENT_URI, and controls downloads through the
 * DownloadBinder of a bound ZYDownloadService. onCreateView registers with EventBus, binds the
 * views and the service, and reads the arguments; loadData then builds the adapter, starts loader
 * 0 and registers the connectivity receiver. ZYDownLoadManagerActivity drives edit mode,
 * select-all and batch delete through onSelectionChanged. Deletions run on a three-thread pool,
 * and onLoadFinished closes the progress dialog once deletedCount reaches deleteTotal or the list
 * is empty.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.down.ZYDownLoadManagerActivity;
import com.zalronix.anquan.adapter.DownloadListAdapter;
import com.zalronix.anquan.customview.CommonDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.fragment.base.LazyLoadFragment;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.httpbean.event.ContinueDownloadEvent;
import com.zalronix.anquan.httpbean.event.TrafficToRemindEvent;
import com.zalronix.anquan.service.ChooseClassContract;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.ExecutorUtils;
import com.zalronix.anquan.utils.FileUtils;
import com.zalronix.anquan.utils.NetTypeUtils;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZYDownDetailFragment extends LazyLoadFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        ZYDownLoadManagerActivity.SelectionListener {
    /**
     * Passed as both type arguments to the local player and as the TrafficToRemindEvent value; it
     * matches the deleteType case that toggles edit mode only by value.
     */
    public static final int DEFAULT_DELETE_TYPE = 1;
    @BindView(R.id.avtivity_downdetail_list)
    ListView mDownDetailList;
    @BindView(R.id.course_down_details_list_multipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.srl_course_down_details_list)
    SmartRefreshLayout mRefreshLayout;
    private Unbinder unbinder;
    private int subjectId;
    private int classType;
    private CommonDialog deleteDialog;
    private ZYDownloadService.DownloadBinder downloadBinder;
    private Cursor cursor;
    private DownloadListAdapter adapter;
    /**
     * Up to three deletions run at once; once the pool is shut down in onDestroy, execute throws
     * RejectedExecutionException, which deleteSelected catches for each id.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private boolean expired;
    private NetChangeReceiver netReceiver;
    /**
     * Set in onPause and reset only in onCreateView, so onResume re-queries the cursor only before
     * this view's first pause.
     */
    private boolean paused;
    /**
     * Server id of the running download as last read from or started through downloadBinder; 0
     * means none.
     */
    private int playingId;
    private Activity activity;
    private Context context;
    /**
     * deleteTotal is set on the main thread; deletedCount is raised by worker threads. With 3 ids
     * selected, deleteTotal is 3 and the dialog can close on the first load that finishes after
     * the third delete.
     */
    private int deleteTotal;
    /**
     * Server ids of every listed row, used by select-all and for the adapter's total count.
     */
    private ArrayList<Integer> serverIds;
    private volatile int deletedCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guard because onCreateView can run again for the same instance while unregister happens
        // only in onDestroy, and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View rootView = View.inflate(getActivity(), R.layout.course_down_details_list_frag_layout, null);
        paused = false;
        context = this.getContext();
        activity = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        // Only the page the user is looking at becomes the selection listener; a hidden page takes
        // over later in setUserVisibleHint.
        if (activity instanceof ZYDownLoadManagerActivity) {
            if (getUserVisibleHint()) {
                ((ZYDownLoadManagerActivity) activity).setSelectionListener(this);
            }
        }
        bindDownloadService();
        deleteTotal = 0;
        deletedCount = 0;
        serverIds = new ArrayList<>();

        assert getArguments() != null;
        // A subjectId of 0 selects the unfinished-downloads query in onCreateLoader.
        subjectId = getArguments().getInt("SubjectId", 0);
        classType = getArguments().getInt("ClassType", 0);
        // When expired, the adapter shows the expired state, taps only show a toast, and the
        // service pauses all downloads as soon as it connects.
        expired = getArguments().getBoolean("isExpire", false);
        // Non-cancelable progress dialog for batch deletes, closed by onLoadFinished or
        // onLoaderReset.
        deleteDialog = new CommonDialog(context);
        deleteDialog.builder().setPositiveButton("删除", null).setMessage("删除中...").setCancelable(false);

        // Warns the user when the device is on mobile data and the wifi-only download setting is
        // off.
        if (StorageUtils.isMobileConnected(context) && !AppSettings.getDownloadWifi()) {
            ToastUtils2.show(context.getApplicationContext(), "正在使用流量下载");
        }
        return rootView;
    }

    public static ZYDownDetailFragment newInstance(Bundle args) {
        ZYDownDetailFragment downDetailFragment = new ZYDownDetailFragment();
        downDetailFragment.setArguments(args);
        return downDetailFragment;
    }

    /**
     * The null check keeps the receiver registered at most once; unregisterNetReceiver resets it
     * to null so a recreated view can register again.
     */
    private void registerNetReceiver() {
        if (netReceiver == null) {
            // netChangeReceiver has not been registered
            IntentFilter filter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);

            netReceiver = new ZYDownDetailFragment.NetChangeReceiver();
            activity.registerReceiver(netReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (netReceiver != null) {
            activity.unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    @Override
    protected void loadData() {
        // The list and loader are set up before the receiver, so the receiver finds an adapter to
        // refresh.
        dispatchLoadIfReady();
        registerNetReceiver();
    }

    /**
     * The adapter starts without a cursor and with editing off; rows arrive in onLoadFinished.
     * initLoader with id 0 reuses an existing loader and delivers its last cursor.
     */
    public void dispatchLoadIfReady() {


        mMultipleStatusView.showContent();
        adapter = new DownloadListAdapter(activity, null);
        mDownDetailList.setAdapter(adapter);
        adapter.setExpired(expired);
        adapter.setEditable(false);
        mDownDetailList.setOnItemClickListener(itemClickListener);
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    /**
     * Passes the whole lesson list and the tapped position so the player can move between lessons.
     */
    private void playDownloadedVideo(DownloadItem download, int position) {
        ActivityNavigator.startLocalVideoPlayer(context, download, download.url, DEFAULT_DELETE_TYPE, DEFAULT_DELETE_TYPE, getLessonList(), position);


    }

    /**
     * Builds the player's lesson list from a fresh DAO query rather than the adapter's cursor. A
     * finished row whose file is gone is skipped; an unfinished row is kept with an empty path.
     * data0 is parsed as an int, and an empty value gives 0.
     */
    private List<ZYMyCourse.ResultDataBean.LessonListBean> getLessonList() {
        List<DownloadItem> list = DownloadDao.listDownloads(context, subjectId, classType);
        List<ZYMyCourse.ResultDataBean.LessonListBean> lista = new ArrayList<>();
        for (DownloadItem download : list) {
            ZYMyCourse.ResultDataBean.LessonListBean bean = new ZYMyCourse.ResultDataBean.LessonListBean();
            String localPath = "";
            // For example, status 4 with an existing file keeps its path, status 4 with a missing
            // file is skipped, and status 2 gets "".
            if (!TextUtils.isEmpty(download.localPath) && download.downloadStatus == 4) {
                if (new File(download.localPath).exists()) {
                    localPath = download.localPath;
                } else {
                    continue;
                }
            }
            bean.setPlayPosition(download.playTime);
            bean.setTsTopUrl(localPath);
            bean.setLessonName(download.lessonName);
            bean.setLessonId(download.serverId);
            bean.setClassType(download.classType);
            bean.setClassId(download.classId);
            bean.setSubjectId(download.subjectId);
            int shouCangId = 0;
            if (!TextUtils.isEmpty(download.data0)){
                shouCangId = Integer.parseInt(download.data0);
            }
            bean.setShouCangId(shouCangId);
            bean.setESubjectIdName(download.subjectName);
            bean.setClassTypeName(download.classTypeName);
            lista.add(bean);
        }
        return lista;
    }

    /**
     * A row in status 1 is started and marked status 2 in the DAO. Any other row is started and
     * recorded as playingId; when move2Wait is true, the running download is stopped first so the
     * tapped one takes over. Nothing happens before the service has connected.
     */
    private void switchPlayingTask(int serverId, boolean move2Wait) {
        DownloadItem download = DownloadDao.getDownload(context, serverId);
        String url = download.url;
        if (downloadBinder != null) {
            if (download.downloadStatus == 1) {
                downloadBinder.startDownload(serverId);
                DownloadDao.updateStatus(context, serverId,
                        2);
            } else {
                if (move2Wait) {
                    playingId = downloadBinder.getCurrentServerId();
                    if (playingId > 0) {
                        downloadBinder.stopDownload(playingId);
                    }
                }
                downloadBinder.startDownload(serverId);
                playingId = serverId;
            }
        }
    }

    private void bindDownloadService() {
        Intent service = new Intent(context, ZYDownloadService.class);
        // Bound through the application context and unbound in onDestroyView; downloadBinder is
        // filled in asynchronously by serviceConnection.
        context.getApplicationContext().bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * deleteType 1 turns edit mode on or off from sysSelected, 2 selects or clears every id in
     * serverIds from isSelected, and 3 asks for confirmation before deleteSelected; other values
     * do nothing.
     */
    @Override
    public void onSelectionChanged(int deleteType, boolean sysSelected, boolean isSelected) {
        //只看当前的ViewPager中显示的Fragment
        if (!getUserVisibleHint()) {
            return;
        }
        switch (deleteType) {
            case 1:
                adapter.setEditable(sysSelected);
                break;
            case 2:
                adapter.restoreSelection(serverIds, isSelected);
                break;

            case 3:

                // Outside taps can't close this dialog, so only the sure button leads to
                // deleteSelected.
                NiceDialog.init()
                        .setLayoutId(R.layout.course_down_tip_dialog_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.tv_course_down_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismissAllowingStateLoss();
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_course_down_dialog_sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismissAllowingStateLoss();
                                        deleteSelected();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0)
                        .setOutCancel(false) //点击外部区域是否可以取消
                        .setWidth(RadioGroup.LayoutParams.WRAP_CONTENT)
                        .setHeight(RadioGroup.LayoutParams.WRAP_CONTENT)
                        .show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Shows the dialog only when something is selected, then queues one task per id. Each task
     * cancels that id's download in the service, deletes its files and resets its DAO row. The
     * method leaves edit mode and prunes serverIds at once, without waiting for the tasks.
     */
    public void deleteSelected() {

        ArrayList<Integer> selectedIds = adapter.getSelectedIds();
        deletedCount = 0;
        deleteTotal = selectedIds.size();
        if (deleteTotal > 0) {
            deleteDialog.show(true);
        }

        for (int i = 0; i < selectedIds.size(); i++) {
            // Stops queuing once the fragment is detached; tasks already queued still run.
            if (!isAdded()) {
                return;
            }
            final int serverId = selectedIds.get(i);
            try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        DownloadItem download = DownloadDao.getDownload(context, serverId);
                        if (downloadBinder != null) {
                            downloadBinder.cancelDownload(serverId);
                        }
                        deleteDownloadFile(download);
                    }
                });
            } catch (RejectedExecutionException exception) {
                exception.printStackTrace();
            }
        }
        if (activity instanceof ZYDownLoadManagerActivity) {
            ((ZYDownLoadManagerActivity) activity).exitEditMode();
        }
        // Drops the deleted ids so select-all and the total count no longer include them.
        removeServerIds(adapter.getSelectedIds());
        adapter.setEditable(false);
    }

    /**
     * Runs on a worker thread. For an .m3u8 path, the playlist's whole parent directory is
     * deleted; otherwise the single file is. The count rises even when the row has no path, so the
     * dialog can still close.
     */
    private void deleteDownloadFile(DownloadItem download) {
        if (download.localPath != null && download.localPath.length() > 0) {
            if (download.localPath.endsWith(".m3u8")) {
                File m3u8 = new File(download.localPath);
                FileUtils.deleteFile(m3u8.getParentFile());
            } else {
                File transformDown = new File(download.localPath);
                FileUtils.deleteFile(transformDown);
            }
        }
        // Needs the lock because three workers may increment at once and volatile alone does not
        // make ++ atomic.
        synchronized (this) {
            deletedCount++;
        }
        DownloadDao.resetDownload(context, download.serverId, download.localPath);
    }

    /**
     * Leaving the page turns edit mode off; becoming visible makes this page the selection
     * listener.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // reset delete state when fragment gone
        if (!isVisibleToUser && adapter != null) {
            adapter.setEditable(false);
        }
        if (activity instanceof ZYDownLoadManagerActivity && isVisibleToUser) {
            ((ZYDownLoadManagerActivity) activity).setSelectionListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hands the adapter a fresh cursor from the DAO, but only before the first pause.
        if (!paused) {
            cursor = DownloadDao.queryDownloadCursor(context, subjectId, classType);
            if (adapter != null && cursor != null) {
                adapter.changeCursor(cursor);
            }
        }
        MobclickAgent.onPageStart("ZYDownDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        MobclickAgent.onPageEnd("ZYDownDetailFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader, both cursors, the service binding and the receiver are torn down here;
        // onCreateView and loadData set them up again when the view returns.
        LoaderManager.getInstance(this).destroyLoader(0);
        if (adapter != null && adapter.getCursor() != null) {
            adapter.getCursor().close();
        }
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        playingId = 0;
        unbinder.unbind();
        context.getApplicationContext().unbindService(serviceConnection);
        unregisterNetReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(context).release();
        // Matches the registration guarded in onCreateView.
        EventBus.getDefault().unregister(this);
        ExecutorUtils.shutdown(executor);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        if (subjectId == 0) {
            return new CursorLoader(getContext(), ChooseClassContract.CONTENT_URI,
                    null,
                    "isdown=5 and download_status!=4 and user=" + "'" + AppSettings.getUserGourpId() + "'", null,
                    null);
        } else {
            return new CursorLoader(getContext(), ChooseClassContract.CONTENT_URI,
                    null,
                    "subject_id=" + subjectId + " and isdown=5"
                    + " and class_type=" + classType + " and " +
                    "download_status=4 and user=" + "'" + AppSettings.getUserGroupId() + "'",
                    null,
                    null);
        }

    }

    /**
     * Swaps in the new cursor and closes the previous one afterwards. An empty result shows the
     * empty view and posts TrafficToRemindEvent. serverIds is filled from the cursor while it is
     * empty.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {

        if (!isAdded()) {
            return;
        }

        // The previous cursor is closed only after the swap, and only if it is a different object,
        // so the adapter never holds a closed cursor.
        Cursor previous = this.cursor;
        this.cursor = cursor;
        // adapter.getCount still reflects the old cursor here. With 2 of 3 deletes counted, the
        // dialog stays open unless the adapter is already empty.
        if ((deletedCount >= deleteTotal || adapter.getCount() == 0) && deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            if (context != null) {
                ToastUtils2.show(context.getApplicationContext(), "删除成功");
            }
        }

        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishLoadMoreWithNoMoreData();

        if (cursor == null || cursor.getCount() != 0) {
            mMultipleStatusView.showContent();
        } else {
            mMultipleStatusView.showEmpty();
            EventBus.getDefault().post(new TrafficToRemindEvent(DEFAULT_DELETE_TYPE));
        }

        // Because && binds tighter than ||, ids are collected only while the list is empty and the
        // cursor has rows, which happens on the first load and again after every id has been
        // removed.
        if (serverIds == null || serverIds.size() <= 0 && cursor != null && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                serverIds.add(serverId);
            }
            adapter.setTotalCount(serverIds.size());
        }
        adapter.swapCursor(cursor);
        if (previous != null && previous != cursor) {
            previous.close();
        }
    }

    /**
     * ids.get returns an Integer, so remove(Object) removes by value rather than by index.
     */
    private void removeServerIds(ArrayList<Integer> ids) {
        for (int i = 0; i < ids.size(); i++) {
            serverIds.remove(ids.get(i));
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Drops the adapter's cursor and closes any open delete dialog.
        adapter.swapCursor(null);
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread and resumes tasks paused earlier, such as by pauseAll for an expired
     * course.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRemind(ContinueDownloadEvent event) {
        // 执行之前暂停的任务
        if (downloadBinder != null) {
            downloadBinder.resumeAll();
        }
    }

    /**
     * On net types 2, 3 or 4, when the type differs from the last broadcast, restarts the running
     * download and refreshes the list; on types 0 or 1 it only refreshes. lastNetType starts at 0,
     * so a first broadcast of type 2 already counts as a change.
     */
    public class NetChangeReceiver extends BroadcastReceiver {

        private int lastNetType;

        @Override
        public void onReceive(Context context1, Intent intent) {

            if ((NetTypeUtils.getNetType(activity) == 3 ||
                    NetTypeUtils.getNetType(activity) == 2 ||
                    NetTypeUtils.getNetType(activity) == 4) && !(lastNetType ==
                    NetTypeUtils.getNetType(activity))) {
                if (adapter != null && cursor != null) {

                    if (cursor.moveToFirst()) {
                        if (downloadBinder != null) {
                            playingId = downloadBinder.getCurrentServerId();
                        }
                        if (playingId > 0) {
                            if (downloadBinder != null) {
                                downloadBinder.stopDownload(playingId);
                            }
                            // With move2Wait false, a status-1 row is started and marked status 2;
                            // any other row is simply started again.
                            switchPlayingTask(playingId, false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (NetTypeUtils.getNetType(activity) == 1 || NetTypeUtils.getNetType(activity) == 0) {
                if (adapter != null && cursor != null) {
                    if (cursor.moveToFirst()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            lastNetType = NetTypeUtils.getNetType(activity);
        }
    }

    /**
     * The binder arrives asynchronously; until then, every download call in this fragment is
     * skipped.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            // An expired course pauses all downloads as soon as the service connects.
            if (downloadBinder != null && expired) {
                downloadBinder.pauseAll();
            }
        }
    };

    /**
     * In edit mode a tap is forwarded to the row's checkbox. Otherwise an expired course only
     * shows a toast, a finished row plays if its file exists, and an unfinished row becomes the
     * running download when the network is up.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            if (!isAdded()) {
                return;
            }
            if (adapter.isEditable()) {
                View ckView = view.findViewById(R.id.ck_course_down_details_item);
                ckView.performClick();
            } else {
                if (expired) {
                    if (context!=null){
                        ToastUtils2.show(context.getApplicationContext(), getResources().getString(R.string.string_expire_course));
                    }
                    return;
                }
                if (cursor != null) {
                    // Reads row pos from the cursor field that onLoadFinished last stored.
                    DownloadItem download = DownloadDao.readDownloadAt(cursor, pos);
                    if (download.downloadStatus == 4) {
                        if (new File(download.localPath).exists()) {
                            playDownloadedVideo(download, pos);    //自己的播放器
                        } else {
                            ToastUtils2.show(context, "离线课程不存在, 请手动删除课程视频, 重新去课程列表下载");
                        }
                    } else {
                        if (StorageUtils.isNetworkConnected(context)) {
                            switchPlayingTask(download.serverId, true);
                        } else {
                            if (context!=null){
                                ToastUtils2.show(context.getApplicationContext(), "暂无网络，请稍后重试");
                            }
                        }
                    }

                }
            }
        }
    };

}
