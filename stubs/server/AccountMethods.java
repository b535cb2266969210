// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: login, SMS codes, registration, passwords (issue 6). Accounts are the rows of the
 * "Accounts" table (data/accounts.json); each login gives the account a new key in "AuthKeys"
 * (AuthKey -> UserGroupId), which Call.user() checks. Every SMS code sent is kept in "SmsCodes"
 * (Mobile, Type, Code) until it is used; third-party sign-ins are bound in "OpenLogins" (OpenType,
 * OpenId, UserGroupId). "AppVersions" holds the released versions (the last is the newest).
 */
public final class AccountMethods implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Map<String, Handler> m) {
        m.put("Android.WangXiaoV2.Login", this::login);
        m.put("JingJiShiApi.ShiProductV2.DiSanFang", this::thirdPartyLogin);
        m.put("JianLiApi.Product.GetJiaoYanMa", this::sendCode);
        m.put("Android.Users.SendSMS", this::sendCode);
        m.put("Android.Users.Register", this::registerAccount);
        m.put("Android.Auth.ChangePassword", this::resetPassword);
        m.put("JianLiApi.UserInfoApi.UpdateUserPwd", this::changePassword);
        m.put("JianLiApi.UserInfoApi.UpdateUserMobile", this::changeMobile);
        m.put("JianLiApi.UserInfoApi.ConfirmThePassword", this::confirmPassword);
        m.put("Common.APP.CheckUserId", this::checkUser);
        m.put("Common.APP.DeleteUserId", this::deleteUser);
        m.put("Common.Users.AgreementApp", this::agree);
        m.put("Common.APP.GetVersion", this::version);
    }

    /**
     * Password login (UserName + Password), or, without a UserName, login with an SMS code
     * (Mobile + Code), which registers the number when it is new. ResultData is the account
     * (without its password) with a fresh AuthKey.
     */
    private Object login(Call c) {
        String name = c.param("UserName");
        Map<String, Object> account;
        if (name == null && c.param("Mobile") != null) {
            String mobile = c.param("Mobile");
            if (!takeCode(mobile, c.param("Code"))) {
                return Reply.fail("验证码错误");
            }
            account = Store.find("Accounts", "Mobile", mobile);
            if (account == null) {
                account = newAccount(mobile, "");
            }
        } else {
            account = name == null ? null : Store.find("Accounts", "Mobile", name);
            if (account == null || !String.valueOf(account.get("PassWord")).equals(c.param("Password"))) {
                return Reply.fail("用户名或密码错误");
            }
        }
        Map<String, Object> data = logIn(account);
        data.remove("PassWord");
        return Reply.resultData(data);
    }

    /** WeChat / QQ: the OpenId is bound to an account, made on its first sign-in. */
    private Object thirdPartyLogin(Call c) {
        String type = c.param("OpenType");
        String openId = c.param("OpenId");
        if (type == null || type.isEmpty() || openId == null || openId.isEmpty()) {
            return Reply.fail("授权信息不完整");
        }
        Map<String, Object> account = null;
        for (Map<String, Object> row : Store.findAll("OpenLogins", "OpenId", openId)) {
            if (type.equals(String.valueOf(row.get("OpenType")))) {
                account = Store.find("Accounts", "UserGroupId", row.get("UserGroupId"));
            }
        }
        if (account == null) {
            account = newAccount("", "");
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("OpenType", type);
            bind.put("OpenId", openId);
            bind.put("UserGroupId", account.get("UserGroupId"));
            Store.list("OpenLogins").add(bind);
        }
        Map<String, Object> data = logIn(account);
        data.putIfAbsent("YuanXiaoId", "0");
        return Reply.data(data);
    }

    /**
     * Sends (keeps) a new 6-digit code for Mobile. Type "6" is for registering and needs a new
     * number, type "2" is for finding the password and needs a registered one.
     */
    private Object sendCode(Call c) {
        String mobile = c.param("Mobile");
        String type = c.param("Type");
        if (!isMobile(mobile)) {
            return Reply.fail("手机号格式不正确");
        }
        boolean registered = Store.find("Accounts", "Mobile", mobile) != null;
        if ("6".equals(type) && registered) {
            return Reply.fail("该手机号已注册");
        }
        if ("2".equals(type) && !registered) {
            return Reply.fail("该手机号未注册");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Mobile", mobile);
        row.put("Type", type);
        row.put("Code", String.format("%06d", RANDOM.nextInt(1000000)));
        Store.list("SmsCodes").add(row);
        return Reply.ok().with("Message", "验证码已发送");
    }

    private Object registerAccount(Call c) {
        String mobile = c.param("Mobile");
        String password = c.param("Password");
        if (!isMobile(mobile)) {
            return Reply.fail("手机号格式不正确");
        }
        if (Store.find("Accounts", "Mobile", mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!isPassword(password)) {
            return Reply.fail("密码须为6-16位");
        }
        if (!takeCode(mobile, c.param("Code"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, Object> account = newAccount(mobile, password);
        account.put("QuDaoBao", c.param("QuDaoBao"));
        return Reply.ok().with("Message", "注册成功");
    }

    /** Forgotten password: UserName (the mobile), the code under XiaoYanMa, the new Password. */
    private Object resetPassword(Call c) {
        String mobile = c.param("UserName");
        Map<String, Object> account = mobile == null ? null : Store.find("Accounts", "Mobile", mobile);
        if (account == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!isPassword(c.param("Password"))) {
            return Reply.fail("密码须为6-16位");
        }
        if (!takeCode(mobile, c.param("XiaoYanMa"))) {
            return Reply.fail("验证码错误");
        }
        account.put("PassWord", c.param("Password"));
        return Reply.ok();
    }

    private Object changePassword(Call c) {
        Map<String, Object> user = c.requireUser();
        if (!String.valueOf(user.get("PassWord")).equals(c.param("OrginPwd"))) {
            return Reply.fail("原密码错误");
        }
        String pwd = c.param("NewPwd");
        if (!isPassword(pwd)) {
            return Reply.fail("密码须为6-16位");
        }
        if (!pwd.equals(c.param("ConfirmPwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        user.put("PassWord", pwd);
        return Reply.ok().with("Message", "修改成功");
    }

    /** Binds a new mobile, proved by the code sent to it. */
    private Object changeMobile(Call c) {
        Map<String, Object> user = c.requireUser();
        String mobile = c.param("Mobile");
        if (!isMobile(mobile)) {
            return Reply.fail("手机号格式不正确");
        }
        if (Store.find("Accounts", "Mobile", mobile) != null) {
            return Reply.fail("该手机号已被绑定");
        }
        if (!takeCode(mobile, c.param("Code"))) {
            return Reply.fail("验证码错误");
        }
        user.put("Mobile", mobile);
        return Reply.ok().with("Message", "绑定成功");
    }

    private Object confirmPassword(Call c) {
        Map<String, Object> user = c.requireUser();
        if (!String.valueOf(user.get("PassWord")).equals(c.param("Password"))) {
            return Reply.fail("密码错误");
        }
        return Reply.ok();
    }

    /**
     * May the account be cancelled? Not when it has bought something: a paid row of "Orders"
     * (State "1", see OrderMethods) of this UserGroupId.
     */
    private Object checkUser(Call c) {
        Map<String, Object> user = c.requireUser();
        for (Map<String, Object> order : Store.findAll("Orders", "UserGroupId", user.get("UserGroupId"))) {
            if ("1".equals(String.valueOf(order.get("State")))) {
                return Reply.fail("查询到您有购买记录");
            }
        }
        return Reply.ok();
    }

    /** Cancels the account: Mobile must be its own, proved by the code sent to it. */
    private Object deleteUser(Call c) {
        Map<String, Object> user = c.requireUser();
        String mobile = c.param("Mobile");
        if (mobile == null || !mobile.equals(String.valueOf(user.get("Mobile")))) {
            return Reply.fail("手机号与当前账号不一致");
        }
        if (!takeCode(mobile, c.param("Code"))) {
            return Reply.fail("验证码错误");
        }
        Object id = user.get("UserGroupId");
        Store.list("Accounts").remove(user);
        Store.map("AuthKeys").values().removeIf(String.valueOf(id)::equals);
        Store.list("OpenLogins").removeAll(Store.findAll("OpenLogins", "UserGroupId", id));
        return Reply.ok().with("Message", "注销成功");
    }

    private Object agree(Call c) {
        c.requireUser().put("IsAgree", "1");
        return Reply.ok();
    }

    /** The newest version; IsUpdate "1" when it is newer than the VersionName sent. */
    private Object version(Call c) {
        List<Map<String, Object>> versions = Store.list("AppVersions");
        if (versions.isEmpty()) {
            return Reply.fail("暂无版本信息");
        }
        Map<String, Object> data = new LinkedHashMap<>(versions.get(versions.size() - 1));
        data.put("IsUpdate", compareVersions(String.valueOf(data.get("VersionName")), c.param("VersionName")) > 0 ? "1" : "0");
        return Reply.data(data);
    }

    // ---- helpers

    /** Compares dotted versions part by part as numbers ("1.10" is after "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A fresh AuthKey and one more login; the answer is a copy of the account with the key. */
    private static Map<String, Object> logIn(Map<String, Object> account) {
        String key = UUID.randomUUID().toString().replace("-", "");
        Store.map("AuthKeys").put(key, String.valueOf(account.get("UserGroupId")));
        Object count = account.get("LoginCount");
        account.put("LoginCount", (count instanceof Number ? ((Number) count).longValue() : 0) + 1);
        Map<String, Object> data = new LinkedHashMap<>(account);
        data.put("AuthKey", key);
        return data;
    }

    private static Map<String, Object> newAccount(String mobile, String password) {
        String id = String.valueOf(10001 + Store.nextId("UserGroupId"));
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("UserGroupId", id);
        account.put("UserTableId", id);
        account.put("Mobile", mobile);
        account.put("PassWord", password);
        account.put("NickName", mobile.isEmpty() ? "学员" + id : "学员" + mobile.substring(7));
        account.put("LoginCount", 0L);
        account.put("IsAgree", "0");
        account.put("IsGetYouHuiQuan", "0");
        Store.list("Accounts").add(account);
        return account;
    }

    /** True when code is a code sent to mobile and not used yet; it is used up then. */
    private static boolean takeCode(String mobile, String code) {
        if (mobile == null || code == null || code.isEmpty()) {
            return false;
        }
        List<Map<String, Object>> rows = new ArrayList<>(Store.findAll("SmsCodes", "Mobile", mobile));
        for (Map<String, Object> row : rows) {
            if (code.equals(row.get("Code"))) {
                Store.list("SmsCodes").remove(row);
                return true;
            }
        }
        return false;
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isPassword(String s) {
        return s != null && s.length() >= 6 && s.length() <= 16;
    }
}
