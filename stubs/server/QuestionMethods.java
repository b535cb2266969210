// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The question bank: subjects, chapters, papers and their questions (issue 7).
 * <p>
 * Data: data/catalog.json holds "Exams" (ExamId, ExamDate) and "Subjects" (SubjectID, Name,
 * ExamID, ZhiNengZuJuan), the subject list the course store reads as well. data/questions.json
 * holds "Directories" (DirectoryId, SubjectId, DirectoryName), "Chapters" (ChapterId, SubjectId,
 * DirectoryId, Name, ParentId: "" for a chapter, the chapter's id for a section), "Questions" (the
 * QuestionsBean JSON keys plus SubjectId and ChapterId, the section or chapter that holds the
 * question), "Papers" (PaperId, SubjectId, PaperType 3 past-year / 5 mock, PaperName, SbjIds,
 * KaoShiTime in minutes, ManFen, HeGeFen, PaperDec, PaperStar, Years, Isrem) and "Banners".
 * Chapter and smart papers (PaperType 2 and 1) are composed on request and added to "Papers".
 * <p>
 * What a user did is read from "ExamRecords", the answer sheets AnswerMethods keeps: UserGroupId,
 * PaperId, SubjectId, PaperType, PaperName, IsBaoCun ("1" saved unfinished, "0" handed in),
 * ZuoTiMoShi, YiZuoTiMuShu, ShengYuShiJian and Answers (a list of {SbjId, Answer}).
 */
