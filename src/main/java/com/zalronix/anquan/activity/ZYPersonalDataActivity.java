/*
 * Lets the user edit a profile (name or phone number, sex, an age band, education and a
 * years-of-work option) and change the avatar, then sends the values through the BannerHelper
 * presenter. initViews fills the form from Intent extras. Sex and age are chosen in bottom dialogs
 * that only rewrite their text views. Education and work come from an options picker that also
 * stores the chosen option id. An avatar goes from camera or gallery to a crop into the fixed
 * cropFile, is Base64-encoded and uploaded, and onHeadImageSaved then deletes the temporary files.
 * On save, the visible sex and age text is mapped to codes and submitted with the stored ids, and
 * each way out of the screen sets result code 1000 before finishing.
 */
package com.zalronix.anquan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.WaitDialog;
import com.zalronix.anquan.customview.CircleTransform;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.callback.ValueChangeListener;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.httpbean.other.SettingBean;
import com.zalronix.anquan.presenter.BannerHelper;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.PhotoIntentLauncher;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.FileUtil;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.UriUtil;
import com.zalronix.anquan.utils.ImageLoadHelper;
import com.zalronix.anquan.view.ConfirmDialog2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZYPersonalDataActivity extends BaseActivity implements ConfirmDialog2.ConfirmCallback {

    /**
     * Three distinct request codes let onActivityResult tell the results apart: a gallery pick or
     * a camera capture each leads to a crop launched with CODE_RESULT_REQUEST, and that crop
     * result carries the finished image.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    private static final int RESERVED_CODE_THREE = 3;
    private static final int RESERVED_CODE_FOUR = 4;
    /**
     * Full-size camera picture path, set in takePhoto and deleted in onHeadImageSaved after the
     * upload reply; it stays null when only the gallery was used, and the delete is then skipped.
     */
    private String photoPath;
    /**
     * Fixed crop output at the external storage root, shared by the camera and gallery paths;
     * onHeadImageSaved deletes it by rebuilding the same path string, so the two must change
     * together.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Set to Uri.fromFile(cropFile) just before each crop launch and read back when the crop
     * result arrives.
     */
    private Uri cropImageUri;
    /**
     * Camera output URI, kept from the camera launch until its result returns, because the crop
     * step reads the captured picture from it.
     */
    private Uri cameraUri;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.activity_personal_head)//头像
            ImageView activityPersonalHead;
    @BindView(R.id.activity_personal_name)//电话号码
            EditText activityPersonalName;
    @BindView(R.id.activity_personal_age_tv)//年龄
            TextView activityPersonalAge;
    @BindView(R.id.activity_personal_sex)
            TextView activityPersonalSex;
    @BindView(R.id.activity_personal_education)//用户文化程度
            TextView activityPersonalEducation;
    @BindView(R.id.activity_personal_life)//生活百科工作时间
            TextView activityPersonalLife;

    private BannerHelper userInfoPresenter;
    private WaitDialog waitDialog;

    /**
     * Option ids sent by saveUserInfo; initViews replaces these defaults with Intent extras, and
     * getStringExtra yields null when an extra is absent.
     */
    private String lifeSelectId = "0";//生活百科选中的条目
    private String educationSelectId = "0";//教育程度选中的条目

    /**
     * Backing list for whichever picker is open; it is refilled from educationList or lifeList
     * before each showPickerView call, and the select listener indexes into it, so it must not
     * change while a picker is showing.
     */
    private List<SettingBean> settingOptions = new ArrayList<>();

    /**
     * Starting values read from Intent extras in initViews and used only to fill the views once.
     */
    private String headImageUrl;
    private String nickName;
    private String work;
    private String education;
    private String sex;
    /**
     * Kept as a field because the finish and cancel buttons in the picker's custom layout call
     * returnData and dismiss on it, and by the time they are tapped build has assigned it.
     */
    com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleRightContentTv.setText("个人信息");
        // 表现层
        userInfoPresenter = new BannerHelper(this);
        // Extras supply the current profile; any that are missing arrive as null, and the checks
        // below then leave the matching view with its layout text.
        headImageUrl = getIntent().getStringExtra("headImageUrl");
        nickName = getIntent().getStringExtra("nickName");
        work = getIntent().getStringExtra("work");
        education = getIntent().getStringExtra("education");
        sex = getIntent().getStringExtra("sex");
        educationSelectId = getIntent().getStringExtra("EducationSelectId");
        lifeSelectId = getIntent().getStringExtra("LifeSelectId");
        String stringExtra2 = getIntent().getStringExtra("age");//年龄
        // With no nickname, the field shows the Mobile value stored through SpUtils, defaulting to
        // an empty string.
        if (CommonUtils.isStringNotEmpty(nickName)) {
            activityPersonalName.setText(nickName);
        } else {
            String mobile = (String) SpUtils.get(activity, "Mobile", "");
            activityPersonalName.setText(mobile);
        }
        if (CommonUtils.isStringNotEmpty(education)) {
            activityPersonalEducation.setText(education);
        }
        if (CommonUtils.isStringNotEmpty(sex)) {
            activityPersonalSex.setText(sex);
        }
        if (CommonUtils.isStringNotEmpty(work)) {
            activityPersonalLife.setText(work);
        }
        if (CommonUtils.isStringNotEmpty(stringExtra2)) {
            activityPersonalAge.setText(stringExtra2);
        }
        // Kept so the name-field click can open the soft keyboard on demand.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Glide shows ic_head_default both while loading and on error; with no URL, the layout's
        // own image stays.
        if (!TextUtils.isEmpty(headImageUrl)) {
            // 设置头像
            com.bumptech.glide.Glide.with((Activity) activity)
                    .load(ImageLoadHelper.getFullImageUrl(headImageUrl))
                    .placeholder(R.drawable.ic_head_default)
                    .error(R.drawable.ic_head_default)
                    .into(activityPersonalHead);
        }
        // Builds educationList and lifeList, which the education and work clicks copy from, so it
        // has to run before either row can be tapped.
        initSettingData();
    }

    /**
     * One handler serves every clickable row; the raw numeric id in the list has no matching case
     * below, so its clicks fall through the switch.
     */
    @OnClick({R.id.activity_personal_head_ll, R.id.activity_personal_name, 2131296413, R.id.top_title_right_save,
            R.id.top_title_right_back, R.id.activity_personal_sex_ll, R.id.activity_personal_education_ll,
            R.id.activity_personal_life_ll, R.id.activity_personal_age_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_personal_head_ll://头像
                showHeadImageChooser();
                break;
            // The name field becomes focusable only when tapped; it is then focused and the soft
            // keyboard is requested for it.
            case R.id.activity_personal_name://电话号码点击
                activityPersonalName.setFocusable(true);
                activityPersonalName.setFocusableInTouchMode(true);
                activityPersonalName.requestFocus();
                activityPersonalName.findFocus();
                inputMethodManager.showSoftInput(activityPersonalName, 2);
                break;
            case R.id.top_title_right_save://点击保存
                saveUserInfo();
                break;
            // Leaving returns result code 1000 with an empty Intent, the same code used for the
            // hardware back key and after a successful save.
            case R.id.top_title_right_back:
                setResult(1000, new Intent());
                finish();
                break;
            // Reuses the avatar chooser layout and relabels its two buttons; picking only changes
            // the text, which saveUserInfo later maps to a code.
            case R.id.activity_personal_sex_ll:
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_setting_get_head_picture)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                                TextView tv_man = (TextView) holder.getView(R.id.man);
                                TextView tv_woman = (TextView) holder.getView(R.id.woman);
                                tv_man.setText("男");
                                tv_woman.setText("女");
                                tv_man.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activityPersonalSex.setText("男");
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activityPersonalSex.setText("女");
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setOutCancel(true)
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
                break;
            case R.id.activity_personal_education_ll://教育经历
                // Clearing before copying keeps settingOptions holding exactly the five education
                // entries; type 0 sends the selection to the education row.
                settingOptions.clear();
                settingOptions.addAll(educationList);
                showPickerView(0);
                break;
            case R.id.activity_personal_life_ll://生活百科
                // Same refill for the work options; type 1 sends the selection to the work row and
                // lifeSelectId.
                settingOptions.clear();
                settingOptions.addAll(lifeList);
                showPickerView(1);

                break;
            case R.id.activity_personal_age_ll:
                showAgeDialog();
                break;
        }
    }

    /**
     * Same bottom dialog as for sex, labelled with the two age-band strings; saveUserInfo compares
     * the row text against these same string resources, so the labels must stay identical.
     */
    private void showAgeDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_setting_get_head_picture)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                        TextView tv_man = (TextView) holder.getView(R.id.man);
                        TextView tv_woman = (TextView) holder.getView(R.id.woman);
                        tv_man.setText(R.string.above_18_age);
                        tv_woman.setText(R.string.below_18_age);
                        tv_man.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activityPersonalAge.setText(R.string.above_18_age);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activityPersonalAge.setText(R.string.below_18_age);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //pickerview初始化及弹出对话框
    private void showPickerView(final int type) {
        // A new picker is built on every call, so the captured type always matches the list just
        // loaded. options1 is the index into settingOptions: picking the third work entry sets the
        // row to its name and lifeSelectId to "3". Any type other than 1 writes the education row
        // instead.
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {//生活百科
                    activityPersonalLife.setText(settingOptions.get(options1).getName());
                    lifeSelectId = settingOptions.get(options1).getId();
                } else {//教育程度
                    activityPersonalEducation.setText(settingOptions.get(options1).getName());
                    educationSelectId = settingOptions.get(options1).getId();
                }
            }
        })
                .setTitleText("")
                .setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        final TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to onOptionsSelect
                                // before the picker closes; cancel skips it, so nothing is
                                // changed.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setTextXOffset(0, 0, 0)
                .setLineSpacingMultiplier(1.5f)
                .setTitleBgColor(-1)
                .setTextColorCenter(Color.parseColor("#EC5A29"))
                .setContentTextSize(20)
                .build();
        // Only the first wheel is supplied, so options2 and options3 in the listener carry no
        // data.
        pickerView.setPicker(settingOptions);
        pickerView.show();
    }

    private InputMethodManager inputMethodManager;//键盘管理器

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down hides the keyboard, so tapping anywhere closes it; a tap on the name
        // field then reopens it through onClick once the click is delivered.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activityPersonalName.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the screen finishes with result 1000, as the title-bar back
        // button does, and returns false.
        if (keyCode == 4) {
            setResult(1000, new Intent());
            finish();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Only the MEDIA_MOUNTED state counts; read-only media report a different state and are
     * treated as absent.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 弹出修改头像对话框
     */
    private void showHeadImageChooser() {
        // The chooser appears only after both storage permissions are granted; its first button
        // starts takePhoto and the second opens the gallery with CODE_GALLERY_REQUEST.
        AndPermission.with(this)
                .runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> data) {
                        NiceDialog.init()
                                .setLayoutId(R.layout.dialog_setting_get_head_picture)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                                        holder.getView(R.id.man).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                takePhoto();
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PhotoIntentLauncher.openAlbum(ZYPersonalDataActivity.this, CODE_GALLERY_REQUEST);
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setOutCancel(true)
                                .setShowBottom(true)
                                .show(getSupportFragmentManager());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // When a permission is permanently denied, a non-cancelable dialog offers
                        // the app settings page; its comeback action is empty, so the user has to
                        // tap the avatar again after returning. Otherwise only a toast explains
                        // the refusal.
                        if (AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, data)) {
                            final AlertDialog dialog = new AlertDialog.Builder(ZYPersonalDataActivity.this)
                                    .setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("请打开读写相册权限否则无法使用头像功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(ZYPersonalDataActivity.this)
                                                    .runtime().setting().onComeback(new Setting.Action() {
                                                @Override
                                                public void onAction() {
                                                }
                                            }).start();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();

                            // Button colours are set in onShow because AlertDialog creates its
                            // buttons only while being shown, and getButton returns null before
                            // that.
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtils.show("没有读写相册权限,无法获取修改头像功能");
                        }
                    }
                }).start();
    }

    /**
     * Creates the package folder and its pic subfolder under external storage and returns the pic
     * path without a trailing slash. mkdirs returns false both on failure and when the folder
     * already exists; createNewFile then runs, and on an existing folder it just returns false.
     */
    private String getPicDirectory() {
        String path = Environment.getExternalStorageDirectory() + "/" + getPackageName();
        File file = new File(path);
        if (!file.mkdirs()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String dirPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/pic";

        file = new File(dirPath);
        if (!file.mkdirs()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dirPath;
    }


    private void takePhoto() {
        // The camera permission is requested separately from the storage permissions already
        // granted by the chooser.
        AndPermission.with(this)
                .runtime().permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> data) {
                        if (isSdCardMounted()) {
                            String dirPath = getPicDirectory();
                            // A millisecond timestamp keeps each capture path distinct; the text
                            // is appended directly to the returned dirPath string.
                            photoPath = dirPath + System.currentTimeMillis() + "photo.jpg";
                            // The file is wrapped by UriUtil.getUriForFile before being handed to
                            // the camera, and cameraUri is kept for the crop step.
                            cameraUri = UriUtil.getUriForFile(ZYPersonalDataActivity.this,new File(photoPath));
                            PhotoIntentLauncher.openCamera(ZYPersonalDataActivity.this, cameraUri, CODE_CAMERA_REQUEST);
                        } else {
                            ToastUtils.show("设备没有SD卡！");
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Denial is handled as in the storage request, here for the camera
                        // permission.
                        if (AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, data)) {
                            final AlertDialog dialog = new AlertDialog.Builder(ZYPersonalDataActivity.this)
                                    .setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("请打开相机权限否则无法使用拍照功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(ZYPersonalDataActivity.this)
                                                    .runtime().setting().onComeback(new Setting.Action() {
                                                @Override
                                                public void onAction() {
                                                }
                                            }).start();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtils.show("没有读写相册权限,无法获取修改头像功能");
                        }
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        Bitmap bitmap = null;
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current avatar in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 处理拍照
                case CODE_CAMERA_REQUEST: {
                    // The crop reads the captured photo from cameraUri and writes into cropFile.
                    cropImageUri = Uri.fromFile(cropFile);
                    PhotoIntentLauncher.cropImage(ZYPersonalDataActivity.this, cameraUri,
                            cropImageUri, 1, 1, 480, 480, CODE_RESULT_REQUEST);
                    break;
                }
                // 处理相册
                case CODE_GALLERY_REQUEST: {
                    if (isSdCardMounted()) {
                        cropImageUri = Uri.fromFile(cropFile);
                        // A picked image whose file path cannot be found is not cropped.
                        String pickPath = PhotoIntentLauncher.getImagePath(ZYPersonalDataActivity.this, data.getData());
                        if (pickPath == null) {
                            break;
                        }
                        Uri pickImageUri = Uri.parse(pickPath);
                        if (Build.VERSION.SDK_INT >= 24) {
                            pickImageUri = UriUtil.getUriForFile(this, new File(pickImageUri.getPath()));
                        }
                        PhotoIntentLauncher.cropImage(ZYPersonalDataActivity.this,
                                pickImageUri, cropImageUri, 1, 1, 480, 480,
                                CODE_RESULT_REQUEST);
                    } else {
                        ToastUtils.show("设备没有SD卡！");
                    }
                    break;
                }
                case CODE_RESULT_REQUEST: {
                    // The cropped file is decoded; a null bitmap skips both the display and the
                    // upload.
                    bitmap = PhotoIntentLauncher.decodeUriAsBitmap(cropImageUri, this);
                    if (bitmap != null) {
                        activityPersonalHead.setImageBitmap(bitmap);
                        // The shown bitmap is encoded as JPEG Base64 text and passed to the
                        // presenter's upload call.
                        String encodeBitmapToBase64 = encodeBitmapToBase64(bitmap);
                        userInfoPresenter.uploadHeadImage(encodeBitmapToBase64);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Compresses the bitmap at JPEG quality 100 into memory and Base64-encodes the bytes with the
     * DEFAULT flag, which wraps the output into lines. Any exception during compression is caught,
     * leaving result null. Closing a ByteArrayOutputStream has no effect, so the stream can still
     * be read after the first close.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (Exception e) {
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Shows the returned avatar URL as a circle through Picasso and CircleTransform, deletes the
     * camera photo if there is one and the crop file, then confirms with a toast.
     */
    @Override
    public void onHeadImageSaved(ZYSaveImageBean zySaveImageBean) {
        // A null or empty URL keeps the bitmap already set in onActivityResult.
        if (zySaveImageBean.getData().getHeadImageUrl() != null && !zySaveImageBean.getData().getHeadImageUrl().equals("")) {
                   Picasso.with(activity).load(ImageLoadHelper.getFullImageUrl(zySaveImageBean.getData().getHeadImageUrl())).noPlaceholder().noFade()
                    .transform(new CircleTransform()).into(activityPersonalHead);
        }
        if (photoPath != null) {
            FileUtil.deleteFiles(new String[]{photoPath});
        }
        // This path must match the one cropFile was built from.
        FileUtil.deleteFiles(new String[]{Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg"});
        ToastUtils.show("上传头像成功！");
    }

    /**
     * Closes with result 1000 and shows the response's message text.
     */
    @Override
    public void onUserInfoSaved(ZYSaveUserInfo saveUserInfo) {
        setResult(1000, new Intent());
        finish();
        ToastUtils.show(saveUserInfo.getErrMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    //生活百科
    private ArrayList<SettingBean> lifeList;
    // 教育经历
    private ArrayList<SettingBean> educationList;
    /**
     * Both codes are filled by saveUserInfo just before submitting.
     */
    private String sexCode;
    private int ageCode;
    private ValueChangeListener optionListener;

    //options选取数据初始化
    private void initSettingData() {
        educationList = new ArrayList<>();
        educationList.add(new SettingBean("高中", "1"));
        educationList.add(new SettingBean("中专", "2"));
        educationList.add(new SettingBean("大专", "3"));
        educationList.add(new SettingBean("本科", "4"));
        educationList.add(new SettingBean("硕士", "5"));

        lifeList = new ArrayList<>();
        lifeList.add(new SettingBean("1-2年", "1"));
        lifeList.add(new SettingBean("3-4年", "2"));
        lifeList.add(new SettingBean("5-6年", "3"));
        lifeList.add(new SettingBean("7-10年", "4"));
        lifeList.add(new SettingBean("10年以上", "5"));
        // The type numbering here differs from showPickerView: 2 means the work row and 1 means
        // education.
        optionListener = new ValueChangeListener() {
            @Override
            public void onValueChanged(String name, String id, int type) {
                if (type == 2) {
                    activityPersonalLife.setText(name);
                    lifeSelectId = id;
                } else if (type == 1) {
                    activityPersonalEducation.setText(name);
                    educationSelectId = id;
                }
                waitDialog.dismiss();
            }
        };
    }

    /**
     * Maps the visible labels to codes: 男 gives "0", 女 gives "1", and any other text gives "2".
     * Age text equal to above_18_age gives 19, below_18_age gives 17, anything else gives 0. The
     * trimmed name, the stored ids and these codes go to submitUserInfo in that order.
     */
    private void saveUserInfo() {
        if (activityPersonalSex.getText().toString().trim().equals("男")) {
            sexCode = "0";
        } else if (activityPersonalSex.getText().toString().trim().equals("女")) {
            sexCode = "1";
        } else {
            sexCode = "2";
        }
        if (getString(R.string.above_18_age).equals(activityPersonalAge.getText().toString().trim())) {
            ageCode = 19;
        } else if (getString(R.string.below_18_age).equals(activityPersonalAge.getText().toString().trim())) {
            ageCode = 17;
        } else {
            ageCode = 0;
        }
        userInfoPresenter.submitUserInfo(activityPersonalName.getText().toString().trim(),
                educationSelectId,
                sexCode,
                lifeSelectId,
                ageCode);
    }

}
