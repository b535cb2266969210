/*
 * Joins a Gensee live room and shows its video, its document view and the public chat. initViews
 * sets up the chat list and the touch gestures, then builds an RtSimpleImpl whose callbacks update
 * the status text and collect chat. It then starts RtComp, whose onInited result is handed to
 * joinWithParam. Until onRoomJoin succeeds, self is null, so sending chat is refused and the
 * mine-only filter shows nothing. allChats and chatUserIds grow together and are filtered into
 * shownChats for the adapter, and onDestroy leaves the room.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ChatAdapter;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmotionCodec;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmotionEditText;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ChatItemBeen;
import com.zalronix.anquan.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间：用传来的房间号、域名、口令和昵称进入展视互动直播，视频和文档可互换大小窗，
 * 右半边上下滑调音量、左半边调亮度，下方是聊天
 */
public class ZYSeedingActivity extends FullScreenBaseActivity {

    GSDocViewGx gsDocView;
    GSVideoView gsVideoView;
    ImageView btnBack;
    ImageView btnFull;
    ImageView btnChange;
    ImageView videoVolumeIcon;
    TextView videoVolume;
    LinearLayout videoVolumeBox;
    TextView videoBrightness;
    LinearLayout videoBrightnessBox;
    RelativeLayout viewSuperPlayerCenter;
    ListView listViewChat;
    EmotionEditText emotionEditText;
    LinearLayout ll_char;
    FrameLayout layoutMax;
    FrameLayout lin_min;
    View view_min;
    TextView seed_number;
    TextView tvSeeMy;