public final class QuestionMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
        m.put("JianLiApi.TiKuV2.GetSubjectList", this::subjects);
        m.put("JianLiApi.TiKu.GetZuJuanKeMu", this::smartPaperSubjects);
        m.put("JianLiApi.TiKuV2.BackTime", this::backTime);
        m.put("JianLiApi.TiKuV2.GetZiXunLunBo", this::banners);
        m.put("Common.APP.AdClick", this::adClick);
        m.put("/banner/", c -> Reply.png(0x2e7dd2));
        m.put("JianLiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew", this::chapterTree);
        m.put("JianLiApi.TiKu.ZhangJieLianXiListFast", this::chapterList);
        m.put("JianLiApi.TiKuV2.ZhangJieZuJuan", this::chapterPaper);
        m.put("JianLiApi.TiKu.ZhiNengZuJuan", this::smartPaper);
        m.put("JianLiApi.TiKuV2.GetWeiWanCheng", this::unfinished);
        m.put("JianLiApi.TiKu.GetLiNianZhenTIExamList", this::paperList);
        m.put("JianLiApi.TiKuV2.GetExamPaperQuestionList", this::paperQuestions);
    }

    // ---- subjects and the exam countdown

    /** The subjects of the exam to choose tabs from (ClassifyFilterInfo); the last one says Last. */
    private Object subjects(Call c) {
        List<Map<String, Object>> rows = Store.findAll("Subjects", "ExamID", c.param("ExamId"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("Name", rows.get(i).get("Name"));
            s.put("SubjectID", rows.get(i).get("SubjectID"));
            s.put("Last", i == rows.size() - 1);
            s.put("Select", false);
            data.add(s);
        }
        return Reply.data(data);
    }

    /** The subjects a smart paper can be composed for (ZuJuanKeMuBean). */
    private Object smartPaperSubjects(Call c) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> row : Store.findAll("Subjects", "ExamID", c.param("ExamId"))) {
            if (Boolean.TRUE.equals(row.get("ZhiNengZuJuan"))) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("Name", row.get("Name"));
                s.put("SubjectID", String.valueOf(row.get("SubjectID")));
                s.put("ExamID", row.get("ExamID"));
                data.add(s);
            }
        }
        return Reply.data(data).with("totalRecords", data.size());
    }

    /** Whole days from today to the exam's next date (the date of a past year moves on a year). */
    private Object backTime(Call c) {
        Map<String, Object> exam = Store.find("Exams", "ExamId", c.param("ExamId"));
        if (exam == null) {
            return Reply.fail("没有该考试");
        }
        return Reply.data(String.valueOf(daysUntil(LocalDate.parse(String.valueOf(exam.get("ExamDate"))), LocalDate.now())));
    }

    static long daysUntil(LocalDate examDate, LocalDate today) {
        while (examDate.isBefore(today)) {
            examDate = examDate.plusYears(1);
        }
        return ChronoUnit.DAYS.between(today, examDate);
    }

    // ---- banners

    private Object banners(Call c) {
        return Reply.data(Store.findAll("Banners", "WeiZhi", c.param("WeiZhi")));
    }

    /** Counts a click on a banner; the clicks are kept in "AdClicks". */
    private Object adClick(Call c) {
        if (Store.find("Banners", "TableId", c.param("TableId")) == null) {
            return Reply.fail("没有该广告");
        }
        Map<String, Object> click = new LinkedHashMap<>();
        click.put("TableId", c.param("TableId"));
        Map<String, Object> user = c.user();
        click.put("UserGroupId", user == null ? "" : user.get("UserGroupId"));
        Store.list("AdClicks").add(click);
        return Reply.ok();
    }

    // ---- chapters

    /** Directory, chapter and section tree of a subject with question counts and the user's done counts. */
    private Object chapterTree(Call c) {
        String subject = c.param("SubjectId");
        Set<String> done = answered(c.user());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> dir : Store.findAll("Directories", "SubjectId", subject)) {
            List<Map<String, Object>> chapters = new ArrayList<>();
            for (Map<String, Object> ch : Store.findAll("Chapters", "DirectoryId", dir.get("DirectoryId"))) {
                if (!"".equals(ch.get("ParentId"))) {
                    continue;
                }
                List<Map<String, Object>> sections = new ArrayList<>();
                for (Map<String, Object> sec : Store.findAll("Chapters", "ParentId", ch.get("ChapterId"))) {
                    List<Map<String, Object>> qs = chapterQuestions(String.valueOf(sec.get("ChapterId")));
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("SmallZhangJieId", sec.get("ChapterId"));
                    s.put("SmallZhangJieName", sec.get("Name"));
                    s.put("SmallYiZuoCount", String.valueOf(count(qs, done)));
                    s.put("SmallZongCount", String.valueOf(qs.size()));
                    sections.add(s);
                }
                List<Map<String, Object>> qs = chapterQuestions(String.valueOf(ch.get("ChapterId")));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("BigZhangJieId", ch.get("ChapterId"));
                b.put("BigZhangJieName", ch.get("Name"));
                b.put("BigYiZuoCount", String.valueOf(count(qs, done)));
                b.put("BigZongCount", String.valueOf(qs.size()));
                b.put("SmallZhangJieList", sections);
                chapters.add(b);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("DirectoryId", dir.get("DirectoryId"));
            d.put("DirectoryName", dir.get("DirectoryName"));
            d.put("BigZhangJieList", chapters);
            data.add(d);
        }
        return Reply.data(data);
    }

    /** The chapters of a subject as one list (ZYZhangJieExamListBean). */
    private Object chapterList(Call c) {
        Set<String> done = answered(c.user());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> ch : Store.findAll("Chapters", "SubjectId", c.param("SubjectID"))) {
            if ("".equals(ch.get("ParentId"))) {
                List<Map<String, Object>> qs = chapterQuestions(String.valueOf(ch.get("ChapterId")));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("BigZhangJieId", ch.get("ChapterId"));
                b.put("BigZhangJieName", ch.get("Name"));
                b.put("BigYiZuoCount", String.valueOf(count(qs, done)));
                b.put("BigZongCount", String.valueOf(qs.size()));
                data.add(b);
            }
        }
        return Reply.data(data);
    }

    /**
     * The practice paper of a section (ZhangJieTwo) or, without one, of a chapter (ZhangJieOne):
     * made once from its questions and kept in "Papers" with that ChapterId.
     */
    private Object chapterPaper(Call c) {
        c.requireUser();
        String chapterId = c.param("ZhangJieTwo");
        if (chapterId == null || chapterId.isEmpty()) {
            chapterId = c.param("ZhangJieOne");
        }
        Map<String, Object> chapter = Store.find("Chapters", "ChapterId", chapterId);
        if (chapter == null || !String.valueOf(chapter.get("SubjectId")).equals(c.param("SubjectID"))) {
            return Reply.fail("没有该章节");
        }
        List<Map<String, Object>> qs = chapterQuestions(chapterId);
        if (qs.isEmpty()) {
            return Reply.data(paperHead(null, String.valueOf(chapter.get("Name"))));
        }
        Map<String, Object> paper = null;
        for (Map<String, Object> p : Store.findAll("Papers", "ChapterId", chapterId)) {
            paper = p;
        }
        if (paper == null) {
            paper = newPaper(chapter.get("SubjectId"), 2, String.valueOf(chapter.get("Name")), qs, "0");
            paper.put("ChapterId", chapterId);
        }
        return Reply.data(paperHead(paper, String.valueOf(chapter.get("Name"))));
    }

    /** A new paper of up to 10 questions of the subject, those the user has not answered first. */
    private Object smartPaper(Call c) {
        Map<String, Object> user = c.requireUser();
        Map<String, Object> subject = Store.find("Subjects", "SubjectID", c.param("SubjectID"));
        if (subject == null || !Boolean.TRUE.equals(subject.get("ZhiNengZuJuan"))) {
            return Reply.data(paperHead(null, "智能组卷"));
        }
        Set<String> done = answered(user);
        List<Map<String, Object>> fresh = new ArrayList<>();
        List<Map<String, Object>> old = new ArrayList<>();
        for (Map<String, Object> q : Store.findAll("Questions", "SubjectId", subject.get("SubjectID"))) {
            (done.contains(String.valueOf(q.get("SbjId"))) ? old : fresh).add(q);
        }
        fresh.addAll(old);
        List<Map<String, Object>> qs = fresh.subList(0, Math.min(10, fresh.size()));
        if (qs.isEmpty()) {
            return Reply.data(paperHead(null, "智能组卷"));
        }
        Map<String, Object> paper = newPaper(subject.get("SubjectID"), 1, subject.get("Name") + " 智能组卷", qs, String.valueOf(qs.size() * 2));
        paper.put("UserGroupId", user.get("UserGroupId"));
        return Reply.data(paperHead(paper, "智能组卷"));
    }

    private static Map<String, Object> newPaper(Object subjectId, int type, String name, List<Map<String, Object>> qs, String minutes) {
        List<Object> ids = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> q : qs) {
            ids.add(q.get("SbjId"));
            total += Integer.parseInt(String.valueOf(q.get("Score")));
        }
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("PaperId", 700000 + Store.nextId("ComposedPaper"));
        paper.put("SubjectId", subjectId);
        paper.put("PaperType", type);
        paper.put("PaperName", name);
        paper.put("SbjIds", ids);
        paper.put("KaoShiTime", minutes);
        paper.put("ManFen", String.valueOf(total));
        paper.put("HeGeFen", String.valueOf(total * 6 / 10));
        paper.put("PaperDec", "共" + ids.size() + "题，满分" + total + "分。");
        Store.list("Papers").add(paper);
        return paper;
    }

    /** ZYKaoDianPaperBean's Data; an empty PaperId when there is nothing to practise. */
    private static Map<String, Object> paperHead(Map<String, Object> paper, String lanMuName) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("PaperId", paper == null ? "" : String.valueOf(paper.get("PaperId")));
        d.put("LanMuName", lanMuName);
        if (paper != null) {
            d.put("ZongTiShu", String.valueOf(((List<?>) paper.get("SbjIds")).size()));
            d.put("KaoShiTime", paper.get("KaoShiTime"));
            d.put("ManFen", paper.get("ManFen"));
            d.put("HeGeFen", paper.get("HeGeFen"));
            d.put("PaperDec", paper.get("PaperDec"));
        }
        return d;
    }

    // ---- papers

    /** The user's saved, unfinished papers of a subject, latest first (ZYWeiWanChengBean). */
    private Object unfinished(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> data = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> r : records(user)) {
                if ("1".equals(String.valueOf(r.get("IsBaoCun"))) && String.valueOf(r.get("SubjectId")).equals(c.param("SubjectID"))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("PaperId", r.get("PaperId"));
                    d.put("ExamName", r.get("PaperName"));
                    d.put("TExamType", number(r.get("PaperType")));
                    d.put("ZuoTiMoShi", number(r.get("ZuoTiMoShi")));
                    d.put("LanMuId", number(r.get("LanMuId") != null ? r.get("LanMuId") : r.get("SubjectId")));
                    d.put("YiZuoTiMuShu", number(r.get("YiZuoTiMuShu")));
                    d.put("ShengYuShiJian", number(r.get("ShengYuShiJian")));
                    data.add(0, d);
                }
            }
        }
        return Reply.data(data);
    }

    /**
     * The papers of a subject and type (PaperListBean): past-year papers (3) grouped by year, the
     * others in one group; DirectoryId is the subject, which the app passes on as such.
     */
    private Object paperList(Call c) {
        String subject = c.param("SubjectID");
        String type = c.param("PaperType");
        Map<String, Object> user = c.user();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> p : Store.findAll("Papers", "SubjectId", subject)) {
            if (!String.valueOf(p.get("PaperType")).equals(type)) {
                continue;
            }
            long year = p.get("Years") instanceof Number ? ((Number) p.get("Years")).longValue() : 0;
            String name = "3".equals(type) ? year + "年" : String.valueOf(Store.find("Subjects", "SubjectID", subject).get("Name"));
            Map<String, Object> g = groups.computeIfAbsent(name, k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("DirectoryName", k);
                n.put("DirectoryId", subject);
                n.put("Year", new ArrayList<>());
                n.put("PaperList", new ArrayList<>());
                return n;
            });
            if (year > 0 && !((List<Object>) g.get("Year")).contains(year)) {
                ((List<Object>) g.get("Year")).add(year);
            }
            ((List<Object>) g.get("PaperList")).add(paperInfo(p, user));
        }
        return Reply.data(new ArrayList<>(groups.values())).with("totalRecords", groups.size());
    }

    /** One PaperListInfo: the paper and what the user (and everybody) did with it. */
    private static Map<String, Object> paperInfo(Map<String, Object> p, Map<String, Object> user) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("SubjectId", p.get("SubjectId"));
        i.put("PaperId", String.valueOf(p.get("PaperId")));
        i.put("PaperName", p.get("PaperName"));
        i.put("KaoShiTiShu", String.valueOf(((List<?>) p.get("SbjIds")).size()));
        i.put("KaoShiTime", p.get("KaoShiTime"));
        i.put("ManFen", p.get("ManFen"));
        i.put("HeGeFen", p.get("HeGeFen"));
        i.put("PaperDec", p.get("PaperDec"));
        i.put("PaperStar", p.get("PaperStar"));
        i.put("Isrem", p.get("Isrem"));
        i.put("Years", p.get("Years"));
        i.put("UpdateDate", p.get("UpdateDate"));
        Set<Object> people = new HashSet<>();
        for (Map<String, Object> r : Store.findAll("ExamRecords", "PaperId", p.get("PaperId"))) {
            people.add(r.get("UserGroupId"));
        }
        i.put("PaperCiShu", String.valueOf(people.size()));
        int handedIn = 0;
        Map<String, Object> saved = null;
        if (user != null) {
            for (Map<String, Object> r : records(user)) {
                if (String.valueOf(r.get("PaperId")).equals(String.valueOf(p.get("PaperId")))) {
                    if ("1".equals(String.valueOf(r.get("IsBaoCun")))) {
                        saved = r;
                    } else {
                        handedIn++;
                    }
                }
            }
        }
        i.put("IsTrue", handedIn > 0 || saved != null ? "1" : "0");
        i.put("PaperYiZuo", String.valueOf(handedIn + (saved != null ? 1 : 0)));
        i.put("IsBaoCun", saved != null ? "1" : "0");
        i.put("ZuoTiMoShi", saved != null ? number(saved.get("ZuoTiMoShi")) : "2");
        i.put("YiZuoTiMuShu", saved != null ? number(saved.get("YiZuoTiMuShu")) : "0");
        i.put("ShengYuShiJian", saved != null ? number(saved.get("ShengYuShiJian")) : "0");
        return i;
    }

    /**
     * A paper's questions (ZYPaperQuestionListBean). The answers of the user's saved, unfinished
     * sheet of the paper come back as LastAnswer unless the paper is done anew (IsReDo 1); with a
     * Rid, the answers of that sheet (AnswerMethods.recordPaper).
     */
    private Object paperQuestions(Call c) {
        Map<String, Object> paper = Store.find("Papers", "PaperId", c.param("PaperId"));
        if (paper == null) {
            return Reply.fail("试卷不存在");
        }
        if (c.intParam("Rid", 0) > 0) {
            return AnswerMethods.recordPaper(c, paper);
        }
        Map<String, Object> user = c.user();
        Map<String, Object> saved = null;
        if (user != null && c.intParam("IsReDo", 0) != 1) {
            for (Map<String, Object> r : records(user)) {
                if ("1".equals(String.valueOf(r.get("IsBaoCun"))) && String.valueOf(r.get("PaperId")).equals(String.valueOf(paper.get("PaperId")))) {
                    saved = r;
                }
            }
        }
        List<Map<String, Object>> questions = paperQuestionRows(paper);
        if (saved != null && saved.get("Answers") instanceof List) {
            for (Object o : (List<?>) saved.get("Answers")) {
                Map<?, ?> a = (Map<?, ?>) o;
                for (Map<String, Object> q : questions) {
                    if (String.valueOf(q.get("SbjId")).equals(String.valueOf(a.get("SbjId")))) {
                        q.put("LastAnswer", a.get("Answer") == null ? "" : String.valueOf(a.get("Answer")));
                    }
                }
            }
        }
        AnswerMethods.decorate(user, questions);
        return Reply.ok().with("PaperId", paper.get("PaperId")).with("Questions", questions)
                .with("TotalScore", paper.get("ManFen")).with("TimeLimit", paper.get("KaoShiTime"))
                .with("YiZuoTiMuShu", saved == null ? "0" : text(saved.get("YiZuoTiMuShu")))
                .with("ShengYuShiJian", saved == null ? "0" : text(saved.get("ShengYuShiJian")))
                .with("SpendTime", "0");
    }

    // ---- shared with the answering methods

    /** Copies of a paper's question rows, in the paper's order, with LastAnswer "" (answers score against Answer). */
    public static List<Map<String, Object>> paperQuestionRows(Map<String, Object> paper) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : (List<?>) paper.get("SbjIds")) {
            Map<String, Object> q = Store.find("Questions", "SbjId", id);
            if (q != null) {
                Map<String, Object> copy = new LinkedHashMap<>(q);
                copy.put("LastAnswer", "");
                copy.put("YongShiTime", "0");
                if (copy.get("SbjSubContentList") instanceof List) {
                    List<Object> subs = new ArrayList<>();
                    for (Object s : (List<?>) copy.get("SbjSubContentList")) {
                        Map<String, Object> sub = new LinkedHashMap<>((Map<String, Object>) s);
                        sub.put("LastAnswer", "");
                        sub.put("YongShiTime", "0");
                        subs.add(sub);
                    }
                    copy.put("SbjSubContentList", subs);
                }
                list.add(copy);
            }
        }
        return list;
    }

    /** The questions of a section, or of a chapter with all its sections. */
    static List<Map<String, Object>> chapterQuestions(String chapterId) {
        Set<String> ids = new HashSet<>();
        ids.add(chapterId);
        for (Map<String, Object> sec : Store.findAll("Chapters", "ParentId", chapterId)) {
            ids.add(String.valueOf(sec.get("ChapterId")));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : Store.list("Questions")) {
            if (ids.contains(String.valueOf(q.get("ChapterId")))) {
                list.add(q);
            }
        }
        return list;
    }

    /** The user's answer sheets (ExamRecords), oldest first. */
    static List<Map<String, Object>> records(Map<String, Object> user) {
        return Store.findAll("ExamRecords", "UserGroupId", user.get("UserGroupId"));
    }

    /** The ids of the questions the user gave an answer to in any sheet. */
    static Set<String> answered(Map<String, Object> user) {
        Set<String> ids = new HashSet<>();
        if (user == null) {
            return ids;
        }
        for (Map<String, Object> r : records(user)) {
            if (r.get("Answers") instanceof List) {
                for (Object o : (List<?>) r.get("Answers")) {
                    Map<?, ?> a = (Map<?, ?>) o;
                    if (a.get("Answer") != null && !String.valueOf(a.get("Answer")).isEmpty()) {
                        ids.add(String.valueOf(a.get("SbjId")));
                    }
                }
            }
        }
        return ids;
    }

    private static int count(List<Map<String, Object>> questions, Set<String> done) {
        int n = 0;
        for (Map<String, Object> q : questions) {
            if (done.contains(String.valueOf(q.get("SbjId")))) {
                n++;
            }
        }
        return n;
    }

    /** A number kept as Long shows as "12", anything else as its text, null as "". */
    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Like text, but "0" for a missing value: the app parses these as whole numbers. */
    private static String number(Object o) {
        return text(o).isEmpty() ? "0" : text(o);
    }
}
