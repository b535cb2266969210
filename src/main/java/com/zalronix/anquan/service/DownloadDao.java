/*
 * Static helpers that read and write download and course rows through the app's ContentResolver,
 * one query or update per call, scoped to the current account. ChooseClassContract rows are
 * matched on user against AppSettings.getUserId(). ExamContract, SubjectContract, CourseContract
 * and ClassContract rows are matched against AppSettings.getUserName() instead. Every user=?
 * clause gets its value from userArg. Readers copy cursor columns into DownloadItem, CourseRecord
 * or ClassRecord objects and close their cursor; the query...Cursor methods return an open cursor,
 * and readDownloadAt works on one the caller already holds. Writers set one or a few columns on
 * the rows whose server_id matches, and resetDownload deletes the local file before clearing the
 * row.
 */
package com.zalronix.anquan.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no state: every method is static and reads the current user from AppSettings at call time,
 * so a change of account takes effect on the next call.
 */
public class DownloadDao {

	/**
	 * Wraps the user value as the single selection argument for the user=? placeholder.
	 * String.valueOf turns a null user into the text "null" rather than throwing.
	 */
	private static String[] userArg(Object user) {
		return new String[] { String.valueOf(user) };
	}

	/**
	 * 查询下载列表
	 * 
	 * @param subjectId
	 *            为0查询所有科目中未完成的；否则查询该科目、班型下已完成的
	 */
	public static Cursor queryDownloadCursor(Context context, int subjectId, int classTypeId) {
		// Without a Context there is nothing to query, so null comes back and the caller must
		// check before using the cursor.
		if (context == null) {
			return null;
		}
		Cursor cursor = null;
		// Both branches also require isdown=5. The subject and class type ids are joined into the
		// selection text, while only the user goes through the ? argument.
		if (subjectId == 0) {
			cursor = context.getContentResolver().query(
					ChooseClassContract.CONTENT_URI,
					null,
					"isdown=5 and download_status!=4 and user=?",
					userArg(AppSettings.getUserId()), null);
		} else {
			cursor = context.getContentResolver().query(
					ChooseClassContract.CONTENT_URI,
					null,
					"subject_id=" + subjectId + " and isdown=5 and class_type="
							+ classTypeId + " and download_status=4 and user=?",
					userArg(AppSettings.getUserId()), null);
		}
		// The cursor is handed back open and may be null if the provider returned none; the caller
		// must close it.
		return cursor;
	}

	/**
	 * 获取已完成的下载列表
	 */
	public static List<DownloadItem> listDownloads(Context context,
			int subjectId, int classTypeId) {
		// A null Context gives null, but a query that yields no cursor or no rows gives an empty
		// list.
		if (context == null) {
			return null;
		}
		List<DownloadItem> list = new ArrayList<>();
		DownloadItem downloadInfo = null;
		// Filters on subject, class type and status 4 but, unlike queryDownloadCursor, not on
		// isdown, so rows with any isdown value are included.
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI,
				null,
				"subject_id=" + subjectId + " and download_status=4 and class_type="
						+ classTypeId + " and user=?",
				userArg(AppSettings.getUserId()), null);

