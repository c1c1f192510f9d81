/* Stand-in server (see Backend): accounts — codes, register, login, passwords, phones, third-party login, user info, version, uploads. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class AccountRoutes {

    static void register(Backend b) {
        b.on("VerificationCode/GetVerificationCode", r -> {
            if (!r.str("Mobill").matches("1\\d{10}")) {
                throw new Backend.Fail(0, "手机号格式不正确");
            }
            // the code also comes back as JSON text, which SendCodeActivity checks the input against
            JsonObject d = new JsonObject();
            d.addProperty("verificationcode", b.sendCode(r.str("Mobill")));
            return new JsonPrimitive(d.toString());
        });
        b.on("MembersCenter/RegisterMembers", r -> {
            String phone = r.str("Mobill");
            if (b.find("users", "Mobile", phone) != null) {
                throw new Backend.Fail(0, "该手机号已注册");
            }
            if (!r.str("Password").equals(r.str("PasswordConfig"))) {
                throw new Backend.Fail(0, "两次密码不一致");
            }
            b.checkCode(phone, r.str("verifyCode"));
            JsonObject u = new JsonObject();
            u.addProperty("UserId", b.newId());
            u.addProperty("Mobile", phone);
            u.addProperty("UserName", phone);
            u.addProperty("Nickname", "用户" + phone.substring(phone.length() - 4));
            u.addProperty("Password", r.str("Password"));
            u.addProperty("Type", 0);
            u.addProperty("RongYunToken", "rong-" + u.get("UserId").getAsString());
            b.table("users").add(u);
            return null;
        });
        b.on("MembersCenter/LoginMembers", r -> {
            JsonObject u = b.find("users", "Mobile", r.str("Mobill"));
            if (u == null || !Backend.s(u, "Password").equals(r.str("Password"))) {
                throw new Backend.Fail(0, "账号或密码错误");
            }
            return session(b, r, u);
        });
        b.on("MembersCenter/ModifyPassword", r -> {
            JsonObject u = b.find("users", "Mobile", r.str("Mobill"));
            if (u == null) {
                throw new Backend.Fail(0, "该手机号未注册");
            }
            b.checkCode(r.str("Mobill"), r.str("verifyCode"));
            u.addProperty("Password", r.str("NewPassword"));
            return null;
        });
        b.on("MembersCenter/ModifyMobill", r -> {
            JsonObject u = r.needUser();
            if (!Backend.s(u, "Mobile").equals(r.str("MobillOld"))) {
                throw new Backend.Fail(0, "原手机号不正确");
            }
            if (b.find("users", "Mobile", r.str("MobillNew")) != null) {
                throw new Backend.Fail(0, "该手机号已注册");
            }
            b.checkCode(r.str("MobillOld"), r.str("OldverifyCode"));
            b.checkCode(r.str("MobillNew"), r.str("NewverifyCode"));
            u.addProperty("Mobile", r.str("MobillNew"));
            return null;
        });
        b.on("MembersCenter/ThirdPartyLogin", r -> {
            JsonObject u = b.find("users", openIdKey(r.num("OpenIdType", 0)), r.str("OpenId"));
            // an unknown identity is answered without a session: the app then binds a phone
            return u == null ? null : session(b, r, u);
        });
        b.on("MembersCenter/ThirdPartyBindPhone", r -> {
            String phone = r.str("Mobill");
            b.checkCode(phone, r.str("verifyCode"));
            JsonObject u = b.find("users", "Mobile", phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("UserId", b.newId());
                u.addProperty("Mobile", phone);
                u.addProperty("UserName", phone);
                u.addProperty("Nickname", "用户" + phone.substring(phone.length() - 4));
                u.addProperty("Password", r.str("Password"));
                u.addProperty("Type", 0);
                u.addProperty("RongYunToken", "rong-" + u.get("UserId").getAsString());
                b.table("users").add(u);
            }
            u.addProperty(openIdKey(r.num("OpenIdType", 0)), r.str("OpenId"));
            return session(b, r, u);
        });
        b.on("MembersCenter/UserBindThirdAccount", r -> {
            JsonObject u = r.needUser();
            String key = r.num("BindAccountType", 0) == 3 ? "aliusername" : openIdKey(r.num("BindAccountType", 0));
            u.addProperty(key, r.str("OpenId"));
            return null;
        });
        b.on("ManagerCenter/GetUserInfo", r -> publicUser(r.needUser()));
        b.on("MembersCenter/ModifyMemInfo", r -> {
            JsonObject u = r.needUser();
            u.addProperty("Nickname", r.str("NickName"));
            u.addProperty("Gander", r.str("Gander"));
            u.addProperty("Birthday", r.str("Birthday"));
            return null;
        });
        b.on("MembersCenter/LogoutAccount", r -> {
            b.table("users").remove(r.needUser());
            return null;
        });
        b.on("MembersCenter/GetAndriodVer", r -> b.db.get("version"));
        b.on("FileService/UpLoadFiles", r -> {
            JsonObject u = r.needUser();
            String addr = String.join(",", r.files.values());
            if (r.num("UpLoadType", 0) == 1 && !addr.isEmpty()) {
                u.addProperty("Icon", addr);
            }
            // answered as JSON text, which the screens parse for FilesGroupId
            JsonObject group = new JsonObject();
            group.addProperty("FilesGroupId", addr);
            return new JsonPrimitive(group.toString());
        });
    }

    private static String openIdKey(int type) {
        return type == 1 ? "OpenIdQQ" : "OpenIdWX";
    }

    private static JsonElement session(Backend b, Backend.Req r, JsonObject u) {
        r.extra.addProperty("token", b.login(u));
        return publicUser(u);
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("Password");
        return copy;
    }
}
