/*
 * Downloads one HLS video into a directory: a single-thread executor plans each pass, fetching the
 * remote playlist into output1.m3u8, renaming every segment reference to a random UUID .ts file in
 * output.m3u8 and recording the remote-to-local pairs in hash.video, then hands each pending pair
 * to a small thread pool. downloadSegment fetches one address into a file, and on success removes
 * its pair from hash.video, reports progress and marks completion once the count reaches the
 * total. The state field, written by the public controls and read by the worker threads, is what
 * the planning, submission and copy loops check before going on. When the pool's last outstanding
 * task ends with segments left, afterExecute calls start again, and that pass rereads hash.video
 * so only the missing segments are fetched.
 */
package com.zalronix.anquan.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.edge.pcdn.PcdnManager;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.utils.FileUtils;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Downloader {

    /**
     * Replaced by a fresh random UUID for each segment found in the playlist, and its text becomes
     * that segment's local file name.
     */
    private UUID sessionId;
    private DownloadPool pool;
    /**
     * Always one of the five constants below, which are also the values passed to the listener.
     */
    private int state = STATE_STOPPED;
    private File dir;
    private String videoId = "";
    private Context context;
    /**
     * Total segment count, either parsed from the first field of hash.video or counted from the
     * playlist matches.
     */
    private int segmentCount;
    /**
     * Starts each pass as the total minus the pairs still listed, then each finished segment adds
     * one.
     */
    private int downloadedCount;
    /**
     * downloadSegment sets this only after a full write, and the playlist fetch loop polls it.
     */
    private boolean segmentDone = false;
    /**
     * Same text as hash.video: the count, then one "remote,local;" pair per pending segment, for
     * example "3;a,x.ts;b,y.ts;c,z.ts;".
     */
    private String hashList = ";";
    /**
     * Per-segment byte estimate used only for progress: 5 of 20 segments at the default reports
     * 3072000 of 12288000.
     */
    private int segmentSize = 614400;
    private int quality;
    private int type;
    /**
     * Shared by all segments and set back to zero only in the constructor, so values 0 to 50 pass
     * the check and at most 51 retries are queued over the downloader's life.
     */
    private int retryCount;
    /**
     * Pending segments, mapping the remote path (or the full address under PCDN) to the local file
     * name.
     */
    private ConcurrentHashMap<String, String> urlMap = new ConcurrentHashMap<>();
    /**
     * One thread, so a start issued while a pass is running queues behind it instead of running
     * alongside.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private Callback listener = null;

    public static final int STATE_STOPPED = 100;
    public static final int STATE_RUNNING = 200;
    public static final int STATE_PAUSED = 300;
    public static final int STATE_COMPLETED = 400;
    public static final int STATE_CANCELLED = 500;


    /**
     * Leaves type at 0, which selects output.m3u8 and the bare outputN.ts pattern; the pool is
     * built on the first start.
     */
    public Downloader(Context context, File dir, String videoId) {
        sessionId = UUID.randomUUID();
        this.context = context;
        this.dir = dir;
        this.videoId = videoId;
    }

    public Downloader(Context context, File dir, String videoId, int quality, int type) {
        sessionId = UUID.randomUUID();
        this.context = context;
        this.dir = dir;
        this.videoId = videoId;
        this.type = type;
        this.quality = quality;
        if (this.type == 3) {
            segmentSize = 972800;
        }
        retryCount = 0;
        // Three core and five maximum threads with a queue of fifteen; when tasks arrive faster
        // than they finish, those beyond five running and fifteen queued are dropped without
        // error, stay listed in hash.video and are fetched by a later pass.
        pool = new DownloadPool(3, 5, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(15), new ThreadPoolExecutor.DiscardPolicy());//DiscardPolicy(忙时直接丢弃任务)
    }


    public synchronized void pause() {
        state = STATE_PAUSED;
        if (listener != null) {
            listener.onStateChanged(videoId, this.state);
        }

    }

    /**
     * Also called from the planning thread when the playlist fetch fails, so the listener can hear
     * this state from a background thread.
     */
    public void cancel() {
        state = STATE_CANCELLED;
        if (listener != null) {
            listener.onStateChanged(videoId, this.state);
        }
    }

    public int getState() {
        return this.state;
    }

    /**
     * stop clears this, so no callbacks follow a stop.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public Callback getListener() {
        return this.listener;
    }

    public void start() {
        // A stop shuts the pool down, so a later start gets a fresh one, as does a downloader
        // built without one.
        if (pool == null || pool.isShutdown()) {
            pool = new DownloadPool(3, 5, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(15), new ThreadPoolExecutor.DiscardPolicy());
        }
        state = STATE_RUNNING;
        if (listener != null) {
            listener.onStateChanged(videoId, this.state);
        }

        // The planning pass runs off the caller's thread, so start returns at once.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                String dirPath = dir.getAbsolutePath();
                // Counters are cleared on every pass because the pass rebuilds them from the files
                // on disk.
                hashList = ";";
                segmentCount = 0;
                if (new File(dirPath + "/" + "hash.video").exists()) {
                    hashList = FileUtils.readText(dirPath + "/" + "hash.video");
                }
                downloadedCount = 0;
                //当m3u8下载至hash.video并且urlmap赋值完毕后执行分支代码段 ###
                if (hashList.length() > 1) {
                    urlMap.clear();
                    // The first element is the count and the rest are pairs; "3;a,x.ts;" splits to
                    // "3" and "a,x.ts", with the trailing empty element dropped by split.
                    String[] hashSplitArray = hashList.split(";");
                    for (int i = 0; i < hashSplitArray.length; i++) {
                        if (!hashSplitArray[i].equals("\n")) {
                            if (i == 0) {
                                try {
                                    segmentCount = Integer.parseInt(hashSplitArray[0]);
                                } catch (Exception e) {//当解析不出来时删除hash.video，重新从M3U8网址下载
                                    new File(dirPath + "/" + "hash.video").delete();
                                    // This does not recurse on the current thread: it queues a new
                                    // pass on the single-thread executor that runs after this one
                                    // returns.
                                    start();
                                    return;
                                }
                            } else {//将ts地址和本地文件名合并在一行转换为hashmap
                                String itemString = hashSplitArray[i];
                                if (itemString.length() > 0) {
                                    String[] keyValueString = itemString.trim().split(",");  //0:ts地址     1:本地文件名
                                    // Entries without exactly one comma are ignored, and a
                                    // repeated remote path keeps its first local name.
                                    if (keyValueString.length == 2) {
                                        if (!urlMap.containsKey(keyValueString[0].trim())) {
                                            urlMap.put(keyValueString[0].trim(), keyValueString[1].trim());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // For example a count of 30 with 4 pairs still listed gives 26.
                    downloadedCount = segmentCount - urlMap.size();
                    if (state != STATE_STOPPED && downloadedCount >= segmentCount && segmentCount > 10) {//如果没下完和小于10个ts分片不认作下载完成
                        state = STATE_COMPLETED;
                        if (listener != null) {
                            listener.onStateChanged(videoId, STATE_COMPLETED);
                        }
                        // After completion the submission loop below still runs, but submits
                        // nothing because the pool is shut down.
                        if (pool != null && !pool.isShutdown()) {
                            pool.shutdown();
                            pool.shutdownNow();
                        }
                        AppSettings.removeValue(videoId);
                    }
                } else {//urlmap未赋值，从第一个m3u8文件下载并将需要下载的ts及对应文件名保存为hash.video文件.
                    File outPut1 = new File(dirPath + "/" + "output1.m3u8");
                    if (!outPut1.exists() || outPut1.length() == 0) {
                        FileUtils.prepareDir(new File(dirPath));
                        // Type 1 fetches low.m3u8 and every other type fetches output.m3u8 under
                        // the same host and video id.
                        String ts_msm3u8_address = AppSettings.getUserSiteDownProtocolValue() + "://" + AppSettings.getUserSiteDownTypeValue() + "/" + videoId + "/low.m3u8";
                        if (type != 1) {
                            ts_msm3u8_address = AppSettings.getUserSiteDownProtocolValue() + "://" + AppSettings.getUserSiteDownTypeValue() + "/" + videoId + "/" + "output.m3u8";
                        }
                        if (AppSettings.getUserSiteDownPcdnValue().equals("1")) {
                            ts_msm3u8_address = PcdnManager.PCDNAddress("down", ts_msm3u8_address);
                        }
                        segmentDone = false;
                        // This blocks the planning thread until downloadSegment sets segmentDone
                        // after a full write, and gives up once the download is no longer running.
                        // A failed request while running moves the download to waiting.
                        while (segmentDone == false) {
                            if (state != STATE_RUNNING) {
                                return;
                            }
                            downloadSegment(dirPath, ts_msm3u8_address, "output1.m3u8", "");
                            if (segmentDone == false && state == STATE_RUNNING) {
                                cancel();
                            }
                        }
                        // The fetch may have gone through downloadSegment, so the plan text starts
                        // again from the bare separator.
                        hashList = ";";
                    }
                    String outPutText = FileUtils.readText(dirPath + "/" + "output1.m3u8");
                    // An empty or incomplete playlist queues a fresh pass rather than going on
                    // with partial segment data.
                    if (outPutText.length() == 0) {
                        start();
                        return;
                    }
                    if (!outPutText.contains("EXT-X-ENDLIST")) {//如果没有#EXT-X-ENDLIST说明m3u8不完整，重新下载
                        outPut1.delete();
                        start();
                        return;
                    }
                    if (outPutText.length() > 0) {
                        // Finds the shortest quoted text ending in key, which is the encryption
                        // key address in the playlist.
                        Matcher m = Pattern.compile("(?<=\").*?.key(?=\")").matcher(outPutText);
                        if (m.find()) {
                            String keyZipPath = AppSettings.getInnerStorageValue();
                            // The key file lives in inner storage rather than the video directory,
                            // so once present it is reused and not fetched again.
                            if (!new File(keyZipPath + "/mykey.key").exists()) {//判断是否已经下载key文件，若没有则下载
                                String url =
                                        m.group().startsWith(AppSettings.getUserSiteDownProtocolValue() + "://") ? m.group() :
                                                (m.group().startsWith("/downloads.example") ? (AppSettings.getUserSiteDownProtocolValue() + ":/" + m.group()) : (AppSettings.getUserSiteDownProtocolValue() + "://" + AppSettings.getUserSiteDownTypeValue() + m.group()));
                                splitUrl(url);
                                // The empty hash makes downloadSegment skip the hash.video update
                                // and progress for this file, and the .key ending keeps the query
                                // parameters off.
                                downloadSegment(keyZipPath, url, "mykey.key", "");
                            }
                            // The saved playlist points at the local key path, which has no scheme
                            // and so is not taken for a segment by the PCDN pattern below.
                            outPutText = outPutText.replace(m.group(), keyZipPath + "/mykey.key");
                        }
                        if (AppSettings.getUserSiteDownPcdnValue().equals("1")) {
                            // Under PCDN every http, https or ftp address left in the playlist
                            // becomes a segment, and the whole address is the map key used
                            // directly for the request.
                            Matcher tsPcdn = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?").matcher(outPutText);
                            while (tsPcdn.find()) {
                                segmentCount++;/*分割后用于显示总计需要下载的ts分片个数*/
                                sessionId = UUID.randomUUID();
                                String tsUUID = sessionId.toString() + ".ts";
                                urlMap.put(tsPcdn.group(), tsUUID);
                                // replace changes every occurrence, so a segment listed twice
                                // keeps one local name.
                                outPutText = outPutText.replace(tsPcdn.group(), tsUUID);
                                hashList = hashList + tsPcdn.group() + "," + tsUUID + ";";
                            }
                        } else {
                            // Type 1 playlists list segments as "uuid/outputN.ts", other types as
                            // bare "outputN.ts"; the match is later appended to host and video id.
                            Pattern pattern1 = Pattern.compile("[a-f0-9]{8}(-[a-f0-9]{4}){3}-[a-f0-9]{12}/output\\d+.ts");
                            Pattern pattern2 = Pattern.compile("output\\d+.ts");
                            Matcher matcher;
                            if (type != 1) {
                                matcher = pattern2.matcher(outPutText);
                            } else {
                                matcher = pattern1.matcher(outPutText);
                            }
                            while (matcher.find()) {
                                segmentCount++;/*分割后用于显示总计需要下载的ts分片个数*/
                                sessionId = UUID.randomUUID();
                                String tsUUID = sessionId.toString() + ".ts";
                                urlMap.put(matcher.group(), tsUUID);
                                outPutText = outPutText.replace(matcher.group(), tsUUID);
                                hashList = hashList + matcher.group() + "," + tsUUID + ";";
                            }
                        }
                        // Prefixing the count to ";a,x.ts;..." gives the "3;a,x.ts;..." layout
                        // that the first branch parses.
                        hashList = segmentCount + hashList;
                        File outFile = new File(dirPath + "/" + "output.m3u8");
                        if (outFile.exists()) {
                            outFile.delete();
                        }
                        // output.m3u8 is written before hash.video, so if it fails no plan is
                        // saved and the next pass parses the already fetched output1.m3u8 again.
                        FileUtils.writeText(outPutText, dirPath + "/" + "output.m3u8");
                        if (!new File(dirPath + "/" + "output.m3u8").exists()) {//文件没生成成功，重新来过
                            start();
                            return;
                        }
                        FileUtils.writeText(hashList, dirPath + "/" + "hash.video");
                        outPut1 = new File(dirPath + "/" + "output1.m3u8");
                        if (listener != null) {
                            // The first report claims one segment's worth out of the estimated
                            // total.
                            listener.onProgress(segmentSize, segmentSize * segmentCount, videoId);
                        }
                    }
                }
                Iterator iterator = urlMap.keySet().iterator();
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date current=new Date(System.currentTimeMillis());
                // Records this pass's time under the key curRime.
                AppSettings.setLongValue("curRime",current.getTime());
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    Object value = urlMap.get(key);
                    String url;
                    // Checked before each submission so a pause, cancel or stop halts queuing part
                    // way.
                    if (state == STATE_STOPPED || state == STATE_PAUSED || state == STATE_CANCELLED) {
                        return;
                    }
                    segmentDone = false;
                    if (AppSettings.getUserSiteDownPcdnValue().equals("1")) {
                        url = String.valueOf(key);
                    } else {
                        url = AppSettings.getUserSiteDownProtocolValue() + "://" + AppSettings.getUserSiteDownTypeValue();
                        url = url + File.separator + videoId + File.separator + key;
                    }
                    // Completion or stop may have shut the pool, and then nothing is submitted.
                    if (!pool.isShutdown()) {
                        final String finalUrl = url;
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The map key is passed as the hash, so success removes exactly
                                // this "key,value;" pair from the plan.
                                downloadSegment(dirPath, finalUrl, String.valueOf(value), String.valueOf(key));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Streams one address into dir/segment and returns true only after the whole body was written;
     * playlist and key fetches pass an empty hash, segment fetches pass their plan key.
     */
    private boolean downloadSegment(String dir, String url, String segment, String hash) {
        String path;
        HttpURLConnection conn = null;
        OutputStream out = null;
        InputStream in = null;
        File segmentFile = null;
        //判断是否在线播放或仅wifi下载时处于移动网络，是则退出下载且不记录标记。
        if ((AppSettings.getPlayOnline().equals("1") && !AppSettings.getPlayTopDownload()) || (StorageUtils.isMobileNetwork(context) && AppSettings.getDownloadWifi())) {
            if (listener != null) {
                // A running download waits (500, stored as 3) rather than pauses (300, stored as
                // 2: the user's pause), so the service starts it again once the network allows.
                if (state == STATE_RUNNING) {
                    listener.onStateChanged(videoId, STATE_CANCELLED);
                    state = STATE_CANCELLED;
                }
                return false;
            }
        }
        try {
            if (url.endsWith(".key")) {
                conn = (HttpURLConnection) new URL(url).openConnection();
            } else {
                // Segment requests get app=android and a ukey made of the group id followed
                // directly by the current millisecond count; key addresses are requested
                // unchanged.
                path = MessageFormat.format("{0}?app=android&ukey={1}{2}", url, String.valueOf(AppSettings.getUserGourpId()), String.valueOf(System.currentTimeMillis()));
                conn = (HttpURLConnection) new URL(path).openConnection();
            }
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-type", "text/html");
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("contentType", "utf-8");
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            segmentFile = new File(dir + "/" + segment);
            // Removes any file left by an earlier attempt so a partial copy is never kept.
            if (segmentFile.exists()) {
                segmentFile.delete();
            }
            in = conn.getInputStream();
            segmentFile.createNewFile();
            out = new FileOutputStream(segmentFile);
            byte[] bytes = new byte[4 * 1024];
            int c = in.read(bytes);
            while (c != -1) {
                // Every 4 KiB chunk rechecks the state and that an auth key is set, so losing
                // either abandons the segment part way.
                if (state != STATE_STOPPED && state != STATE_PAUSED && state != STATE_CANCELLED && !TextUtils.isEmpty(AppSettings.getUserAuthkey())) {
                    out.write(bytes, 0, c);
                    c = in.read(bytes);
                } else {
                    // Only a stop shuts the pool here; pause and cancel just drop this segment,
                    // leaving its pair in hash.video for a later pass.
                    if (state == STATE_STOPPED && pool != null && !pool.isShutdown()) {
                        pool.shutdown();
                        pool.shutdownNow();
                        out.flush();
                        out.close();
                        in.close();
                        segmentDone = true;
                    }
                    ToastLogUtils.logError("tsDown", "下载终止");
                    return false;
                }
            }
            out.flush();
            out.close();
            in.close();
            segmentDone = true;
            if (!TextUtils.isEmpty(hash)) {
                // Up to five workers finish at once, so updating the plan text, the count and
                // hash.video is serialized on the downloader.
                synchronized (this) {
                    // From "3;a,x.ts;b,y.ts;" finishing a gives "3;b,y.ts;"; the count stays, so
                    // the next pass computes 3 - 1 = 2 done.
                    hashList = hashList.replace(hash + "," + segment + ";", "");
                    FileUtils.writeText(hashList, dir + "/" + "hash.video");
                    downloadedCount++;
                    if (listener != null) {
                        listener.onProgress(downloadedCount * segmentSize, segmentSize * segmentCount, videoId);
                    }
                    if (state != STATE_STOPPED && downloadedCount >= segmentCount && segmentCount > 10) {//如果没下完和小于10个ts分片不认作下载完成
                        state = STATE_COMPLETED;
                        if (listener != null) {
                            listener.onStateChanged(videoId, STATE_COMPLETED);
                        }
                        if (pool != null && !pool.isShutdown()) {
                            pool.shutdown();
                            pool.shutdownNow();
                        }
                        AppSettings.removeValue(videoId);
                    }
                }
            }
            ToastLogUtils.logError("tsDown", url + "成功");
            return segmentDone;
        } catch (MalformedURLException e1) {
            return segmentDone;
        } catch (IOException e1) {
            // An I/O failure is retried only while running with an auth key set; otherwise the
            // segment stays listed for a later pass.
            if (state != STATE_STOPPED && state != STATE_PAUSED && state != STATE_CANCELLED && !TextUtils.isEmpty(AppSettings.getUserAuthkey())) {
                ToastLogUtils.logError("tsDown", url + "失败");
                // getTaskCount counts every task ever submitted to this pool, so retries stop
                // being queued once it nears 500.
                if (segmentFile != null && segmentFile.exists() && pool.getTaskCount() < 500 && !pool.isShutdown()) {
                    if (retryCount <= 50) {
                        retryCount++;
                        pool.execute(new Runnable() {

                            @Override
                            public void run() {
                                String segmentAddress;
                                if (AppSettings.getUserSiteDownPcdnValue().equals("1")) {
                                    // Under PCDN the hash is already the full address; otherwise
                                    // it is rebuilt the same way as in the submission loop.
                                    segmentAddress = String.valueOf(hash);
                                } else {
                                    segmentAddress = AppSettings.getUserSiteDownProtocolValue() + "://" + AppSettings.getUserSiteDownTypeValue();
                                    segmentAddress = segmentAddress + File.separator + videoId + File.separator + hash;
                                }
                                downloadSegment(dir, segmentAddress, segment, String.valueOf(hash));
                            }
                        });
                    } else {
                        return false;
                    }
                }
                return segmentDone;
            }
            return false;
        } catch (NullPointerException np) {
            return segmentDone;
        } finally {
            // Closing again streams already closed above has no effect, and errors from this
            // cleanup are ignored.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e1) {
            }
        }

    }

    //将解析出来的url地址分割成域名和ts地址
    protected List<String> splitUrl(String urlInfo) {
        List<String> SplitUrl = new ArrayList<>();
        String url = "";
        String location = urlInfo;
        int indexStart = urlInfo.indexOf("://");
        if (indexStart != -1) {
            url = urlInfo.substring(0, indexStart + 3);
            location = urlInfo.substring(indexStart + 3);
        }
        int indexEnd = location.indexOf("/");
        if (indexEnd != -1) {
            url += location.substring(0, indexEnd + 1);
            location = location.substring(indexEnd + 1);
            SplitUrl.add(url);
            SplitUrl.add(location);
        }
        return SplitUrl;
    }

    /**
     * Only changes the state and notifies; it submits no work, so segments dropped during the
     * pause are fetched only by a later start.
     */
    public void resume() {
        state = STATE_RUNNING;
        if (listener != null) {
            listener.onStateChanged(videoId, this.state);
        }

    }

    /**
     * The listener is cleared first, so this stop sends no callback; shutdownNow also discards
     * queued tasks and interrupts running workers.
     */
    public void stop() {
        listener = null;
        state = STATE_STOPPED;
        if (pool != null && !pool.isShutdown()) {
            pool.shutdown();
            pool.shutdownNow();
        }
    }

    /**
     * Unlike stop, this keeps the listener and leaves the pool running.
     */
    public void reset() {
        state = STATE_STOPPED;
        if (listener != null) {
            listener.onStateChanged(videoId, this.state);
        }
    }

    /**
     * Thread pool whose afterExecute hook restarts planning when the last outstanding segment task
     * ends with segments still missing.
     */
    private class DownloadPool extends ThreadPoolExecutor {

        private DownloadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit
                    , workQueue);
        }

        public DownloadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            // Runs on the worker thread after each task, before the pool counts that task
            // complete.
            super.afterExecute(r, t);
            // The user's pause waits for this check and restart, so a restart never undoes it.
            synchronized (Downloader.this) {
                //判断是否在下载中暂停的下载
                if (state == STATE_STOPPED || state == STATE_PAUSED || state == STATE_CANCELLED) {
                    ToastLogUtils.logError("下载", "非下载中拦截");
                    return;
                }
                //任务全部执行完成
                if (AppSettings.getDownloadWifi() && !pool.isShutdown() && pool.getCompletedTaskCount() == pool.getTaskCount() - 1 && downloadedCount < segmentCount) {
                    start();
                } else if (!pool.isShutdown() && pool.getCompletedTaskCount() == pool.getTaskCount() - 1 && downloadedCount < segmentCount) {//每个任务完成都会调用afterExecute
                    if (!StorageUtils.isMobileNetwork(context) || !AppSettings.getDownloadWifi()) {
                        if (StorageUtils.isNetworkAvailable(context)) {
                            start();
                        }
                    }
                }
            }
        }

        @Override
        protected void terminated() {
            super.terminated();
        }

        @NonNull
        @Override
        public List<Runnable> shutdownNow() {
            return super.shutdownNow();
        }
    }
}
