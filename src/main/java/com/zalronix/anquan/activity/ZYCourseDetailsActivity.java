/*
 * Shows one course package's details and routes the purchase button. initViews reads the package
 * id from the launching intent and asks a PayPresenter to load it. onPayDataLoaded fills the
 * price, hours, sales, teachers and images, and sets the purchase button's text. That text is the
 * state onClick later reads: "去学习" opens the curriculum, "立即报名" (free package) opens the join
 * dialog, then the share dialog, whose choice triggers an order check, and any other text offers a
 * phone call. startTime times the visit, and reportStudyTime sends it once and zeroes it.
 */
package com.zalronix.anquan.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.TabFragmentAdapter;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.customview.MessageDialog;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareItem;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.presenter.OrderPresenter;
import com.zalronix.anquan.presenter.PayPresenter;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ImageLoadHelper;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.CourseView;
import com.zalronix.anquan.view.PayContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */

public class ZYCourseDetailsActivity extends BaseActivity implements PayContract.OnPayActionListener, CourseView.CourseListener {
    /**
     * The annotated views are assigned by ZYCourseDetailsActivity_ViewBinding and set back to null
     * by its unbind, so they are only usable while bound.
     */
    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    /**
     * Shows the same "¥" + price text as tvPrice; both are written together in onPayDataLoaded.
     */
    @BindView(R.id.Price)
    TextView Price;
    /**
     * Its current text doubles as page state: onClick compares it against literal strings, so any
     * text set here must match those literals exactly.
     */
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.second_title_tv)
    TextView secondTitleTv;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvBugCount)
    TextView tvBugCount;
    @BindView(R.id.rvCourseImgList)
    RecyclerView rvCourseImgList;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.person_recycler)
    RecyclerView personHeadRecy;
    @BindView(R.id.kecheng_top_image)
    ImageView kechengTopImage;
    /**
     * Read from the "SubjectID" extra (default 0) and only sent with the analytics events.
     */
    private int subjectId;
    /**
     * Stays null until onPayDataLoaded runs; it is then passed to the order details screen.
     */
    private String packageName;

    private int packageId;
    /**
     * Screen width minus the dp_30 dimension; description images are scaled to this width.
     */
    private int contentWidth;
    private String packageIdText;
    private PayPresenter presenter;
    private OrderPresenter orderPresenter;
    private String tableId;
    private String directoryId;
    /**
     * Server price as a string, null before data loads; a package counts as free only when it
     * equals "0", "0.0" or "0.00", so "0.000" would be treated as paid.
     */
    private String price;

    private String extraA = "";
    private String extraB = "";
    /**
     * Millisecond time at which the current visit timing began; 0 means no interval is open.
     */
    private long startTime;

    private TabFragmentAdapter detailPresenter;
    private List<Fragment> fragments;

    /**
     * Created anew each time the join dialog's jump button is pressed, so it is null before that.
     */
    private ShareDialog shareDialog;
    private String shareUrl = "https://sj.qq.com/myapp/detail.htm?apkName=com.zalronix.anquan";
    /**
     * Handles a share choice: requests a permission, shares the page link to the matching target,
     * then asks for the order check.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareItem shareItem) {
            PermissionUtils.requestPermission(ZYCourseDetailsActivity.this, 8, new PermissionUtils.ActionCallback() {
                @Override
                public void onAction(int i) {
                    // Matches on the item's display title; a title that matches no case shares
                    // nothing.
                    switch (shareItem.getTitle()) {
                        case "微信":
                            ShareUtils.share(activity, 2, shareUrl);
                            break;
                        case "朋友圈":
                            ShareUtils.share(activity, 3, shareUrl);
                            break;
                        case "QQ":
                            ShareUtils.share(activity, 0, shareUrl);
                            break;
                        case "QQ空间":
                            ShareUtils.share(activity, 1, shareUrl);
                            break;
                    }

                    // Runs after every share choice, including an unmatched title, with the price
                    // still as a string.
                    orderPresenter.checkOrder(packageId + "", price, 1);
                }
            });
            // The share dialog is closed as soon as the permission request is made, without
            // waiting for its callback.
            if (shareDialog != null)
                shareDialog.dismiss();
        }
    };

    @Override
    public void initViews() {
        // Timing starts at creation; onResume keeps this value because it only sets startTime when
        // it is 0.
        this.startTime = System.currentTimeMillis();
        ZYApplicationLike.getInstance().addActivity(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide screen with dp_30 resolving to 90 px gives contentWidth 990.
        contentWidth = displayMetrics.widthPixels - (int) activity.getResources().getDimension(R.dimen.dp_30);

        Intent intent = getIntent();
        // A missing extra yields 0, which is then used as the package id for both presenters.
        packageId = intent.getIntExtra("packageId", 0);

        tableId = intent.getStringExtra("TableId");
        this.subjectId = intent.getIntExtra("SubjectID", 0);
        directoryId = intent.getStringExtra("key_directory_id");
        packageIdText = Integer.toString(packageId);
        orderPresenter = new OrderPresenter(this, Integer.toString(packageId));

        presenter = new PayPresenter(this);
        // Starts loading the package; the result is delivered to onPayDataLoaded.
        presenter.pay(packageIdText);
        fragments = new ArrayList<>();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kecheng;
    }

    @OnClick({R.id.lnzt_jt_image, R.id.purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
            case R.id.purchase:
                // Text set by onPayDataLoaded, onCreateOrderStatus or onEmptyResult decides the
                // branch.
                if (purchase.getText().toString().equals("去学习")) {
                    // The visit is reported before leaving, and this page is finished so back does
                    // not return here.
                    reportStudyTime();
                    startActivity(new Intent(this, ZYMyCurriculumActivity.class));
                    finish();
                } else if (purchase.getText().toString().equals("立即报名")) {
                    //弹出qq群聊对话框
                    showJoinQqDialog();
                } else {
                    // Reached for any other text, including the layout's initial text when a paid
                    // package is not yet owned.
                    showTeacherDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showTeacherDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.setTitle(getString(R.string.strTips))
                .setMessage(getString(R.string.connect_study_teacher))
                .setPositiveButton("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:4000000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .setPositiveButtonColor(getResources().getColor(R.color.color_primary))
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reportStudyTime zeroes startTime, so coming back after leaving opens a new timing
        // interval here.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreateOrderStatus(Object o) {
        IsCreateOrderBean isCreateOrderBean = (IsCreateOrderBean) o;
        // Error code "300" is treated as already purchased and switches the button to study mode.
        if (isCreateOrderBean.getErrCode().equals("300")) {
            ToastUtils.show("商品已购买");
            purchase.setText("去学习");
        } else {
            // Paid package: opens order details using the cash, trade number, order id and time
            // the server returned; free package: only switches the button.
            if (!"0".equals(price) && !"0.0".equals(price) && !"0.00".equals(price)) {
                //生成订单号成功,跳转到订单详情界面
                Intent intent = new Intent(ZYCourseDetailsActivity.this, ZYOrderDetailsActivity.class);
                intent.putExtra("orderType", "orderYes");
                intent.putExtra("packageTypeName", packageName);
                intent.putExtra("Price", isCreateOrderBean.getResultData().getCash());
                intent.putExtra("packageId", packageId);
                intent.putExtra("OrderId", isCreateOrderBean.getResultData().getTradeNo());
                intent.putExtra("OrderId2", isCreateOrderBean.getResultData().getOrderId());
                intent.putExtra("date", isCreateOrderBean.getResultData().getCreateTime());
                // Reports before navigating; this page stays open, so resuming it later starts a
                // fresh interval.
                reportStudyTime();
                startActivity(intent);
            } else {
                purchase.setText("去学习");
            }
        }
    }

    /**
     * 解析课程详情
     *
     * @param payBean
     */
    @Override
    public void onPayDataLoaded(ZYPayBean payBean) {
        // Result is compared as the string "true"; anything else shows the server's error message.
        if (payBean.getResult().equals("true")) {
            APIKeChengAllListBean keChengListBean = payBean.getResultData();
            price = keChengListBean.getPrice();
            Price.setText("¥" + price);
            tvPrice.setText("¥" + price);
            // Any exception from the flag check is swallowed, for example a null existFlag,
            // leaving the button text unchanged.
            try {
                // Owned ("1") shows study mode, a free price shows sign-up, otherwise the text is
                // left as the layout set it.
                if (keChengListBean.getExistFlag().equals("1")) {
                    purchase.setText("去学习");
                } else if ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
                    purchase.setText("立即报名");
                }
            } catch (Exception e) {
            }
            // The course hours are cast to int before being formatted into course_time2.
            tvTime.setText(String.format(activity.getString(R.string.course_time2), (int) keChengListBean.getCourseHour() + ""));
            // Counts above 100 show the sales figure, e.g. 101 gives "已售101人", while 100 or fewer
            // show "新品".
            if (keChengListBean.getBuyCount() > 100) {
                tvBugCount.setText("已售" + keChengListBean.getBuyCount() + "人");
            } else {
                tvBugCount.setText("新品");
            }
            packageName = keChengListBean.getPackageName();
            tvTitle.setText(keChengListBean.getFangXiang());
            secondTitleTv.setText(packageName);
            // Adapters are only attached when the lists are non-empty; otherwise the recyclers
            // stay without one.
            if (CommonUtils.isCollectionNotEmpty(payBean.getResultData().getImageDesList())) {
                rvCourseImgList.setLayoutManager(new LinearLayoutManager(activity));
                BaseListAdapter<String> imgListAdapter = new BaseListAdapter<String>(activity, payBean.getResultData().getImageDesList(), R.layout.recommend_course_img_item) {

                    @Override
                    public void convert(CommonViewHolder holder, String item, int position) {
                        ImageView imageView = (ImageView) holder.getView(R.id.course_detail_imageview);
                        String imgUrl = ImageLoadHelper.getFullImageUrl(item);
                        // Loaded as a bitmap into a custom target so it can be resized to
                        // contentWidth before display.
                        Glide.with(context).asBitmap().load(imgUrl).dontAnimate().into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int justWidth = contentWidth;
                                // Guards the division by the bitmap width just below.
                                if (resource.getWidth() == 0) {
                                    return;
                                }
                                int uiWidth = justWidth;
                                // Keeps the aspect ratio: with contentWidth 990 and a 500 x 1000
                                // bitmap, the height is 990 * 2.0 = 1980.
                                int uiHeight = (int) (justWidth * (resource.getHeight() * 1.0 / resource.getWidth()));

                                // A very wide image can round the height to 0, and
                                // createScaledBitmap cannot take a zero size, so the original is
                                // shown.
                                if (uiHeight == 0 || justWidth == 0) {
                                    imageView.setImageBitmap(resource);

                                } else {
                                    // The false filter flag scales without bilinear filtering.
                                    Bitmap mBitmap = Bitmap.createScaledBitmap(resource, uiWidth, uiHeight, false);
                                    imageView.setImageBitmap(mBitmap);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });


                    }
                };
                rvCourseImgList.setAdapter(imgListAdapter);
            }

            // Teacher avatars and names are laid out in a horizontal list.
            if (CommonUtils.isCollectionNotEmpty(keChengListBean.getTeacher())) {
                personHeadRecy.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                BaseListAdapter<APIKeChengAllListBean.TeacherBean> personHeadAdapter = new BaseListAdapter<APIKeChengAllListBean.TeacherBean>(activity, keChengListBean.getTeacher(), R.layout.item_head_img) {

                    @Override
                    public void convert(CommonViewHolder holder, APIKeChengAllListBean.TeacherBean item, int position) {
                        ImageView ivHeadImg = (ImageView) holder.getView(R.id.iv1);
                        TextView tvHead = (TextView) holder.getView(R.id.tv1);
                        CommonUtils.loadAvatar(context, ivHeadImg, item.getTeacherImage());
                        tvHead.setText(item.getTeacherName());
                    }
                };
                personHeadRecy.setAdapter(personHeadAdapter);
            }
            if (CommonUtils.isStringNotEmpty(keChengListBean.getImageUrl())) {
                // Unlike the description images, the top image URL is used as given, without
                // getFullImageUrl.
                Glide.with((Activity) activity).asBitmap().load(keChengListBean.getImageUrl()).into(kechengTopImage);
            }
        } else {
            ToastUtils.show(payBean.getErrMsg());
        }
    }

    @Override
    public void onEmptyResult(EmptyBean emptybean) {

        // A "true" result switches the button to study mode; other results leave it unchanged.
        if (emptybean.getResult().equals("true")) {
            purchase.setText("去学习");
        }

    }

    @Override
    public void onEmptyResultIgnored(EmptyBean emptybean) {
    }

    @Override
    public void onDataResult(Object data, Object extra) {
    }

    @Override
    public void onCreateOrderResult(CreateOrderId orderId) {
        // Three outcomes: a new order id opens order details, an existing unpaid order offers the
        // order list, anything else shows a failure toast.
        if (orderId.getResult().equals("true")) {
            //生成订单号成功
            if (orderId.getOrderId() != null && !orderId.getOrderId().equals("")) {
                String orderId2 = orderId.getOrderId();
                Intent intent = new Intent(ZYCourseDetailsActivity.this, ZYOrderDetailsActivity.class);
                intent.putExtra("OrderId", orderId2);
                intent.putExtra("State", "False");
                startActivity(intent);
                reportStudyTime();
            } else if (orderId.getIsYiCunZai().equals("1")) {
                ConfirmDialog.newInstance("提示", "您尚有未支付订单，是否跳转到订单详情？", "确认", "取消")
                        .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(activity, ZYMyOrderActivity.class);
                                startActivity(intent);
                                reportStudyTime();
                            }
                        }).show(getSupportFragmentManager());
            } else {
                //生成订单号失败
                ToastUtils.show("生成订单号失败");
            }
        } else {
            ToastUtils.show("生成订单号失败");
        }
    }

    /**
     * Sends one analytics event for the open interval and closes it by zeroing startTime, so
     * repeated calls send nothing until onResume restarts timing.
     */
    private void reportStudyTime() {
        if (this.startTime != 0) {
            // The cast applies to the millisecond difference, then integer division gives whole
            // seconds, e.g. 65400 ms gives 65.
            int duration = (int) (System.currentTimeMillis() - this.startTime) / 1000;
            AnalyticsEvent event = new AnalyticsEvent(this.subjectId, duration, "O2002_set_meal_page", "O2002_set_meal_page", DeviceInfo.getDeviceId());
            EventReporter.report(event);
            this.startTime = 0;
        }
    }

    public String getExtraA() {
        return this.extraA;
    }

    public String getExtraB() {
        return this.extraB;
    }


    /**
     * 弹出提示框
     */
    private void showJoinQqDialog() {
        // The close button only dismisses; the jump button opens the share dialog;
        // setOutCancel(false) stops a tap outside from closing it.
        NiceDialog.init().setLayoutId(R.layout.dialog_join_qq).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tvJump, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog = new ShareDialog(activity);
                        shareDialog.setShareListener(shareListener);
                        shareDialog.show();
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(48).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the remaining time if an interval is still open, e.g. when the user leaves by back
        // without using the purchase button.
        if (this.startTime != 0) {
            int duration = (int) (System.currentTimeMillis() - this.startTime) / 1000;
            AnalyticsEvent event = new AnalyticsEvent(this.subjectId, duration, "O2002_set_meal_page", "O2002_set_meal_page", DeviceInfo.getDeviceId());
            EventReporter.report(event);
        }
    }
}
