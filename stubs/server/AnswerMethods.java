// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers: submitted papers, scores, reports, the error book and favourites (issue 8).
 * <p>
 * A submitted answer sheet is a row of "ExamRecords" (read by the question bank and the my page
 * too): Rid, UserGroupId, PaperId, SubjectId, PaperType and PaperName (from the paper), IsBaoCun
 * ("1" saved unfinished, "0" handed in; a user keeps at most one saved sheet per paper),
 * ZuoTiMoShi, YiZuoTiMuShu, ShengYuShiJian and SpendTime (seconds used), Answers (a list of
 * {SbjId, SbjType, Answer, YongShiTime}; case sub-answers sent one by one are added there),
 * RightCount, AllNum, Score, KaoShiTime, CreateTime and JiaoJuanTime. The score is counted from the
 * answers sent against the questions' Answer and Score in "Questions" (data/questions.json): a
 * choice or judgement question (SbjType below 5) is right when the answer equals the key,
 * letters in the same A–E order.
 * <p>
 * The error book is read from the handed-in sheets (the latest one of each paper); favourites
 * are "QuestionFavorites" (ShouCangId, UserGroupId, PaperId, SbjId, PaperType, SubjectId,
 * ShouCangTime); error reports "ErrorReports". data/answers.json holds the mock contests,
 * "MockContests" (PaperId of a paper in "Papers", SubjectId, KaoShiShiJian), and the seeded
 * contest results of other users, "MockResults" (UserGroupId, NickName, PaperId, SubjectId,
 * RightCount, AllNum, SpendTime); a handed-in contest sheet (ZuoTiMoShi 4) adds the user's row.
 * Sign-ups are "MockSignUps" (UserGroupId, PaperId).
 */
public final class AnswerMethods implements Area {

    /** TableName of the answer sheets in a record delete. */
    static final String RECORDS = "ExamRecords";

    /** The page a shared question opens; the app adds ?Sid=..&Type=.. */
    static final String SHARE_PAGE = "http://www.examsite.example/share/subject.html";

    @Override
    public void register(Map<String, Handler> m) {
        m.put("JianLiApi.TiKuV2.UploadExamAnswers", this::upload);
        m.put("JianLiApi.TiKuV2.SubmitSingleAnswer", this::submitSingle);
        m.put("JianLiApi.TiKuV2.ShiTiJiuCuo", this::reportError);
        m.put("JianLiApi.TiKuV2.ShiTiShouCang", this::addFavorite);
        m.put("JianLiApi.TiKuV2.DeleteShiTiShouCang", this::deleteFavorite);
        m.put("JianLiApi.UserInfoApi.PaperShouCang", this::favoritePapers);
        m.put("JianLiApi.UserInfoApi.GetExamRecordList", this::history);
        m.put("JianLiApi.UserInfoApi.DeleteErrorRecord", this::deleteRecords);
        m.put("JianLiApi.TiKu.DeleteAppPaper", this::deletePaper);
        m.put("JianLiApi.UserInfoApi.ErrorSbj", this::errorBook);
        m.put("JianLiApi.TiKuV2.GetMoKaoDaSaiExamList", this::contests);
        m.put("JianLiApi.TiKuV2.MoKaoBaoMing", this::signUp);
        m.put("JianLiApi.TiKuV2.MoKaoOrder", this::myRank);
        m.put("JianLiApi.TiKuV2.MoKaoOrderAll", this::allRank);
    }

    // ---- answer sheets

