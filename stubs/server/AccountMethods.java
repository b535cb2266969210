// Part of the stand-in for the app's own server (see StandInServer).
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: login, SMS codes, registration, passwords (issue 6). Accounts are the rows of the
 * "Accounts" table (data/accounts.json); a login gives the account a new key in "AuthKeys"
 * (UserGroupId -> AuthKey), which Call.user() checks.
 */
public final class AccountMethods implements Area {

    @Override
    public void register(Map<String, Handler> m) {
        m.put("Android.WangXiaoV2.Login", this::login);
    }

    /** Password login: ResultData is the account (without its password) with a fresh AuthKey. */
    private Object login(Call c) {
        String name = c.param("UserName");
        Map<String, Object> account = name == null ? null : Store.find("Accounts", "Mobile", name);
        if (account == null || !String.valueOf(account.get("PassWord")).equals(c.param("Password"))) {
            return Reply.fail("用户名或密码错误");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        Store.map("AuthKeys").put(String.valueOf(account.get("UserGroupId")), key);
        Object count = account.get("LoginCount");
        account.put("LoginCount", (count instanceof Number ? ((Number) count).longValue() : 0) + 1);
        Map<String, Object> data = new LinkedHashMap<>(account);
        data.remove("PassWord");
        data.put("AuthKey", key);
        return Reply.resultData(data);
    }
}
