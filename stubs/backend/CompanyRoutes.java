/* Stand-in server (see Backend): companies, the dealer directory and cases, property companies' houses, invitations to bid, cooperations, chat contacts, follows. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.Backend.s;

class CompanyRoutes {

    static void register(Backend b) {
        b.on("Organization/GetCompanyDetail", r -> {
            JsonObject c = b.find("companies", "id", r.str("id"));
            if (c == null) {
                throw new Backend.Fail(0, "公司不存在");
            }
            JsonObject d = c.deepCopy();
            d.addProperty("isFllow", followed(b, r, c, "5"));
            List<String> names = new ArrayList<>();
            if (c.has("companyCategory")) {
                c.getAsJsonArray("companyCategory").forEach(e -> names.add(e.getAsString()));
            }
            d.addProperty("companyCategoryNameStr", String.join("、", names));
            d.add("insideDealerExample", cooperated(b, s(c, "id")));
            d.add("externalDealerExample", b.filter("dealerExamples", e -> s(e, "companyId").equals(s(c, "id"))));
            return d;
        });
        b.on("QueryCenter/EditUserFollow", r -> {
            JsonObject u = r.needUser();
            String id = r.str("dataId");
            String type = r.str("followtype");
            JsonObject old = find(b, u, id, type);
            if (old != null) {
                b.table("follows").remove(old);
            }
            if ("1".equals(r.str("isfollow"))) {
                JsonObject f = new JsonObject();
                f.addProperty("UserId", s(u, "UserId"));
                f.addProperty("dataId", id);
                f.addProperty("followtype", type);
                f.addProperty("createDateTime", now());
                b.table("follows").add(f);
            }
            return null;
        });
        b.on("Organization/GetExampleList", r -> {
            String company = r.str("companyId");
            return r.page(r.num("dealerExampleType", 2) == 1 ? cooperated(b, company)
                    : b.filter("dealerExamples", e -> s(e, "companyId").equals(company)));
        });
        b.on("Organization/GetDealerExampleDetail", r -> {
            JsonObject e = b.find("dealerExamples", "id", r.str("Id"));
            if (e == null) {
                throw new Backend.Fail(0, "案例不存在");
            }
            return e;
        });
        b.on("Organization/GetDistributorTypeSelect", r -> b.table("distributorTypes"));
        b.on("Organization/GetCompanyList", r -> {
            String category = part(r, "companyCategoryId");
            String city = part(r, "cityId");
            String key = part(r, "searchKey");
            int type = r.num("type", 0);
            JsonArray found = b.filter("companies", c -> "2".equals(s(c, "type"))
                    && (type != 3 || c.has("categoryIds") && c.getAsJsonArray("categoryIds").contains(new JsonPrimitive(category)))
                    && (city.isEmpty() || s(c, "cityId").equals(city))
                    && (key.isEmpty() || s(c, "companyName").contains(key) || s(c, "companyShortName").contains(key)));
            List<JsonObject> list = new ArrayList<>();
            found.forEach(e -> list.add(e.getAsJsonObject()));
            if (type == 1) {
                double lat = number(part(r, "Latitude")), lng = number(part(r, "Longitude"));
                list.sort(Comparator.comparingDouble(c -> Math.hypot(number(s(c, "latitude")) - lat, number(s(c, "longitude")) - lng)));
            } else if (type == 2) {
                list.sort(Comparator.comparing((JsonObject c) -> s(c, "createDateTime")).reversed());
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : list) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "companyName", "companyLogo", "companyDesc", "companyCategory", "establishNum", "province"}) {
                    if (c.has(f)) {
                        row.add(f, c.get(f));
                    }
                }
                row.addProperty("chatId", s(c, "chatUserId"));
                out.add(row);
            }
            return r.page(out);
        });
        b.on("Organization/GetSearchAssociation", r -> {
            String key = r.str("searchKey").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("companies")) {
                JsonObject c = e.getAsJsonObject();
                if (!key.isEmpty() && "2".equals(s(c, "type"))
                        && (s(c, "companyName").contains(key) || s(c, "companyShortName").contains(key))) {
                    out.add(s(c, "companyName"));
                }
            }
            return out;
        });
        b.on("BuildingCenter/GetPropertyAttractInvestList", r ->
                r.page(b.filter("houses", h -> s(h, "companyId").equals(r.str("companyId")))));
        b.on("UserInteraction/PropertyInviteBids", r -> {
            JsonObject u = r.needUser();
            JsonArray houses = r.body.has("attractId") ? r.body.getAsJsonArray("attractId") : new JsonArray();
            if (houses.size() == 0) {
                throw new Backend.Fail(0, "请选择楼盘");
            }
            if (b.find("companies", "id", r.str("distributorId")) == null) {
                throw new Backend.Fail(0, "经销商不存在");
            }
            for (JsonElement h : houses) {
                JsonObject i = new JsonObject();
                i.addProperty("id", b.newId());
                i.addProperty("UserId", s(u, "UserId"));
                i.addProperty("distributorId", r.str("distributorId"));
                i.addProperty("houseId", h.getAsString());
                i.addProperty("createDateTime", now());
                b.table("invites").add(i);
            }
            return null;
        });
        b.on("Organization/DealerExampleBuildingInfo", r -> {
            JsonObject h = b.find("houses", "houseId", r.str("houseId"));
            if (h == null) {
                throw new Backend.Fail(0, "楼盘不存在");
            }
            JsonObject d = h.deepCopy();
            d.addProperty("isfollow", followed(b, r, h, "3") ? 1 : 0);
            return d;
        });
        b.on("UserInteraction/CheckCanSendMsg", r -> {
            r.needUser();
            return new JsonPrimitive(b.find("users", "UserId", r.str("otherUserId")) != null);
        });
        b.on("Organization/GetAppointCompanyList", r -> {
            String own = s(r.needUser(), "CompanyID");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("cooperations")) {
                JsonObject h = b.find("houses", "houseId", s(e.getAsJsonObject(), "houseId"));
                JsonObject c = b.find("companies", "id", s(e.getAsJsonObject(), "companyId"));
                if (h != null && c != null && s(h, "companyId").equals(own) && !out.contains(c)) {
                    out.add(c);
                }
            }
            return r.page(out);
        });
        b.on("BuildingCenter/GetAppointAttractInvestList", r -> {
            String own = s(r.needUser(), "CompanyID");
            return r.page(r.num("type", 1) == 2 ? b.filter("houses", h -> s(h, "companyId").equals(own)) : cooperated(b, own));
        });
        b.on("UserInteraction/GetUserChatList", r -> {
            String me = s(r.needUser(), "UserId");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("chatContacts")) {
                JsonObject c = e.getAsJsonObject();
                String other = me.equals(s(c, "UserId")) ? s(c, "OtherUserId") : me.equals(s(c, "OtherUserId")) ? s(c, "UserId") : null;
                JsonObject u = other == null ? null : b.find("users", "UserId", other);
                if (u != null) {
                    JsonObject company = b.find("companies", "id", s(u, "CompanyID"));
                    JsonObject p = new JsonObject();
                    p.addProperty("userId", other);
                    p.addProperty("userName", s(u, "Nickname"));
                    p.addProperty("positionName", s(company, "chatUserPosition"));
                    p.addProperty("companyId", s(u, "CompanyID"));
                    p.addProperty("companyName", s(company, "companyName"));
                    p.addProperty("city", s(company, "city"));
                    out.add(p);
                }
            }
            return r.page(out);
        });
    }

    /** The houses a company has cooperated on (its inside cases). */
    private static JsonArray cooperated(Backend b, String company) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.filter("cooperations", c -> s(c, "companyId").equals(company))) {
            JsonObject h = b.find("houses", "houseId", s(e.getAsJsonObject(), "houseId"));
            if (h != null) {
                out.add(h);
            }
        }
        return out;
    }

    private static boolean followed(Backend b, Backend.Req r, JsonObject item, String type) {
        JsonObject u = r.user();
        String id = s(item, "3".equals(type) ? "houseId" : "id");
        return u != null && find(b, u, id, type) != null;
    }

    private static JsonObject find(Backend b, JsonObject u, String id, String type) {
        JsonArray f = b.filter("follows", o -> s(o, "UserId").equals(s(u, "UserId")) && s(o, "dataId").equals(id)
                && s(o, "followtype").equals(type));
        return f.size() == 0 ? null : f.get(0).getAsJsonObject();
    }

    /** A multipart field: the app sends each value as JSON, so text comes quoted. */
    private static String part(Backend.Req r, String name) {
        String v = r.str(name).trim();
        return v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? JsonParser.parseString(v).getAsString() : v;
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
