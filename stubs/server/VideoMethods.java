// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Video lessons: play lines, study time and evaluations (issue 10).
 * <p>
 * Data: data/video.json holds "PlayDomains" (ExamId, UrlProtocol, UrlHost, DownProtocol,
 * DownHost: the play host of an exam) and "PlayLines" (TableId, TableIdName, HttpProtocol,
 * SiteBoFangValue: the lines a player may switch to). The lessons are the course store's
 * (data of issue 9, see CourseMethods): the recorded and replay course details list the lessons of
 * a subject's class ("CourseClasses", "CourseLessons"; the replays are signlive.json's ended
 * "LiveClasses"), the related papers are the past-year papers (QuestionMethods' "Papers",
 * PaperType 3) of the class's subject.
 * <p>
 * The calls keep, per user (UserGroupId): "PlayProgress" (LessonId, CurrPosition, CurrDuration,
 * IsOnline: the last position reported for a lesson, one row per lesson), "PlayLogs" (the
 * player's error reports), "DownloadRecords" (ClassID, LessonID of each lesson put in the
 * download list), "LearntLessons" (LessonId, ClassId, ... of each lesson marked learnt),
 * "LessonFavorites" (ShouCangId, FenLei, RelationId the lesson id) and "Evaluations" (Kind
 * "Video" or "Teacher", the scores, Content, and Images: the name and Base64 text of each image
 * part).
 */
public final class VideoMethods implements Area {

    /** TableType of a lesson favourite (the app's FavoritePresenter). */
    static final String LESSON_FAVORITE = "KeCheng";

    @Override
    public void register(Map<String, Handler> m) {
        m.put("Common.APP.GetXianlu", this::playDomain);
        m.put("Common.APP.XianLuQieHuan", c -> Reply.data(Store.list("PlayLines")));
        m.put("Common.APP.ServerlogPlay", this::playLog);
        m.put("Common.Users.PlayOnline", this::playOnline);
        m.put("Common.APP.InsertDwlRecord", this::downloadRecords);
        m.put("Common.Users.LessonLearnList", this::learnt);
        Handler otherFavorite = m.get("JianLiApi.Product.AddShouCang");
        m.put("JianLiApi.Product.AddShouCang", c -> LESSON_FAVORITE.equals(c.param("TableType")) || otherFavorite == null
                ? lessonFavorite(c) : otherFavorite.handle(c));
        m.put("Android.WangXiao.KeJianPingJia", c -> evaluate(c, "Video"));
        m.put("Android.WangXiao.JiaoShiKeJianPingJia", c -> evaluate(c, "Teacher"));
        m.put("JianLiApi.KeCheng.LuBoKeChengXiangQin", this::classLessons);
        m.put("JianLiApi.KeCheng.ZhiBoKeChengXiangQin", this::classLessons);
        m.put("JianLiApi.KeChengV2.GetTExamPaperListByLessonClassId", this::classPapers);
    }

    /** The play host of the exam (ExamId); an exam without one answers a failure. */
    private Object playDomain(Call c) {
        Map<String, Object> domain = Store.find("PlayDomains", "ExamId", c.param("ExamId"));
        if (domain == null) {
            return Reply.fail("暂无该考试的播放线路");
        }
        return Reply.resultData(domain);
    }

    private Object playLog(Call c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserGroupId", c.param("UserGroupId"));
        for (String key : new String[]{"LessonId", "Brand", "UserIP", "PlayUrl", "MessLog"}) {
            row.put(key, c.param(key));
        }
        row.put("CreateTime", now());
        Store.list("PlayLogs").add(row);
        return Reply.ok();
    }

