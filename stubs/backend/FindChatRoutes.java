/* Stand-in server (see Backend): discover articles with their comments and likes, the chat header and partners, viewed-me, new companies, Q&A, user messages. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static backend.Backend.s;

class FindChatRoutes {

    static void register(Backend b) {
        b.on("ConsultationInfo/GetConsultationInfoList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.page(newest(b, "articles", "createDateTime", a -> s(a, "columnType").equals(r.str("ColumnType"))))) {
                out.add(article(b, r, e.getAsJsonObject()));
            }
            return out;
        });
        b.on("ConsultationInfo/GetConsultationInfo", r -> {
            JsonObject a = find(b, r.str("Id"));
            a.addProperty("browseCount", a.get("browseCount").getAsInt() + 1);
            return article(b, r, a);
        });
        b.on("ConsultationInfo/SaveConsultationRelation", r -> {
            String me = s(r.needUser(), "UserId");
            String id = s(find(b, r.str("ConsultationInfoID")), "id");
            String type = r.str("type");
            JsonArray mine = relations(b, id, type, me);
            if ("2".equals(type) && mine.size() > 0) {
                b.table("articleRelations").remove(mine.get(0));
                return null;
            }
            String content = r.str("content").trim();
            if ("1".equals(type) && content.isEmpty()) {
                throw new Backend.Fail(0, "请输入评论内容");
            }
            JsonObject rel = new JsonObject();
            rel.addProperty("articleId", id);
            rel.addProperty("type", type);
            rel.addProperty("UserId", me);
            rel.addProperty("content", content);
            rel.addProperty("createDateTime", now());
            b.table("articleRelations").add(rel);
            return null;
        });
        b.on("ConsultationInfo/GetConsultationRelationList", r -> {
            JsonArray all = relations(b, r.str("ConsultationInfoId"), r.str("type"), null);
            r.p.put("pagesize", r.str("size"));
            JsonArray out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject rel = all.get(i).getAsJsonObject();
                JsonObject u = b.find("users", "UserId", s(rel, "UserId"));
                JsonObject c = new JsonObject();
                c.addProperty("userName", s(u, "Nickname"));
                c.addProperty("userHead", s(u, "Icon"));
                c.addProperty("commentContent", s(rel, "content"));
                c.addProperty("creatTime", s(rel, "createDateTime"));
                out.add(c);
            }
            return r.page(out);
        });
        b.on("UserInteraction/GetUserChatIndexInfo", r -> {
            JsonObject u = r.needUser();
            boolean property = u.get("Type").getAsInt() == 99;
            JsonArray news = property ? newCompanies(b) : newest(b, "houses", "createDateTime", h -> s(h, "createDateTime").compareTo(s(b.db, "newHousesSince")) >= 0);
            JsonArray looks = lookers(b, s(u, "UserId"));
            JsonObject d = new JsonObject();
            JsonObject first = news.size() > 0 ? news.get(0).getAsJsonObject() : null;
            d.addProperty("publishPropertyName", s(first, "companyName"));
            d.addProperty("publishPropertyNum", news.size());
            d.addProperty("publishPropertyTimeStamp", s(first, "createDateTime"));
            JsonObject look = looks.size() > 0 ? looks.get(0).getAsJsonObject() : null;
            d.addProperty("lookCompanyName", s(look, "companyName"));
            d.addProperty("lookCompanyNum", looks.size());
            d.addProperty("lookCompanyTimeStamp", s(look, "createDateTime"));
            return d;
        });
        b.on("UserInteraction/GetUserChatInfo", r -> {
            r.needUser();
            JsonElement ids = r.body.get("userIds");
            JsonArray list = ids == null ? new JsonArray() : ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
            if (ids != null && !ids.isJsonArray()) {
                list.add(ids);
            }
            JsonArray out = new JsonArray();
            for (JsonElement id : list) {
                JsonObject u = b.find("users", "UserId", id.getAsString());
                if (u != null) {
                    JsonObject p = person(b, u);
                    p.addProperty("userHead", s(u, "Icon").replace(b.url, ""));
                    p.add("userType", u.get("Type"));
                    p.addProperty("mobile", s(u, "Mobile"));
                    p.addProperty("wechatNumber", s(u, "Wechat"));
                    out.add(p);
                }
            }
            return out;
        });
        b.on("UserInteraction/GetLookPersons", r -> {
            r.needUser();
            return r.page(lookers(b, r.str("UserId")));
        });
        b.on("Organization/GetNewCompanyList", r -> {
            r.needUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.page(newCompanies(b))) {
                JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                for (String f : new String[]{"id", "companyName", "companyLogo", "companyDesc", "companyCategory", "establishNum", "province"}) {
                    if (c.has(f)) {
                        row.add(f, c.get(f));
                    }
                }
                row.addProperty("chatId", s(c, "chatUserId"));
                out.add(row);
            }
            return out;
        });
        b.on("QA/GetQuestions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("answers");
                out.add(q);
            }
            return r.page(out);
        });
        b.on("QA/GetAnswers", r -> {
            JsonObject q = b.find("questions", "questionId", r.str("problemId"));
            return q == null ? new JsonArray() : q.get("answers");
        });
        b.on("ManagerCenter/GetUserMessageCount", r -> {
            String me = s(r.needUser(), "UserId");
            JsonArray out = new JsonArray();
            for (int t = 0; t < 2; t++) {
                JsonObject c = new JsonObject();
                c.addProperty("type", t);
                c.addProperty("cou", messages(b, me, t).size());
                out.add(c);
            }
            return out;
        });
        b.on("ManagerCenter/GetUserMessageList", r ->
                r.page(messages(b, s(r.needUser(), "UserId"), r.num("type", 0))));
    }

    private static JsonObject find(Backend b, String id) {
        JsonObject a = b.find("articles", "id", id);
        if (a == null) {
            throw new Backend.Fail(0, "内容不存在");
        }
        return a;
    }

    /** An article as the app reads it: its counts, and whether the user may still like it. */
    private static JsonObject article(Backend b, Backend.Req r, JsonObject a) {
        JsonObject d = a.deepCopy();
        String id = s(a, "id");
        d.addProperty("commentCount", relations(b, id, "1", null).size());
        d.addProperty("praiseCount", relations(b, id, "2", null).size());
        d.addProperty("canPraise", r.user() == null || relations(b, id, "2", s(r.user(), "UserId")).size() == 0);
        return d;
    }

    private static JsonArray relations(Backend b, String id, String type, String user) {
        return b.filter("articleRelations", x -> s(x, "articleId").equals(id) && s(x, "type").equals(type)
                && (user == null || s(x, "UserId").equals(user)));
    }

    /** The rows of a table that pass, newest first. */
    private static JsonArray newest(Backend b, String table, String time, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        b.filter(table, test).forEach(e -> list.add(e.getAsJsonObject()));
        list.sort((x, y) -> s(y, time).compareTo(s(x, time)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonArray newCompanies(Backend b) {
        return newest(b, "companies", "createDateTime", c -> c.get("type").getAsInt() == 2
                && s(c, "createDateTime").compareTo(s(b.db, "newCompaniesSince")) >= 0);
    }

    /** The people who viewed the user's pages, latest first. */
    private static JsonArray lookers(Backend b, String user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newest(b, "lookPersons", "createDateTime", l -> s(l, "UserId").equals(user))) {
            JsonObject u = b.find("users", "UserId", s(e.getAsJsonObject(), "viewerId"));
            if (u != null) {
                JsonObject p = person(b, u);
                p.addProperty("createDateTime", s(e.getAsJsonObject(), "createDateTime"));
                out.add(p);
            }
        }
        return out;
    }

    /** A user with the company they work for. */
    private static JsonObject person(Backend b, JsonObject u) {
        JsonObject company = b.find("companies", "id", s(u, "CompanyID"));
        JsonObject p = new JsonObject();
        p.addProperty("userId", s(u, "UserId"));
        p.addProperty("userName", s(u, "Nickname"));
        p.addProperty("positionName", s(company, "chatUserPosition"));
        p.addProperty("companyId", s(u, "CompanyID"));
        p.addProperty("companyName", s(company, "companyName"));
        p.addProperty("city", s(company, "city"));
        return p;
    }

    /** The user's messages of a type (0 system, 1 building), and those sent to every user, newest first. */
    private static JsonArray messages(Backend b, String user, int type) {
        return newest(b, "userMessages", "SendTime", m -> m.get("type").getAsInt() == type
                && (s(m, "UserID").isEmpty() || s(m, "UserID").equals(user)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
