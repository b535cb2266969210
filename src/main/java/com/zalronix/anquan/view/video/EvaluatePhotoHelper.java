/*
 * Runs a bottom dialog for evaluating a class, with seven star ratings, a remark and two image
 * grids, one for the teacher section and one for the video section. show resets all state and
 * builds the dialog. Each add button sets questionType and opens a camera-or-gallery sheet, which
 * checks permissions and starts an activity for result. The activity passes that result to
 * handleGalleryResult or loadDefaultImage, which add the bitmap and its Base64 JPEG to the current
 * section's lists and refresh its grid. The submit button sends the teacher part through
 * onSubmitDetailed, and submitEvaluate sends the video part through onSubmit.
 */
package com.zalronix.anquan.view.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.ActionSheetDialog;
import com.zalronix.anquan.customview.PermissionHelper;
import com.zalronix.anquan.customview.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.customview.nicedialog.DialogViewHolder;
import com.zalronix.anquan.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.anquan.customview.nicedialog.ViewConvertListener;
import com.zalronix.anquan.customview.photoview.PhotoViewAttacher;
import com.zalronix.anquan.customview.photoview.PhotoView;
import com.zalronix.anquan.httpbean.video.ZYMyBanZhuRenBean;
import com.zalronix.anquan.utils.FileUtils;
import com.zalronix.anquan.utils.ImageCompressUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Holds one evaluation session's scores, remark and picked images. show starts a new
 * session.
 */
public class EvaluatePhotoHelper {

    /**
     * The last image decoded from the gallery or the camera; it is replaced on each pick and stays
     * null when no path or file could be read.
     */
    private Bitmap pickedBitmap;

    /**
     * Weak, so this helper does not on its own keep the activity reachable; every use goes through
     * get().
     */
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * Grid rows per section, each a map whose key ImageData holds a Bitmap. The SimpleAdapters
     * read these very lists, so an add followed by invalidateViews shows the new image. They are
     * created by show, so show must run before any image is added.
     */
    private List<Map<String, Object>> teacherImageItems, videoImageItems;
    // 图片的Base64数据
    private List<Map<String, String>> teacherImageData, videoImageData;
    // 图片标题和图片字符串数组
    private List<String> imageTitles, imageListKeys;

    // 提交评价监听器
    private OnSubmitListener listener;
    // 评价ABCD分数
    private int evaluateA = 0, evaluateB = 0, evaluateC = 0, evaluateD = 0, evaluateE = 0, evaluateF = 0, evaluateG = 0;
    // 学情评价文本
    private String remarkText;
    // 当前正在回复/评价的问题类型 班主任：1，视频辅导：2
    private int questionType = 1;
    // 评价对话框
    private BaseNiceDialog evaluateDialog;
    /**
     * Created lazily by openGallery or openCamera on first use and then shared by both.
     */
    private RxPermissions permissionRequester;

    //拍照临时
    public final String FILE_NAME = "shizipingjia.jpg";

    private long lastLoadTime = 0;

    /**
     * Keeps only a weak reference to the activity. The listener may be null; then submitting sends
     * nothing.
     */
    public EvaluatePhotoHelper(AppCompatActivity activity, OnSubmitListener listener) {
        this.listener = listener;
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 图库回传
     */
    public void handleGalleryResult(Uri uri) {
        // 文件真实路径
        String imagePath = null;
        // 查询的字段
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The MediaStore DATA column is queried for the returned Uri first; the cursor may be null
        // and may be replaced below.
        ContentResolver contentResolver = activityRef.get().getContentResolver();
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        // 4.4以上版本的处理
        if (Build.VERSION.SDK_INT > 18) {
            imagePath = uri.getPath();
            if (!TextUtils.isEmpty(imagePath) && imagePath.contains(":")) {
                String wholeID = imagePath.split(":")[1];
                if (cursor != null) cursor.close();
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn,
                        MediaStore.Images.Media._ID + "=?", new String[]{wholeID}, null);
            }
        }

        // When a row is found, its file path overrides uri.getPath(). Otherwise imagePath keeps
        // the raw Uri path, or stays null below API 19.
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            imagePath = picturePath;
        }
        if (cursor != null) cursor.close();