    /** Keeps the last position of the user's lesson. */
    private Object playOnline(Call c) {
        String userId = String.valueOf(c.requireUser().get("UserGroupId"));
        String lessonId = c.param("LessonId");
        Map<String, Object> row = progress(userId, lessonId);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("UserGroupId", userId);
            row.put("LessonId", lessonId);
            Store.list("PlayProgress").add(row);
        }
        row.put("CurrPosition", c.intParam("CurrPosition", 0));
        row.put("CurrDuration", c.intParam("CurrDuration", 0));
        row.put("IsOnline", c.param("IsOnline"));
        row.put("UpdateTime", now());
        return Reply.ok();
    }

    /** The user's row of a lesson in "PlayProgress", or null. */
    static Map<String, Object> progress(String userId, Object lessonId) {
        for (Map<String, Object> row : Store.findAll("PlayProgress", "UserGroupId", userId)) {
            if (String.valueOf(row.get("LessonId")).equals(String.valueOf(lessonId))) {
                return row;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object downloadRecords(Call c) {
        String userId = String.valueOf(c.requireUser().get("UserGroupId"));
        List<Object> records = c.listParam("CLList");
        if (records == null || records.isEmpty()) {
            return Reply.fail("没有下载记录");
        }
        for (Object o : records) {
            Map<String, Object> record = (Map<String, Object>) o;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserGroupId", userId);
            row.put("ClassID", String.valueOf(record.get("ClassID")));
            row.put("LessonID", String.valueOf(record.get("LessonID")));
            row.put("CreateTime", now());
            Store.list("DownloadRecords").add(row);
        }
        return Reply.ok();
    }

    /** Status 1 marks the lesson learnt, 0 takes the mark away; RecordData names the lesson. */
    private Object learnt(Call c) {
        String userId = String.valueOf(c.requireUser().get("UserGroupId"));
        String lessonId = c.param("LessonId");
        Map<String, Object> row = learntRow(userId, lessonId);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("LessonId", c.intParam("LessonId", 0));
        if (c.intParam("Status", 1) == 1) {
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("UserGroupId", userId);
                for (String key : new String[]{"LessonId", "ClassId", "ClassTypeId", "SubjectId", "ExamId", "DirectoryId"}) {
                    row.put(key, c.param(key));
                }
                row.put("CreateTime", now());
                Store.list("LearntLessons").add(row);
            }
            return message(Reply.ok(), "已标记为学完").with("RecordData", record);
        }
        if (row != null) {
            Store.list("LearntLessons").remove(row);
        }
        return message(Reply.ok(), "已取消学完").with("RecordData", record);
    }

    /** The user's row of a lesson in "LearntLessons", or null. */
    static Map<String, Object> learntRow(String userId, Object lessonId) {
        for (Map<String, Object> row : Store.findAll("LearntLessons", "UserGroupId", userId)) {
            if (String.valueOf(row.get("LessonId")).equals(String.valueOf(lessonId))) {
                return row;
            }
        }
        return null;
    }

    /**
     * One favourite per user and lesson: the first call keeps it and answers its ShouCangId, the
     * next call for the same lesson takes it away.
     */
    private Object lessonFavorite(Call c) {
        String userId = String.valueOf(c.requireUser().get("UserGroupId"));
        String lessonId = c.param("RelationId");
        Map<String, Object> row = favorite(userId, lessonId);
        if (row != null) {
            Store.list("LessonFavorites").remove(row);
            return message(Reply.ok(), "已取消收藏");
        }
        row = new LinkedHashMap<>();
        row.put("ShouCangId", Store.nextId("LessonFavorites"));
        row.put("UserGroupId", userId);
        row.put("FenLei", c.param("FenLei"));
        row.put("RelationId", lessonId);
        row.put("TableType", LESSON_FAVORITE);
        row.put("CreateTime", now());
        Store.list("LessonFavorites").add(row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Message", "收藏成功");
        data.put("ShouCangId", row.get("ShouCangId"));
        return Reply.resultData(data);
    }

    /** The user's favourite of a lesson in "LessonFavorites", or null. */
    static Map<String, Object> favorite(String userId, Object lessonId) {
        for (Map<String, Object> row : Store.findAll("LessonFavorites", "UserGroupId", userId)) {
            if (String.valueOf(row.get("RelationId")).equals(String.valueOf(lessonId))) {
                return row;
            }
        }
        return null;
    }

    /**
     * A multipart evaluation: req carries the scores and ImgCount, the images come as parts
     * ImageList_1 .. ImageList_&lt;ImgCount&gt;, each holding the picture's Base64 text; a missing
     * one is refused.
     */
    private Object evaluate(Call c, String kind) {
        String userId = String.valueOf(c.requireUser().get("UserGroupId"));
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 1; i <= c.intParam("ImgCount", 0); i++) {
            Call.Part part = c.parts.get("ImageList_" + i);
            if (part == null) {
                return Reply.fail("图片上传不完整");
            }
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("Name", part.name);
            image.put("Data", part.text());
            images.add(image);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Kind", kind);
        row.put("UserGroupId", userId);
        for (String key : new String[]{"CoursewareId", "ClassId", "Learning", "Difficulty", "Easy", "Detailed",
                "Smooth", "Handout", "Volume", "Content"}) {
            if (c.param(key) != null) {
                row.put(key, c.param(key));
            }
        }
        row.put("Images", images);
        row.put("CreateTime", now());
        Store.list("Evaluations").add(row);
        return message(Reply.ok(), "评价成功，感谢您的反馈");
    }

    /**
     * The lessons of a subject's class (SubjectID, ClassType) in Data, each with LessonId,
     * LessonName, TsTopUrl, ClassId and the subject's name (ESubjectIdName): for the recorded
     * course the lessons of the course store's classes of that type, with their length ShiChang,
     * for the replay the user's ended live classes of that type.
     */
    private Object classLessons(Call c) {
        List<Map<String, Object>> lessons = new ArrayList<>();
        if (c.method.endsWith("ZhiBoKeChengXiangQin")) {
            String userId = String.valueOf(c.requireUser().get("UserGroupId"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Map<String, Object> e : Store.findAll("LiveEnrolments", "UserGroupId", userId)) {
                Map<String, Object> live = Store.find("LiveClasses", "ZhiBoTableId", e.get("ZhiBoTableId"));
                if (live != null && same(live.get("SubjectID"), c.param("SubjectID")) && same(live.get("ClassTypeId"), c.param("ClassType"))
                        && String.valueOf(live.get("EndTime")).compareTo(now) <= 0) {
                    lessons.add(lesson(live.get("TableId"), live.get("LiveClassName"), "vod/" + live.get("TableId"),
                            live.get("ClassTypeId"), live.get("SubjectName")));
                }
            }
            return Reply.data(lessons);
        }
        for (Map<String, Object> cls : Store.findAll("CourseClasses", "SubjectId", c.param("SubjectID"))) {
            if (same(cls.get("ClassType"), c.param("ClassType"))) {
                for (Map<String, Object> l : Store.findAll("CourseLessons", "ClassId", cls.get("ClassId"))) {
                    Map<String, Object> lesson = lesson(l.get("LessonId"), l.get("LessonName"), l.get("TsTopUrl"),
                            cls.get("ClassId"), CourseMethods.subjectName(cls.get("SubjectId")));
                    lesson.put("ShiChang", l.get("KeShi"));
                    lessons.add(lesson);
                }
            }
        }
        return Reply.data(lessons);
    }

    private static Map<String, Object> lesson(Object id, Object name, Object tsTopUrl, Object classId, Object subjectName) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("LessonId", id);
        row.put("LessonName", name);
        row.put("TsTopUrl", tsTopUrl);
        row.put("ClassId", classId);
        row.put("ESubjectIdName", subjectName);
        return row;
    }

    /** The past-year papers of the subject of a class type (LessonId is the class type). */
    private Object classPapers(Call c) {
        Map<String, Object> cls = Store.find("CourseClasses", "ClassType", c.param("LessonId"));
        List<Map<String, Object>> papers = new ArrayList<>();
        if (cls != null) {
            for (Map<String, Object> paper : Store.findAll("Papers", "SubjectId", cls.get("SubjectId"))) {
                if (same(paper.get("PaperType"), 3)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("PaperId", paper.get("PaperId"));
                    row.put("PaperName", paper.get("PaperName"));
                    row.put("EExamId", cls.get("SubjectId"));
                    papers.add(row);
                }
            }
        }
        return Reply.resultData(papers);
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static Reply.Envelope message(Reply.Envelope e, String msg) {
        return e.with("errMsg", msg).with("Message", msg);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
