/*
 * Binds lesson rows for a course list through convert, an override of BaseListAdapter that fills
 * one row. Each row shows the lesson title, the last played position, the total duration and an
 * expired badge. In batch mode it also shows a checkbox, or a text saying why the lesson cannot be
 * downloaded. The batch selection lives in three lists, selectedIds, selectedCloseDownFlags and
 * selectedAllowFlags; checkbox clicks add to or remove from all three and report the new count
 * through OnSelectChangeListener. setBatchMode clears the lists and restoreSelection refills them.
 * Taps on the play button or on the row background send message 103 with the row position to the
 * Handler from setHandler, unless the list is marked expired.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.ZYCourse;
import com.zalronix.anquan.callback.SafeClickListener;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.ArrayList;

/* 课程列表适配器
 */
public class CourseListAdapter extends BaseListAdapter<ZYCourse.ResultDataBean.LessonListBean> {

    private OnSelectChangeListener selectChangeListener;

    /**
     * Needed before any play tap on a non-expired list, because both play paths call obtainMessage
     * on it.
     */
    private Handler handler;

    /**
     * When true, titles turn gray, the play button is hidden and taps go to onClickBlocked instead
     * of changing the selection or playing.
     */
    private boolean expired;
    //批量模式复选框
    private boolean batchMode;
    /**
     * Lesson ids picked in batch mode; the two flag lists below get one entry appended for each id
     * added here.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<Integer> selectedCloseDownFlags = new ArrayList<>();
    private ArrayList<Integer> selectedAllowFlags = new ArrayList<>();


    public CourseListAdapter(Context mContext, ArrayList<ZYCourse.ResultDataBean.LessonListBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void convert(CommonViewHolder holder, final ZYCourse.ResultDataBean.LessonListBean lesson, final int position) {
        //初始化view
        TextView title = (TextView) holder.getView(R.id.tv_course_list_item_title);

        TextView lastPlay = (TextView) holder.getView(R.id.tv_course_list_item_last_play);
        TextView totalTime = (TextView) holder.getView(R.id.tv_course_list_item_total_time);
        Button goVideo = (Button) holder.getView(R.id.tv_course_list_item_go_video);
        final ImageView checkBox = (ImageView) holder.getView(R.id.ck_course_list_item);
        View clickBg = holder.getView(R.id.view_course_list_item_bg);


        //标题
        title.setText(lesson.getLessonName());

        //上次观看时间
        String lastPlayTime = "00:00:00";
        int lastPlayTimeInt = lesson.getPlayPosition();
        lastPlay.setTextColor(0xffA8A5A5);
        // Only positions above 1000 on a non-expired list are formatted and shown in the highlight
        // color; playPosition 500 still shows 00:00:00 in gray, while 5000 is passed to
        // formatTime.
        if (lastPlayTimeInt > 1000 && !expired) {
            lastPlayTime = StorageUtils.formatTime(lesson.getPlayPosition());
            lastPlay.setTextColor(0xffF85959);
        }

        lastPlay.setText(lastPlayTime);


        String totalTimeStr = "";

        // When HFStatus is "1" the duration comes from HFDuration and stays "--" if it is null or
        // not numeric. Otherwise KeShi is multiplied by 1000 before formatTime, so "90" becomes
        // 90000, and if KeShi does not parse, formatDuration of ShiChang is used instead.
        if (TextUtils.equals(lesson.getHFStatus(), "1")) {
            totalTimeStr = "--";
            try {
                totalTimeStr = StorageUtils.formatTime(Long.parseLong(lesson.getHFDuration()));
            } catch (NumberFormatException e) {

            }
        } else {
            try {
                totalTimeStr = StorageUtils.formatTime(Long.parseLong(lesson.getKeShi()) * 1000);
            } catch (NumberFormatException e) {
                totalTimeStr = StorageUtils.formatDuration(lesson.getShiChang());
            }
        }
        totalTime.setText("/" + totalTimeStr);

        // The title color is settled in two steps: expired rows always end up 0xffA8A5A5,
        // unexpired clicked rows keep text_gray_9, and unexpired unclicked rows are overwritten
        // with 0xff242323.
        final boolean clicked = DownloadDao.isClicked(context, lesson.getLessonId());
        if (clicked) {
            title.setTextColor(context.getResources().getColor(R.color.text_gray_9));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.text_gray_3));
        }
        //设置文本颜色
        if (expired) {
            holder.getView(R.id.iv_course_list_expire).setVisibility(View.VISIBLE);
            goVideo.setVisibility(View.INVISIBLE);

            title.setTextColor(0xffA8A5A5);
        } else {
            holder.getView(R.id.iv_course_list_expire).setVisibility(View.GONE);
            goVideo.setVisibility(View.VISIBLE);

            if (!clicked) {
                title.setTextColor(0xff242323);
            }
        }
        //复选框
        final DownloadItem downloadInfo = DownloadDao.getDownload(context, lesson.getLessonId());
        // In batch mode, external lessons and lessons with HFStatus "1" get an explanatory text.
        // Every other row keeps the view INVISIBLE, so its space in the layout stays reserved.
        if (batchMode && TextUtils.equals(lesson.getIsExternal(), "1")) {
            //第三方课程  不能下载
            holder.getView(R.id.tvQuickClass).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvQuickClass, (CharSequence) "暂不支持下载");
        } else if (batchMode && TextUtils.equals(lesson.getHFStatus(), "1")) {
            holder.getView(R.id.tvQuickClass).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvQuickClass, (CharSequence) "快速回放课件，暂不支持下载");

        } else {
            holder.getView(R.id.tvQuickClass).setVisibility(View.INVISIBLE);

        }

        // The checkbox shows only in batch mode when the stored download's isDown is not 5 and
        // HFStatus is not "1". Because isDown is read whenever batchMode is true, getDownload must
        // return an item in batch mode.
        final boolean shouldShowCheckBox = !batchMode || downloadInfo.isDown == 5 || TextUtils.equals(lesson.getHFStatus(), "1") ? false : true;
        checkBox.setVisibility(shouldShowCheckBox ? View.VISIBLE : View.GONE);

        // The boxed lesson id is kept as the tag, so the click handler works on this row's id and
        // contains and remove match the Integer entries.
        checkBox.setTag(lesson.getLessonId());
        // Views are reused, so the selected state is reset on every bind from selectedIds; a
        // lesson with HFStatus "1" never shows as selected even if its id is listed.
        if (selectedIds.contains(lesson.getLessonId())) {
            if (!TextUtils.equals(lesson.getHFStatus(), "1")) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }

        } else {
            checkBox.setSelected(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an expired list, a checkbox tap only reports onClickBlocked(true) and leaves
                // the selection untouched.
                if (expired) {
                    if (selectChangeListener != null) {
                        selectChangeListener.onClickBlocked(true);
                    }
                } else {
                    // The view is marked selected before the duplicate check, so an id already in
                    // the list changes no list and skips the count callback.
                    if (!checkBox.isSelected()) {
                        checkBox.setSelected(true);
                        if (selectedIds.contains(checkBox.getTag()))
                            return;

                        selectedIds.add((int) checkBox.getTag());
                        selectedCloseDownFlags.add(lesson.getCloseDown());
                        selectedAllowFlags.add(lesson.getIsAllow());
                    } else {
                        checkBox.setSelected(false);
                        if (selectedIds.contains(checkBox.getTag())) {

                            // The Integer cast selects remove(Object), which removes by value; an
                            // int argument would remove by index.
                            selectedIds.remove((Integer) checkBox.getTag());
                            // The flags are removed by value, taking the first equal entry. The
                            // flag lists therefore keep how many selected lessons carry each
                            // value, not which lesson carries it.
                            selectedCloseDownFlags.remove((Integer) lesson.getCloseDown());
                            selectedAllowFlags.remove((Integer) lesson.getIsAllow());
                        } else {
                            return;
                        }


                    }

                    // Reached only after an actual add or removal, so listeners see every count
                    // change once.
                    if (selectChangeListener != null) {
                        selectChangeListener.onSelectCountChanged(selectedIds.size());
                    }
                }
            }
        });

        goVideo.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Passes false here, where the checkbox path passes true, so the listener can tell
                // a blocked play from a blocked selection.
                if (expired) {
                    if (selectChangeListener != null) {
                        selectChangeListener.onClickBlocked(false);
                    }
                } else {
                    //播放课程
                    Message message = handler.obtainMessage();
                    // The Handler receives what 103 on its own looper, with the row position under
                    // the key "position".
                    message.what = 103;
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    message.setData(bundle);
                    //把bundle设置到msg里面去
                    handler.sendMessage(message);
                }


            }
        });


        clickBg.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // This is the same condition as shouldShowCheckBox, so a background tap toggles
                // the checkbox exactly when the checkbox is visible. performClick runs the
                // checkbox listener, including its expired check; otherwise the tap behaves like
                // the play button.
                if (batchMode && downloadInfo.isDown != 5 && !TextUtils.equals(lesson.getHFStatus(), "1"))
                {
                    checkBox.performClick();
                } else
                {
                    if (expired) {
                        if (selectChangeListener != null) {
                            selectChangeListener.onClickBlocked(false);
                        }
                    } else {
                        //播放课程
                        Message message = handler.obtainMessage();
                        message.what = 103;
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        message.setData(bundle);
                        //把bundle设置到msg里面去
                        handler.sendMessage(message);

                    }
                }
            }
        });


    }


    //批量模式的复选框
    public void restoreSelection(ArrayList<Integer> selectedIds, ArrayList<Integer> closeDownFlags, ArrayList<Integer> allowFlags, boolean batchMode) {
        // The given lists replace the current selection rather than merging with it, and they stay
        // empty outside batch mode. addAll copies the elements, and rows are not rebound here, so
        // visible checkboxes update on their next bind.
        this.selectedIds.clear();
        this.selectedCloseDownFlags.clear();
        this.selectedAllowFlags.clear();
        if (batchMode) {
            this.selectedIds.addAll(selectedIds);
            this.selectedCloseDownFlags.addAll(closeDownFlags);
            this.selectedAllowFlags.addAll(allowFlags);
        }

        if (selectChangeListener != null) {
            selectChangeListener.onSelectCountChanged(this.selectedIds.size());
        }
    }

    public void setBatchMode(boolean batchMode) {
        // Any call, even with the same value, clears all three lists and reports a count of 0;
        // visible rows are not rebound here.
        this.batchMode = batchMode;

        selectedIds.clear();
        selectedCloseDownFlags.clear();
        selectedAllowFlags.clear();
        if (selectChangeListener != null) {
            selectChangeListener.onSelectCountChanged(selectedIds.size());
        }
    }

    public boolean isBatchMode() {
        return batchMode;
    }

    public interface OnSelectChangeListener {
        void onSelectCountChanged(int count);

        /**
         * isCheck is true for a blocked checkbox tap and false for a blocked play or background
         * tap.
         */
        void onClickBlocked(boolean isCheck);
    }

    /**
     * Returns the live list, so changes made by the caller change the adapter's selection too; the
     * two flag getters below behave the same way.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    public ArrayList<Integer> getSelectedCloseDownFlags() {
        return selectedCloseDownFlags;
    }

    public ArrayList<Integer> getSelectedAllowFlags() {
        return selectedAllowFlags;
    }
}
