/*
 * Runs downloads in the background and records each one's progress and status through DownloadDao.
 * A new download starts only when no Downloader reports running. Clients bind and call
 * DownloadBinder with a server id. Each call rereads the item, picks the URL its download type
 * selects, and uses that URL as the key into the static downloaders and downloadInfos maps,
 * creating a Downloader on the first start. downloadListener writes progress and state back to the
 * database and, when a download completes, starts the first waiting one. networkAllowed decides
 * whether starts may proceed; the binder and networkReceiver set it, and the receiver also retries
 * waiting downloads on each time tick.
 */
package com.zalronix.anquan.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.utils.StorageUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZYDownloadService extends Service {
    /**
     * Static, so the maps outlive one service instance. Both are keyed by the selected URL.
     * Entries are added together when a Downloader is created and removed together on cancel and
     * on completion.
     */
    public static ConcurrentHashMap<String, Downloader> downloaders = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, DownloadItem> downloadInfos = new ConcurrentHashMap<>();
    private final String tag = "ZYDownloadService";
    private Context context;
    private ConnectivityManager connectivityManager = null;
    private NetworkInfo networkInfo = null;
    private long timestamp;
    /**
     * Starts true and becomes false on the first onStartCommand that has an intent. isStarting
     * therefore reports true until the service has been started that way.
     */
    private boolean started = true;
    /**
     * Stays false until restoreAutoDownload, resumeAll or networkReceiver sets it. While it is
     * false, startDownload only registers the downloader and resumeDownloads skips every entry.
     */
    private boolean networkAllowed = false;
    /**
     * All binder calls share this field and each lookup overwrites it, so it reflects only the
     * item handled most recently.
     */
    private String currentType = "0";    // 下载类型（1、2、3）
    private DownloadBinder downloadBinder = new DownloadBinder();


    /**
     * Fetched on first use and cached in the field.
     */
    private ConnectivityManager getConnectivityManager() {
        if (this.connectivityManager == null)
            this.connectivityManager = (ConnectivityManager) this
                    .getSystemService(CONNECTIVITY_SERVICE);
        return this.connectivityManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return downloadBinder;
    }

    /**
     * Every int argument here is the item's server id (DownloadItem.serverId), used to look the
     * item up through DownloadDao.
     */
    public class DownloadBinder extends Binder {

        /**
         * 服务是否正在启动
         */
        public boolean isStarting() {

            return started;
        }

        /**
         * 暂停全部下载
         */
        public void pauseAll() {
            pauseAllDownloads();
        }

        /**
         * 恢复为自动下载
         */
        public void restoreAutoDownload() {
            // Everything is stopped first, so only the branch taken below can restart a download.
            // When there is no active network, networkAllowed keeps its old value and all
            // downloads stay stopped.
            pauseAllDownloads();
            // This method decides on isWifiDown, while networkReceiver checks getDownloadWifi.
            // When isWifiDown is true, downloads resume without any check of the network type.
            if (AppSettings.isWifiDown()) {
                networkAllowed = true;
                resumeDownloads();
            } else {
                connectivityManager = getConnectivityManager();
                networkInfo = connectivityManager.getActiveNetworkInfo();
                // 判断网络连接类型
                if (networkInfo != null) {
                    int type = networkInfo.getType();

                    switch (type) {
                        /** 移动流量 */
                        case ConnectivityManager.TYPE_MOBILE:

                            networkAllowed = false;
                            pauseAllDownloads();
                            break;

                        /** Wi-Fi */
                        case ConnectivityManager.TYPE_WIFI:

                            networkAllowed = true;
                            resumeDownloads();
                            break;
                        default:
                            networkAllowed = false;
                            pauseAllDownloads();
                            break;
                    }
                }
            }
        }

        /**
         * 暂停下载
         *
         * @param serverId
         */
        public void pauseDownload(int serverId) {

            // 更新为暂停状态
            DownloadDao.updateStatus(context, serverId, 2);

            // The paused status (2) is stored before the lookup, so it stays even when no item or
            // downloader is found.
            DownloadItem downloadItem = DownloadDao.getDownload(context,
                    serverId);
            if (downloadItem == null) {
                return;
            }
            // 根据下载类型获取下载连接地址
            currentType = downloadItem.downloadType;
            // URL choice: downloadType "2" picks urlType2, "3" picks urlType3, and anything else
            // keeps url. For example, type "3" makes urlType3 the map key.
            String item = downloadItem.url;
            if (TextUtils.equals(currentType, String.valueOf(2))) {
                item = downloadItem.urlType2;
            } else if (TextUtils.equals(currentType, String.valueOf(3))) {
                item = downloadItem.urlType3;
            }
            // After the pause, resumeCurrentDownload lets the first waiting item take the free
            // slot.
            if (item.length() > 0) {
                Downloader downloader = downloaders.get(item);
                if (downloader == null) {
                    return;
                }
                // 暂停
                downloader.pause();
                // 恢复
                resumeCurrentDownload();
            }
        }

        /**
         * 停止下载
         *
         * @param serverId
         */
        public void stopDownload(int serverId) {

            // 更改为已停止的状态
            DownloadDao.updateStatus(context, serverId, 3);

            // As in pauseDownload, the stopped status (3) is written first. The downloader stays
            // in both maps, so a later startDownload reuses it rather than creating a new one.
            DownloadItem downloadItem = DownloadDao.getDownload(context,
                    serverId);
            if (downloadItem == null) {
                return;
            }
            // 根据下载类型获取下载连接地址
            currentType = downloadItem.downloadType;
            String item = downloadItem.url;
            if (TextUtils.equals(currentType, String.valueOf(2))) {
                item = downloadItem.urlType2;
            } else if (TextUtils.equals(currentType, String.valueOf(3))) {
                item = downloadItem.urlType3;
            }
            if (!TextUtils.isEmpty(item) && item.length() > 0) {
                Downloader downloader = downloaders.get(item);
                if (downloader == null) {
                    return;
                }
                // 停止
                downloader.stop();
            }
        }

        /**
         * 开始下载
         *
         * @param serverId
         * @param type
         */
        public void startWithType(int serverId, int type) {
            // 设置下载类型
            currentType = String.valueOf(type);
            // startDownload rereads the item and replaces currentType with the item's stored
            // downloadType. The type must therefore be stored before the call; setting the field
            // alone would not carry it over.
            DownloadDao.updateData3(context, serverId, currentType);
            startDownload(serverId);
        }

        /**
         * 开始下载
         *
         * @param serverId
         */
        public void startDownload(int serverId) {
            DownloadItem downloadItem = DownloadDao.getDownload(context,
                    serverId);
            if (downloadItem == null) {
                return;
            }
            // 根据下载类型获取下载连接地址
            currentType = downloadItem.downloadType;
            // An item with no stored type is treated as type "1", which selects the plain url.
            if (TextUtils.isEmpty(currentType)) {
                currentType = String.valueOf(1);
            }
            String item = downloadItem.url;
            if (TextUtils.equals(currentType, String.valueOf(2))) {
                item = downloadItem.urlType2;
            } else if (TextUtils.equals(currentType, String.valueOf(3))) {
                item = downloadItem.urlType3;
            }
            if (!TextUtils.isEmpty(item) && item.length() > 0) {
                // 判断是否已经有下载对象
                Downloader downloader = downloaders.get(item);
                if (downloader == null) {
                    // The destination folder comes from the item's localPath and server id. If no
                    // folder is returned, nothing is registered and the stored status is left as
                    // it was.
                    File destDir = StorageUtils.getDownloadDir(context,
                            downloadItem.localPath, String.valueOf(downloadItem.serverId));
                    if (destDir == null) {
                        Log.i(tag, "destdir is null");
                        return;
                    }
                    // The stored local path is the folder plus "/output.m3u8"; for example, folder
                    // ".../123" gives ".../123/output.m3u8".
                    DownloadDao.updateLocalPath(context, serverId, destDir.getAbsolutePath() + "/output.m3u8");
                    // 创建下载对象
                    downloader = new Downloader(context, destDir, item, downloadItem.examId, Integer.parseInt(currentType));
                    // The new Downloader receives the exam id and the type as an int, so
                    // currentType must hold digits for Integer.parseInt. The Downloader and the
                    // item are registered under the same URL key, which lets the progress
                    // callbacks find the item again.
                    downloaders.put(item, downloader);
                    downloadInfos.put(item, downloadItem);
                    // 监听下载进度
                    downloader.setListener(downloadListener);
                } else {
                    if (!downloaders.containsKey(item)) {
                        downloaders.put(item, downloader);
                    }
                    if (!downloadInfos.containsKey(item)) {
                        downloadInfos.put(item, downloadItem);
                    }
                    // A reused downloader keeps its listener; downloadListener is attached only
                    // when it has none.
                    if (downloadListener != null) {
                        if (downloader.getListener() == null) {
                            downloader.setListener(downloadListener);
                        }
                    }
                }

                // isdown is set to 5 for every item that reaches this point, whether or not it
                // starts. cancelDownload sets it back to 0.
                DownloadDao.updateIsDown(context, serverId, 5);

                if (networkAllowed) {

                    // If any downloader already reports running, this one is marked stopped (3)
                    // and stopped, and is left for a later start.
                    if (countRunning() >= 1) {
                        // 停止
                        DownloadDao.updateStatus(context, serverId, 3);
                        downloader.stop();
                    } else {
                        // 更改为下载中的状态
                        DownloadDao.updateStatus(context, serverId, 1);

                        downloader.start();
                    }

                } else {
                    // Without network permission nothing starts. A downloader that reports stopped
                    // is reset and its row marked 3; in any other state it is left alone.
                    if (downloader.getState() == Downloader.STATE_STOPPED) {
                        // 停止
                        DownloadDao.updateStatus(context, serverId, 3);
                        downloader.reset();
                    }
                }
            }
        }

        /**
         * 删除下载
         *
         * @param serverId
         */
        public void cancelDownload(int serverId) {
            DownloadItem downloadItem = DownloadDao.getDownload(context,
                    serverId);
            if (downloadItem == null) {
                return;
            }
            // 根据下载类型获取下载连接地址
            currentType = downloadItem.downloadType;
            String item = downloadItem.url;
            if (TextUtils.equals(currentType, String.valueOf(2))) {
                item = downloadItem.urlType2;
            } else if (TextUtils.equals(currentType, String.valueOf(3))) {
                item = downloadItem.urlType3;
            }
            // When no downloader is registered for the URL, the database is not changed.
            if (item.length() > 0) {
                Downloader downloader = downloaders.get(item);
                if (downloader == null) {
                    return;
                }
                // 取消
                downloader.cancel();
                // Because both entries are removed, a later startDownload builds a fresh
                // Downloader. The row is returned to status 0 and isdown 0.
                downloaders.remove(item);
                downloadInfos.remove(item);
                DownloadDao.updateStatus(context, serverId, 0);
                DownloadDao.updateIsDown(context, serverId, 0);
            }
        }

        /**
         * 获取下载状态
         *
         * @param serverId
         * @return
         */
        public int getDownloadState(int serverId) {

            // The lookup uses the URL selected by the item's download type, as elsewhere. The
            // method returns 100 when no downloader is registered and 0 when the item or its URL
            // is missing.
            DownloadItem downloadItem = DownloadDao.getDownload(context,
                    serverId);
            if (downloadItem == null) {
                return 0;
            }
            String item = downloadItem.url;
            if (TextUtils.equals(downloadItem.downloadType, String.valueOf(2))) {
                item = downloadItem.urlType2;
            } else if (TextUtils.equals(downloadItem.downloadType, String.valueOf(3))) {
                item = downloadItem.urlType3;
            }
            if (!TextUtils.isEmpty(item) && item.length() > 0) {
                Downloader downloader = downloaders.get(item);
                if (downloader == null) {
                    return 100;
                }
                return downloader.getState();
            }
            return 0;
        }

        /**
         * 获取正在下载课程
         *
         * @return
         */
        public Integer getCurrentServerId() {
            // 获取存储目录
            if (StorageUtils.getStorageDir(context) != null) {
                // 获得正在下载的任务
                Cursor cursor = DownloadDao.queryDownloadingCursor(context);
                // Returns the server_id of the first downloading row. It returns 0 when there is
                // no storage dir or nothing is downloading, and the cursor is closed on both paths.
                if (cursor != null && cursor.moveToFirst()) {
                    // 下载Id
                    int classId = cursor.getInt(cursor
                            .getColumnIndex("server_id"));
                    if (cursor != null) {
                        cursor.close();
                    }
                    return classId;
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            }
            return 0;
        }

        /**
         * 恢复下载
         */
        public synchronized void resumeAll() {
            // Setting this unconditionally allows later startDownload calls to start.
            // countRunning is rechecked for each entry, so entries are skipped once one
            // downloader reports state 200.
            networkAllowed = true;
            for (Map.Entry<String, Downloader> entry : downloaders.entrySet()) {
                Downloader downloader = entry.getValue();
                if (downloader != null) {

                    if (countRunning() >= 1) {
                        continue;
                    }
                    // The cursor is only checked for having a row. The downloader started is the
                    // current map entry, not the one belonging to that row.
                    Cursor cursor = DownloadDao.queryDownloadingCursor(context);
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        cursor = DownloadDao.queryWaitingCursor(context);
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        downloader.start();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        /**
         * 停止全部下载
         */
        public synchronized void stopAll() {
            // Each tracked item is marked paused (2) while its downloader is cancelled. The map
            // entries are kept.
            for (Map.Entry<String, DownloadItem> entry : downloadInfos
                    .entrySet()) {
                DownloadItem downloadItem = entry.getValue();
                if (downloadItem != null) {

                    // 更改为已暂停的状态
                    DownloadDao.updateStatus(context,
                            downloadItem.serverId, 2);
                }
                Downloader downloader = downloaders.get(entry.getKey());
                if (downloader != null) {
                    downloader.cancel();
                }
            }
        }

    }

    public ZYDownloadService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is the Context passed to DownloadDao, StorageUtils and every
        // Downloader.
        context = this;
        // 获取外部应用程序存储目录
        context.getExternalFilesDir(null);
        // The result of the external-files-directory call just above is ignored. TIME_TICK arrives
        // every minute and drives the retry in networkReceiver, and the registration is undone in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.networkReceiver, filter);
        // 获取存储目录
        if (StorageUtils.getStorageDir(context) != null) {
            // 获得正在下载的任务
            Cursor cursor = DownloadDao.queryDownloadingCursor(context);
            // 判断是否有正在下载的数据
            if (!cursor.moveToFirst()) {
                cursor.close();
                cursor = DownloadDao.queryWaitingCursor(context);
            }
            // A downloading row is preferred, otherwise the first waiting row is used. onCreate and
            // onReceive both run on the main thread, so networkAllowed is still false here.
            // startDownload therefore only registers the downloader, and a later allow-and-resume
            // starts it.
            if (cursor != null && cursor.moveToFirst()) {
                // 下载Id
                int serverId = cursor.getInt(cursor
                        .getColumnIndex("server_id"));
                if (downloadBinder != null) {
                    downloadBinder.startDownload(serverId);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as on a sticky restart after the process was killed, returns at once and
        // leaves started and the database untouched. Otherwise started becomes false and
        // unfinished rows are paused in the database.
        if (intent == null) {
            Log.i(tag, "intent is null.");
            return START_STICKY;
        }
        // 设置标志服务已启动
        started = false;
        // 更新数据库中的下载记录
        DownloadDao.pauseUnfinished(context);
        Log.i(tag, "Start download service");
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the receiver is released here; downloaders still in the maps are not stopped.
        unregisterReceiver(networkReceiver);
    }

    private Callback downloadListener = new Callback() {

        @Override
        public void onMessage(String status) {

        }

        @Override
        public void onProgress(long downFileSize, long fileSize, String url) {
            // The ratio gates the write. 512 of 1024 gives 50 and is stored. 1100 of 1000 gives
            // 110 and is skipped. When fileSize is 0, a positive downFileSize gives infinity,
            // which casts to Integer.MAX_VALUE and is skipped, while 0 of 0 gives NaN, which casts
            // to 0 and is stored.
            double temp = downFileSize / (double) fileSize;
            if (((int) (temp * 100)) <= 100) {
                DownloadItem downloadItem = downloadInfos.get(url);
                if (downloadItem == null) {
                    return;
                }
                // 更新下载大小
                DownloadDao.updateSizes(context,
                        downloadItem.serverId, downFileSize, fileSize);
            }
        }

        @Override
        public void onStateChanged(String url, int state) {

            // Callbacks identify a download only by its URL, so downloads not in downloadInfos are
            // ignored.
            DownloadItem downloadItem = downloadInfos.get(url);
            if (downloadItem == null) {
                return;
            }
            // Downloader states map to stored codes: running 1, paused 2, cancelled 3 and
            // completed 4. Other states change nothing, and the update for running swallows any
            // exception.
            switch (state) {
                case Downloader.STATE_RUNNING:
                    try {
                        // 更改为下载中的状态
                        DownloadDao.updateStatus(context,
                                downloadItem.serverId, 1);
                    } catch (Exception e) {

                    }
                    break;
                case Downloader.STATE_PAUSED:
                    // 更改为已暂停的状态
                    DownloadDao.updateStatus(context,
                            downloadItem.serverId, 2);
                    break;
                case Downloader.STATE_CANCELLED:
                    // 更改为已停止的状态
                    DownloadDao.updateStatus(context,
                            downloadItem.serverId, 3);
                    break;
                case Downloader.STATE_COMPLETED:
                    // 更改为结束的状态
                    DownloadDao.updateStatus(context,
                            downloadItem.serverId, 4);
                    // The finished downloader is removed before resuming, so it no longer counts
                    // in countRunning and cannot block the next start.
                    downloaders.remove(url);
                    downloadInfos.remove(url);
                    //当删除其中一个下载任务时需要重新开启下载
                    resumeCurrentDownload();


                    break;

            }
        }
    };

    /**
     * 继续下载
     */
    private synchronized void resumeCurrentDownload() {
        // The next item comes from getFirstWaiting. When the network is allowed, it goes through
        // startDownload, which applies the one-running check again.
        DownloadItem downloadItem = DownloadDao.getFirstWaiting(context);
        if (downloadItem != null) {
            if (networkAllowed) {
                downloadBinder.startDownload(downloadItem.serverId);
            } else {
                resumeDownloads();

            }
        }
    }

    /**
     * 获取正在下载的个数
     *
     * @return
     */
    private synchronized int countRunning() {
        // Counts downloaders in state 200, which onStateChanged stores as downloading (1).
        // Callers treat a count of 1 or more as "one is already running".
        int count = 0;
        for (Map.Entry<String, Downloader> entry : downloaders.entrySet()) {
            Downloader downloader = entry.getValue();
            if (downloader != null) {
                int state = downloader.getState();
                if (state == Downloader.STATE_RUNNING) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * 恢复下载
     */
    private synchronized void resumeDownloads() {

        // The check runs per entry and after each start, so at most one download is started:
        // the row found (downloading or waiting), not a downloader the user paused.
        for (Map.Entry<String, Downloader> entry : downloaders.entrySet()) {
            Downloader downloader = entry.getValue();
            if (downloader != null) {
                // 判断是否允许下载
                if (!networkAllowed || countRunning() >= 1) {
                    continue;
                }
                // With an empty downloaders map this loop body never runs, so waiting rows do not
                // start until some startDownload has registered a downloader.
                Cursor cursor = DownloadDao.queryDownloadingCursor(context);
                // 判断是否有正在下载的数据
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    cursor = DownloadDao.queryWaitingCursor(context);
                }
                if (cursor != null && cursor.moveToFirst()) {
                    downloadBinder.startDownload(cursor.getInt(cursor.getColumnIndex("server_id")));
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 暂停全部下载
     */
    private synchronized void pauseAllDownloads() {
        // Marks every tracked item stopped (3) and calls reset() rather than pause(). Map
        // entries are kept so resumeDownloads can start them again.
        for (Map.Entry<String, DownloadItem> entry : downloadInfos.entrySet()) {
            DownloadItem downloadItem = entry.getValue();
            if (downloadItem != null) {
                // 更改为已停止的状态
                DownloadDao.updateStatus(context,
                        downloadItem.serverId, 3);
            }
            Downloader downloader = downloaders.get(entry.getKey());
            if (downloader != null) {
                downloader.reset();
            }
        }
    }

    /**
     * 广播接收
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two registered actions arrive here, so any action other than a connectivity
            // change is the minute tick.
            if (intent.getAction().equals(
                    "android.net.conn.CONNECTIVITY_CHANGE")) {
                // With no network, downloads are held. The network type is inspected only when
                // getDownloadWifi() is true; otherwise downloads are allowed and resumed.
                if (!StorageUtils.isNetworkAvailable(ZYDownloadService.this.context)) {
                    networkAllowed = false;
                } else if (!AppSettings.getDownloadWifi()) {
                    networkAllowed = true;
                    resumeDownloads();
                } else {
                    connectivityManager = getConnectivityManager();
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                    // 判断网络连接类型
                    if (networkInfo != null) {
                        int type = networkInfo.getType();
                        switch (type) {
                            /** 移动流量 */
                            case ConnectivityManager.TYPE_MOBILE:
                                // Always true here: the resumed Downloader itself waits (status
                                // 3) on mobile data while Wi-Fi only is set.
                                if (AppSettings.getDownloadWifi()) {
                                    networkAllowed = true;
                                    resumeDownloads();
                                } else {
                                    networkAllowed = false;
                                    pauseAllDownloads();
                                }
                                break;
                            /** Wi-Fi */
                            case ConnectivityManager.TYPE_WIFI:

                                networkAllowed = true;
                                resumeDownloads();
                                break;
                            // Any network type other than mobile and Wi-Fi is treated as not
                            // allowed and stops all downloads.
                            default:
                                networkAllowed = false;
                                pauseAllDownloads();
                                break;
                        }
                    }
                }
            } else {
                // Each minute a download left waiting (for example by a player that has closed
                // since) goes on when the network allows.
                resumeDownloads();
            }
        }
    };
}
