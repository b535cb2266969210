/*
 * Downloads pictures and puts them into views, holding the Context given at construction for
 * screen metrics, adapters, Picasso and dialogs. loadGridImages fetches one image per call with
 * Retrofit and OkHttp and fills a GridView once the caller's lists hold the expected count.
 * loadImage shows one image in an ImageView, through Picasso for absolute URLs and through the
 * same Retrofit path otherwise, and makes it open in a full-screen PhotoView dialog on tap.
 * getFullImageUrl and scaleBitmap are standalone static helpers.
 */
package com.zalronix.anquan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.ActionBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.photoview.BitmapDisplayTask;
import com.zalronix.anquan.customview.photoview.PhotoView;
import com.zalronix.anquan.customview.photoview.PhotoViewAttacher;
import com.zalronix.anquan.data.ApiService;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.network.ProgressListener;
import com.zalronix.anquan.network.ProgressResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 图片加载工具类
 */
public class ImageLoadHelper {

    private Context context;
    /**
     * Set only when a grid is complete, and each completed grid replaces it.
     */
    private SimpleAdapter adapter;

    public ImageLoadHelper(Context context) {
        this.context = context;
    }

    //解析九宫格图片
    public void loadGridImages(final List<Map<String, Object>> pictureList, final List<Map<String, Object>> dataList, final int length, final GridView gridView, String url) {

        // Retrofit needs a base URL even when url is absolute; both branches use the same host,
        // and an empty url loads nothing.
        String baseUrl = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                //不需要拼接
                baseUrl = "http://www.examsite.example";
            } else {
                baseUrl = "http://www.examsite.example";
            }
        } else {
            return;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        Retrofit retrofit = builder
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        Response response = chain.proceed(request);
                        Response responseBodyCopy = response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), new ProgressListener() {

                                    @Override
                                    public void onProgress(long bytesRead, long conlength, boolean done) {
                                    }
                                })).build();
                        return responseBodyCopy;
                    }
                }).build())
                .build();
        // enqueue runs the download off the calling thread, and Retrofit on Android delivers the
        // callbacks on the main thread, where the views below are updated.
        Call<ResponseBody> call = retrofit.create(ApiService.class)
                .downloadByPath(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }

                InputStream inputStream = response.body().byteStream();
                if (gridView != null) {
                    // decodeStream returns null for data it cannot decode; such a null is still
                    // added, and the ViewBinder then returns false for it.
                    Bitmap bitmap = (Bitmap) BitmapFactory.decodeStream(inputStream);
                    //创建封装图片数据源的Map对象。
                    Map<String, Object> map = new HashMap<String, Object>();
                    //把jpg图片读入到InputStream流中，并存入到Map对象下
                    map.put("pic", bitmap);
                    // Each response appends to both caller lists, so entries follow arrival order,
                    // not request order. Call this once per picture with the same lists and the
                    // total count as length.
                    dataList.add(map);

                    Map<String, Object> mapOnePicture = new HashMap<String, Object>();
                    //把jpg图片读入到InputStream流中，并存入到Map对象下
                    mapOnePicture.put("pic", bitmap);
                    pictureList.add(mapOnePicture);

                    // The grid is built only when dataList.size() equals length exactly; e.g. with
                    // length 3 the third response to arrive creates the adapter, and the first two
                    // only fill the lists.
                    if (dataList.size() == length) {
                        // SimpleAdapter binds ImageViews only from resource ids or strings, so a
                        // ViewBinder is set to put the Bitmap stored under "pic" into
                        // jiexi_imageView.
                        adapter = new SimpleAdapter(context, dataList, R.layout.activity_jiexi_phoneview, new String[]{"pic"}, new int[]{R.id.jiexi_imageView});
                        //如果想要加载网络图片，就必须修改ViewBinder()方法。
                        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
                            @Override
                            public boolean setViewValue(View view, Object data, String textRepresentation) {
                                //判断view是否为ImageView，判断data是否为一个Bitmap对象
                                if (view instanceof ImageView && data instanceof Bitmap) {
                                    ImageView imageView = (ImageView) view;
                                    //设置图片数据源
                                    imageView.setImageBitmap((Bitmap) data);
                                    return true;
                                }
                                return false;
                            }
                        });
                        //将适配器设置到gridView
                        gridView.setAdapter(adapter);
                    }
                }
                // The body is closed on every path past the null check, including when gridView is
                // null.
                response.body().close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A failure is only printed, so the lists stay short of length and that grid never
                // appears.
                t.printStackTrace();
            }
        });
    }

    public void loadImage(final ImageView imageView, final String url) {
        String baseUrl = "";
        if (!TextUtils.isEmpty(url)) {
            // This host serves only the Retrofit branch below; http URLs go to Picasso without it.
            if (url.startsWith("/StaticFile")) {
                baseUrl = "https://images.examsite.example";
            } else {
                baseUrl = AppSettings.getBaseUrl();
            }
        } else {
            return;
        }
        if (url.startsWith("http")) {
            //使用Picasso加载网络图片
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    int maxWidth = ScreenUtils.getScreenWidth(context);
                    //允许最大宽度为propotionHeight
                    int propotionHeight = maxWidth * 690 / 720;
                    int propotionWidth = bitmap.getWidth() * maxWidth / 720;
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // The view's width becomes 690/720 of the screen width whatever the bitmap
                    // size, e.g. a 1080-pixel-wide screen gives 1035; the height is left as laid
                    // out.
                    lp.width = propotionHeight;
                    imageView.setLayoutParams(lp);

                    imageView.setImageBitmap(bitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showFullScreenImage(bitmap);
                        }
                    });
                }

                @Override
                public void onBitmapFailed(Drawable drawable) {
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {
                }


            };
            // Picasso keeps only a weak reference to a Target, so storing it as a tag on the view
            // keeps it alive until the image arrives.
            imageView.setTag(R.id.jiexi_imageView, target);
            Picasso.with(context).load(url).into(target);
        } else {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();

                            Response response = chain.proceed(request);
                            Response responseBodyCopy = response.newBuilder()
                                    .body(new ProgressResponseBody(response.body(), new ProgressListener() {

                                        @Override
                                        public void onProgress(long bytesRead, long conlength, boolean done) {
                                        }
                                    })).build();
                            return responseBodyCopy;
                        }
                    }).build())
                    .build();
            // Same download flow as loadGridImages, but the bitmap goes straight into imageView
            // with the same width rule as the Picasso branch.
            Call<ResponseBody> call = retrofit.create(ApiService.class)
                    .downloadByPath(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.body() == null) {
                        return;
                    }

                    InputStream inputStream = response.body().byteStream();
                    if (imageView != null) {
                        final Bitmap bitmap = (Bitmap) BitmapFactory.decodeStream(inputStream);
                        int maxWidth = ScreenUtils.getScreenWidth(context);
                        //允许最大宽度为propotionHeight
                        int propotionHeight = maxWidth * 690 / 720;
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = propotionHeight;
                        imageView.setLayoutParams(lp);
                        imageView.setImageBitmap(bitmap);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showFullScreenImage(bitmap);
                            }
                        });
                    }
                    response.body().close();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    t.printStackTrace();
                }
            });
        }
    }

    //请求图片完整地址
    public static String getFullImageUrl(String url) {
        // Examples: "/StaticFile/a.png" gets the images host in front, "img/a.png" gets the
        // AppSettings base URL with no separator added, and an http URL comes back unchanged; null
        // or empty returns the literal "xx".
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                // 不需要拼接
                return url;
            } else if (url.startsWith("/StaticFile")) {
                return "https://images.examsite.example" + url;
            } else {
                return AppSettings.getBaseUrl() + url;
            }
        } else {
            return "xx";
        }
    }

    private void showFullScreenImage(Bitmap bitmap) {
        // The dialog is built on the stored Context, which therefore has to be an Activity for
        // show() to get a window.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(context);
        photoView.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // BitmapDisplayTask gets the PhotoView and is executed with the bitmap, and the dialog is
        // shown right after without waiting for it.
        BitmapDisplayTask displayTask = new BitmapDisplayTask(photoView);
        displayTask.execute(bitmap);
        dialog.setContentView(photoView);
        dialog.show();
        // A tap on the photo closes the dialog.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 缩放到传入的宽度（等比缩放）
     *
     * @param originBitmap
     * @param newWidth
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap originBitmap, int newWidth) {
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        // One factor for both axes keeps the aspect ratio: a 400x300 bitmap scaled to a width of
        // 200 uses 0.5 and comes out 200x150. The final true turns on bilinear filtering.
        float proportion = (float) newWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(proportion, proportion);
        // 图像的缩放
        return Bitmap.createBitmap(originBitmap,
                0, 0, width, height, matrix, true);
    }

}