    private String title;
    private RtSimpleImpl rtSimple;
    private UserInfo self;
    /**
     * Parallel to chatUserIds: index i in both lists describes the same message, and showChats
     * relies on this.
     */
    private List<ChatItemBeen> allChats = new ArrayList<>();
    private List<Long> chatUserIds = new ArrayList<>();
    /**
     * The adapter's own list; it is only cleared and refilled in place, so the adapter keeps
     * reading the same object.
     */
    private List<ChatItemBeen> shownChats = new ArrayList<>();
    private ChatAdapter chatAdapter;
    // 只看自己的聊天
    private boolean seeMine;
    // 视频在大窗
    private boolean videoInMax = true;
    private AudioManager audioManager;
    private GestureDetector gestureDetector;
    /**
     * Volume and brightness at the start of the current touch. Each scroll step sets an absolute
     * value from these plus the total drag, not a running sum.
     */
    private int startVolume;
    private float startBrightness;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seeding;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        title = intent.getStringExtra("LiveClassName");
        String nickName = intent.getStringExtra("NickName");
        // An empty or missing NickName falls back to the saved user name.
        if (TextUtils.isEmpty(nickName)) {
            nickName = AppSettings.getUserName();
        }
        // Keeps the screen on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        chatAdapter = new ChatAdapter(shownChats, this);
        listViewChat.setAdapter(chatAdapter);
        initGesture();
        emotionEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the action comes from the IME rather than a key, so it is
                // checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendChat();
                    return true;
                }
                return false;
            }
        });

        rtSimple = new RtSimpleImpl() {
            @Override
            protected void onRoomJoin(int result, UserInfo user) {
                // Only result 0 counts as joined; the user returned is kept as self for sending
                // and for filtering chat.
                if (result == 0) {
                    self = user;
                    // A null title becomes an empty string; the second format argument is always
                    // 1.
                    seed_number.setText(getString(R.string.seed_joined, title == null ? "" : title, 1));
                } else {
                    seed_number.setText(R.string.seed_join_failed);
                }
            }

            @Override
            protected void onRoomLeave(int reason) {
                self = null;
                if (seed_number != null) {
                    seed_number.setText(R.string.seed_left);
                }
            }

            @Override
            protected void onChatWithPublic(long userId, String userName, int userRole, String text, String richText) {
                // The rich text is stored for display, and the sender id goes into the parallel
                // list so the mine-only filter can match it.
                allChats.add(new ChatItemBeen(richText, userName, userRole));
                chatUserIds.add(userId);
                showChats();
            }
        };
        // Both views are attached here, before RtComp starts the join below.
        rtSimple.setVideoView(gsVideoView);
        rtSimple.setDocView(gsDocView);
        seed_number.setText(R.string.seed_joining);

        InitParam param = new InitParam();
        param.setDomain(intent.getStringExtra("Domain"));
        param.setNumber(intent.getStringExtra("Num"));
        param.setJoinPwd(intent.getStringExtra("JoinPwd"));
        param.setNickName(nickName);
        // The service type is looked up from the string value of the extra.
        param.setServiceType(ServiceType.getServiceTypeByValue(intent.getStringExtra("ServiceType")));
        new RtComp(getApplicationContext(), new RtComp.Callback() {
            @Override
            public void onInited(String rtParam) {
                // The join starts only after RtComp has initialised, and its parameter string is
                // passed through unchanged.
                rtSimple.joinWithParam("", rtParam);
            }

            @Override
            public void onErr(int errCode) {
                seed_number.setText(R.string.seed_join_failed);
            }
        }).initWithGensee(param);
    }

    private void sendChat() {
        // The trimmed text is what gets sent, so input that is only whitespace sends nothing.
        String text = emotionEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (self == null) {
            showMessage(getString(R.string.seed_not_joined));
            return;
        }
        // Sends the plain text and its EmotionCodec-encoded form as the rich text; the input is
        // cleared only after a send.
        rtSimple.chatWithPublic(text, EmotionCodec.encode(text));
        emotionEditText.setText("");
    }

    private void showChats() {
        shownChats.clear();
        for (int i = 0; i < allChats.size(); i++) {
            // Example: with seeMine on and self id 7, messages from user ids 7, 3 and 7 show the
            // first and the third.
            if (!seeMine || (self != null && chatUserIds.get(i) == self.getId())) {
                shownChats.add(allChats.get(i));
            }
        }
        chatAdapter.notifyDataSetChanged();
        listViewChat.setSelection(shownChats.size() - 1);
    }

    /**
     * 在画面上竖着滑：右半边调音量，左半边调亮度，抬手后提示框消失
     */
    private void initGesture() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new touch records the starting volume and brightness, which onScroll then
                // adds to.
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                startBrightness = getWindow().getAttributes().screenBrightness;
                // A negative window brightness means the system setting is in use, so 0.5 is taken
                // as the start.
                if (startBrightness < 0) {
                    startBrightness = 0.5f;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The total upward drag since touch-down, as a share of the view's height.
                // Dragging 110 px up on a 220 px view gives 0.5; dragging down gives a negative
                // value.
                float percent = (e1.getY() - e2.getY()) / viewSuperPlayerCenter.getHeight();
                // The side is chosen by where the finger went down, not by where it is now.
                if (e1.getX() > viewSuperPlayerCenter.getWidth() / 2f) {
                    setVolume(percent);
                } else {
                    setBrightness(percent);
                }
                return true;
            }
        });
        viewSuperPlayerCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = gestureDetector.onTouchEvent(event);
                // The gesture listener has no lift callback, so both boxes are hidden here on up
                // or cancel.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                }
                return handled;
            }
        });
    }

    private void setVolume(float percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: max 15, start 6 and percent 0.5 give 6 + 7 = 13; the result is clamped to
        // 0..max.
        int volume = Math.max(0, Math.min(max, startVolume + (int) (percent * max)));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        videoVolumeIcon.setImageResource(volume == 0 ? R.drawable.seed_volume_off : R.drawable.seed_volume_on);
        // A zero maximum shows "0%"; otherwise the percentage is integer math, e.g. 13 * 100 / 15
        // = 86%.
        videoVolume.setText(max == 0 ? "0%" : volume * 100 / max + "%");
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
    }

    private void setBrightness(float percent) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Clamped to 0.01..1; e.g. a start of 0.5 with percent -0.6 gives 0.01.
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + percent));
        getWindow().setAttributes(lp);
        videoBrightness.setText((int) (lp.screenBrightness * 100) + "%");
        videoVolumeBox.setVisibility(View.GONE);
        videoBrightnessBox.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches taps by view id; unknown ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_full:
                // Only requests the new orientation; the layout change happens in
                // onConfigurationChanged.
                setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            //视频和文档换窗
            case R.id.btn_change:
                // A view can have only one parent, so each view is taken out of its frame before
                // it is added to the other. The big frame is emptied, the small view moves up, and
                // the freed view goes first in lin_min.
                layoutMax.removeAllViews();
                lin_min.removeView(videoInMax ? gsDocView : gsVideoView);
                layoutMax.addView(videoInMax ? gsDocView : gsVideoView);
                lin_min.addView(videoInMax ? gsVideoView : gsDocView, 0);
                // The flag flips only after the moves, because all four lines above read its old
                // value.
                videoInMax = !videoInMax;
                break;
            //只看我的
            case R.id.tvSeeMy:
                // Refiltering from allChats lets turning the filter off bring every message back.
                seeMine = !seeMine;
                tvSeeMy.setText(seeMine ? R.string.seed_see_all : R.string.seed_see_my);
                showChats();
                break;
            //咨询老师
            case R.id.activity_seed_zx:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                break;
            default:
                break;
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 横屏时画面占满，聊天收起
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams lp = viewSuperPlayerCenter.getLayoutParams();
        // The portrait height is 220 dp, converted to pixels for the layout params.
        lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtils.dp2px(this, 220);
        viewSuperPlayerCenter.setLayoutParams(lp);
        ll_char.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait; a second back leaves the activity.
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The room is left before the superclass teardown runs.
        rtSimple.leave(false);
        super.onDestroy();
    }
}
