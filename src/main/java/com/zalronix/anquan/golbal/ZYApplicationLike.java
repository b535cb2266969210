package com.zalronix.anquan.golbal;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.service.PushIntentService;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's Application: sets up the stores the screens read at start, keeps the open screens
 * and the app-wide play/download choices made on mobile data.
 */
public class ZYApplicationLike extends Application {

    private static ZYApplicationLike instance;

    static {
        // The refresh layout's 2.x kernel brings no header or footer of its own (1.x used the
        // classic ones by default); without them a pull or autoRefresh does nothing.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    // Weakly held, so a destroyed screen leaves these sets once it is collected.
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    private final Set<Activity> payActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    // Set once the user allows playing over mobile data for this run of the app.
    private boolean mIsContinuePlay;
    // Set once the user allows downloading over mobile data for this run of the app.
    private boolean mIsContinueDownload;

    public static ZYApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserPrefs.init(this);
        // 友盟推送：消息交给PushIntentService，通知走"push"渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(PushIntentService.CHANNEL_ID, getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PushAgent.getInstance(this).setPushIntentServiceClass(PushIntentService.class);
        // 友盟统计与推送初始化：appkey和推送密钥为null时SDK读取清单中的UMENG_APPKEY、UMENG_MESSAGE_SECRET
        UMConfigure.init(this, null, WalleChannelReader.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addPayActivity(Activity activity) {
        payActivities.add(activity);
    }

    public boolean isIsmIsContinuePlay() {
        return mIsContinuePlay;
    }

    public void setIsmIsContinuePlay(boolean isContinuePlay) {
        mIsContinuePlay = isContinuePlay;
    }

    public void setmIsContinueDownload(boolean isContinueDownload) {
        mIsContinueDownload = isContinueDownload;
    }
}
