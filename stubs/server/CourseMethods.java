// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Courses: packages, classes and lessons, enrolments, orders, live reservations, trial lessons and
 * study time (issue 9).
 * <p>
 * Data: data/courses.json holds "CoursePackages" (PackageId, SubjectId, Price, Teacher,
 * ImageDesList, ClassIds, ... in the keys of the app's APIKeChengAllListBean), "CourseClasses"
 * (ClassId, PackageId, SubjectId, ClassType, ClassTypeName, ClassName), "CourseLessons"
 * (LessonId, ClassId, LessonName, KeShi seconds, TsTopUrl vod/&lt;id&gt; with MidPath and HighPath
 * under it: the playlists DownloadMethods serves), "CourseSite" (the play and download host the
 * app stores), "TrialLessons" (LessonId, SubjectID, MaxPlays). The subjects are catalog.json's
 * "Subjects", the live classes signlive.json's "LiveClasses".
 * <p>
 * The calls keep "CourseEnrolments" (UserGroupId, PackageId: who has which package, bought or
 * free), "Orders" (OrderId, TradeNo, UserGroupId, PackageId, PackageName, Cash, OriginalCash,
 * State "0" unpaid / "1" paid, CreateTime: the orders of paid packages, for the orders area),
 * "LiveEnrolments" (the live reservations, shared with SignLiveMethods), "TrialPlays"
 * (UserGroupId/LessonId -&gt; plays counted) and "StudyTimes" (UserGroupId, ShiJian, ShiChang).
 */
public final class CourseMethods implements Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Map<String, Handler> m) {
        m.put("Common.KeCheng.GetShouYeTuiJianShop", this::storePackages);
        m.put("Common.KeCheng.GetShopDetails", this::packageDetails);
        m.put("Common.KeCheng.InsertOrder_New", this::insertOrder);
        m.put("JianLiApi.KeChengV2.CreateOrderInfo", this::createOrder);
        m.put("JianLiApi.KeChengV2.InsertLingYuanTaoCan", this::freePackage);
        m.put("JianLiApi.KeChengV2.InsertYuYue", this::reserve);
        m.put("JianZaoApi.JZSCourseV4.InsertYuYue", this::reserve);
        m.put("JianLiApi.KeChengV2.GetChooseClass", this::chosenClasses);
        m.put("Android.WangXiaoV2.GetChooseClassShiChang", this::lastLesson);
        m.put("JianLiApi.KeChengV2.GetUserZhiBo", this::userLives);
        m.put("JianLiApi.KeChengV2.GetZhiBoHuiFang", this::replayGroups);
        m.put("JianLiApi.KeChengV2.GetClassLessonListNewOne", this::classLessons);
        m.put("JianLiApi.KeChengV2.GetClassZhiBoHuiFangLessonList", this::replayLessons);
        m.put("JianLiApi.KeChengV2.MyKeChengTaoCan", this::myPackages);
        m.put("JianLiApi.KeCheng.MyKeChengLuBo", this::myRecordedClasses);
        m.put("JianLiApi.KeCheng.ShiTingKe", this::trialLessons);
        m.put("JianLiApi.KeCheng.ShiTingCiShuAdd", this::countTrialPlay);
        m.put("JianLiApi.KeCheng.KeChengShiChengJiLuAdd", this::studyTime);
        m.put("/course/", c -> Reply.png(c.path.contains("teacher") ? 0x5B8DEF : 0xF85959));
    }

    // ---- the store and a package

    /** The packages of a subject (SubjectId), in ResultData.PackageList and Data[0].MyZhiBo. */
    private Object storePackages(Call c) {
        String userId = userIdOrNull(c);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : Store.findAll("CoursePackages", "SubjectId", c.param("SubjectId"))) {
            list.add(packageRow(p, userId));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PackageList", list);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("MyZhiBo", list);
        page.put("haveNextPage", 0);
        List<Object> pages = new ArrayList<>();
        pages.add(page);
        return Reply.resultData(data).with("Data", pages);
    }

    /** One package with its price, teachers and detail images; ExistFlag "1" when the user has it. */
    private Object packageDetails(Call c) {
        Map<String, Object> p = Store.find("CoursePackages", "PackageId", c.param("PackageId"));
        if (p == null) {
            return Reply.fail("套餐不存在");
        }
        Map<String, Object> row = packageRow(p, userIdOrNull(c));
        row.put("ImageDesList", p.get("ImageDesList"));
        row.put("Teacher", p.get("Teacher"));
        row.put("ExistFlag", Integer.valueOf(1).equals(row.get("IsGouMai")) ? "1" : "0");
        return Reply.resultData(row);
    }

    // ---- orders and enrolment

    /**
     * The order of a package (PackageId): errCode 300 when the user already has it; a zero-price
     * package enrols the user at once; any other gets an unpaid order at the stored price.
     */
    private Object insertOrder(Call c) {
        String userId = userId(c);
        Map<String, Object> p = Store.find("CoursePackages", "PackageId", c.param("PackageId"));
        if (p == null) {
            return Reply.fail("套餐不存在");
        }
        if (enrolled(userId, p.get("PackageId"))) {
            return Reply.fail("300", "商品已购买");
        }
        if (isFree(p)) {
            enrol(userId, p.get("PackageId"));
            return Reply.resultData(orderData(String.valueOf(Store.nextId("FreeOrder")), "0"));
        }
        Map<String, Object> order = newOrder(userId, p);
        return Reply.resultData(orderData(String.valueOf(order.get("OrderId")), String.valueOf(order.get("Cash"))));
    }

    /**
     * An order of a paid package (PackageId); with an unpaid order of it already there, IsYiCunZai
     * "1" and no new order.
     */
    private Object createOrder(Call c) {
        String userId = userId(c);
        Map<String, Object> p = Store.find("CoursePackages", "PackageId", c.param("PackageId"));
        if (p == null) {
            return Reply.fail("套餐不存在");
        }
        for (Map<String, Object> o : Store.findAll("Orders", "UserGroupId", userId)) {
            if (same(o.get("PackageId"), p.get("PackageId")) && "0".equals(o.get("State"))) {
                return Reply.ok().with("OrderId", "").with("IsYiCunZai", "1");
            }
        }
        Map<String, Object> order = newOrder(userId, p);
        return Reply.ok().with("OrderId", order.get("OrderId")).with("IsYiCunZai", "0");
    }

    /** 零元套餐: enrols the user in a zero-price package. */
    private Object freePackage(Call c) {
        String userId = userId(c);
        Map<String, Object> p = Store.find("CoursePackages", "PackageId", c.param("PackageId"));
        if (p == null || !isFree(p)) {
            return Reply.fail("该套餐不是免费套餐");
        }
        if (!enrolled(userId, p.get("PackageId"))) {
            enrol(userId, p.get("PackageId"));
        }
        return Reply.ok();
    }

    // ---- live reservations

    /** Books (TypeId 0 or 1) the user's place in a live class (LiveClassId is its ZhiBoTableId). */
    private Object reserve(Call c) {
        return reserveLive(userId(c), c.param("LiveClassId"), false);
    }

    /**
     * Books or cancels a reservation; the answer's errMsg is the app's order_success or
     * cancel_success text, which the screens compare.
     */
    static Object reserveLive(String userId, String liveId, boolean cancel) {
        if (Store.find("LiveClasses", "ZhiBoTableId", liveId) == null) {
            return Reply.fail("直播课不存在");
        }
        Map<String, Object> existing = null;
        for (Map<String, Object> row : Store.findAll("LiveEnrolments", "UserGroupId", userId)) {
            if (same(row.get("ZhiBoTableId"), liveId)) {
                existing = row;
            }
        }
        if (cancel) {
            Store.list("LiveEnrolments").remove(existing);
            return Reply.ok().with("errMsg", "取消预约成功");
        }
        if (existing == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserGroupId", userId);
            row.put("ZhiBoTableId", liveId);
            Store.list("LiveEnrolments").add(row);
        }
        return Reply.ok().with("errMsg", "预约成功");
    }

    // ---- my courses

    /**
     * The classes of the user's packages (SubjectId 0 for all subjects), one group per subject
     * with its class types, plus the play and download host and the last lesson played.
     */
    private Object chosenClasses(Call c) {
        String userId = userId(c);
        Map<String, Object> data = new LinkedHashMap<>(Store.map("CourseSite"));
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> cls : myClasses(userId, c.intParam("SubjectId", 0))) {
            Map<String, Object> group = groups.computeIfAbsent(String.valueOf(cls.get("SubjectId")), k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("OrderId", String.valueOf(groups.size() + 1));
                g.put("ExamId", cls.get("SubjectId"));
                g.put("ExamName", subjectName(cls.get("SubjectId")));
                g.put("Type", 1);
                g.put("ClassTypeList", new ArrayList<Map<String, Object>>());
                return g;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> types = (List<Map<String, Object>>) group.get("ClassTypeList");
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("Type", 1);
            type.put("ClassType", cls.get("ClassType"));
            type.put("ClassTypeName", cls.get("ClassTypeName"));
            type.put("LessonCount", String.valueOf(Store.findAll("CourseLessons", "ClassId", cls.get("ClassId")).size()));
            type.put("ClassShowType", cls.get("ClassShowType"));
            type.put("PaiXuOrder", cls.get("PaiXuOrder"));
            types.add(type);
        }
        data.put("ClassList", new ArrayList<>(groups.values()));
        Map<String, Object> top = topInfo(userId);
        if (top != null) {
            data.put("TopInfo", top);
        }
        return Reply.resultData(data);
    }

    /** The last lesson the user played (VideoMethods' "PlayProgress"), in ResultData.TopInfo. */
    private Object lastLesson(Call c) {
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> top = topInfo(userId(c));
        if (top != null) {
            data.put("TopInfo", top);
        }
        return Reply.resultData(data);
    }

    /**
     * The live classes of the subject (SubjectId 0 for all) with the user's reservation
     * (YuYueState 2 booked, 1 not) and LiveState "1" when a paid live is not the user's.
     */
    private Object userLives(Call c) {
        String userId = userId(c);
        int subjectId = c.intParam("SubjectId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> live : Store.list("LiveClasses")) {
            if (subjectId != 0 && !same(live.get("SubjectID"), subjectId)) {
                continue;
            }
            boolean booked = false;
            for (Map<String, Object> e : Store.findAll("LiveEnrolments", "UserGroupId", userId)) {
                booked |= same(e.get("ZhiBoTableId"), live.get("ZhiBoTableId"));
            }
            boolean open = "1".equals(live.get("IsGongKaiKe")) || hasSubject(userId, live.get("SubjectID"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TableId", live.get("TableId"));
            row.put("LiveClassName", live.get("LiveClassName"));
            row.put("ExamId", live.get("ExamId"));
            row.put("ExamName", live.get("SubjectName"));
            row.put("TypeLiveId", live.get("TypeLiveId"));
            row.put("LiveTypeName", live.get("LiveTypeName"));
            row.put("StartTime", live.get("StartTime"));
            row.put("EndTime", live.get("EndTime"));
            row.put("Code", live.get("Code"));
            row.put("Num", live.get("Num"));
            row.put("Domain", live.get("Domain"));
            row.put("ServiceType", live.get("ServiceType"));
            row.put("UserName", userName(userId));
            row.put("LiveState", open ? "0" : "1");
            row.put("YuYueState", booked ? 2 : 1);
            rows.add(row);
        }
        return Reply.resultData(rows);
    }

    /** The ended live classes the user booked, one group per subject with its class types. */
    private Object replayGroups(Call c) {
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> live : endedLives(userId(c), 0)) {
            Map<String, Object> group = groups.computeIfAbsent(String.valueOf(live.get("SubjectID")), k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("ExamId", live.get("SubjectID"));
                g.put("ExamName", live.get("SubjectName"));
                g.put("ClassTypeList", new ArrayList<Map<String, Object>>());
                return g;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> types = (List<Map<String, Object>>) group.get("ClassTypeList");
            Map<String, Object> type = null;
            for (Map<String, Object> t : types) {
                if (same(t.get("ClassType"), live.get("ClassTypeId"))) {
                    type = t;
                }
            }
            if (type == null) {
                type = new LinkedHashMap<>();
                type.put("Type", 1);
                type.put("ClassType", live.get("ClassTypeId"));
                type.put("ClassTypeName", live.get("ClassTypeName"));
                type.put("ClassShowType", 2);
                type.put("LessonCount", "0");
                types.add(type);
            }
            type.put("LessonCount", String.valueOf(Integer.parseInt(String.valueOf(type.get("LessonCount"))) + 1));
        }
        return Reply.resultData(new ArrayList<>(groups.values()));
    }

    /**
     * ClassId 0: the user's classes of the subject and class type (SubjectId, ClassType), in
     * ClassList. Otherwise the lessons of that class, a page (PageIndex, PageSize) at a time.
     */
    private Object classLessons(Call c) {
        String userId = userId(c);
        int classId = c.intParam("ClassId", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        if (classId == 0) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cls : myClasses(userId, c.intParam("SubjectId", 0))) {
                if (same(cls.get("ClassType"), c.param("ClassType"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ClassId", cls.get("ClassId"));
                    row.put("ClassName", cls.get("ClassName"));
                    row.put("FiveId", cls.get("SubjectId"));
                    row.put("SubjectId", cls.get("SubjectId"));
                    row.put("ClassShowType", cls.get("ClassShowType"));
                    row.put("PaiXuOrder", cls.get("PaiXuOrder"));
                    row.put("IsGuoQi", "1");
                    list.add(row);
                }
            }
            data.put("IsShow", 1);
            data.put("ClassList", list);
            return Reply.resultData(data);
        }
        Map<String, Object> cls = Store.find("CourseClasses", "ClassId", classId);
        List<Map<String, Object>> lessons = new ArrayList<>();
        if (cls != null) {
            boolean allowed = enrolled(userId, cls.get("PackageId"));
            for (Map<String, Object> l : Store.findAll("CourseLessons", "ClassId", classId)) {
                lessons.add(lessonRow(userId, l, cls, allowed));
            }
        }
        return page(data, lessons, c);
    }

    /**
     * ClassId 0: one class per replay class type of the subject; otherwise the replays of that
     * class type as lessons (HFStatus "1", HFType "3", the replay at vod/&lt;TableId&gt;).
     */
    private Object replayLessons(Call c) {
        String userId = userId(c);
        int classId = c.intParam("ClassId", 0);
        List<Map<String, Object>> lives = endedLives(userId, c.intParam("SubjectId", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        if (classId == 0) {
            Map<Object, Map<String, Object>> classes = new LinkedHashMap<>();
            for (Map<String, Object> live : lives) {
                if (same(live.get("ClassTypeId"), c.param("ClassType"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ClassId", live.get("ClassTypeId"));
                    row.put("ClassName", live.get("ClassTypeName"));
                    row.put("FiveId", live.get("SubjectID"));
                    row.put("ClassShowType", 2);
                    row.put("IsGuoQi", "1");
                    classes.put(String.valueOf(live.get("ClassTypeId")), row);
                }
            }
            data.put("IsShow", 1);
            data.put("ClassList", new ArrayList<>(classes.values()));
            return Reply.resultData(data);
        }
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (Map<String, Object> live : lives) {
            if (same(live.get("ClassTypeId"), classId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("LessonId", live.get("TableId"));
                row.put("LessonName", live.get("LiveClassName"));
                row.put("ClassId", classId);
                row.put("ClassType", live.get("ClassTypeId"));
                row.put("ClassTypeName", live.get("ClassTypeName"));
                row.put("SubjectId", live.get("SubjectID"));
                row.put("IsAllow", 1);
                row.put("HFStatus", "1");
                row.put("HFType", "3");
                row.put("HFUrl", "vod/" + live.get("TableId"));
                row.put("TsTopUrl", "vod/" + live.get("TableId"));
                lessons.add(row);
            }
        }
        return page(data, lessons, c);
    }

    /** The user's packages, bought and free, in Data.API_KeChengAllList. */
    private Object myPackages(Call c) {
        String userId = userId(c);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : Store.findAll("CourseEnrolments", "UserGroupId", userId)) {
            Map<String, Object> p = Store.find("CoursePackages", "PackageId", e.get("PackageId"));
            if (p != null) {
                list.add(packageRow(p, userId));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("API_KeChengAllList", list);
        return Reply.data(data);
    }

    /** The user's recorded classes, one row per subject with its class types (MyKeChengList1). */
    private Object myRecordedClasses(Call c) {
        Map<Object, Map<String, Object>> subjects = new LinkedHashMap<>();
        for (Map<String, Object> cls : myClasses(userId(c), 0)) {
            Map<String, Object> s = subjects.computeIfAbsent(String.valueOf(cls.get("SubjectId")), k -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("SubjectID", cls.get("SubjectId"));
                row.put("SubjectName", subjectName(cls.get("SubjectId")));
                row.put("MyKeChengList1", new ArrayList<Map<String, Object>>());
                return row;
            });
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("ClassTypeId", cls.get("ClassType"));
            type.put("ClassTypeName", cls.get("ClassTypeName"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> types = (List<Map<String, Object>>) s.get("MyKeChengList1");
            types.add(type);
        }
        return Reply.data(new ArrayList<>(subjects.values()));
    }

    // ---- trial lessons and study time

    /**
     * The trial lessons of a subject (SubjectID) of the exam (ExamID) that have plays left for the
     * user (UserGroupId); when every one of them is used up the answer is a refusal.
     */
    private Object trialLessons(Call c) {
        Map<String, Object> subject = Store.find("Subjects", "SubjectID", c.param("SubjectID"));
        List<Map<String, Object>> trials = subject != null && same(subject.get("ExamID"), c.param("ExamID"))
                ? Store.findAll("TrialLessons", "SubjectID", c.param("SubjectID")) : new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : trials) {
            Map<String, Object> l = Store.find("CourseLessons", "LessonId", t.get("LessonId"));
            if (l != null && plays(c, t.get("LessonId")) < ((Number) t.get("MaxPlays")).intValue()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("LessonId", l.get("LessonId"));
                row.put("LessonName", l.get("LessonName"));
                row.put("LessonType", "1");
                row.put("TeacherID", "201");
                row.put("TsTopUrl", l.get("TsTopUrl"));
                row.put("MidPath", l.get("MidPath"));
                row.put("HighPath", l.get("HighPath"));
                rows.add(row);
            }
        }
        if (rows.isEmpty() && !trials.isEmpty()) {
            return Reply.fail("试听次数已用完，请购买课程后观看");
        }
        return Reply.data(rows);
    }

    /**
     * Counts one play of a trial lesson (LessonID) for the user (UserGroupId); past its MaxPlays
     * the play is refused.
     */
    private Object countTrialPlay(Call c) {
        Map<String, Object> t = Store.find("TrialLessons", "LessonId", c.param("LessonID"));
        if (t == null) {
            return Reply.fail("该课程不能试听");
        }
        int plays = plays(c, t.get("LessonId"));
        if (plays >= ((Number) t.get("MaxPlays")).intValue()) {
            return Reply.fail("试听次数已用完，请购买课程后观看");
        }
        Store.map("TrialPlays").put(c.param("UserGroupId") + "/" + t.get("LessonId"), (long) plays + 1);
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    /** Keeps the study time sent (LearnTime: ShiJian, ShiChang), one row per entry. */
    private Object studyTime(Call c) {
        String userId = userId(c);
        List<Object> entries = c.listParam("LearnTime");
        if (entries == null || entries.isEmpty()) {
            return Reply.fail("没有学习时长");
        }
        for (Object o : entries) {
            @SuppressWarnings("unchecked")
            Map<String, Object> entry = (Map<String, Object>) o;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserGroupId", userId);
            row.put("ShiJian", String.valueOf(entry.get("ShiJian")));
            row.put("ShiChang", String.valueOf(entry.get("ShiChang")));
            Store.list("StudyTimes").add(row);
        }
        return Reply.ok();
    }

    // ---- for VideoMethods

    /** The lessons of the classes of a subject with a class type. */
    static List<Map<String, Object>> lessons(String subjectId, String classType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cls : Store.findAll("CourseClasses", "SubjectId", subjectId)) {
            if (same(cls.get("ClassType"), classType)) {
                rows.addAll(Store.findAll("CourseLessons", "ClassId", cls.get("ClassId")));
            }
        }
        return rows;
    }

    /** The subject of a class, or null. */
    static Object subjectOfClass(String classId) {
        Map<String, Object> cls = Store.find("CourseClasses", "ClassId", classId);
        return cls == null ? null : cls.get("SubjectId");
    }

    // ---- helpers

    private static String userId(Call c) {
        return String.valueOf(c.requireUser().get("UserGroupId"));
    }

    private static String userIdOrNull(Call c) {
        Map<String, Object> user = c.user();
        return user == null ? null : String.valueOf(user.get("UserGroupId"));
    }

    private static String userName(String userId) {
        Map<String, Object> a = Store.find("Accounts", "UserGroupId", userId);
        return a == null ? "" : String.valueOf(a.get("NickName"));
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean isFree(Map<String, Object> p) {
        return Double.parseDouble(String.valueOf(p.get("Price"))) == 0;
    }

    private static boolean enrolled(String userId, Object packageId) {
        if (userId == null) {
            return false;
        }
        for (Map<String, Object> e : Store.findAll("CourseEnrolments", "UserGroupId", userId)) {
            if (same(e.get("PackageId"), packageId)) {
                return true;
            }
        }
        return false;
    }

    private static void enrol(String userId, Object packageId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserGroupId", userId);
        row.put("PackageId", packageId);
        row.put("CreateTime", LocalDateTime.now().format(TIME));
        Store.list("CourseEnrolments").add(row);
    }

    static boolean hasSubject(String userId, Object subjectId) {
        for (Map<String, Object> cls : myClasses(userId, 0)) {
            if (same(cls.get("SubjectId"), subjectId)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> newOrder(String userId, Map<String, Object> p) {
        long id = Store.nextId("Order");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderId", String.valueOf(900000 + id));
        order.put("TradeNo", "T" + (900000 + id));
        order.put("UserGroupId", userId);
        order.put("PackageId", p.get("PackageId"));
        order.put("PackageName", p.get("PackageName"));
        order.put("Cash", p.get("Price"));
        order.put("OriginalCash", p.get("Price"));
        order.put("State", "0");
        order.put("CreateTime", LocalDateTime.now().format(TIME));
        Store.list("Orders").add(order);
        return order;
    }

    private static Map<String, Object> orderData(String orderId, String cash) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("OrderId", orderId);
        data.put("TradeNo", "T" + orderId);
        data.put("Cash", cash);
        data.put("CreateTime", LocalDateTime.now().format(TIME));
        return data;
    }

    static String subjectName(Object subjectId) {
        Map<String, Object> s = Store.find("Subjects", "SubjectID", subjectId);
        return s == null ? "" : String.valueOf(s.get("Name"));
    }

    /** A package as the store lists it; IsGouMai 1 when the user has it. */
    private static Map<String, Object> packageRow(Map<String, Object> p, String userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PackageId", p.get("PackageId"));
        row.put("PackageName", p.get("PackageName"));
        row.put("PackageTypeName", p.get("PackageTypeName"));
        row.put("SubjectName", subjectName(p.get("SubjectId")));
        row.put("FangXiang", p.get("FangXiang"));
        row.put("Price", p.get("Price"));
        row.put("PackagePrice", p.get("Price"));
        row.put("CourseHour", p.get("CourseHour"));
        row.put("BuyCount", p.get("BuyCount"));
        row.put("GouMaiCount", String.valueOf(p.get("BuyCount")));
        row.put("ImageUrl", p.get("ImageUrl"));
        row.put("PackageLaoShiimg", p.get("ImageUrl"));
        row.put("StartTime", p.get("StartTime"));
        row.put("EndTime", p.get("EndTime"));
        row.put("Num", String.valueOf(p.get("CourseHour")));
        row.put("IsGouMai", enrolled(userId, p.get("PackageId")) ? 1 : 0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> teachers = (List<Map<String, Object>>) p.get("Teacher");
        String[] names = {"One", "Two", "Three"};
        for (int i = 0; i < teachers.size() && i < names.length; i++) {
            row.put("PackageTeacher" + names[i], teachers.get(i).get("TeacherName"));
            row.put("TeacherImage" + names[i], teachers.get(i).get("TeacherImage"));
        }
        return row;
    }

    /** The classes of the user's packages, of one subject or (0) of all. */
    private static List<Map<String, Object>> myClasses(String userId, int subjectId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : Store.findAll("CourseEnrolments", "UserGroupId", userId)) {
            for (Map<String, Object> cls : Store.findAll("CourseClasses", "PackageId", e.get("PackageId"))) {
                if (subjectId == 0 || same(cls.get("SubjectId"), subjectId)) {
                    rows.add(cls);
                }
            }
        }
        return rows;
    }

    /** The user's booked live classes that have ended, of one subject or (0) of all. */
    private static List<Map<String, Object>> endedLives(String userId, int subjectId) {
        String now = LocalDateTime.now().format(TIME);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : Store.findAll("LiveEnrolments", "UserGroupId", userId)) {
            Map<String, Object> live = Store.find("LiveClasses", "ZhiBoTableId", e.get("ZhiBoTableId"));
            if (live != null && String.valueOf(live.get("EndTime")).compareTo(now) <= 0
                    && (subjectId == 0 || same(live.get("SubjectID"), subjectId))) {
                rows.add(live);
            }
        }
        return rows;
    }

    /** A lesson as the lesson lists show it, with the user's last position. */
    private static Map<String, Object> lessonRow(String userId, Map<String, Object> l, Map<String, Object> cls, boolean allowed) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("LessonId", l.get("LessonId"));
        row.put("LessonName", l.get("LessonName"));
        row.put("ClassId", cls.get("ClassId"));
        row.put("ClassType", cls.get("ClassType"));
        row.put("ClassTypeName", cls.get("ClassTypeName"));
        row.put("SubjectId", cls.get("SubjectId"));
        row.put("ESubjectId", cls.get("SubjectId"));
        row.put("ESubjectIdName", subjectName(cls.get("SubjectId")));
        row.put("EExamId", cls.get("ExamId"));
        row.put("EExamIdName", "注册安全工程师");
        row.put("EFourColumnID", cls.get("ClassId"));
        row.put("TsTopUrl", l.get("TsTopUrl"));
        row.put("MidPath", l.get("MidPath"));
        row.put("HighPath", l.get("HighPath"));
        row.put("KeShi", l.get("KeShi"));
        row.put("ShiChang", l.get("KeShi"));
        row.put("ListIndex", l.get("ListIndex"));
        row.put("IsAllow", allowed ? 1 : 0);
        row.put("CloseDown", 0);
        row.put("HFStatus", "0");
        row.put("IsExternal", "0");
        row.put("IsGuoQi", "1");
        row.put("PlayPosition", position(userId, l.get("LessonId")));
        // The learnt mark and the favourite VideoMethods keeps for the user and lesson.
        row.put("IsHaveLearned", VideoMethods.learntRow(userId, l.get("LessonId")) == null ? 0 : 1);
        Map<String, Object> favorite = VideoMethods.favorite(userId, l.get("LessonId"));
        row.put("ShouCangId", favorite == null ? 0 : favorite.get("ShouCangId"));
        return row;
    }

    /** The last position (ms) VideoMethods' "PlayProgress" holds for the user and lesson, or 0. */
    private static int position(String userId, Object lessonId) {
        for (Map<String, Object> p : Store.findAll("PlayProgress", "UserGroupId", userId)) {
            if (same(p.get("LessonId"), lessonId)) {
                return Integer.parseInt(String.valueOf(p.get("CurrPosition")));
            }
        }
        return 0;
    }

    /** The lesson the user reported last (the latest UpdateTime), with its class, or null. */
    private static Map<String, Object> topInfo(String userId) {
        Map<String, Object> last = null;
        for (Map<String, Object> p : Store.findAll("PlayProgress", "UserGroupId", userId)) {
            if (last == null || String.valueOf(p.get("UpdateTime")).compareTo(String.valueOf(last.get("UpdateTime"))) >= 0) {
                last = p;
            }
        }
        Map<String, Object> l = last == null ? null : Store.find("CourseLessons", "LessonId", last.get("LessonId"));
        Map<String, Object> cls = l == null ? null : Store.find("CourseClasses", "ClassId", l.get("ClassId"));
        if (cls == null) {
            return null;
        }
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("ClassId", cls.get("ClassId"));
        top.put("LessonObj", lessonRow(userId, l, cls, enrolled(userId, cls.get("PackageId"))));
        return top;
    }

    /** The trial plays counted for the user (UserGroupId) and lesson. */
    private static int plays(Call c, Object lessonId) {
        Object n = Store.map("TrialPlays").get(c.param("UserGroupId") + "/" + lessonId);
        return n == null ? 0 : ((Number) n).intValue();
    }

    /** One page (PageIndex from 1, PageSize) of rows in LessonList, with the paging keys. */
    private static Object page(Map<String, Object> data, List<Map<String, Object>> rows, Call c) {
        int index = Math.max(1, c.intParam("PageIndex", 1));
        int size = Math.max(1, c.intParam("PageSize", 10));
        int total = Math.max(1, (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (index - 1) * size);
        data.put("PageIndex", index);
        data.put("TotalPage", total);
        data.put("HaveNextPage", index < total ? 1 : 0);
        data.put("LessonList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return Reply.resultData(data);
    }
}