    /** The multipart upload: keeps the sheet, counts the score and answers the report's numbers. */
    @SuppressWarnings("unchecked")
    private Object upload(Call c) {
        Map<String, Object> user = c.requireUser();
        Map<String, Object> paper = Store.find("Papers", "PaperId", c.param("PaperId"));
        if (paper == null) {
            return Reply.fail("试卷不存在");
        }
        List<Map<String, Object>> answers = new ArrayList<>();
        if (c.listParam("Answers") != null) {
            for (Object o : c.listParam("Answers")) {
                Map<String, Object> a = (Map<String, Object>) o;
                Map<String, Object> kept = new LinkedHashMap<>();
                kept.put("SbjId", text(a.get("SbjId")));
                kept.put("SbjType", text(a.get("SbjType")));
                kept.put("Answer", text(a.get("Answer")));
                kept.put("YongShiTime", text(a.get("YongShiTime")));
                answers.add(kept);
            }
        }
        boolean saved = "1".equals(c.param("IsBaoCun"));
        String now = time("yyyy-MM-dd HH:mm:ss");
        // One saved sheet per paper: a new save or a hand-in replaces it.
        Store.list(RECORDS).removeIf(r -> same(r.get("UserGroupId"), user.get("UserGroupId"))
                && same(r.get("PaperId"), paper.get("PaperId")) && "1".equals(text(r.get("IsBaoCun"))));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Rid", String.valueOf(Store.nextId("ExamRecords")));
        r.put("UserGroupId", user.get("UserGroupId"));
        r.put("PaperId", paper.get("PaperId"));
        r.put("SubjectId", paper.get("SubjectId"));
        r.put("PaperType", paper.get("PaperType"));
        r.put("PaperName", paper.get("PaperName"));
        r.put("IsBaoCun", saved ? "1" : "0");
        r.put("ZuoTiMoShi", text(c.param("ZuoTiMoShi")));
        r.put("YiZuoTiMuShu", text(c.param("YiZuoTiMuShu")));
        r.put("SpendTime", String.valueOf(c.intParam("SpendTime", 0)));
        r.put("ShengYuShiJian", String.valueOf(c.intParam("SpendTime", 0)));
        r.put("KaoShiTime", text(paper.get("KaoShiTime")));
        r.put("Answers", answers);
        r.put("CreateTime", now);
        r.put("JiaoJuanTime", now.substring(0, 16));
        score(r);
        Store.list(RECORDS).add(r);
        if (!saved && "4".equals(text(r.get("ZuoTiMoShi")))) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("UserGroupId", user.get("UserGroupId"));
            result.put("NickName", name(user));
            result.put("PaperId", paper.get("PaperId"));
            result.put("SubjectId", paper.get("SubjectId"));
            result.put("RightCount", r.get("RightCount"));
            result.put("AllNum", r.get("AllNum"));
            result.put("SpendTime", c.intParam("SpendTime", 0));
            Store.list("MockResults").add(result);
        }
        return Reply.ok().with("Rid", r.get("Rid")).with("Score", r.get("Score"))
                .with("TotalScore", text(paper.get("ManFen"))).with("QuanZhanScore", averageScore(paper.get("PaperId")))
                .with("JiaoJuanTime", r.get("JiaoJuanTime"));
    }

    /**
     * Counts RightCount, AllNum and Score ("2.00") of a sheet from its answers: single, multiple
     * and judgement questions (SbjType below 5) score when the answer is the key.
     */
    @SuppressWarnings("unchecked")
    static void score(Map<String, Object> r) {
        int right = 0;
        int all = 0;
        float score = 0;
        for (Map<String, Object> a : (List<Map<String, Object>>) r.get("Answers")) {
            Map<String, Object> q = Store.find("Questions", "SbjId", a.get("SbjId"));
            if (q == null || number(q.get("SbjType")) >= 5) {
                continue;
            }
            all++;
            if (isRight(text(a.get("Answer")), text(q.get("Answer")))) {
                right++;
                score += Float.parseFloat(text(q.get("Score")));
            }
        }
        r.put("RightCount", right);
        r.put("AllNum", all);
        r.put("Score", String.format(Locale.US, "%.2f", score));
    }

    /** An empty answer is never right; otherwise the letters must match the key as sent. */
    static boolean isRight(String answer, String key) {
        return !answer.isEmpty() && answer.equals(key);
    }

    /** The average score of everybody's handed-in sheets of a paper ("0.0" when none). */
    private static String averageScore(Object paperId) {
        float sum = 0;
        int n = 0;
        for (Map<String, Object> r : Store.findAll(RECORDS, "PaperId", paperId)) {
            if ("0".equals(text(r.get("IsBaoCun")))) {
                sum += Float.parseFloat(text(r.get("Score")));
                n++;
            }
        }
        return String.format(Locale.US, "%.1f", n == 0 ? 0 : sum / n);
    }

    /**
     * A case sub-question answered anew (error book redo): "sbjId:sbjType:answer;..." of the whole
     * case question is written into the sheet Rid of the user.
     */
    @SuppressWarnings("unchecked")
    private Object submitSingle(Call c) {
        Map<String, Object> user = c.requireUser();
        Map<String, Object> r = record(user, c.param("Rid"));
        if (r == null) {
            return Reply.fail("做题记录不存在");
        }
        List<Map<String, Object>> answers = (List<Map<String, Object>>) r.get("Answers");
        for (String part : text(c.param("Answers")).split(";")) {
            String[] f = part.split(":", 3);
            if (f.length < 3) {
                continue;
            }
            answers.removeIf(a -> f[0].equals(text(a.get("SbjId"))));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("SbjId", f[0]);
            a.put("SbjType", f[1]);
            a.put("Answer", "null".equals(f[2]) ? "" : f[2]);
            a.put("YongShiTime", "0");
            answers.add(a);
        }
        return Reply.ok();
    }

    private Object reportError(Call c) {
        Map<String, Object> user = c.requireUser();
        if (Store.find("Questions", "SbjId", c.param("SbjId")) == null) {
            return Reply.fail("试题不存在");
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("UserGroupId", user.get("UserGroupId"));
        e.put("PaperId", c.param("PaperId"));
        e.put("SbjId", c.param("SbjId"));
        e.put("CreateTime", time("yyyy-MM-dd HH:mm:ss"));
        Store.list("ErrorReports").add(e);
        return Reply.ok();
    }

    // ---- the questions of a sheet

    /**
     * A paper's questions with what the sheet Rid of the user holds (ZYPaperQuestionListBean, the
     * report's numbers included): LastAnswer of each question and case sub-question. Called by
     * the question bank's paper request when it names a Rid.
     */
    @SuppressWarnings("unchecked")
    public static Object recordPaper(Call c, Map<String, Object> paper) {
        Map<String, Object> user = c.requireUser();
        Map<String, Object> r = record(user, c.param("Rid"));
        if (r == null || !same(r.get("PaperId"), paper.get("PaperId"))) {
            return Reply.fail("做题记录不存在");
        }
        List<Map<String, Object>> questions = QuestionMethods.paperQuestionRows(paper);
        Map<String, String> given = new LinkedHashMap<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) r.get("Answers")) {
            given.put(text(a.get("SbjId")), text(a.get("Answer")));
        }
        for (Map<String, Object> q : questions) {
            q.put("LastAnswer", given.getOrDefault(text(q.get("SbjId")), ""));
            if (q.get("SbjSubContentList") instanceof List) {
                for (Map<String, Object> sub : (List<Map<String, Object>>) q.get("SbjSubContentList")) {
                    sub.put("LastAnswer", given.getOrDefault(text(sub.get("SbjId")), ""));
                }
            }
        }
        decorate(user, questions);
        return Reply.ok().with("PaperId", paper.get("PaperId")).with("Questions", questions)
                .with("DeFen", r.get("Score")).with("TotalScore", text(paper.get("ManFen"))).with("TimeLimit", paper.get("KaoShiTime"))
                .with("QuanZhanScore", averageScore(paper.get("PaperId")))
                .with("JiaoJuanTime", r.get("JiaoJuanTime")).with("SpendTime", r.get("SpendTime"))
                .with("ShengYuShiJian", r.get("ShengYuShiJian")).with("YiZuoTiMuShu", r.get("YiZuoTiMuShu"));
    }

    /**
     * What the answer screen needs on each question row besides the bank's data: its number in
     * the paper (TiHao, from 1), the user's favourite (ShouCangId, "0" when none), the share page
     * (FenXiangLianJie) and how everybody did (QuanZhanZuoDa, answers given; QuanZhanRightRate,
     * percent right).
     */
    public static void decorate(Map<String, Object> user, List<Map<String, Object>> questions) {
        for (int i = 0; i < questions.size(); i++) {
            Map<String, Object> q = questions.get(i);
            q.put("TiHao", String.valueOf(i + 1));
            Map<String, Object> f = user == null ? null : favorite(user, q.get("SbjId"));
            q.put("ShouCangId", f == null ? "0" : text(f.get("ShouCangId")));
            q.put("FenXiangLianJie", SHARE_PAGE);
            int given = 0;
            int right = 0;
            for (Map<String, Object> r : Store.list(RECORDS)) {
                if (!(r.get("Answers") instanceof List)) {
                    continue;
                }
                for (Object o : (List<?>) r.get("Answers")) {
                    Map<?, ?> a = (Map<?, ?>) o;
                    if (same(a.get("SbjId"), q.get("SbjId")) && !text(a.get("Answer")).isEmpty()) {
                        given++;
                        if (isRight(text(a.get("Answer")), text(q.get("Answer")))) {
                            right++;
                        }
                    }
                }
            }
            q.put("QuanZhanZuoDa", String.valueOf(given));
            q.put("QuanZhanRightRate", String.valueOf(given == 0 ? 0 : right * 100 / given));
        }
    }

    // ---- favourites

    private Object addFavorite(Call c) {
        Map<String, Object> user = c.requireUser();
        Map<String, Object> q = Store.find("Questions", "SbjId", c.param("SbjId"));
        if (q == null) {
            return Reply.fail("试题不存在");
        }
        Map<String, Object> f = favorite(user, q.get("SbjId"));
        if (f == null) {
            f = new LinkedHashMap<>();
            f.put("ShouCangId", String.valueOf(Store.nextId("QuestionFavorites")));
            f.put("UserGroupId", user.get("UserGroupId"));
            f.put("PaperId", c.param("PaperId"));
            f.put("SbjId", text(q.get("SbjId")));
            f.put("PaperType", c.param("PaperType"));
            f.put("SubjectId", text(q.get("SubjectId")));
            f.put("ShouCangTime", time("yyyy-MM-dd HH:mm:ss"));
            Store.list("QuestionFavorites").add(f);
        }
        return Reply.ok().with("ShouCangId", Integer.parseInt(text(f.get("ShouCangId"))));
    }

    private Object deleteFavorite(Call c) {
        Map<String, Object> user = c.requireUser();
        boolean removed = Store.list("QuestionFavorites").removeIf(f -> same(f.get("UserGroupId"), user.get("UserGroupId"))
                && same(f.get("ShouCangId"), c.param("ShouCangId")));
        return removed ? Reply.ok() : Reply.fail("收藏不存在");
    }

    private static Map<String, Object> favorite(Map<String, Object> user, Object sbjId) {
        for (Map<String, Object> f : Store.findAll("QuestionFavorites", "UserGroupId", user.get("UserGroupId"))) {
            if (same(f.get("SbjId"), sbjId)) {
                return f;
            }
        }
        return null;
    }

    /** The user's favourites of a subject and paper type, one row per paper (ZYCollectionDetails). */
    @SuppressWarnings("unchecked")
    private Object favoritePapers(Call c) {
        Map<String, Object> user = c.requireUser();
        Map<String, Map<String, Object>> papers = new LinkedHashMap<>();
        for (Map<String, Object> f : Store.findAll("QuestionFavorites", "UserGroupId", user.get("UserGroupId"))) {
            if (!same(f.get("SubjectId"), c.param("SubjectId")) || !same(f.get("PaperType"), c.param("PaperType"))) {
                continue;
            }
            Map<String, Object> paper = Store.find("Papers", "PaperId", f.get("PaperId"));
            Map<String, Object> d = papers.computeIfAbsent(text(f.get("PaperId")), k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("PaperId", k);
                n.put("PaperName", paper == null ? "" : paper.get("PaperName"));
                n.put("SbjIdList", new ArrayList<>());
                return n;
            });
            Map<String, Object> id = new LinkedHashMap<>();
            id.put("SbjId", f.get("SbjId"));
            ((List<Object>) d.get("SbjIdList")).add(id);
            d.put("ShouCangCount", String.valueOf(((List<Object>) d.get("SbjIdList")).size()));
            d.put("ShouCangTime", f.get("ShouCangTime"));
        }
        return Reply.data(new ArrayList<>(papers.values()));
    }

    // ---- history and the error book

    /** The user's sheets of a subject and paper type, latest first (ZYHistoricalTest). */
    private Object history(Call c) {
        Map<String, Object> user = c.requireUser();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> r : Store.findAll(RECORDS, "UserGroupId", user.get("UserGroupId"))) {
            if (!same(r.get("SubjectId"), c.param("SubjectId")) || !same(r.get("PaperType"), c.param("PaperType"))) {
                continue;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("RId", r.get("Rid"));
            d.put("PaperId", text(r.get("PaperId")));
            d.put("PaperName", r.get("PaperName"));
            d.put("ExamTime", r.get("CreateTime"));
            d.put("IsBaoCun", r.get("IsBaoCun"));
            d.put("ZuoTiMoShi", r.get("ZuoTiMoShi"));
            d.put("AllNum", text(r.get("AllNum")));
            d.put("ReallyNum", text(r.get("RightCount")));
            // the app reads SumScore as the paper's full score
            d.put("SumScore", text(Store.find("Papers", "PaperId", r.get("PaperId")).get("ManFen")));
            d.put("KaoShiTime", r.get("KaoShiTime"));
            d.put("ShengYuShiJian", r.get("ShengYuShiJian"));
            d.put("YiZuoTiMuShu", r.get("YiZuoTiMuShu"));
            data.add(0, d);
        }
        return Reply.data(data);
    }

    /** Deletes the user's rows of TableName ("ExamRecords") whose Rid is one of RId ("5,9"). */
    private Object deleteRecords(Call c) {
        Map<String, Object> user = c.requireUser();
        if (!RECORDS.equals(c.param("TableName"))) {
            return Reply.fail("不能删除该记录");
        }
        Set<String> ids = new HashSet<>(Arrays.asList(text(c.param("RId")).split(",")));
        boolean removed = Store.list(RECORDS).removeIf(r -> same(r.get("UserGroupId"), user.get("UserGroupId"))
                && ids.contains(text(r.get("Rid"))));
        return removed ? Reply.ok().with("errMsg", "删除成功") : Reply.fail("记录不存在");
    }

    /** Deletes all the user's sheets of a paper. */
    private Object deletePaper(Call c) {
        Map<String, Object> user = c.requireUser();
        boolean removed = Store.list(RECORDS).removeIf(r -> same(r.get("UserGroupId"), user.get("UserGroupId"))
                && same(r.get("PaperId"), c.param("PaperId")));
        return removed ? Reply.ok() : Reply.fail("记录不存在");
    }

    /**
     * The papers of a subject and type with wrong answers in the user's latest handed-in sheet
     * (ZYErrorSubject): a wrong case sub-question lists its case question.
     */
    @SuppressWarnings("unchecked")
    private Object errorBook(Call c) {
        Map<String, Object> user = c.requireUser();
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> r : Store.findAll(RECORDS, "UserGroupId", user.get("UserGroupId"))) {
            if ("0".equals(text(r.get("IsBaoCun"))) && same(r.get("SubjectId"), c.param("SubjectId"))
                    && same(r.get("PaperType"), c.param("PaperType"))) {
                latest.remove(text(r.get("PaperId")));
                latest.put(text(r.get("PaperId")), r);
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> r : latest.values()) {
            List<Map<String, Object>> wrong = new ArrayList<>();
            Set<String> listed = new HashSet<>();
            for (Map<String, Object> a : (List<Map<String, Object>>) r.get("Answers")) {
                String answer = text(a.get("Answer"));
                Map<String, Object> q = Store.find("Questions", "SbjId", a.get("SbjId"));
                Object top = q == null ? caseOf(a.get("SbjId")) : q.get("SbjId");
                String key = q == null ? subKey(a.get("SbjId")) : text(q.get("Answer"));
                if (top != null && !answer.isEmpty() && !isRight(answer, key) && listed.add(text(top))) {
                    Map<String, Object> id = new LinkedHashMap<>();
                    id.put("SbjId", text(top));
                    wrong.add(id);
                }
            }
            if (!wrong.isEmpty()) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("PaperId", text(r.get("PaperId")));
                d.put("PaperName", r.get("PaperName"));
                d.put("RId", r.get("Rid"));
                d.put("SbjList", wrong);
                data.add(0, d);
            }
        }
        return Reply.data(data);
    }

    /** The case question that holds sub-question sbjId, or null. */
    @SuppressWarnings("unchecked")
    private static Object caseOf(Object sbjId) {
        for (Map<String, Object> q : Store.list("Questions")) {
            if (q.get("SbjSubContentList") instanceof List) {
                for (Map<String, Object> sub : (List<Map<String, Object>>) q.get("SbjSubContentList")) {
                    if (same(sub.get("SbjId"), sbjId)) {
                        return q.get("SbjId");
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static String subKey(Object sbjId) {
        for (Map<String, Object> q : Store.list("Questions")) {
            if (q.get("SbjSubContentList") instanceof List) {
                for (Map<String, Object> sub : (List<Map<String, Object>>) q.get("SbjSubContentList")) {
                    if (same(sub.get("SbjId"), sbjId)) {
                        return text(sub.get("Answer"));
                    }
                }
            }
        }
        return "";
    }

    // ---- the mock contest

    /** The contests of a subject with the user's sign-up (ZYDryCompeBeanExanListBean). */
    private Object contests(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : Store.findAll("MockContests", "SubjectId", c.param("SubjectID"))) {
            Map<String, Object> paper = Store.find("Papers", "PaperId", m.get("PaperId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("PaperId", text(m.get("PaperId")));
            d.put("PaperName", paper == null ? "" : paper.get("PaperName"));
            d.put("KaoShiShiJian", m.get("KaoShiShiJian"));
            d.put("IsBaoMing", user != null && signedUp(user, m.get("PaperId")) ? "1" : "0");
            data.add(d);
        }
        return Reply.data(data);
    }

    private Object signUp(Call c) {
        Map<String, Object> user = c.requireUser();
        if (Store.find("MockContests", "PaperId", c.param("PaperId")) == null) {
            return Reply.fail("该模考不存在");
        }
        if (!signedUp(user, c.param("PaperId"))) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("UserGroupId", user.get("UserGroupId"));
            s.put("PaperId", c.param("PaperId"));
            Store.list("MockSignUps").add(s);
        }
        return Reply.ok();
    }

    private static boolean signedUp(Map<String, Object> user, Object paperId) {
        for (Map<String, Object> s : Store.findAll("MockSignUps", "UserGroupId", user.get("UserGroupId"))) {
            if (same(s.get("PaperId"), paperId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Everybody's best contest result of a subject, best accuracy first and the faster one on a
     * tie (AllModeRankBean): Order the ranking, Myorder the user's own place.
     */
    private Object allRank(Call c) {
        Map<String, Object> user = c.requireUser();
        List<Map<String, Object>> best = bestResults(c.param("SubjectID"), null);
        List<Map<String, Object>> order = new ArrayList<>();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = 0; i < best.size(); i++) {
            Map<String, Object> r = best.get(i);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("Ming", String.valueOf(i + 1));
            o.put("Accuracy", String.valueOf(accuracy(r)));
            o.put("Count", text(r.get("AllNum")));
            o.put("Img", "");
            o.put("XueYuanDate", r.get("NickName"));
            order.add(o);
            if (same(r.get("UserGroupId"), user.get("UserGroupId"))) {
                mine.add(o);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Order", order);
        d.put("Myorder", mine);
        return Reply.data(d);
    }

    /**
     * The user's contests of a subject (MyModeRankBean): per paper the place among everybody, the
     * number taken, the hours spent, the best accuracy and the share of others it beats.
     */
    private Object myRank(Call c) {
        Map<String, Object> user = c.requireUser();
        String subject = c.param("SubjectID");
        List<Map<String, Object>> order = new ArrayList<>();
        int count = 0;
        long seconds = 0;
        int bestAccuracy = 0;
        for (Map<String, Object> m : Store.findAll("MockContests", "SubjectId", subject)) {
            List<Map<String, Object>> ranked = bestResults(subject, m.get("PaperId"));
            for (int i = 0; i < ranked.size(); i++) {
                if (same(ranked.get(i).get("UserGroupId"), user.get("UserGroupId"))) {
                    Map<String, Object> paper = Store.find("Papers", "PaperId", m.get("PaperId"));
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("PaperName", paper == null ? "" : paper.get("PaperName"));
                    o.put("MinCi", String.valueOf(i + 1));
                    order.add(o);
                    bestAccuracy = Math.max(bestAccuracy, accuracy(ranked.get(i)));
                }
            }
        }
        for (Map<String, Object> r : Store.findAll("MockResults", "UserGroupId", user.get("UserGroupId"))) {
            if (same(r.get("SubjectId"), subject)) {
                count++;
                seconds += number(r.get("SpendTime"));
            }
        }
        List<Map<String, Object>> everybody = bestResults(subject, null);
        int beaten = 0;
        for (Map<String, Object> r : everybody) {
            if (!same(r.get("UserGroupId"), user.get("UserGroupId")) && accuracy(r) < bestAccuracy) {
                beaten++;
            }
        }
        int others = everybody.size() - (order.isEmpty() ? 0 : 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Count", String.valueOf(count));
        d.put("SumThour", String.format(Locale.US, "%.1f", seconds / 3600f));
        d.put("GoodOne", String.valueOf(bestAccuracy));
        d.put("JiBai", String.valueOf(others == 0 ? 0 : beaten * 100 / others));
        d.put("Order", order);
        return Reply.data(d);
    }

    /** Each user's best contest result of a subject (of one paper when paperId is set), ranked. */
    private static List<Map<String, Object>> bestResults(Object subject, Object paperId) {
        Map<String, Map<String, Object>> best = new LinkedHashMap<>();
        for (Map<String, Object> r : Store.findAll("MockResults", "SubjectId", subject)) {
            if (paperId != null && !same(r.get("PaperId"), paperId)) {
                continue;
            }
            String id = text(r.get("UserGroupId"));
            Map<String, Object> b = best.get(id);
            if (b == null || before(r, b)) {
                best.put(id, r);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(best.values());
        list.sort((a, b) -> before(a, b) ? -1 : before(b, a) ? 1 : 0);
        return list;
    }

    private static boolean before(Map<String, Object> a, Map<String, Object> b) {
        return accuracy(a) > accuracy(b) || accuracy(a) == accuracy(b) && number(a.get("SpendTime")) < number(b.get("SpendTime"));
    }

    private static int accuracy(Map<String, Object> r) {
        long all = number(r.get("AllNum"));
        return all == 0 ? 0 : (int) (number(r.get("RightCount")) * 100 / all);
    }

    // ---- helpers

    /** The sheet rid of the user, or null. */
    private static Map<String, Object> record(Map<String, Object> user, Object rid) {
        Map<String, Object> r = Store.find(RECORDS, "Rid", rid);
        return r != null && same(r.get("UserGroupId"), user.get("UserGroupId")) ? r : null;
    }

    private static String name(Map<String, Object> user) {
        String nick = text(user.get("NickName"));
        return nick.isEmpty() ? text(user.get("Mobile")) : nick;
    }

    private static boolean same(Object a, Object b) {
        return text(a).equals(text(b));
    }

    private static long number(Object o) {
        try {
            return Long.parseLong(text(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** A number kept as Long shows as "12", anything else as its text, null as "". */
    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