		if (cursor != null) {
			// Each row becomes a new DownloadItem. The data1 to data3, isclick and exam_id columns
			// are not read here, so those fields keep their defaults, unlike in readDownloadAt and
			// getDownload.
			while (cursor.moveToNext()) {
				downloadInfo = new DownloadItem();
				downloadInfo.serverId = cursor.getInt(cursor
						.getColumnIndex("server_id"));
				downloadInfo.subjectId = cursor.getInt(cursor
						.getColumnIndex("subject_id"));
				downloadInfo.classType = cursor.getInt(cursor
						.getColumnIndex("class_type"));
				downloadInfo.classId = cursor.getInt(cursor
						.getColumnIndex("class_id"));
				downloadInfo.lessonName = cursor.getString(cursor
						.getColumnIndex("lesson_name"));
				downloadInfo.subjectName = cursor.getString(cursor
						.getColumnIndex("subject_name"));
				downloadInfo.classTypeName = cursor.getString(cursor
						.getColumnIndex("class_type_name"));
				downloadInfo.playTime = cursor.getInt(cursor
						.getColumnIndex("play_time"));
				downloadInfo.url = cursor.getString(cursor
						.getColumnIndex("tstopurl"));
				downloadInfo.duration = cursor.getString(cursor
						.getColumnIndex("shichang"));
				downloadInfo.downloadStatus = cursor.getInt(cursor
						.getColumnIndex("download_status"));
				downloadInfo.isDown = cursor.getInt(cursor
						.getColumnIndex("isdown"));
				downloadInfo.downloadSize = cursor.getLong(cursor
						.getColumnIndex("download_size"));
				downloadInfo.totalSize = cursor.getLong(cursor
						.getColumnIndex("total_size"));
				downloadInfo.data0 = cursor.getString(cursor
						.getColumnIndex("data0"));
				downloadInfo.localPath = cursor.getString(cursor
						.getColumnIndex("local_path"));

				list.add(downloadInfo);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Never returns null. If the cursor is null or pos is out of range, a blank DownloadItem with
	 * default fields comes back. The cursor is left open and its position is moved, so the caller
	 * still owns it.
	 */
	public static DownloadItem readDownloadAt(Cursor cursor, int pos) {
		DownloadItem downloadInfo = new DownloadItem();

		// moveToPosition returns false for a negative pos or one at or past getCount, and that is
		// what leaves the item blank.
		if (cursor != null && cursor.moveToPosition(pos)) {
			downloadInfo.serverId = cursor.getInt(cursor
					.getColumnIndex("server_id"));
			downloadInfo.subjectId = cursor.getInt(cursor
					.getColumnIndex("subject_id"));
			downloadInfo.classType = cursor.getInt(cursor
					.getColumnIndex("class_type"));
			downloadInfo.classId = cursor.getInt(cursor
					.getColumnIndex("class_id"));
			downloadInfo.lessonName = cursor.getString(cursor
					.getColumnIndex("lesson_name"));
			downloadInfo.subjectName = cursor.getString(cursor
					.getColumnIndex("subject_name"));
			downloadInfo.classTypeName = cursor.getString(cursor
					.getColumnIndex("class_type_name"));
			downloadInfo.playTime = cursor.getInt(cursor
					.getColumnIndex("play_time"));
			downloadInfo.url = cursor.getString(cursor
					.getColumnIndex("tstopurl"));
			downloadInfo.duration = cursor.getString(cursor
					.getColumnIndex("shichang"));
			downloadInfo.downloadStatus = cursor.getInt(cursor
					.getColumnIndex("download_status"));
			downloadInfo.isDown = cursor.getInt(cursor
					.getColumnIndex("isdown"));
			downloadInfo.downloadSize = cursor.getLong(cursor
					.getColumnIndex("download_size"));
			downloadInfo.totalSize = cursor.getLong(cursor
					.getColumnIndex("total_size"));
			downloadInfo.localPath = cursor.getString(cursor
					.getColumnIndex("local_path"));
			downloadInfo.data0 = cursor.getString(cursor
					.getColumnIndex("data0"));
			// The generic data1, data2 and data3 columns fill urlType2, urlType3 and downloadType;
			// updateData3 writes the column that feeds downloadType.
			downloadInfo.urlType2 = cursor.getString(cursor
					.getColumnIndex("data1"));
			downloadInfo.urlType3 = cursor.getString(cursor
					.getColumnIndex("data2"));
			downloadInfo.downloadType = cursor.getString(cursor
					.getColumnIndex("data3"));
		}

		return downloadInfo;
	}

	/**
	 * 获取该科目下的不同班型; 根据subjectId获取
	 */
	public static List<DownloadItem> listDistinctSubjects(Context context,
			int subjectId) {
		// A null Context gives null; otherwise the result is a list, empty when nothing matches.
		if (context == null) {
			return null;
		}
		List<DownloadItem> list = new ArrayList<DownloadItem>();
		DownloadItem info = null;
		List<Integer> distinctList = new ArrayList<Integer>();
		// Reads every isdown=5 row of the subject whatever its status, and later keeps one row per
		// class_type.
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI,
				null,
				"subject_id=" + subjectId + " and isdown=5 and user=?",
				userArg(AppSettings.getUserId()), null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				info = new DownloadItem();
				info.subjectId = cursor.getInt(cursor
						.getColumnIndex("subject_id"));
				info.subjectName = cursor.getString(cursor
						.getColumnIndex("subject_name"));
				info.classType = cursor.getInt(cursor
						.getColumnIndex("class_type"));
				info.classTypeName = cursor.getString(cursor
						.getColumnIndex("class_type_name"));

				info.downloadStatus = cursor.getInt(cursor
						.getColumnIndex("download_status"));
				info.downloadSize = cursor.getInt(cursor
						.getColumnIndex("download_size"));

				info.classId = cursor.getInt(cursor
						.getColumnIndex("class_id"));
				// distinctList is a plain List, so contains scans it. For example, rows with class
				// types 3, 5, 3 yield two items, for 3 and 5, each carrying the names, status,
				// size and class id of the first row seen for that type.
				if (!distinctList.contains(info.classType)) {
					distinctList.add(info.classType);
					list.add(info);
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * 统计已下载数；0：大小；1：个数；2：完成个数；
	 */
	public static List<Long> sumDownloadStats(Context context, int subjectId,
			int classType) {
		// Returns null for a missing Context and an empty list when the provider gives no cursor.
		if (context == null) {
			return null;
		}
		String selection = null;
		Cursor cursor = null;
		List<Long> list = new ArrayList<Long>();
		// The selection already requires status 4, so every returned row also passes the completes
		// check below.
		selection = "subject_id=" + subjectId + " and isdown=5"
				+ " and download_status=4"
				+ " and user=?";

		// A classType of 0 or less leaves the class type out and sums the whole subject.
		if (classType > 0) {
			selection += " and class_type=" + classType;
		}
		cursor = context.getContentResolver().query(ChooseClassContract.CONTENT_URI,
				null, selection, userArg(AppSettings.getUserId()), null);

		// The three totals are added only when a cursor came back. With no cursor the list is
		// empty rather than three zeros, so callers must check its size before get(0).
		if (cursor != null) {
			long size = 0l, downloads = 0l, completes = 0l;
			while (cursor.moveToNext()) {

				DownloadItem downloadInfo = new DownloadItem();
				downloadInfo.downloadStatus = cursor.getInt(cursor
						.getColumnIndex("download_status"));
				downloadInfo.downloadSize = cursor.getLong(cursor
						.getColumnIndex("download_size"));

				size += downloadInfo.downloadSize;
				downloads++;
				if (4 == downloadInfo.downloadStatus)
					completes++;
			}
			// Order is fixed. For example, rows of 100 and 250 bytes give [350, 2, 2].
			list.add(size);
			list.add(downloads);
			list.add(completes);
		}
		if (cursor != null) {
			cursor.close();
		}

		return list;
	}

	/**
	 * 查询里面所有考试
	 */
	public static List<DownloadItem> listDistinctExams(Context context) {
		if (context == null) {
			return null;
		}
		List<DownloadItem> list = new ArrayList<DownloadItem>();
		DownloadItem info = null;
		List<Integer> distinctList = new ArrayList<Integer>();
		// Projects only _id, exam_id and exam_name, so the returned items carry just examId and
		// examName and all other fields keep defaults.
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI,
				new String[] { "_id", "exam_id", "exam_name" },
				"isdown=5 and user=?", userArg(AppSettings.getUserId()), null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				info = new DownloadItem();
				info.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				info.examName = cursor.getString(cursor
						.getColumnIndex("exam_name"));
				// The first row seen for each exam_id is kept, in the order the provider returns
				// rows.
				if (!distinctList.contains(info.examId)) {
					distinctList.add(info.examId);
					list.add(info);
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * 查询里面指定的几个考试
	 */
	public static List<DownloadItem> listSpecialExams(Context context,
			int subjectId) {
		if (context == null) {
			return null;
		}
		List<DownloadItem> list = new ArrayList<DownloadItem>();
		DownloadItem info = null;
		List<Integer> distinctList = new ArrayList<Integer>();
		// The selection names a fixed set of exam_id values together with isdown=5. As in
		// listDistinctExams, the result has one item per exam_id.
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI,
				null,
				"isdown=5 and (exam_id=228 or exam_id=1173 or exam_id=1342 or exam_id=1347 or exam_id=1810) and user=?",
				userArg(AppSettings.getUserId()), null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				info = new DownloadItem();
				info.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				info.examName = cursor.getString(cursor
						.getColumnIndex("exam_name"));
				if (!distinctList.contains(info.examId)) {
					distinctList.add(info.examId);
					list.add(info);
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	public static int getPlayTime(Context context, int sid) {
		if (context == null) {
			return -1;
		}
		// -1 is returned both for a null Context and when no row has this server_id, so callers
		// cannot tell the two apart; 0 means a stored play time of zero.
		int playTime = -1;
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI, null,
				"user=? and server_id=" + sid, userArg(AppSettings.getUserId()),
				null);

		// If several rows share the server_id, only the first one is read.
		if (cursor != null && cursor.moveToFirst()) {
			playTime = cursor.getInt(cursor
					.getColumnIndex("play_time"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return playTime;
	}

	/**
	 * 查询是否已有该记录
	 */
	public static boolean hasDownload(Context context, int sid, int state) {
		if (context == null) {
			return false;
		}
		boolean hasDown = false;
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI,
				new String[] { "_id" },
				"user=? and server_id=" + sid, userArg(AppSettings.getUserId()),
				null);

		// A row counts only when its _id is positive. The state argument plays no part in the
		// selection.
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor
					.getColumnIndex("_id"));
			if (id > 0) {
				hasDown = true;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return hasDown;
	}

	public static boolean isClicked(Context context, int sid) {
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI,
				null,
				"user=? and server_id=" + sid, userArg(AppSettings.getUserId()),
				null);
		// flag stays 0 when no row matches, so a missing row reads as not clicked. Only the stored
		// value 1 counts as clicked; any other number gives false.
		int flag = 0;
		if (cursor != null && cursor.moveToFirst()) {
			flag = cursor.getInt(cursor
					.getColumnIndex("isclick"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return flag == 1;
	}

	/**
	 * 是否已有该记录
	 */
	public static boolean hasExamState(Context context, int sid) {
		// Looks in ExamContract, keyed by user name rather than user id.
		if (context == null) {
			return false;
		}
		boolean hasState = false;
		Cursor cursor = context.getContentResolver().query(
				ExamContract.CONTENT_URI,
				new String[] { "_id" },
				"user=? and server_id=" + sid, userArg(AppSettings.getUserName()),
				null);

		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			if (id > 0) {
				hasState = true;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return hasState;
	}

	/**
	 * 更新是否已经下载的标志位
	 */
	public static void updateIsDown(Context context, int sid, int isdown) {
		// Updates every row with this server_id for the current user id. If none matches, nothing
		// changes and no row is created.
		if (context == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("isdown", isdown);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + sid + " and user=?", userArg(AppSettings.getUserId()));
	}

	/**
	 * 更新下载大小
	 */
	public static void updateSizes(Context context, int sid, long downSize,
			long totalSize) {
		// Both columns are written in the same update call. For example, downSize 1048576 and
		// totalSize 4194304 let a caller show 25 percent.
		if (context == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("download_size", downSize);
		cv.put("total_size", totalSize);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + sid + " and user=?",
				userArg(AppSettings.getUserId()));
	}

	/**
	 * 查询本地是否有该记录
	 */
	public static boolean hasLocalExam(Context context, int sid) {
		// Checks SubjectContract by server_id and user name.
		if (context == null) {
			return false;
		}
		boolean hasExam = false;
		Cursor cursor = context.getContentResolver().query(
				SubjectContract.CONTENT_URI,
				new String[] { "_id" },
				"user=? and server_id=" + sid, userArg(AppSettings.getUserName()),
				null);

		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			if (id > 0) {
				hasExam = true;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return hasExam;
	}

	/**
	 * 查询本地是否有该记录
	 */
	public static boolean hasExamInfo(Context context, int sid, int subjectId,
			int examId) {
		// Checks CourseContract by server_id and user name alone; subjectId and examId are not
		// part of the selection.
		if (context == null) {
			return false;
		}
		boolean hasExam = false;
		Cursor cursor = context.getContentResolver().query(
				CourseContract.CONTENT_URI,
				new String[] { "_id" },
				"user=? and server_id=" + sid, userArg(AppSettings.getUserName()),
				null);

		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			if (id > 0) {
				hasExam = true;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return hasExam;
	}

	public static ClassRecord getExamInfo(Context context, int sid) {
		if (context == null) {
			return null;
		}
		// Returns an empty ClassRecord, not null, when no row matches; null comes back only for a
		// missing Context.
		ClassRecord subject = new ClassRecord();

		// Reads ClassContract, keyed by user name, and takes only the first matching row.
		Cursor cursor = context.getContentResolver().query(
				ClassContract.CONTENT_URI,
				null,
				"server_id=" + sid + " and user=?",
				userArg(AppSettings.getUserName()), null);

		if (cursor != null && cursor.moveToFirst()) {

			subject.serverId = cursor.getInt(cursor
					.getColumnIndex("server_id"));
			subject.examId = cursor.getInt(cursor
					.getColumnIndex("exam_id"));
			subject.subjectId = cursor.getInt(cursor
					.getColumnIndex("subject_id"));
			subject.classtypeId = cursor.getInt(cursor
					.getColumnIndex("classtype_id"));
			subject.name = cursor.getString(cursor
					.getColumnIndex("name"));
		}

		if (cursor != null) {
			cursor.close();
		}

		return subject;
	}

	/**
	 * Returns a blank DownloadItem, not null, when no row matches. The projection must list every
	 * column read below, or getColumnIndex returns -1.
	 */
	public static DownloadItem getDownload(Context context, int serverId) {
		if (context == null) {
			return null;
		}
		DownloadItem downloadInfo = new DownloadItem();

		// Unlike readDownloadAt, this also fills isClick and examId, which is why isclick and
		// exam_id are in the projection.
		Cursor cursor = context
				.getContentResolver()
				.query(ChooseClassContract.CONTENT_URI,
						new String[] { "server_id",
								"subject_id",
								"class_type",
								"class_id",
								"lesson_name",
								"subject_name",
								"class_type_name",
								"play_time",
								"tstopurl",
								"shichang",
								"download_status",
								"isdown",
								"download_size",
								"total_size",
								"local_path",
								"data0",
								"isclick",
								"exam_id",
								"data1",
								"data2",
								"data3" },
						"user=? and server_id="
								+ serverId, userArg(AppSettings.getUserId()), null);

		if (cursor != null && cursor.moveToFirst()) {

			downloadInfo.serverId = cursor.getInt(cursor
					.getColumnIndex("server_id"));
			downloadInfo.subjectId = cursor.getInt(cursor
					.getColumnIndex("subject_id"));
			downloadInfo.classType = cursor.getInt(cursor
					.getColumnIndex("class_type"));
			downloadInfo.classId = cursor.getInt(cursor
					.getColumnIndex("class_id"));
			downloadInfo.lessonName = cursor.getString(cursor
					.getColumnIndex("lesson_name"));
			downloadInfo.subjectName = cursor.getString(cursor
					.getColumnIndex("subject_name"));
			downloadInfo.classTypeName = cursor.getString(cursor
					.getColumnIndex("class_type_name"));
			downloadInfo.playTime = cursor.getInt(cursor
					.getColumnIndex("play_time"));
			downloadInfo.url = cursor.getString(cursor
					.getColumnIndex("tstopurl"));
			downloadInfo.duration = cursor.getString(cursor
					.getColumnIndex("shichang"));
			downloadInfo.downloadStatus = cursor.getInt(cursor
					.getColumnIndex("download_status"));
			downloadInfo.isDown = cursor.getInt(cursor
					.getColumnIndex("isdown"));
			downloadInfo.downloadSize = cursor.getLong(cursor
					.getColumnIndex("download_size"));
			downloadInfo.totalSize = cursor.getLong(cursor
					.getColumnIndex("total_size"));
			downloadInfo.localPath = cursor.getString(cursor
					.getColumnIndex("local_path"));
			downloadInfo.data0 = cursor.getString(cursor
					.getColumnIndex("data0"));
			downloadInfo.isClick = cursor.getInt(cursor
					.getColumnIndex("isclick"));
			downloadInfo.examId = cursor.getInt(cursor
					.getColumnIndex("exam_id"));
			downloadInfo.urlType2 = cursor.getString(cursor
					.getColumnIndex("data1"));
			downloadInfo.urlType3 = cursor.getString(cursor
					.getColumnIndex("data2"));
			downloadInfo.downloadType = cursor.getString(cursor
					.getColumnIndex("data3"));
			// A null local_path becomes an empty string, so callers can test its length directly;
			// the other string fields may still be null.
			if (downloadInfo.localPath == null)
				downloadInfo.localPath = "";
		}
		if (cursor != null) {
			cursor.close();
		}

		return downloadInfo;
	}

	public static Cursor queryExamCursor(Context context, int examId,
			int subjectId) {
		if (context == null) {
			return null;
		}
		// Each nonzero id adds a clause and 0 leaves it out, so (0, 0) returns every course row
		// for the user name. The subjectId argument is compared with the class_id column.
		String sel = "user=?";
		if (examId != 0) {
			sel += " and exam_id=" + examId;
		}

		if (subjectId != 0) {
			sel += " and class_id=" + subjectId;
		}

		return context.getContentResolver().query(CourseContract.CONTENT_URI, null, sel,
				userArg(AppSettings.getUserName()), null);
	}

	public static HashSet<Integer> getDownloadedClassIds(Context context) {
		if (context == null) {
			return null;
		}

		String sel = "user=? and download_status=4";

		Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI,
				null, sel, userArg(AppSettings.getUserName()), null);

		HashSet<Integer> hashSet = new HashSet<Integer>();

		// The set is null, not empty, when no completed course row exists or the cursor is null,
		// so callers must handle null as the empty case.
		if (cursor != null && cursor.moveToFirst()) {
			// Duplicate class_id values collapse in the set. For example, finished courses in
			// classes 7, 7 and 9 give {7, 9}.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				int classId = cursor.getInt(cursor
						.getColumnIndex("class_id"));

				hashSet.add(classId);
			}

		} else {
			hashSet = null;
		}
		if (cursor != null) {
			cursor.close();
		}

		return hashSet;
	}

	/**
	 * Returns an open cursor over ChooseClassContract holding only _id and server_id of status 1
	 * rows; the caller closes it.
	 */
	public static Cursor queryDownloadingCursor(Context context) {
		if (context == null)
			return null;
		String where = "user=?"
				+ " and (download_status=1)";
		String[] columns = new String[] { "_id", "server_id" };
		return context.getContentResolver().query(ChooseClassContract.CONTENT_URI,
				columns, where, userArg(AppSettings.getUserId()), null);
	}

	/**
	 * Same shape as queryDownloadingCursor, but selects status 3 rows.
	 */
	public static Cursor queryWaitingCursor(Context context) {
		if (context == null)
			return null;
		String where = "user=?"
				+ " and (download_status=3)";
		String[] columns = new String[] { "_id", "server_id" };
		return context.getContentResolver().query(ChooseClassContract.CONTENT_URI,
				columns, where, userArg(AppSettings.getUserId()), null);
	}

	/**
	 * Reads CourseContract rather than ChooseClassContract. It matches statuses 1, 2 and 3 for the
	 * user name and returns all columns; the caller closes the cursor.
	 */
	public static Cursor queryActiveCursor(Context context) {
		if (context == null)
			return null;
		String where = "user=?"
				+ " and (download_status=1 or download_status=2 or download_status=3)";

		return context.getContentResolver().query(CourseContract.CONTENT_URI, null, where,
				userArg(AppSettings.getUserName()), null);
	}

	/**
	 * Returns an open cursor over completed CourseContract rows for the user name; the caller
	 * closes it.
	 */
	public static Cursor queryCompletedCursor(Context context) {
		if (context == null) {
			return null;
		}
		String where = "user=? and download_status=4";
		return context.getContentResolver().query(CourseContract.CONTENT_URI, null, where,
				userArg(AppSettings.getUserName()), null);
	}

	// 返回指定课程ID的已完成的下载任务列表，classId为-1时返回全部
	public static ArrayList<CourseRecord> listCompletedByClass(Context context,
			int classId) {
		if (context == null) {
			return null;
		}
		String where = null;
		// Only -1 means all classes. 0 or any other value filters on that exact class_id.
		if (classId == -1) {
			where = "user=?"
					+ " and download_status=4";
		} else {
			where = "user=?"
					+ " and download_status=4 and class_id=" + classId;
		}

		Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI,
				null, where, userArg(AppSettings.getUserName()), null);

		ArrayList<CourseRecord> localList = new ArrayList<CourseRecord>();
		// An empty list comes back when nothing matches or there is no cursor; null only for a
		// missing Context.
		if (cursor != null && cursor.moveToFirst()) {
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);

				CourseRecord record = new CourseRecord();

				record.serverId = cursor.getInt(cursor
						.getColumnIndex("server_id"));
				record.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				record.subjectId = cursor.getInt(cursor
						.getColumnIndex("subject_id"));
				record.classtypeId = cursor.getInt(cursor
						.getColumnIndex("classtype_id"));
				record.classId = cursor.getInt(cursor
						.getColumnIndex("class_id"));
				record.playUrl = cursor.getString(cursor
						.getColumnIndex("play_url"));
				record.tstopUrl = cursor.getString(cursor
						.getColumnIndex("tstopurl"));

				record.name = cursor.getString(cursor
						.getColumnIndex("name"));
				record.downloadStatus = cursor.getInt(cursor
						.getColumnIndex("download_status"));
				record.downloadSize = cursor.getLong(cursor
						.getColumnIndex("download_size"));
				record.totalSize = cursor.getLong(cursor
						.getColumnIndex("total_size"));
				// play_time is read as a long here, while getPlayTime reads the same-named column
				// as an int from ChooseClassContract.
				record.playTime = cursor.getLong(cursor
						.getColumnIndex("play_time"));
				record.localPath = cursor.getString(cursor
						.getColumnIndex("local_path"));
				// As in getDownload, a null path becomes an empty string.
				if (record.localPath == null)
					record.localPath = "";

				localList.add(record);
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return localList;
	}

	/**
	 * Writes to CourseContract keyed on user name, whereas updateSizes writes ChooseClassContract
	 * keyed on user id. The id argument is matched against server_id.
	 */
	public static void updateDownloadSize(Context context, int id, long size) {
		if (context == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("download_size", size);
		context.getContentResolver().update(CourseContract.CONTENT_URI, cv,
				"server_id=" + id + " and user=?", userArg(AppSettings.getUserName()));
	}

	public static void updateTotalSize(Context context, int id, long size) {
		if (context == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("total_size", size);
		context.getContentResolver().update(CourseContract.CONTENT_URI, cv,
				"server_id=" + id + " and user=?", userArg(AppSettings.getUserName()));
	}

	/**
	 * 更新任务下载状态
	 * 
	 * @param downloadStatus
	 *            值：0未下载；1开始下载；2暂停下载；3等待下载；4完成下载
	 */
	public static void updateStatus(Context context, int id, int downloadStatus) {
		if (context == null) {
			return;
		}
		// Only ChooseClassContract is written here; pauseUnfinished changes status in
		// CourseContract instead.
		ContentValues cv = new ContentValues();
		cv.put("download_status", downloadStatus);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + id + " and user=?", userArg(AppSettings.getUserId()));
	}

	/**
	 * Stores the path as given. getDownload later turns a stored null into an empty string.
	 */
	public static void updateLocalPath(Context context, int id, String localPath) {
		if (context == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("local_path", localPath);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + id + " and user=?", userArg(AppSettings.getUserId()));
	}

	/**
	 * 从播放地址提取token（标记后的32个字符）
	 */
	public static String extractToken(String tstopUrl) {
		// A null or empty URL, or one without the marker, yields null.
		if (TextUtils.isEmpty(tstopUrl)) {
			return null;
		}
		if (!tstopUrl.contains("67AE89F2DA8AA679_")) {
			return null;
		}

		// The token starts right after the first occurrence of the marker. For example, with the
		// marker at index 10 and its 17 characters, the token spans 27 up to 59.
		int pos = tstopUrl.indexOf("67AE89F2DA8AA679_");
		int cnt = "67AE89F2DA8AA679_".length();

		// substring throws StringIndexOutOfBoundsException if fewer than 32 characters follow the
		// marker.
		return tstopUrl.substring(pos + cnt, pos + cnt + 32);
	}

	/**
	 * 重置下载状态
	 */
	public static void resetDownload(Context context, int id, String localPath) {
		if (context == null) {
			return;
		}

		// The file is deleted before the row is touched, using the path the caller passes rather
		// than the one stored in the row.
		StorageUtils.deleteFile(localPath);

		// Status, isdown, both sizes and the path are reset to 0 or empty in a single update.
		ContentValues cv = new ContentValues();
		cv.put("download_status", 0);
		cv.put("isdown", 0);

		cv.put("local_path", "");
		cv.put("download_size", 0);
		cv.put("total_size", 0);

		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + id + " and user=?", userArg(AppSettings.getUserId()));
	}

	/**
	 * 获取第一个等待下载的任务
	 */
	public static DownloadItem getFirstWaiting(Context context) {
		if (context == null) {
			return null;
		}

		// info stays null when nothing is waiting, so null means an empty queue as well as a
		// missing Context.
		DownloadItem info = null;
		String where = "user=?"
				+ " and download_status=3";
		Cursor cursor = context.getContentResolver().query(
				ChooseClassContract.CONTENT_URI, null, where,
				userArg(AppSettings.getUserId()), null);

		// Only the server_id of the first status 3 row is taken. The cursor is closed and nulled
		// before getDownload opens its own, so two cursors are never open at once and the later
		// close is skipped on this path.
		if (cursor != null && cursor.moveToFirst()) {
			int sid = cursor.getInt(cursor
					.getColumnIndex("server_id"));
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			info = DownloadDao.getDownload(context, sid);
		}

		if (cursor != null) {
			cursor.close();
		}
		return info;
	}

	/**
	 * Sets data3, which getDownload and readDownloadAt read back as downloadType.
	 */
	public static void updateData3(Context context, int id, String downloadType) {
		if (context == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("data3", downloadType);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + id + " and user=?", userArg(AppSettings.getUserId()));
	}

	/**
	 * 将状态为1或3的任务置为2（暂停）
	 */
	public static void pauseUnfinished(Context context) {
		if (context == null) {
			return;
		}
		// Moves statuses 1 and 3 to 2 in CourseContract for the current user name in one update;
		// rows at 0, 2 or 4 are left as they are.
		ContentValues cv = new ContentValues();
		cv.put("download_status", 2);
		context.getContentResolver().update(
				CourseContract.CONTENT_URI,
				cv,
				"user=?"
						+ " and (download_status=1 or download_status=3)",
				userArg(AppSettings.getUserName()));
	}

	/**
	 * The value comes first and the serverId second, the reverse of updateData4, which takes
	 * serverId first.
	 */
	public static void updateData0(Context context, int data0, int serverId) {
		if (context == null) {
			return;
		}

		ContentValues cv = new ContentValues();
		// The value is stored as its decimal string, e.g. 7 becomes "7". The serverId parameter is
		// matched against server_id.
		cv.put("data0", data0 + "");
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + serverId + " and user=?",
				userArg(AppSettings.getUserId()));
	}

	/**
	 * isClicked is stored as passed in; isClicked() later treats only 1 as true.
	 */
	public static void updateIsClick(Context context, int isClicked, int serverId) {
		if (context == null) {
			return;
		}

		ContentValues cv = new ContentValues();
		cv.put("isclick", isClicked);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + serverId + " and user=?",
				userArg(AppSettings.getUserId()));
	}

	/**
	 * Stores the text in data4, which getData4 reads back.
	 */
	public static void updateData4(Context context, int serverId, String data4) {
		if (context == null) {
			return;
		}

		ContentValues cv = new ContentValues();
		cv.put("data4", data4);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + serverId + " and user=?",
				userArg(AppSettings.getUserId()));
	}

	public static String getData4(Context context, int serverId) {
		// Defaults to the text "0" when no row matches. A matching row replaces it with whatever
		// data4 holds, which may be null.
		String data4 = "0";
		Cursor cursor = context
				.getContentResolver()
				.query(ChooseClassContract.CONTENT_URI,
						null,
						"user=? and server_id="
								+ serverId, userArg(AppSettings.getUserId()), null);

		if (cursor != null && cursor.moveToFirst()) {
			data4 = cursor.getString(cursor
					.getColumnIndex("data4"));
		}

		if (cursor != null) {
			cursor.close();
		}
		return data4;
	}

	/**
	 * classId is matched against server_id, the same key getPlayTime reads. For example, saving
	 * 90000 and then calling getPlayTime with that id returns 90000 as an int.
	 */
	public static void updatePlayTime(Context context, int classId,
			String classTypeName, long playTime) {
		if (context == null) {
			return;
		}

		ContentValues cv = new ContentValues();
		cv.put("play_time", playTime);
		context.getContentResolver().update(ChooseClassContract.CONTENT_URI, cv,
				"server_id=" + classId + " and user=?",
				userArg(AppSettings.getUserId()));
	}

}
