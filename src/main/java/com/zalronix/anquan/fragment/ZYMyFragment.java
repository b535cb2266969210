/*
 * Runs the personal-center page: it fills the avatar, name, study figures and unread-message
 * count, and sends each tapped entry to its screen. onResume drives the loading. It always uploads
 * the tracking log through signPresenter. If logged in, it asks MyPresenter for user and study
 * info and fetches the message count, and the answers come back through showUserInfo,
 * showStudyInfo and onSuccess2; if logged out, it resets the views. showUserInfo also caches
 * profile fields that onClick later passes to the personal-data screen. onClick lets the settings
 * entry through for anyone and checks login before every other entry.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.YouHuiQuanActivity;
import com.zalronix.anquan.activity.ZYConsultationActivity;
import com.zalronix.anquan.activity.ZYFeedBackActivity;
import com.zalronix.anquan.activity.ZYHistoricalNewsActivity;
import com.zalronix.anquan.activity.ZYHistoricalTestActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYMessageActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.activity.ZYMyOrderActivity;
import com.zalronix.anquan.activity.ZYPersonalDataActivity;
import com.zalronix.anquan.activity.ZYSettingActivity;
import com.zalronix.anquan.activity.down.ZYDownLoadLanmuActivity;
import com.zalronix.anquan.api.MsgCountApi;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.network.CallbackResponseHandler;
import com.zalronix.anquan.presenter.MyPresenter;
import com.zalronix.anquan.sign.MyInvite;
import com.zalronix.anquan.sign.MySign;
import com.zalronix.anquan.sign.SignContract;
import com.zalronix.anquan.sign.SignInvitePresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.DensityUtils;
import com.zalronix.anquan.utils.ImageLoadHelper;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.StatusBarUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.MyContract;

/**
 * 个人中心
 * */

public class ZYMyFragment extends BaseLoadingFragment implements SignContract.SignView, MyContract.MyView {

    /**
     * 头像
     */
    @BindView(R.id.fragment_my_head)
    ImageView fragmentMyHead;
    /**
     * 个人名称
     */
    @BindView(R.id.fragment_my_name)
    TextView fragmentMyName;
    /**
     * Padded in initView to sit below the status bar; tapping it opens the profile screen.
     */
    @BindView(R.id.my_top_layout)
    View topLayout;

    /**
     *
     * 已做
     * */
    @BindView(R.id.tvTitleCount)
    TextView tvTitleCount;
    /**
     * 学习天数
     * */
    @BindView(R.id.tvStudyDay)
    TextView tvStudyDay;
    /**
     * 正确率
     * */
    @BindView(R.id.tvTrue)
    TextView tvTrue;
    /**
     * 未读消息数
     * */
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;

    private Intent intent;
    /**
     * These profile values are filled by showUserInfo and stay null until its first call; onClick
     * sends them as extras.
     */
    private String headImageUrl;