        // It is cleared first, so an empty path leaves pickedBitmap null and nothing is added to
        // either list.
        pickedBitmap = null;
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            pickedBitmap = ImageCompressUtils.downsampleBitmapSimple(bmp);
        }

        // The bitmap goes to the grid list and its Base64 JPEG to the upload list of the section
        // chosen by questionType: 1 is the teacher section and any other value the video section.
        // Both lists of a section therefore grow together and keep the same order.
        if (pickedBitmap != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ImageData", pickedBitmap);
            if (questionType == 1) {
                teacherImageItems.add(map);
            } else {
                videoImageItems.add(map);
            }

            Map<String, String> teacherImage = new HashMap<>();
            Map<String, String> videoImage = new HashMap<>();
            if (questionType == 1) {

                String dImage = EvaluatePhotoHelper.encodeBitmapToBase64(pickedBitmap);

                teacherImage.put("ImageData", dImage);

                teacherImageData.add(teacherImage);
            } else {
                String dImage = EvaluatePhotoHelper.encodeBitmapToBase64(pickedBitmap);
                videoImage.put("ImageData", dImage);
                videoImageData.add(videoImage);
            }
            if (evaluateDialog == null) {// 评价对话框未创建，不刷新列表
                return;
            }

            if (questionType == 1) {// 老师回复：1，视频回复：2
                // invalidateViews redraws the grid from the list its adapter already holds, which
                // now contains the new map.
                GridView gridView = evaluateDialog.getView().findViewById(R.id.class_teachers_question_gridview);
                gridView.invalidateViews();
            } else {
                GridView gridView = evaluateDialog.getView().findViewById(R.id.class_video_question_gridview);
                gridView.invalidateViews();
            }

        }
    }

    /**
     * 拍照
     */
    public void loadDefaultImage() {

        // Compresses the photo the camera wrote to FILE_NAME in the image directory, then decodes
        // the path that the compression returns.
        String bm = ImageCompressUtils.compressImageToLaopai(FileUtils.getImageDir() + "/" + FILE_NAME);
        pickedBitmap = BitmapFactory.decodeFile(bm);
        // From here on, the same steps as in handleGalleryResult add the image to the section
        // chosen by the current questionType.
        if (pickedBitmap != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ImageData", pickedBitmap);
            if (questionType == 1) {
                teacherImageItems.add(map);
            } else {
                videoImageItems.add(map);
            }

            Map<String, String> teacherImage = new HashMap<>();
            Map<String, String> videoImage = new HashMap<>();
            if (questionType == 1) {

                String dImage = EvaluatePhotoHelper.encodeBitmapToBase64(pickedBitmap);

                teacherImage.put("ImageData", dImage);

                teacherImageData.add(teacherImage);
            } else {
                String dImage = EvaluatePhotoHelper.encodeBitmapToBase64(pickedBitmap);
                videoImage.put("ImageData", dImage);
                videoImageData.add(videoImage);
            }
            if (evaluateDialog == null) {// 评价对话框未创建，不刷新列表
                return;
            }

            if (questionType == 1) {// 老师回复：1，视频回复：2
                GridView gridView = evaluateDialog.getView().findViewById(R.id.class_teachers_question_gridview);
                gridView.invalidateViews();
            } else {
                GridView gridView = evaluateDialog.getView().findViewById(R.id.class_video_question_gridview);
                gridView.invalidateViews();
            }

        }
    }


    /**
     * 学情评价对话框是否显示
     */
    public boolean isShowing() {
        // False before show has ever run, since evaluateDialog stays null until then.
        return null != evaluateDialog && evaluateDialog.isVisible();
    }

    public void dismissEvaluateDialog() {
        // Dismisses only a visible dialog. The field keeps the old dialog, and the next show
        // replaces it.
        if (null != evaluateDialog && evaluateDialog.isVisible()) {
            evaluateDialog.dismiss();
        }
    }

    /**
     * 显示学情评价对话框
     *
     * @param height 对话框高度
     */
    public void show(final int height) {
        // Returns without touching any state when the activity is gone.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // This starts a new session. Every score goes back to 0 and every list is replaced, so
        // images and scores from an earlier dialog are dropped, and the new grids bind to the new
        // lists.
        evaluateA = 0;
        evaluateB = 0;
        evaluateC = 0;
        evaluateD = 0;
        evaluateE = 0;
        evaluateF = 0;
        evaluateG = 0;
        teacherImageItems = new ArrayList<>();
        videoImageItems = new ArrayList<>();

        teacherImageData = new ArrayList<>();
        videoImageData = new ArrayList<>();

        imageTitles = new ArrayList<>();
        imageListKeys = new ArrayList<>();

        List<ZYMyBanZhuRenBean> listTeacher = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ZYMyBanZhuRenBean bean = new ZYMyBanZhuRenBean();
            if (i == 0) {
                bean.setName("\u5b66\u4e60\u6574\u4f53\u6ee1\u610f\u5ea6:");
                bean.setType(0);
            }
            if (i == 1) {
                bean.setType(1);
            }
            if (i == 2) {
                bean.setName("\u91cd\u96be\u70b9\u8bb2\u89e3\u6e05\u6670:");
                bean.setType(2);
            }
            if (i == 3) {
                bean.setName("\u751f\u52a8\u6613\u4e8e\u7406\u89e3:");
                bean.setType(3);
            }
            if (i == 4) {
                bean.setName("\u5185\u5bb9\u8be6\u5b9e\u51c6\u786e:");
                bean.setType(4);
            }
            listTeacher.add(bean);
        }

        List<ZYMyBanZhuRenBean> listVideo = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ZYMyBanZhuRenBean bean = new ZYMyBanZhuRenBean();
            if (i == 0) {
                bean.setName("\u526a\u8f91\u8854\u63a5\u6d41\u7545:");
                bean.setType(1);
            }
            if (i == 1) {
                bean.setName("\u8bb2\u4e49\u6e05\u6670\u660e\u4e86:");
                bean.setType(2);
            }
            if (i == 2) {
                bean.setName("\u97f3\u91cf\u753b\u8d28\u6e05\u6670\u5ea6\u9002\u5408:");
                bean.setType(3);
            }

            listVideo.add(bean);
        }

        // The dialog is built from a fixed layout; convertView wires its rating bars, grids and
        // buttons once the dialog's views exist.
        evaluateDialog = NiceDialogBuilder.init().setLayoutId(R.layout.dialog_class_evaluate_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final DialogViewHolder holder, final BaseNiceDialog dialog) {
                        // 星级：老师 A-D（整体满意度、重难点、生动、详实），视频 E-G（剪辑、讲义、音量画质）
                        RatingBar.OnRatingBarChangeListener ratingListener = new RatingBar.OnRatingBarChangeListener() {
                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                // One listener serves all seven bars and picks the score field by
                                // view id. The float rating is truncated, so 3.5 stars stores 3.
                                // Bars A to D score the teacher and E to G score the video.
                                int id = ratingBar.getId();
                                if (id == R.id.evaluate_teacher_a) {
                                    evaluateA = (int) rating;
                                } else if (id == R.id.evaluate_teacher_b) {
                                    evaluateB = (int) rating;
                                } else if (id == R.id.evaluate_teacher_c) {
                                    evaluateC = (int) rating;
                                } else if (id == R.id.evaluate_teacher_d) {
                                    evaluateD = (int) rating;
                                } else if (id == R.id.evaluate_video_e) {
                                    evaluateE = (int) rating;
                                } else if (id == R.id.evaluate_video_f) {
                                    evaluateF = (int) rating;
                                } else if (id == R.id.evaluate_video_g) {
                                    evaluateG = (int) rating;
                                }
                            }
                        };
                        for (int id : new int[]{R.id.evaluate_teacher_a, R.id.evaluate_teacher_b, R.id.evaluate_teacher_c,
                                R.id.evaluate_teacher_d, R.id.evaluate_video_e, R.id.evaluate_video_f, R.id.evaluate_video_g}) {
                            ((RatingBar) holder.getView(id)).setOnRatingBarChangeListener(ratingListener);
                        }
                        // Each grid's adapter wraps the section list itself, which is why later
                        // adds followed by invalidateViews appear without a new adapter.
                        bindImageGrid((GridView) holder.getView(R.id.class_teachers_question_gridview), teacherImageItems);
                        bindImageGrid((GridView) holder.getView(R.id.class_video_question_gridview), videoImageItems);
                        holder.setOnClickListener(R.id.class_teachers_add_image, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The questionType set here decides which section the next picked
                                // or captured image joins. It stays set until the other add button
                                // is pressed.
                                questionType = 1;
                                showImageSourceDialog();
                            }
                        });
                        holder.setOnClickListener(R.id.class_video_add_image, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                questionType = 2;
                                showImageSourceDialog();
                            }
                        });
                        // 先提交老师评价，成功后 submitEvaluate 再提交视频评价
                        holder.setOnClickListener(R.id.class_evaluate_submit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The remark is read at submit time and kept in remarkText, so
                                // submitEvaluate can send it later with the video part.
                                remarkText = ((EditText) holder.getView(R.id.class_evaluate_remark)).getText().toString();
                                // The titles are rebuilt on each press as ImageList_1 to
                                // ImageList_n, one per teacher image; two images give ImageList_1
                                // and ImageList_2.
                                imageTitles.clear();
                                for (int i = 1; i <= teacherImageData.size(); i++) {
                                    imageTitles.add("ImageList_" + i);
                                }
                                if (listener != null) {
                                    // Only scores A to D go with the teacher images; E to G wait
                                    // for submitEvaluate.
                                    listener.onSubmitDetailed(imageTitles, teacherImageData, evaluateA, evaluateB, evaluateC, evaluateD, remarkText);
                                }
                            }
                        });
                    }
                }).setWidth(-2).setHeight(FileUtils.dp2px(activityRef.get(), height)).setGravity(Gravity.BOTTOM)
                .show(activityRef.get().getSupportFragmentManager());

    }

    /**
     * The picked images of one section; a tap shows the image full screen.
     */
    private void bindImageGrid(GridView gridView, final List<Map<String, Object>> items) {
        // The adapter maps the key ImageData to the evaluate_image view. The binder below sets the
        // Bitmap directly, because SimpleAdapter's default binding cannot bind a Bitmap to an
        // ImageView.
        SimpleAdapter adapter = new SimpleAdapter(activityRef.get(), items, R.layout.item_evaluate_image,
                new String[]{"ImageData"}, new int[]{R.id.evaluate_image});
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                ((ImageView) view).setImageBitmap((Bitmap) data);
                // Returning true tells SimpleAdapter the view is already bound, so its default
                // handling is skipped.
                return true;
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter displays, so the tapped cell's
                // bitmap is shown full screen.
                showFullScreenImage((Bitmap) items.get(position).get("ImageData"));
            }
        });
    }

    /**
     * onSubmitDetailed carries the teacher images with scores A to D, and onSubmit the video
     * images with scores E to G. In both, the key list has one entry per image, in the same order
     * as the data list.
     */
    public interface OnSubmitListener {
        void onSubmitDetailed( List<String> imageListKeys, List<Map<String, String>> videoImageData, int jszl, int XST, int XZ, int XXZWSD, String remark);
        void onSubmit(List<String> imageListKeys, List<Map<String, String>> videoImageData, int evaluateA, int evaluateB, int evaluateC, String remark);
    }



    /**
     * 提交学情评价
     */
    public void submitEvaluate() {

            // imageListKeys is cleared before it is refilled, so repeated submits do not pile up
            // keys; it exists only after show has run.
            imageListKeys.clear();
            for (int i = 1; i <= videoImageData.size(); i++) {
                // The keys are rebuilt on each submit, one per image.
                imageListKeys.add("ImageList_" + i);
            }
        if (listener != null) {
            // A null remark, which is the case when the submit button was never pressed, is sent
            // as an empty string.
            listener.onSubmit(imageListKeys, videoImageData, evaluateE, evaluateF, evaluateG, TextUtils.isEmpty(remarkText) ? ""
                    : remarkText);
        }
    }

    /**
     * 图片资源选择框
     */
    private void showImageSourceDialog() {
        // The first sheet item opens the camera and the second the gallery; the sheet can be
        // cancelled, including by touching outside it.
        new ActionSheetDialog(activityRef.get()).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("\u62cd\u7167", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemClick(int which) {
                openCamera();
            }
        }).addSheetItem("\u4ece\u624b\u673a\u76f8\u518c\u4e2d\u9009\u62e9", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemClick(int which) {
                openGallery();
            }
        }).show();
    }


    /**
     * 打开图库
     */
    @SuppressLint("CheckResult")
    private void openGallery() {
        if (permissionRequester == null) {
            permissionRequester = new RxPermissions(activityRef.get());
        }

        // Without storage permission, the PermissionHelper prompt is shown first, and its
        // requestPermission callback makes the actual request. The picker starts only if
        // permission is granted; otherwise a toast is shown.
        if (!permissionRequester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper helper = new PermissionHelper(new PermissionHelper.PermissionCallback() {
                @Override
                public void requestPermission() {
                    permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                // The picked image returns through the activity's onActivityResult
                                // with request code 4.
                                activityRef.get().startActivityForResult(intent, 4);
                            } else {
                                Toast.makeText(activityRef.get(), "\u8bf7\u5f00\u542f\u5bf9\u5e94\u6743\u9650", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onDismiss() {

                }
            });
            helper.show(activityRef.get(), PermissionHelper.STORAGE_REQUEST);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activityRef.get().startActivityForResult(intent, 4);
        }
    }

    /**
     * 使用相机
     */
    @SuppressLint("CheckResult")
    private void openCamera() {
        if (permissionRequester == null) {
            permissionRequester = new RxPermissions(activityRef.get());
        }

        // Both camera and storage permission are needed. RxPermissions emits true for a
        // multi-permission request only when every requested permission is granted.
        if (!permissionRequester.isGranted(Manifest.permission.CAMERA) || !permissionRequester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper helper = new PermissionHelper(new PermissionHelper.PermissionCallback() {
                @Override
                public void requestPermission() {
                    permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        launchCameraIntent();
                                    } else {
                                        Toast.makeText(activityRef.get(),
                                                "\u8bf7\u5f00\u542f\u5bf9\u5e94\u6743\u9650",
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }
                            });
                }

                @Override
                public void onDismiss() {

                }
            });
            helper.show(activityRef.get(), PermissionHelper.CAMERA_REQUEST);
        } else {
            launchCameraIntent();
        }
    }

    private void launchCameraIntent() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full photo to tempFile through EXTRA_OUTPUT, and loadDefaultImage
        // later reads it back by the same FILE_NAME.
        cameraIntent.putExtra("return-data", false);

        // 创建File对象，用于存储拍照后的图片
        File tempFile = new File(FileUtils.getImageDir(), FILE_NAME);

        // From API 24 a file Uri cannot be handed to another app, so a FileProvider content Uri is
        // used; older versions pass the file Uri directly.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri imageUri = FileProvider.getUriForFile(activityRef.get(), "com.xingweiedu.jianli.fileProvider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            Uri imageUri = Uri.fromFile(tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        cameraIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        cameraIntent.putExtra("noFaceDetection", true); // no face detection

        // Request code 3 marks the camera result in the activity's onActivityResult.
        activityRef.get().startActivityForResult(cameraIntent, 3);
    }


    /**
     * 显示大图
     */
    private void showFullScreenImage(Bitmap bmp) {
        // A full-screen dialog holds a zoomable PhotoView of the bitmap, and a tap on the photo
        // dismisses it.
        final Dialog dialog = new Dialog(activityRef.get(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        PhotoView imgView = new PhotoView(activityRef.get());
        imgView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        imgView.setImageBitmap(bmp);

        dialog.setContentView(imgView);
        dialog.show();

        imgView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }

        });
    }


    /**
     * Compresses the bitmap as JPEG at quality 100 and encodes it with Base64 DEFAULT flags, which
     * wrap lines every 76 characters. It returns null if any step throws, for example on a null
     * bitmap.
     */
    public static String encodeBitmapToBase64(Bitmap picBitmap) {
        String tbox = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            picBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            // Closing a ByteArrayOutputStream keeps its data, so toByteArray after close still
            // returns every written byte.
            byte[] bitmapBytes = baos.toByteArray();
            tbox = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (Exception e) {
            tbox = null;
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return tbox;
    }


}
