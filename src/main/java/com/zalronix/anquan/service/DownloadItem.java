/*
 * Holds one downloadable lesson as plain public fields and writes it to the chooseclass provider.
 * saveToProvider inserts the persisted fields as a new row. updateInProvider rewrites the
 * descriptive fields of an existing row, matched by server id and the current user group. The
 * STATE_ constants agree with the codes the download service stores in download_status: 0 idle, 1
 * downloading, 2 paused, 3 stopped and 4 cancelled; the service also records a finished download
 * as 4.
 */
package com.zalronix.anquan.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.service.ChooseClassContract.ChooseClassColumns;

/**
 * 下载任务项
 *
 */
public class DownloadItem {
	/**
	 * 空闲
	 */
	public static final int STATE_IDLE = 0;

	/**
	 * 下载中
	 */
	public static final int STATE_DOWNLOADING = 1;

	/**
	 * 暂停中
	 */
	public static final int STATE_PAUSED = 2;

	/**
	 * 已停止
	 */
	public static final int STATE_STOPPED = 3;

	/**
	 * 取消(结束)
	 */
	public static final int STATE_CANCELLED = 4;

	/**
	 * 完成
	 */
	public static final int STATE_COMPLETED = 5;

	public int classId; // 班级Id
	public int serverId;// 服务端Id
	public int classType; // 分类Id
	public int subjectId; // 科目
	public int orderId;// 排序
	public int examId; //考试Id
	public String examName;// 考试名称
	public String lessonName; // 课程名称
	public String subjectName;// 科目名称
	/**
	 * Neither method here writes downloadType. The service persists it through
	 * DownloadDao.updateData3. "2" selects urlType2, "3" selects urlType3, and any other value
	 * selects url.
	 */
	public String downloadType;// 下载类型（1、2、3）
	public String classTypeName;// 分类名称
	public int playTime; // 播放时间点
	public String duration; // 时长
	public String url; // 下载地址
	/**
	 * Stored in column data1; urlType3 is stored in data2.
	 */
	public String urlType2; // 下载类型为2时使用此地址
	public String urlType3; // 下载类型为3时使用此地址
	public String user; // 当前用户Id
	public long totalSize; // 总大小
	public long downloadSize; // 已下载大小
	public int downloadStatus;// 下载状态
	public int isDown;
	public int isClick;
	public String data0;
	public String localPath; // 本地路径
	/**
	 * Neither save nor update persists priority.
	 */
	public int priority;

	/**
	 * 保存信息至数据库
	 */
	public Uri saveToProvider(Context context) {
		// With no context, nothing is inserted and the caller gets null instead of a row URI.
		if (context == null) {
			return null;
		}
		ContentValues cv = new ContentValues();
		cv.put(ChooseClassColumns.SERVER_ID, serverId);
		cv.put(ChooseClassColumns.SUBJECT_ID, subjectId);
		cv.put(ChooseClassColumns.CLASS_TYPE, classType);
		cv.put(ChooseClassColumns.CLASS_ID, classId);
		cv.put(ChooseClassColumns.EXAM_ID, examId);
		cv.put(ChooseClassColumns.EXAM_NAME, examName);
		cv.put(ChooseClassColumns.LESSON_NAME, lessonName);
		cv.put(ChooseClassColumns.SUBJECT_NAME, subjectName);
		cv.put(ChooseClassColumns.CLASS_TYPE_NAME, classTypeName);
		cv.put(ChooseClassColumns.PLAY_TIME, playTime);
		cv.put(ChooseClassColumns.DURATION, duration);
		cv.put(ChooseClassColumns.TSTOP_URL, url);
		cv.put(ChooseClassColumns.USER, user);
		cv.put(ChooseClassColumns.DOWNLOAD_STATUS, downloadStatus);
		cv.put(ChooseClassColumns.IS_DOWN, isDown);
		cv.put(ChooseClassColumns.IS_CLICK, isClick);
		cv.put(ChooseClassColumns.DOWNLOAD_SIZE, downloadSize);
		cv.put(ChooseClassColumns.TOTAL_SIZE, totalSize);
		cv.put(ChooseClassColumns.LOCAL_PATH, localPath);
		cv.put(ChooseClassColumns.DATA0, data0);
		cv.put(ChooseClassColumns.DATA1, urlType2);
		cv.put(ChooseClassColumns.DATA2, urlType3);
		cv.put(ChooseClassColumns.ORDER_ID, orderId);
		// Returns the new row's URI as the resolver reports it.
		Uri item = context.getContentResolver().insert(
				ChooseClassContract.CONTENT_URI, cv);
		return item;
	}

	/**
	 * 更新信息至数据库
	 */
	public void updateInProvider(Context context){
		if (context == null) {
			return;
		}
		// download_status, isdown, isclick, both sizes and local_path are not put here. An update
		// therefore leaves the progress and state columns that the service maintains as they are.
		ContentValues cv = new ContentValues();
		cv.put(ChooseClassColumns.SERVER_ID, serverId);
		cv.put(ChooseClassColumns.SUBJECT_ID, subjectId);
		cv.put(ChooseClassColumns.CLASS_TYPE, classType);
		cv.put(ChooseClassColumns.CLASS_ID, classId);
		cv.put(ChooseClassColumns.EXAM_ID, examId);
		cv.put(ChooseClassColumns.EXAM_NAME, examName);
		cv.put(ChooseClassColumns.LESSON_NAME, lessonName);
		cv.put(ChooseClassColumns.SUBJECT_NAME, subjectName);
		cv.put(ChooseClassColumns.CLASS_TYPE_NAME, classTypeName);
		cv.put(ChooseClassColumns.PLAY_TIME, playTime);
		cv.put(ChooseClassColumns.DURATION, duration);
		cv.put(ChooseClassColumns.TSTOP_URL, url);
		cv.put(ChooseClassColumns.DATA0, data0);
		cv.put(ChooseClassColumns.DATA1, urlType2);
		cv.put(ChooseClassColumns.DATA2, urlType3);
		cv.put(ChooseClassColumns.ORDER_ID, orderId);
		cv.put(ChooseClassColumns.USER, user);
		// The row is matched on server_id and on a user equal to AppSettings.getUserGourpId(), not
		// on this item's user field, which is written as the new value. For serverId 42 the
		// selection is "server_id=42 and user=?".
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				ChooseClassContract.ChooseClassColumns.SERVER_ID + "="
						+ serverId + " and "
						+ ChooseClassContract.ChooseClassColumns.USER + "=?",
				new String[]{String.valueOf(AppSettings.getUserGourpId())});
	}
}