    private String nickName;
    private String sex;
    private String work;
    private String education;
    private String workId;
    private String educationId;
    private String age;
    /**
     * Created on the first logged-in onResume and reused afterwards.
     */
    private MyPresenter presenter;
    // 我的足迹
    private Intent footprintIntent = new Intent();
    /**
     * Built in initView; onResume calls it, so initView has to run first.
     */
    private SignInvitePresenter signPresenter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }
    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Top padding equals the status bar height; left 30dp, right 15dp and bottom 50dp are
        // converted to pixels for this screen's density.
        topLayout.setPadding(DensityUtils.dp2px(activity, 30.0F), statusBarHeight, DensityUtils.dp2px(activity, 15.0F), DensityUtils.dp2px(activity, 50.0F));
        signPresenter = new SignInvitePresenter(this);
    }


    @OnClick({R.id.fragment_my_order, R.id.rlMySetting, R.id.fragment_my_cache, R.id.rlMyHelp, R.id.rlMyInvite, R.id.rlMySign, R.id.my_top_layout, R.id.rl_gaps, R.id.rl_footprint,R.id.rlMyYHQ, R.id.rl_news_history, R.id.rl_news, R.id.rl_message})
    public void onClick(View view) {
        // A new Intent on each click, so extras from an earlier tap are not carried along.
        intent = new Intent();
        // Settings opens without any login check.
        if (view.getId()== R.id.rlMySetting){
            intent.setClass(activity, ZYSettingActivity.class);
            startActivity(intent);
            return;
        }
        // When checkLoginOrRedirect returns false, no entry below runs.
        if (!CommonUtils.checkLoginOrRedirect(activity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_my_order:
                // When logged out, the login screen opens with to_login_type 8 and a prompt toast
                // instead.
                if (UserPrefs.isLoggedIn()) {
                    intent.setClass(activity, ZYMyOrderActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(activity, ZYLoginActivity2.class);
                    intent.putExtra("to_login_type",8);
                    startActivity(intent);
                    ToastUtils.show("请登录");
                }
                break;
            case R.id.fragment_my_cache:
                intent.setClass(activity, ZYDownLoadLanmuActivity.class);
                startActivity(intent);
                break;
            case R.id.rlMyHelp:
                if (UserPrefs.isLoggedIn()) {
                    intent.setClass(activity, ZYFeedBackActivity.class);
                    startActivityForResult(intent, 0x71);
                } else {
                    intent.setClass(activity, ZYLoginActivity2.class);
                    intent.putExtra("to_login_type",8);
                    startActivity(intent);
                    ToastUtils.show("请登录");
                }
                break;

            case R.id.my_top_layout:
                // When logged out, the method returns here, so no profile extras are attached.
                if (!UserPrefs.isLoggedIn()) {
                    final Intent loginIntent = new Intent(activity, ZYLoginActivity2.class);
                    loginIntent.putExtra("to_login_type",8);
                    startActivity(loginIntent);
                    ToastUtils.show("请登录");
                    return;
                } else {
                    intent.setClass(activity, ZYPersonalDataActivity.class);

                }

                // Cached values from showUserInfo; workId and educationId travel under the keys
                // LifeSelectId and EducationSelectId.
                intent.putExtra("headImageUrl", headImageUrl);
                intent.putExtra("nickName", nickName);
                intent.putExtra("sex", sex);
                intent.putExtra("work", work);
                intent.putExtra("education", education);
                intent.putExtra("LifeSelectId", workId);
                intent.putExtra("EducationSelectId", educationId);
                intent.putExtra("age", age);
                startActivityForResult(intent, 0x6f);
                break;
            //优惠券
            case R.id.rlMyYHQ:
                intent.setClass(activity, YouHuiQuanActivity.class);
                startActivity(intent);
                break;
            //邀请
            case R.id.rlMyInvite:
                startActivity(new Intent(activity, MyInvite.class));
                break;
            //签到
            case R.id.rlMySign:
                startActivity(new Intent(activity, MySign.class));
                break;
            //错题
            case R.id.rl_gaps:
                if (UserPrefs.isLoggedIn()) {
                    startActivity(new Intent(activity, ZYMyCurriculumActivity.class));
                } else {
                    // footprintIntent is one field reused across clicks, so extras put on it
                    // earlier stay on it for later launches.
                    footprintIntent.setClass(activity, ZYLoginActivity2.class);
                    intent.putExtra("to_login_type",8);
                    startActivity(footprintIntent);
                }
                // The event is logged whether or not the user is logged in.
                MobclickAgent.onEvent(activity, "wrong_problem");
                break;
            //最近练习
            case R.id.rl_footprint:
                if (UserPrefs.isLoggedIn()) {
                    footprintIntent.setClass(activity, ZYHistoricalTestActivity.class);
                    footprintIntent.putExtra("key_subject_id", UserPrefs.getUserDirectory());
                    startActivity(footprintIntent);
                } else {
                    footprintIntent.setClass(activity, ZYLoginActivity2.class);
                    startActivity(footprintIntent);
                }
                break;
            //资讯浏览记录
            case R.id.rl_news_history:
                startActivity(new Intent(activity, ZYHistoricalNewsActivity.class));
                break;
            //资讯
            case R.id.rl_news:
                startActivity(new Intent(activity, ZYConsultationActivity.class));
                break;
            //消息中心
            case R.id.rl_message:
                startActivity(new Intent(activity, ZYMessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(Object o) {

    }
    //获取个人信息
    @Override
    public void showUserInfo(ZYGetUserInfo lookForUserInfoBean) {

        headImageUrl = lookForUserInfoBean.getData().getHeadImageUrl();
        nickName = lookForUserInfoBean.getData().getNickName();
        sex = lookForUserInfoBean.getData().getSex();
        work = lookForUserInfoBean.getData().getWorkNianXian();
        education = lookForUserInfoBean.getData().getXueLi();

        //加载头像
        if (!headImageUrl.equals("") && fragmentMyHead != null) {
            // The stored path is turned into a full URL; default_header is shown if loading fails.
            Glide.with((Activity) activity).load(ImageLoadHelper.getFullImageUrl(headImageUrl)).error(R.drawable.default_header).into(fragmentMyHead);
        }
        if (CommonUtils.isStringNotEmpty(nickName)) {
            fragmentMyName.setText(nickName);
        } else {
            // With no nickname, the name falls back to the mobile number saved under "Mobile", or
            // an empty string if none is saved.
            String Mobile = (String) SpUtils.get(activity, "Mobile", "");
            fragmentMyName.setText(Mobile);
        }

        workId = lookForUserInfoBean.getData().getWorkNianXianId();
        educationId = lookForUserInfoBean.getData().getXueLiId();
        age = lookForUserInfoBean.getData().getAge();

    }
    @Override
    public void showStudyInfo(StudyInfoBean studyInfoBean) {
        // Only the first entry is shown; with no entries the three texts keep their current
        // values.
        if (CommonUtils.isCollectionNotEmpty(studyInfoBean.getData())){
            tvTrue.setText(studyInfoBean.getData().get(0).getZhengQueLv());
            tvTitleCount.setText(studyInfoBean.getData().get(0).getYiZuo());
            tvStudyDay.setText(studyInfoBean.getData().get(0).getLeiJiTianShu());
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same rule as the curriculum page: page start only when resumed, visible and
        // activityCreated, otherwise page end.
        if (isResumed() && isVisibleToUser && activityCreated) {
            MobclickAgent.onPageStart(ZYMyFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYMyFragment.class.getSimpleName());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 上传埋点记录
        signPresenter.uploadTrackingLog(activity);
        if (UserPrefs.isLoggedIn()) {
            if (presenter == null) {
                presenter = new MyPresenter( this);
            }
            // Two requests whose results arrive in showUserInfo and showStudyInfo.
            presenter.loadUserInfo();
            presenter.loadStudyInfo();
            // 未读消息数，结果在 onSuccess2
            new MsgCountApi().fetchMsgCount(new CallbackResponseHandler<MsgCountBean>(this));
        } else {
            // When logged out: default avatar, login prompt, zero figures and an empty message
            // count.
            fragmentMyHead.setImageResource(R.drawable.default_header);
            fragmentMyName.setText(R.string.login_or_register);
            tvTrue.setText("0");
            tvTitleCount.setText("0");
            tvStudyDay.setText("0");
            tvMsgCount.setText("");
        }
    }

    @Override
    public void onSuccess2(ZYBaseHttpBean obj) {
        // Other response types are ignored. A count above zero is shown as digits and zero or less
        // as empty text, so 3 gives "3" and 0 gives "".
        if (obj instanceof MsgCountBean) {
            int count = ((MsgCountBean) obj).getData();
            tvMsgCount.setText(count > 0 ? String.valueOf(count) : "");
        }
    }
}
