/*
 * Lists the active download rows from a database cursor and lets the user start or queue one by
 * tapping it. It also supports select-all and deleting selections, and resumes a download when the
 * network changes. initView fills serverIds from DownloadDao.queryActiveCursor, installs
 * CacheAdapter2 and binds ZYDownloadService to obtain a DownloadBinder. onResume swaps in a fresh
 * cursor and registers a broadcast receiver, and onStop closes the cursor and unregisters the
 * receiver. Item taps and status broadcasts go through the main-thread Handler into toggleDownload
 * or refreshCursor.
 */
package com.zalronix.anquan.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.down.ZYDownLoadManagerActivity;
import com.zalronix.anquan.adapter.CacheAdapter2;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.CourseRecord;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.NetBroadcastReceiver;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.FileUtils;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZYDownloadsFragment extends BaseFragment implements NetBroadcastReceiver.NetChangeListener {


    public static final int MSG_SERVER_ITEM = 1;
    public static final int MSG_STATUS_CHANGED = 2;
    public static final int MSG_REFRESH = 3;
    public static final int MSG_SHOW_LIST = 4;
    /**
     * This static field is set to the latest instance in initView and cleared when that
     * instance is destroyed.
     */
    public static NetBroadcastReceiver.NetChangeListener networkListener;
    @BindView(R.id.my_listview)
    ListView myListview;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.btn_delete)
    RelativeLayout btnDelete;
    @BindView(R.id.xiazailayhout)
    LinearLayout xiazailayhout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private CacheAdapter2 adapter;
    /**
     * The server ids of the rows in the current cursor, in cursor order. Select-all passes this
     * whole list to the adapter.
     */
    private ArrayList<Integer> serverIds;
    private ZYDownloadService.DownloadBinder downloadBinder;
    private ServiceConnection serviceConnection;
    private DownloadBroadcastReceiver downloadReceiver;
    private RelativeLayout rootLayout;
    private List<CourseRecord> downloadItems;
    /**
     * Set by deleteSelected from the adapter's selection. The receiver removes an id from it when
     * the service broadcasts that the id is downloading.
     */
    private ArrayList<Integer> selectedIds;

    @OnClick({R.id.select_all, R.id.btn_delete})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //全选
            case R.id.select_all:
                // The direction of select-all is chosen by comparing the button's current label.
                // setEditMode(true) resets the label to "全选", so the first tap after entering edit
                // mode always selects all.
                if (selectAll.getText().equals("全选")) {
                    selectAll.setText("取消全选");
                    adapter.setSelection(serverIds, true);
                } else {
                    selectAll.setText("全选");
                    adapter.setSelection(serverIds, false);
                }
                adapter.notifyDataSetChanged();
                break;
            //删除
            case R.id.btn_delete:
                deleteSelected();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloads;
    }

    /**
     * Each selected id is looked up and its download is cancelled in the service, and its files
     * are removed and its row reset through deleteTask. Edit mode then ends in the host and in the
     * adapter. This needs downloadBinder to be connected already, because cancelDownload is called
     * on it directly.
     */
    public void deleteSelected() {
        selectedIds = adapter.getSelectedIds();
        for (int i = 0; i < selectedIds.size(); i++) {
            DownloadItem localItem = DownloadDao.getDownload(getContext(), selectedIds.get(i));
            downloadBinder.cancelDownload(localItem.serverId);
            deleteTask(localItem);
        }
        ((ZYDownLoadManagerActivity) getActivity()).exitEditMode();
        xiazailayhout.setVisibility(View.GONE);
        adapter.setEditMode(false);
    }

    private void deleteTask(DownloadItem item) {
        // An empty localPath skips the file deletion, but the database row is reset either way.
        if (item.localPath.length() > 0) {
            //删除本地视频
            if (item.localPath.endsWith(".m3u8")) {
                // For an .m3u8 path the whole directory that holds the playlist is deleted, not
                // only the playlist file.
                FileUtils.deleteFile(new File(item.localPath).getParentFile());
            } else {
                FileUtils.deleteFile(new File(item.localPath));
            }
        }
        //重置数据库，只是重置
        DownloadDao.resetDownload(getContext(), item.serverId, item.localPath);

    }


    @Override
    public void initView() {
        activity = getActivity();
        // Makes this instance the one that the static listener points at. onDestroy clears it only
        // if no newer instance has replaced it.
        networkListener = this;
        serverIds = new ArrayList<>();
        // The cursor can be null or empty. In that case serverIds stays empty and the empty state
        // is shown, but the adapter is still built with that cursor.
        Cursor cursor = DownloadDao.queryActiveCursor(activity);
        //listview
        if (null != cursor && cursor.moveToFirst()) {
            // Reads server_id from each row by position. Three active rows give serverIds with
            // three ids in row order.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                serverIds.add(serverId);
            }
        } else {
            multipleStatusView.showEmpty("暂无下载");
        }
        adapter = new CacheAdapter2(activity, cursor);
        // Gives the adapter the same Handler, so messages it sends use the MSG_ codes handled
        // below.
        adapter.setHandler(handler);
        myListview.setAdapter(adapter);
        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap is refused when there is no network. It is also refused when the device is
                // not on Wi-Fi and the Wi-Fi-only setting is on. Otherwise it posts
                // MSG_SERVER_ITEM with the row's server id.
                if (!StorageUtils.isNetworkAvailable(activity)) {
                    ToastUtils.show("当前无网络");
                } else {
                    if (!StorageUtils.isWifiConnected(activity) && AppSettings.getDownloadWifi()) {
                        ToastUtils.show("当前设置只在wifi下缓存视频");
                    } else {
                        CourseRecord downloadItem = (CourseRecord) adapter.getItem(i);
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_SERVER_ITEM;
                        Bundle data = new Bundle();
                        data.putInt("server_id", downloadItem.serverId);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }
                }

            }
        });
        // Binding is asynchronous. downloadBinder stays null until onServiceConnected, and until
        // then toggleDownload makes no binder calls.
        bindDownloadService();
    }

    /**
     * Each call builds serverIds again from a new query and switches between the content and empty
     * states, then hands the new cursor to the adapter.
     */
    private void refreshCursor() {
        Cursor cursor = DownloadDao.queryActiveCursor(activity);
        serverIds.clear();
        if (null != cursor && cursor.moveToFirst()) {
            // A do-while is used because moveToFirst has already placed the cursor on the first
            // row, so each row is read once.
            do {
                serverIds.add(cursor.getInt(cursor.getColumnIndex("server_id")));
            } while (cursor.moveToNext());
            multipleStatusView.showContent();
        } else {
            //没有内容，显示
            multipleStatusView.showEmpty("暂无下载");
        }
        adapter.changeCursor(cursor);
        adapter.notifyDataSetChanged();
    }

    /**
     * The no-argument Handler constructor uses the Looper of the thread that constructs the
     * fragment, so messages are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // MSG_SERVER_ITEM and MSG_REFRESH have cases; any other code does nothing.
            switch (msg.what) {
                case MSG_REFRESH:
                    refreshCursor();
                    break;
                //开始下载
                case MSG_SERVER_ITEM:
                    Bundle data = msg.getData();
                    if (data != null) {
                        // If the message has no "server_id", getInt returns 0 and toggleDownload
                        // is called with id 0.
                        int serverId = data.getInt("server_id");
                        toggleDownload(serverId);
                    }
                    break;
            }
        }
    };

    /**
     * The row's current downloadStatus picks the branch. Status 1 starts the download and writes
     * status 2 to the row, and any other status just calls startDownload. Afterwards, if the
     * status was 3 and the service's downloaders map has no entry for the url, the row is set to 1
     * and the list is refreshed.
     */
    private void toggleDownload(int serverId) {
        DownloadItem item = DownloadDao.getDownload(activity, serverId);
        String url = item.url;
        if (null != downloadBinder) {
            if (item.downloadStatus == 1) {
                //立即下载
                downloadBinder.startDownload(serverId);
                //下载状态
                DownloadDao.updateStatus(activity, serverId, 2);
            } else {
                //添加到队列
                downloadBinder.startDownload(serverId);
            }
        }
        // This uses the status read at the top of the method, not the status written above.
        if (!ZYDownloadService.downloaders.containsKey(url) && item.downloadStatus == 3) {
            DownloadDao.updateStatus(activity, serverId, 1);
            refreshCursor();
        }
    }

    private void bindDownloadService() {

        Intent intent = new Intent(activity, ZYDownloadService.class);

        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                downloadBinder = (ZYDownloadService.DownloadBinder) binder;
                //下载服务已连接
            }
        };
        // The binding goes through the application context, and onDestroy unbinds through that
        // same context, so the connection is not tied to the activity.
        activity.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void registerReceiver() {
        // Unregistering first means repeated onResume calls never leave two receivers registered.
        unregisterReceiver();
        downloadReceiver = new DownloadBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhongyewx.datachange");
        filter.addAction("com.zhongyewx.service.downloading");
        filter.addAction("com.zhongyewx.service.downloadstatus");
        filter.addAction("com.zalronix.edit");
        activity.registerReceiver(downloadReceiver, filter);
    }

    private void unregisterReceiver() {
        // The null check and the reset to null turn a second call into a no-op.
        if (downloadReceiver != null) {
            activity.unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    @Override
    public void onNetChange(int status) {
        // For status 1, or for status 0 with the Wi-Fi-only setting off, the first downloading row
        // is resumed, or the first waiting row if none is downloading. Status 0 with Wi-Fi-only on
        // resumes nothing. The list is refreshed in every case.
        if (status == 1 || (status == 0 && !AppSettings.getDownloadWifi())) {
            Cursor downloadingCursor = DownloadDao.queryDownloadingCursor(activity);
            // A cursor that is non-null but empty is closed before it is replaced by the
            // waiting-rows query.
            if (null == downloadingCursor || !downloadingCursor.moveToFirst()) {
                if (null != downloadingCursor) {
                    downloadingCursor.close();
                }
                downloadingCursor = DownloadDao.queryWaitingCursor(activity);
            }
            if (null != downloadingCursor && downloadingCursor.moveToFirst()) {
                int serverId = downloadingCursor.getInt(downloadingCursor.getColumnIndex("server_id"));
                toggleDownload(serverId);
            }
            if (null != downloadingCursor) {
                downloadingCursor.close();
            }
        }
        refreshCursor();
    }

    public void setEditMode(boolean status) {
        // initView creates the adapter, so a call made before initView does nothing.
        if (adapter == null) return;
        adapter.setEditMode(status);
        if (status) {
            // Edit mode shows the select and delete bar and resets the select-all label.
            xiazailayhout.setVisibility(View.VISIBLE);
            selectAll.setText("全选");
        } else {
            xiazailayhout.setVisibility(View.GONE);
        }
    }

    private class DownloadBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            if ("com.zhongyewx.datachange".equals(intent.getAction())) {
                int handler_key = intent.getIntExtra("type", 0);
                // A data-change broadcast reloads the list directly, whatever its "type" extra
                // holds.
                refreshCursor();
            } else if ("com.zhongyewx.service.downloading".equals(intent.getAction())) {
                Bundle bundle = intent.getBundleExtra("bundle");
                // The id comes from the "serverId" key inside the "bundle" extra. Nothing happens
                // when that bundle is missing or no deletion has set selectedIds yet.
                if (null != bundle && selectedIds != null) {
                    int serverId = bundle.getInt("serverId");
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (selectedIds.get(i) == serverId) {
                            selectedIds.remove(i);
                        }
                    }
                }
            } else if ("com.zhongyewx.service.downloadstatus".equals(intent.getAction())) {
                // Status broadcasts are turned into MSG_REFRESH, so the refresh runs through the
                // Handler.
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    }

    @Override
    public void onStop() {
        // The cursor is closed here while the fragment is stopped. onResume supplies a fresh one
        // before the list is used again.
        if (adapter.getCursor() != null) {
            adapter.getCursor().close();
        }
        unregisterReceiver();
        super.onStop();
    }

    @Override
    public void onResume() {
        // A new query is needed on each resume because onStop closed the previous cursor.
        Cursor cursor = DownloadDao.queryActiveCursor(activity);
        adapter.changeCursor(cursor);
        //注册广播
        registerReceiver();
        super.onResume();
        //MobclickAgent页面统计
        MobclickAgent.onPageStart("ZYDownloadingFragment");
    }

    @Override
    public void onDestroy() {
        // This must use the same application context that bindService used.
        activity.getApplicationContext().unbindService(serviceConnection);
        // The static field is cleared only if it still points at this instance, so a newer
        // fragment keeps its registration.
        if (networkListener == this) {
            networkListener = null;
        }
        super.onDestroy();
    }
}
