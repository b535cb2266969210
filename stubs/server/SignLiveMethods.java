// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sign-in, invitations, live classes and their replays (issue 14).
 * <p>
 * Data: data/signlive.json. "SignIns" (UserGroupId, SignDate yyyy-MM-dd) holds one row per user
 * and day. "GoldDetails" (UserGroupId, DetailsName, CreateTime, Gold, Kind "sign"/"invite") is
 * the gold ledger: the gold sum is the sum of a user's rows, so spending gold is a row with a
 * negative Gold. "InviteCodes" (UserGroupId, InviteCode) gives each user one code, made on the
 * first request; "InviteUses" (Inviter, Invitee, InviteCode, CreateTime) records each use, one per
 * invitee. "LiveClasses" holds the live classes (the APIKeChengAllListBean keys plus ZhiBoTableId,
 * SubjectID/SubjectName and ClassTypeId/ClassTypeName of the replay list) and "LiveEnrolments"
 * (UserGroupId, ZhiBoTableId) who joined which. "TrackingLog" keeps the uploaded tracking events.
 */
public final class SignLiveMethods implements Area {

    /** Gold for one sign-in, for using a friend's code, and for the friend whose code it was. */
    static final int SIGN_GOLD = 5;
    static final int USE_INVITE_GOLD = 10;
    static final int INVITER_GOLD = 20;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Map<String, Handler> m) {
        m.put("Common.PullNew.UserSignIn", this::signIn);
        m.put("Common.PullNew.SignInTimeList", this::signInMonth);
        m.put("Common.PullNew.SignInDetails", this::goldDetails);
        m.put("Common.PullNew.GetGoldSum", this::goldSum);
        m.put("Common.PullNew.SelectInviteCode", this::inviteCode);
        m.put("Common.PullNew.UsedInvite", this::useInviteCode);
        m.put("Common.PullNew.PullNewDetails", this::inviteDetails);
        m.put("Common.PullNew.GetAwardDetails", this::awardDetails);
        m.put("Common.MaiDianJiLu.MaiDianJiLuLog", this::trackingLog);
        m.put("JianLiApi.KeChengV2.MyKeChengZhiBo", this::myLiveClasses);
        m.put("JianLiApi.UserInfoApi.LiveClassData", this::liveClasses);
        m.put("JianLiApi.KeCheng.MyKeChengZhiBoHuiFang", this::replays);
        m.put("Common.APP.LiveBaoMing", this::enrolLive);
    }

    // ---- sign-in and gold

    /** Signs the user in for today; a second sign-in on one day is refused and earns nothing. */
    private Object signIn(Call c) {
        String id = userId(c);
        String today = LocalDate.now().toString();
        for (Map<String, Object> row : Store.findAll("SignIns", "UserGroupId", id)) {
            if (today.equals(row.get("SignDate"))) {
                return Reply.fail("今天已经签到过了");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserGroupId", id);
        row.put("SignDate", today);
        Store.list("SignIns").add(row);
        addGold(id, "每日签到", SIGN_GOLD, "sign");
        return Reply.resultData(Map.of("Gold", SIGN_GOLD));
    }

    /** The days of Year/Month the user signed in, whether today is signed and the current run. */
    private Object signInMonth(Call c) {
        String id = userId(c);
        String prefix = String.format("%04d-%02d-", c.intParam("Year", 0), c.intParam("Month", 0));
        List<Long> days = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (Map<String, Object> row : Store.findAll("SignIns", "UserGroupId", id)) {
            String date = String.valueOf(row.get("SignDate"));
            dates.add(date);
            if (date.startsWith(prefix)) {
                days.add(Long.parseLong(date.substring(prefix.length())));
            }
        }
        LocalDate day = LocalDate.now();
        boolean signedToday = dates.contains(day.toString());
        if (!signedToday) {
            day = day.minusDays(1);
        }
        int run = 0;
        while (dates.contains(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SignDays", days);
        data.put("IsSignIn", signedToday ? 1 : 0);
        data.put("ContinuousDays", run);
        return Reply.resultData(data);
    }

    /** The user's gold ledger, newest first. */
    private Object goldDetails(Call c) {
        return Reply.resultData(ledger(userId(c), null));
    }

    private Object goldSum(Call c) {
        long sum = 0;
        for (Map<String, Object> row : Store.findAll("GoldDetails", "UserGroupId", userId(c))) {
            sum += ((Number) row.get("Gold")).longValue();
        }
        return Reply.resultData(Map.of("GoldSum", sum));
    }

    // ---- invitations

    /** The user's own code (made on first asking), the number invited, and whether they used one. */
    private Object inviteCode(Call c) {
        String id = userId(c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("InviteCode", codeOf(id, c.user()));
        data.put("IsUsedInvite", Store.find("InviteUses", "Invitee", id) == null ? 0 : 1);
        data.put("InviteNum", Store.findAll("InviteUses", "Inviter", id).size());
        return Reply.resultData(data);
    }

    /** Uses a friend's code once: both sides are credited gold. */
    private Object useInviteCode(Call c) {
        String id = userId(c);
        String code = c.param("InviteCode");
        Map<String, Object> owner = code == null ? null : Store.find("InviteCodes", "InviteCode", code.trim().toUpperCase());
        if (owner == null) {
            return Reply.fail("邀请码不存在");
        }
        String inviter = String.valueOf(owner.get("UserGroupId"));
        if (inviter.equals(id)) {
            return Reply.fail("不能使用自己的邀请码");
        }
        if (Store.find("InviteUses", "Invitee", id) != null) {
            return Reply.fail("您已经使用过邀请码了");
        }
        Map<String, Object> use = new LinkedHashMap<>();
        use.put("Inviter", inviter);
        use.put("Invitee", id);
        use.put("InviteCode", owner.get("InviteCode"));
        use.put("CreateTime", LocalDateTime.now().format(TIME));
        Store.list("InviteUses").add(use);
        addGold(id, "使用邀请码", USE_INVITE_GOLD, "invite");
        addGold(inviter, "邀请好友：" + nameOf(c.user()), INVITER_GOLD, "invite");
        return Reply.resultData(Map.of("Gold", USE_INVITE_GOLD));
    }

    /** The friends who used the user's code: name, time and the gold it earned. */
    private Object inviteDetails(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> use : Store.findAll("InviteUses", "Inviter", userId(c))) {
            Map<String, Object> invitee = Store.find("Accounts", "UserGroupId", use.get("Invitee"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DetailsName", nameOf(invitee));
            row.put("CreateTime", use.get("CreateTime"));
            row.put("Gold", INVITER_GOLD);
            rows.add(0, row);
        }
        return Reply.resultData(rows);
    }

    /** The gold the user got from invitations, newest first. */
    private Object awardDetails(Call c) {
        return Reply.resultData(ledger(userId(c), "invite"));
    }

    // ---- tracking

    /** Keeps each uploaded event with the device it came from. */
    private Object trackingLog(Call c) {
        List<Object> events = c.listParam("DataList");
        if (events == null) {
            return Reply.fail("DataList missing");
        }
        for (Object o : events) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
            row.put("UserGroupId", c.param("UserGroupId"));
            row.put("DeviceId", c.param("DeviceId"));
            row.put("AppBrand", c.param("AppBrand"));
            row.put("VNum", c.param("VNum"));
            Store.list("TrackingLog").add(row);
        }
        return Reply.ok();
    }

    // ---- live classes

    /**
     * The live classes of the user's subjects (CourseMethods' packages) and those the user joined,
     * with what the classroom needs to enter them; IsYuYue 1 when the user has a place.
     */
    private Object myLiveClasses(Call c) {
        Map<String, Object> user = c.requireUser();
        String id = String.valueOf(user.get("UserGroupId"));
        List<Map<String, Object>> joined = enrolled(id);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> live : Store.list("LiveClasses")) {
            if (joined.contains(live) || CourseMethods.hasSubject(id, live.get("SubjectID"))) {
                Map<String, Object> row = new LinkedHashMap<>(live);
                row.put("UserName", nameOf(user));
                row.put("IsGouMai", 1);
                row.put("IsYuYue", joined.contains(live) ? 1 : 0);
                rows.add(row);
            }
        }
        return Reply.data(rows);
    }

    /** All live classes, without the room passwords. */
    private Object liveClasses(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> live : Store.list("LiveClasses")) {
            Map<String, Object> row = new LinkedHashMap<>(live);
            row.remove("Code");
            rows.add(row);
        }
        return Reply.data(rows);
    }

    /** The replays of the user's ended live classes, grouped by subject and class type. */
    private Object replays(Call c) {
        String now = LocalDateTime.now().format(TIME);
        Map<Object, Map<String, Object>> subjects = new TreeMap<>((a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
        for (Map<String, Object> live : enrolled(userId(c))) {
            if (String.valueOf(live.get("EndTime")).compareTo(now) > 0) {
                continue;
            }
            Map<String, Object> subject = subjects.computeIfAbsent(live.get("SubjectID"), k -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("SubjectID", live.get("SubjectID"));
                s.put("SubjectName", live.get("SubjectName"));
                s.put("MyKeChengList1", new ArrayList<Map<String, Object>>());
                return s;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> types = (List<Map<String, Object>>) subject.get("MyKeChengList1");
            boolean listed = false;
            for (Map<String, Object> t : types) {
                listed |= String.valueOf(t.get("ClassTypeId")).equals(String.valueOf(live.get("ClassTypeId")));
            }
            if (!listed) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("ClassTypeId", live.get("ClassTypeId"));
                type.put("ClassTypeName", live.get("ClassTypeName"));
                types.add(type);
            }
        }
        return Reply.data(new ArrayList<>(subjects.values()));
    }

    /**
     * Joins the user to a live class (LiveId is its ZhiBoTableId; joining twice keeps one row), or
     * with TypeId 1 cancels that: the my-courses hub books and cancels lives this way (see
     * CourseMethods.reserveLive).
     */
    private Object enrolLive(Call c) {
        return CourseMethods.reserveLive(userId(c), c.param("LiveId"), c.intParam("TypeId", 0) == 1);
    }

    // ---- helpers

    private static String userId(Call c) {
        return String.valueOf(c.requireUser().get("UserGroupId"));
    }

    private static List<Map<String, Object>> enrolled(String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : Store.findAll("LiveEnrolments", "UserGroupId", userId)) {
            Map<String, Object> live = Store.find("LiveClasses", "ZhiBoTableId", e.get("ZhiBoTableId"));
            if (live != null) {
                rows.add(live);
            }
        }
        return rows;
    }

    private static void addGold(String userId, String name, int gold, String kind) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserGroupId", userId);
        row.put("DetailsName", name);
        row.put("CreateTime", LocalDateTime.now().format(TIME));
        row.put("Gold", (long) gold);
        row.put("Kind", kind);
        Store.list("GoldDetails").add(row);
    }

    /** A user's ledger rows of one kind (all when null), newest first, as the beans read them. */
    private static List<Map<String, Object>> ledger(String userId, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : Store.findAll("GoldDetails", "UserGroupId", userId)) {
            if (kind == null || kind.equals(g.get("Kind"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("DetailsName", g.get("DetailsName"));
                row.put("CreateTime", g.get("CreateTime"));
                row.put("Gold", g.get("Gold"));
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** The user's invite code, made (six letters and digits, unused so far) on first asking. */
    private static String codeOf(String userId, Map<String, Object> user) {
        Map<String, Object> row = Store.find("InviteCodes", "UserGroupId", userId);
        if (row == null) {
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            SecureRandom random = new SecureRandom();
            String code;
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    b.append(letters.charAt(random.nextInt(letters.length())));
                }
                code = b.toString();
            } while (Store.find("InviteCodes", "InviteCode", code) != null);
            row = new LinkedHashMap<>();
            row.put("UserGroupId", userId);
            row.put("InviteCode", code);
            row.put("NickName", nameOf(user));
            Store.list("InviteCodes").add(row);
        }
        return String.valueOf(row.get("InviteCode"));
    }

    /** Nick name, else the mobile number with its middle hidden. */
    private static String nameOf(Map<String, Object> user) {
        if (user == null) {
            return "";
        }
        Object nick = user.get("NickName");
        if (nick != null && !String.valueOf(nick).isEmpty()) {
            return String.valueOf(nick);
        }
        String mobile = String.valueOf(user.get("Mobile"));
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
