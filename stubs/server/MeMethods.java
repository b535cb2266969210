// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The my page: personal data, study stats, feedback, news and messages (issue 13).
 * <p>
 * The profile lives on the account row ("Accounts"): NickName, Sex ("0" 男, "1" 女, "2" not
 * given), Age (19 above 18, 17 below, 0 not given), XueLiId, WorkNianXianId, and the avatar as
 * HeadImage (Base64 of the picture) with HeadImageNo (its upload count). The study stats are
 * counted from the answer sheets in "ExamRecords" (issue 8; a sheet's CreateTime gives its day),
 * of one subject when the call names its SubjectId.
 * <p>
 * data/me.json holds "News" (TableId, WeiZhi, BiaoTi, CreateTime, FengMianTu,
 * XiangQingLianJie, ReMen, NeiRong), "NewsColumns" (LanMuId, the WeiZhi of their news, and
 * LanMuName), "Notices" (app notices for everybody: TableId, XiaoXiTypeId, BiaoTi, NeiRong,
 * CreateTime) and "Messages" (a user's inbox: XiaoXiId, UserGroupId, BiaoTi, NeiRong,
 * CreateTime). The calls keep "Feedbacks", "NewsFavorites",
 * "ZiXunRecords" (the news reading history) and "MessageReads" (UserGroupId, TableId of a
 * notice or a message read).
 */
public final class MeMethods implements Area {

    /** FenLei / TableType of a news favourite (the app's ZYConsultationDetailsActivity). */
    static final String NEWS = "ZiXun";
    /** TableName of the news reading records in a delete. */
    static final String NEWS_RECORDS = "ZiXunRecords";

    private static final String[] XUE_LI = {"高中", "中专", "大专", "本科", "硕士"};
    private static final String[] WORK_YEARS = {"1-2年", "3-4年", "5-6年", "7-10年", "10年以上"};

    @Override
    public void register(Map<String, Handler> m) {
        m.put("JianLiApi.UserInfoApi.GetUserInfor", this::userInfo);
        m.put("JianLiApi.UserInfoApiV2.GetStudyInfor", this::studyInfo);
        m.put("JianLiApi.UserInfoApi.UpdateUserInfor", this::updateUserInfo);
        m.put("JianLiApi.UserInfoApi.SaveHeadImage", this::saveHeadImage);
        m.put("/StaticFile/head/", this::headImage);
        m.put("JianLiApi.UserInfoApi.AddYiJianFanKui", this::feedback);
        m.put("/app/", this::page);
        m.put("JianLiApi.Product.GetZiXunData", this::newsList);
        m.put("JianLiApi.Product.ReMenTuiJian", this::hotNews);
        m.put("JianLiApi.Product.ZiXunDetails", this::newsDetails);
        m.put("/news/", this::newsPage);
        m.put("JianLiApi.UserInfoApi.ZiXunShouCang", this::newsFavorites);
        m.put("JianLiApi.UserInfoApi.GetZiXunRecordList", this::newsHistory);
        m.put("JianLiApi.UserInfoApi.SanJiLanMu", this::directory);
        // Shared method strings: news favourites and news records here, other kinds (questions,
        // papers, error records) to the handler another area registered before this one.
        Handler otherFavorite = m.get("JianLiApi.Product.AddShouCang");
        m.put("JianLiApi.Product.AddShouCang", c -> NEWS.equals(c.param("TableType")) || otherFavorite == null
                ? addNewsFavorite(c) : otherFavorite.handle(c));
        Handler otherDelete = m.get("JianLiApi.UserInfoApi.DeleteErrorRecord");
        m.put("JianLiApi.UserInfoApi.DeleteErrorRecord", c -> NEWS_RECORDS.equals(c.param("TableName")) || otherDelete == null
                ? deleteNewsRecords(c) : otherDelete.handle(c));
        m.put("JianLiApi.ProductV2.GetAppNoticeList", this::notices);
        m.put("JianLiApi.UserInfoApi.GetXiaoXiList", this::inbox);
        m.put("JianLiApi.ProductV2.GetInsertMessAge", this::markNoticeRead);
        m.put("JianLiApi.UserInfoApi.IsChaKan", this::markMessageRead);
        m.put("JianLiApi.ProductV2.MessAgeCount", this::unreadCount);
    }

    // ---- profile and study stats

    private Object userInfo(Call c) {
        Map<String, Object> u = c.requireUser();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("UserName", u.get("Mobile"));
        d.put("NickName", text(u.get("NickName")));
        d.put("HeadImageUrl", u.get("HeadImage") == null ? "" : headUrl(u));
        String sex = text(u.get("Sex"));
        d.put("Sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
        String age = text(u.get("Age"));
        d.put("Age", "19".equals(age) ? "18岁以上" : "17".equals(age) ? "18岁以下" : "");
        d.put("XueLiId", text(u.get("XueLiId")));
        d.put("XueLi", option(XUE_LI, u.get("XueLiId")));
        d.put("WorkNianXianId", text(u.get("WorkNianXianId")));
        d.put("WorkNianXian", option(WORK_YEARS, u.get("WorkNianXianId")));
        d.put("Code", u.get("UserGroupId"));
        return Reply.data(d);
    }

    /**
     * YiZuo: questions answered in any sheet; ZhengQueLv: the share of them whose last answer is
     * right; LeiJiTianShu: the days with a sheet.
     */
    private Object studyInfo(Call c) {
        Map<String, Object> u = c.requireUser();
        Map<String, String> last = new LinkedHashMap<>();
        Set<String> days = new HashSet<>();
        for (Map<String, Object> r : Store.findAll("ExamRecords", "UserGroupId", u.get("UserGroupId"))) {
            // the study report asks for one subject, the my page for all
            if (c.param("SubjectId") != null && !text(r.get("SubjectId")).equals(c.param("SubjectId"))) {
                continue;
            }
            String time = text(r.get("CreateTime"));
            if (time.length() >= 10) {
                days.add(time.substring(0, 10));
            }
            if (r.get("Answers") instanceof List) {
                for (Object o : (List<?>) r.get("Answers")) {
                    Map<?, ?> a = (Map<?, ?>) o;
                    String answer = text(a.get("Answer"));
                    if (!answer.isEmpty()) {
                        last.put(text(a.get("SbjId")), answer);
                    }
                }
            }
        }
        int right = 0;
        for (Map.Entry<String, String> e : last.entrySet()) {
            Map<String, Object> q = Store.find("Questions", "SbjId", e.getKey());
            if (q != null && text(q.get("Answer")).equals(e.getValue())) {
                right++;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("YiZuo", String.valueOf(last.size()));
        d.put("ZhengQueLv", (last.isEmpty() ? 0 : Math.round(right * 100f / last.size())) + "%");
        d.put("LeiJiTianShu", String.valueOf(days.size()));
        return Reply.data(List.of(d));
    }

    /** Name, sex, age, education and working years; an empty name is refused. */
    private Object updateUserInfo(Call c) {
        Map<String, Object> u = c.requireUser();
        String name = c.param("NickName");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("昵称不能为空");
        }
        u.put("NickName", name.trim());
        u.put("Sex", Arrays.asList("0", "1").contains(c.param("Sex")) ? c.param("Sex") : "2");
        int age = c.intParam("Age", 0);
        u.put("Age", age == 19 || age == 17 ? age : 0);
        if (!option(XUE_LI, c.param("XueLiId")).isEmpty()) {
            u.put("XueLiId", c.param("XueLiId"));
        }
        if (!option(WORK_YEARS, c.param("WorkNianXianId")).isEmpty()) {
            u.put("WorkNianXianId", c.param("WorkNianXianId"));
        }
        return message(Reply.ok(), "保存成功");
    }

    /** HeadImage: Base64 of a JPEG or PNG (line breaks allowed); anything else is refused. */
    private Object saveHeadImage(Call c) {
        Map<String, Object> u = c.requireUser();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.param("HeadImage") == null ? "" : c.param("HeadImage"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (!"image/jpeg".equals(imageType(bytes)) && !"image/png".equals(imageType(bytes))) {
            return Reply.fail("头像图片格式不正确");
        }
        u.put("HeadImage", Base64.getEncoder().encodeToString(bytes));
        Object n = u.get("HeadImageNo");
        u.put("HeadImageNo", (n instanceof Number ? ((Number) n).longValue() : 0) + 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("HeadImageUrl", headUrl(u));
        return message(Reply.data(d), "上传成功");
    }

    /** /StaticFile/head/&lt;UserGroupId&gt;_&lt;n&gt;.jpg: the account's avatar as uploaded. */
    private Object headImage(Call c) {
        String file = c.path.substring("/StaticFile/head/".length());
        String id = file.contains("_") ? file.substring(0, file.indexOf('_')) : "";
        Map<String, Object> u = Store.find("Accounts", "UserGroupId", id);
        if (u == null || u.get("HeadImage") == null) {
            return Reply.http(404, "not found: " + c.path);
        }
        byte[] bytes = Base64.getDecoder().decode(String.valueOf(u.get("HeadImage")));
        return Reply.bytes(imageType(bytes), bytes);
    }

    private static String headUrl(Map<String, Object> u) {
        return "/StaticFile/head/" + u.get("UserGroupId") + "_" + u.get("HeadImageNo") + ".jpg";
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        return "application/octet-stream";
    }

    // ---- feedback and pages

    private Object feedback(Call c) {
        Map<String, Object> u = c.requireUser();
        String text = c.param("ContentYiJian");
        if (text == null || text.trim().isEmpty()) {
            return Reply.fail("反馈内容不能为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("FeedbackId", Store.nextId("Feedbacks"));
        row.put("UserGroupId", u.get("UserGroupId"));
        row.put("ContentYiJian", text);
        row.put("SourceId", c.param("SourceId"));
        row.put("CreateTime", now());
        Store.list("Feedbacks").add(row);
        return message(Reply.ok(), "提交成功，感谢您的反馈");
    }

    /** /app/privacy.html and /app/service.html (AppConstants2's page paths). */
    private Object page(Call c) {
        String path = c.path;
        if (path.startsWith("/app/privacy.html")) {
            return html("用户隐私政策", "我们只收集提供学习服务所需的信息（手机号、学习记录），不会向第三方出售。");
        }
        if (path.startsWith("/app/service.html")) {
            return html("用户协议", "使用本应用即表示您同意遵守本协议。课程与题库内容仅供个人学习使用。");
        }
        return Reply.http(404, "not found: " + path);
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- news

    /** The news of one place (WeiZhi), newest first, one page (PageIndex from 1). */
    private Object newsList(Call c) {
        List<Map<String, Object>> all = newest(Store.findAll("News", "WeiZhi", c.param("WeiZhi")));
        int size = Math.max(1, c.intParam("PageSize", 10));
        int from = (Math.max(1, c.intParam("PageIndex", 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(newsItem(all.get(i)));
        }
        return Reply.data(page).with("Total_Size", String.valueOf(all.size()));
    }

    private Object hotNews(Call c) {
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> n : newest(Store.findAll("News", "WeiZhi", c.param("WeiZhi")))) {
            if ("1".equals(text(n.get("ReMen")))) {
                hot.add(newsItem(n));
            }
        }
        return Reply.data(hot);
    }

    /**
     * One news item. It is kept in the reading history of UserGroupId, when that names an
     * account (the call sends no login key); reading it again moves it to the top.
     */
    private Object newsDetails(Call c) {
        Map<String, Object> n = Store.find("News", "TableId", c.param("TableId"));
        if (n == null) {
            return Reply.fail("该资讯不存在");
        }
        String userId = c.param("UserGroupId");
        if (userId != null && Store.find("Accounts", "UserGroupId", userId) != null) {
            Store.list(NEWS_RECORDS).removeIf(r -> userId.equals(text(r.get("UserGroupId")))
                    && text(n.get("TableId")).equals(text(r.get("RelationId"))));
            Map<String, Object> r = new LinkedHashMap<>();
            long next = 1;
            for (Map<String, Object> old : Store.list(NEWS_RECORDS)) {
                next = Math.max(next, Long.parseLong(text(old.get("RecordTableId"))) + 1);
            }
            r.put("RecordTableId", String.valueOf(next));
            r.put("UserGroupId", userId);
            r.put("RelationId", text(n.get("TableId")));
            r.put("CreateTime", now());
            Store.list(NEWS_RECORDS).add(r);
        }
        Map<String, Object> d = newsItem(n);
        d.put("NeiRong", n.get("NeiRong"));
        d.put("IsShouCang", isFavorite(userId, text(n.get("TableId"))) ? "1" : "0");
        return Reply.data(d);
    }

    /** /news/&lt;TableId&gt;.html: the page a news item's XiangQingLianJie names. */
    private Object newsPage(Call c) {
        String id = c.path.substring("/news/".length()).replace(".html", "");
        Map<String, Object> n = Store.find("News", "TableId", id);
        return n == null ? Reply.http(404, "not found: " + c.path) : html(text(n.get("BiaoTi")), text(n.get("NeiRong")));
    }

    private Object newsFavorites(Call c) {
        Map<String, Object> u = c.requireUser();
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> favorites = new ArrayList<>(Store.findAll("NewsFavorites", "UserGroupId", u.get("UserGroupId")));
        java.util.Collections.reverse(favorites);
        for (Map<String, Object> f : favorites) {
            Map<String, Object> n = Store.find("News", "TableId", f.get("RelationId"));
            if (n != null) {
                Map<String, Object> item = newsItem(n);
                item.put("CreateTime", f.get("CreateTime"));
                list.add(item);
            }
        }
        return Reply.data(list);
    }

    private Object addNewsFavorite(Call c) {
        Map<String, Object> u = c.requireUser();
        String id = c.param("RelationId");
        if (Store.find("News", "TableId", id) == null) {
            return Reply.fail("该资讯不存在");
        }
        String userId = text(u.get("UserGroupId"));
        if (isFavorite(userId, id)) {
            return message(Reply.ok(), "已收藏");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("ShouCangId", String.valueOf(Store.nextId("NewsFavorites")));
        f.put("UserGroupId", userId);
        f.put("RelationId", id);
        f.put("CreateTime", now());
        Store.list("NewsFavorites").add(f);
        return message(Reply.ok(), "收藏成功");
    }

    private static boolean isFavorite(String userId, String newsId) {
        for (Map<String, Object> f : Store.findAll("NewsFavorites", "UserGroupId", userId)) {
            if (newsId.equals(text(f.get("RelationId")))) {
                return true;
            }
        }
        return false;
    }

    /** The user's reading records, newest first, each with its news item. */
    private Object newsHistory(Call c) {
        Map<String, Object> u = c.requireUser();
        List<Map<String, Object>> records = new ArrayList<>(Store.findAll(NEWS_RECORDS, "UserGroupId", u.get("UserGroupId")));
        records.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("RecordTableId"))), Long.parseLong(text(a.get("RecordTableId")))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : records) {
            Map<String, Object> n = Store.find("News", "TableId", r.get("RelationId"));
            if (n != null) {
                Map<String, Object> item = newsItem(n);
                item.put("RecordTableId", r.get("RecordTableId"));
                item.put("CreateTime", r.get("CreateTime"));
                list.add(item);
            }
        }
        return Reply.data(list);
    }

    /** RId: record ids joined by commas; only the user's own records go. */
    private Object deleteNewsRecords(Call c) {
        Map<String, Object> u = c.requireUser();
        Set<String> ids = new HashSet<>(Arrays.asList(text(c.param("RId")).split(",")));
        String userId = text(u.get("UserGroupId"));
        boolean removed = Store.list(NEWS_RECORDS).removeIf(r -> userId.equals(text(r.get("UserGroupId")))
                && ids.contains(text(r.get("RecordTableId"))));
        return removed ? message(Reply.ok(), "删除成功") : Reply.fail("没有可删除的记录");
    }

    private static Map<String, Object> newsItem(Map<String, Object> n) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("RelationId", text(n.get("TableId")));
        item.put("BiaoTi", n.get("BiaoTi"));
        item.put("CreateTime", n.get("CreateTime"));
        item.put("FengMianTu", n.get("FengMianTu"));
        item.put("XiangQingLianJie", n.get("XiangQingLianJie"));
        return item;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> text(b.get("CreateTime")).compareTo(text(a.get("CreateTime"))));
        return sorted;
    }

    /**
     * The news columns (LanMuId: the WeiZhi of their news) of the user's directory; the one exam
     * here has the same columns in every directory.
     */
    private Object directory(Call c) {
        c.requireUser();
        List<Object> columns = new ArrayList<>();
        for (Map<String, Object> col : Store.list("NewsColumns")) {
            columns.add(Map.of("LanMuId", text(col.get("LanMuId")), "LanMuName", text(col.get("LanMuName"))));
        }
        return Reply.data(columns);
    }

    // ---- notices and messages

    /** App notices of one type (XiaoXiTypeId, 0 for all), newest first, with the user's read flag. */
    private Object notices(Call c) {
        Map<String, Object> u = c.requireUser();
        String type = text(c.param("XiaoXiTypeId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : newest(Store.list("Notices"))) {
            if (type.isEmpty() || "0".equals(type) || type.equals(text(n.get("XiaoXiTypeId")))) {
                rows.add(n);
            }
        }
        int size = Math.max(1, c.intParam("PageSize", 10));
        int from = (Math.max(1, c.intParam("PageIndex", 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            Map<String, Object> item = new LinkedHashMap<>(rows.get(i));
            item.put("IsChaKan", isRead(u, "N" + rows.get(i).get("TableId")) ? "1" : "0");
            page.add(item);
        }
        return Reply.data(page).with("Total_Size", String.valueOf(rows.size()));
    }

    private Object inbox(Call c) {
        Map<String, Object> u = c.requireUser();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : newest(Store.findAll("Messages", "UserGroupId", u.get("UserGroupId")))) {
            Map<String, Object> item = new LinkedHashMap<>(m);
            item.put("IsChaKan", isRead(u, "M" + m.get("XiaoXiId")) ? "1" : "0");
            list.add(item);
        }
        return Reply.data(list);
    }

    /** TableId: a notice the user opened. */
    private Object markNoticeRead(Call c) {
        Map<String, Object> u = c.requireUser();
        if (Store.find("Notices", "TableId", c.param("TableId")) == null) {
            return Reply.fail("该消息不存在");
        }
        markRead(u, "N" + c.param("TableId"));
        return Reply.ok();
    }

    /** XiaoXiId: a message of the user's inbox, now read; Data "1". */
    private Object markMessageRead(Call c) {
        Map<String, Object> u = c.requireUser();
        Map<String, Object> m = Store.find("Messages", "XiaoXiId", c.param("XiaoXiId"));
        if (m == null || !text(u.get("UserGroupId")).equals(text(m.get("UserGroupId")))) {
            return Reply.fail("该消息不存在");
        }
        markRead(u, "M" + c.param("XiaoXiId"));
        return Reply.data("1");
    }

    /** Data: the notices and inbox messages the user has not read. */
    private Object unreadCount(Call c) {
        Map<String, Object> u = c.requireUser();
        int n = 0;
        for (Map<String, Object> notice : Store.list("Notices")) {
            n += isRead(u, "N" + notice.get("TableId")) ? 0 : 1;
        }
        for (Map<String, Object> m : Store.findAll("Messages", "UserGroupId", u.get("UserGroupId"))) {
            n += isRead(u, "M" + m.get("XiaoXiId")) ? 0 : 1;
        }
        return Reply.data(n);
    }

    /** key: "N" + a notice's TableId or "M" + a message's XiaoXiId. */
    private static boolean isRead(Map<String, Object> u, String key) {
        for (Map<String, Object> r : Store.findAll("MessageReads", "UserGroupId", u.get("UserGroupId"))) {
            if (key.equals(r.get("TableId"))) {
                return true;
            }
        }
        return false;
    }

    private static void markRead(Map<String, Object> u, String key) {
        if (!isRead(u, key)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("UserGroupId", text(u.get("UserGroupId")));
            r.put("TableId", key);
            Store.list("MessageReads").add(r);
        }
    }

    // ---- helpers

    private static Reply.Envelope message(Reply.Envelope e, String msg) {
        return e.with("errMsg", msg).with("Message", msg);
    }

    /** The name of option id "1".."n" of names, "" for anything else. */
    private static String option(String[] names, Object id) {
        try {
            int i = Integer.parseInt(text(id).trim());
            return i >= 1 && i <= names.length ? names[i - 1] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
