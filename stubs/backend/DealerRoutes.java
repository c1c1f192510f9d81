/* Stand-in server (see Backend): dealer and designer roles — company submission, certification, packages, pick building, referral, experience houses, designers, cases, evaluations, product reviews. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.s;

class DealerRoutes {

    static void register(Backend b) {
        b.on("Organization/GetCompanySubmit", r -> {
            JsonObject c = b.find("companies", "id", r.str("id"));
            if (c == null) {
                throw new Backend.Fail(0, "公司不存在");
            }
            JsonObject d = c.deepCopy();
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            list(c, "categoryIds").forEach(e -> ids.add(e.getAsString()));
            list(c, "companyCategory").forEach(e -> names.add(e.getAsString()));
            d.addProperty("companyCategory", String.join("Σ", ids));
            d.addProperty("companyCategoryNameStr", String.join("Σ", names));
            d.addProperty("companyLogoUrl", s(c, "companyLogo"));
            return d;
        });
        b.on("MembersCenter/SaveCompanyInfo", r -> {
            JsonObject u = r.needUser();
            JsonObject c = b.find("companies", "id", s(u, "CompanyID"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", b.newId());
                c.addProperty("type", 2);
                c.addProperty("createDateTime", now());
                b.table("companies").add(c);
                u.addProperty("CompanyID", s(c, "id"));
            }
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.str("entitystr")).getAsJsonObject().entrySet()) {
                if (e.getKey().equals("companyCategory")) {
                    JsonArray ids = new JsonArray(), names = new JsonArray();
                    for (String id : e.getValue().isJsonNull() ? new String[0] : e.getValue().getAsString().split("Σ")) {
                        ids.add(id);
                        names.add(s(b.find("distributorTypes", "value", id), "label"));
                    }
                    c.add("categoryIds", ids);
                    c.add("companyCategory", names);
                } else if (!e.getKey().equals("companyCategoryNameStr")) {
                    c.add(e.getKey().equals("companyLogoUrl") ? "companyLogo" : e.getKey(), e.getValue());
                }
            }
            String[][] images = {{"businesslicenseimg", "businessLicenseUrl"}, {"banlaimg", "companyImageUrl"},
                    {"ryzsimg", "honorCertificateUrl"}, {"zzzsimg", "qualificatyCertificateUrl"}};
            for (String[] i : images) {
                if (r.files.containsKey(i[0])) {
                    JsonArray urls = new JsonArray();
                    for (String f : r.files.get(i[0]).split(",")) {
                        urls.add(f);
                    }
                    c.add(i[1], urls);
                }
            }
            if (r.files.containsKey("logoimg")) {
                c.addProperty("companyLogo", r.files.get("logoimg"));
            }
            c.addProperty("status", 1);
            c.remove("refuseReason");
            return null;
        });
        b.on("MembersCenter/SaveAttestation", r -> {
            JsonObject a = JsonParser.parseString(r.str("entity")).getAsJsonObject();
            a.addProperty("UserId", s(r.needUser(), "UserId"));
            a.addProperty("Status", 1);
            a.addProperty("CreateDateTime", now());
            b.table("attestations").add(a);
            return null;
        });
        b.on("MembershipInterest/GetMyPackageEquitInfo", r -> {
            JsonObject u = r.needUser();
            JsonObject d = new JsonObject();
            // a designer buys the designer's package; anyone else the dealer's (a normal user becomes a dealer by it)
            int role = u.get("Type").getAsInt() == 5 ? 5 : 2;
            JsonArray packages = b.filter("vipPackages", p -> p.get("role").getAsInt() == role);
            d.addProperty("expirDate", s(u, "VipExpire"));
            d.addProperty("expirDateTime", s(u, "VipExpire"));
            JsonObject equity = u.getAsJsonObject("VipEquity");
            d.addProperty("surplusNumbe", equity != null && equity.has("2") ? equity.get("2").getAsInt() : 0);
            d.add("packages", packages);
            List<String> ids = new ArrayList<>();
            packages.forEach(p -> ids.add(s(p.getAsJsonObject(), "packageId")));
            d.add("packageEquitItems", b.filter("vipPackageItems", i -> ids.contains(s(i, "packageId"))));
            return d;
        });
        b.on("BuildingCenter/BuildingListForSelect", r -> {
            r.needUser();
            String company = s(b.find("users", "UserId", r.str("wyuserid")), "CompanyID");
            String first = r.str("buildid");
            JsonArray out = b.filter("houses", h -> s(h, "houseId").equals(first) && !first.isEmpty());
            out.addAll(b.filter("houses", h -> !company.isEmpty() && s(h, "companyId").equals(company) && !s(h, "houseId").equals(first)));
            return r.page(out);
        });
        b.on("BuildingCenter/GetNewAttractInvestList", r -> {
            r.needUser();
            List<JsonObject> found = new ArrayList<>();
            b.filter("houses", h -> s(h, "createDateTime").compareTo(s(b.db, "newHousesSince")) >= 0).forEach(h -> found.add(h.getAsJsonObject()));
            found.sort((x, y) -> s(y, "createDateTime").compareTo(s(x, "createDateTime")));
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            return r.page(out);
        });
        b.on("BuildingCenter/GetExperienceAttractInvestList", r ->
                r.page(b.filter("houses", h -> h.has("buildType") && h.get("buildType").getAsInt() == 2)));
        b.on("CommissionCenter/GetInviteCode", r -> {
            JsonObject u = r.needUser();
            if (!u.has("InviteCode")) {
                u.addProperty("InviteCode", Long.toString(Math.abs((s(u, "UserId") + b.newId()).hashCode()), 36).toUpperCase());
            }
            return u.get("InviteCode");
        });
        b.on("CommissionCenter/GetCommAmountTotal", r -> {
            String me = s(r.needUser(), "UserId");
            double total = 0, applied = 0, paid = 0;
            for (JsonElement e : b.filter("commissions", c -> s(c, "UserId").equals(me))) {
                total += e.getAsJsonObject().get("moneyAward").getAsDouble();
            }
            for (JsonElement e : b.filter("cashOuts", c -> s(c, "UserId").equals(me))) {
                int type = e.getAsJsonObject().get("cashInType").getAsInt();
                double money = e.getAsJsonObject().get("cashInMoney").getAsDouble();
                applied += type == 1 ? money : 0;
                paid += type == 2 ? money : 0;
            }
            JsonObject d = new JsonObject();
            d.addProperty("amounttotal", total);
            d.addProperty("amounting", applied);
            d.addProperty("amount", total - applied - paid);
            return d;
        });
        b.on("CommissionCenter/GetCommAmountDetail", r -> {
            String me = s(r.needUser(), "UserId");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.filter("commissions", c -> s(c, "UserId").equals(me))) {
                JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                JsonObject buyer = b.find("users", "Nickname", s(c, "userNickname"));
                row.addProperty("username", s(c, "userNickname"));
                row.addProperty("imgurl", s(buyer, "Icon"));
                row.addProperty("note", s(c, "buydesc"));
                row.addProperty("commamount", s(c, "moneyAward"));
                row.addProperty("createtime", s(c, "awardTime"));
                out.add(row);
            }
            int size = Math.max(1, r.num("pageSize", 10));
            r.extra.addProperty("contentpage", (out.size() + size - 1) / size);
            return r.page(out);
        });
        b.on("MembersCenter/GetDesignSelect", r -> {
            JsonObject d = b.db.getAsJsonObject("designerSelect").deepCopy();
            if (r.num("isConverAll", 0) != 1) {
                for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                    e.getValue().getAsJsonArray().remove(0);
                }
            }
            return d;
        });
        b.on("MembersCenter/GetDesignerList", r -> {
            String key = r.str("searchKey"), city = r.str("cityName");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.filter("designers", d -> s(d, "Name").contains(key)
                    && (city.isEmpty() || s(d, "City").equals(city))
                    && (r.str("type").isEmpty() || s(d, "Type").equals(r.str("type")))
                    && (r.str("serviceArea").isEmpty() || list(d, "AreaIds").contains(new JsonPrimitive(r.str("serviceArea"))))
                    && (r.str("designCharges").isEmpty() || list(d, "ChargeIds").contains(new JsonPrimitive(r.str("designCharges")))))) {
                JsonObject d = e.getAsJsonObject(), row = new JsonObject();
                for (String f : new String[]{"UserId", "Name", "HeadIcon", "DesignCharges", "Style", "WorkImages"}) {
                    row.add(f, d.get(f));
                }
                out.add(row);
            }
            return r.page(out);
        });
        b.on("MembersCenter/GetDesignerDetail", r -> {
            String id = r.str("designerid");
            JsonObject dz = b.find("designers", "UserId", id);
            if (dz == null) {
                throw new Backend.Fail(0, "设计师不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("UserID", id);
            d.add("DesignerName", dz.get("Name"));
            d.add("DesignerIcon", dz.get("HeadIcon"));
            d.add("City", dz.get("City"));
            d.add("Profile", dz.get("Profile"));
            d.add("DesignChargesList", dz.get("DesignCharges"));
            d.add("ServiceAreasList", dz.get("ServiceAreas"));
            d.add("GoodStyleList", dz.get("Style"));
            d.add("BackgroundImages", dz.get("BackgroundImages"));
            d.addProperty("IsFllow", follows(b, r.user(), id).size() > 0);
            d.addProperty("FansNumber", dz.get("FansNumber").getAsInt() + follows(b, null, id).size());
            JsonArray cases = examples(b, r, id), comments = evaluates(b, id);
            d.add("DesignerExampleList", first(cases, 2));
            d.add("DesignerEvaluateList", first(comments, 2));
            d.addProperty("EvaluateTotalNum", comments.size());
            return d;
        });
        b.on("MembersCenter/GetDesignerExampleList", r -> r.page(examples(b, r, r.str("designerid"))));
        b.on("MembersCenter/GetDesignerExampleDetail", r -> {
            JsonObject e = b.find("designerExamples", "ID", r.str("Id"));
            if (e == null) {
                throw new Backend.Fail(0, "案例不存在");
            }
            return example(b, r, e);
        });
        b.on("MembersCenter/GetDesignerEvaluateList", r -> r.page(evaluates(b, r.str("designerid"))));
        b.on("MembersCenter/GetDesignerEvaluateDetail", r -> {
            JsonObject e = b.find("designerEvaluates", "ID", r.str("Id"));
            if (e == null) {
                throw new Backend.Fail(0, "评论不存在");
            }
            return evaluate(b, e);
        });
        b.on("MembersCenter/SaveDesignerEvaluate", r -> {
            JsonObject u = r.needUser();
            if (b.find("designers", "UserId", r.str("DesignerUserId")) == null) {
                throw new Backend.Fail(0, "设计师不存在");
            }
            JsonObject e = new JsonObject();
            e.addProperty("ID", b.newId());
            e.addProperty("DesignerUserId", r.str("DesignerUserId"));
            e.addProperty("UserId", s(u, "UserId"));
            e.addProperty("Content", r.str("Content"));
            JsonArray images = new JsonArray();
            if (r.files.containsKey("images")) {
                for (String f : r.files.get("images").split(",")) {
                    images.add(f);
                }
            }
            e.add("EvaluateImages", images);
            e.addProperty("CreateDateTime", now());
            b.table("designerEvaluates").add(e);
            return null;
        });
        b.on("ProductCenter/GetProductReview", r -> {
            JsonArray all = b.filter("productReviews", v -> s(v, "ProductId").equals(r.str("ProductId"))
                    && (r.str("StoreID").isEmpty() || s(v, "StoreID").equals(r.str("StoreID"))));
            int page = Math.max(1, r.num("Page", 1)), size = Math.max(1, r.num("PageSize", 20));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                JsonObject v = all.get(i).getAsJsonObject().deepCopy();
                JsonObject u = b.find("users", "UserId", s(v, "UserId"));
                v.addProperty("userName", s(u, "Nickname"));
                v.addProperty("userHead", s(u, "Icon"));
                out.add(v);
            }
            return out;
        });
        b.on("ProductCenter/SaveProductReview", r -> {
            JsonObject u = r.needUser();
            for (JsonElement e : JsonParser.parseString(r.str("entity")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), v = new JsonObject();
                v.addProperty("ProductId", s(in, "ProductId"));
                v.addProperty("StoreID", s(in, "StoreID"));
                v.addProperty("OrderID", s(in, "OrderID"));
                v.addProperty("UserId", s(u, "UserId"));
                v.addProperty("commentContent", s(in, "ReviewText"));
                JsonArray images = new JsonArray();
                for (String f : s(in, "ReRul").isEmpty() ? new String[0] : s(in, "ReRul").split(",")) {
                    images.add(f);
                }
                v.add("commentImage", images);
                v.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                b.table("productReviews").add(v);
            }
            return null;
        });
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray first(JsonArray all, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && i < n; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The follows (type 6) of a designer, by the given user or by anyone. */
    private static JsonArray follows(Backend b, JsonObject u, String designer) {
        return b.filter("follows", f -> s(f, "followtype").equals("6") && s(f, "dataId").equals(designer)
                && (u == null || s(f, "UserId").equals(s(u, "UserId"))));
    }

    private static JsonObject example(Backend b, Backend.Req r, JsonObject e) {
        JsonObject d = e.deepCopy();
        JsonObject dz = b.find("designers", "UserId", s(e, "CreateUser"));
        d.add("DesignerName", dz.get("Name"));
        d.add("DesignerIcon", dz.get("HeadIcon"));
        d.addProperty("IsFllow", r.user() != null && follows(b, r.user(), s(e, "CreateUser")).size() > 0);
        return d;
    }

    private static JsonArray examples(Backend b, Backend.Req r, String designer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.filter("designerExamples", x -> s(x, "CreateUser").equals(designer))) {
            out.add(example(b, r, e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject evaluate(Backend b, JsonObject e) {
        JsonObject d = e.deepCopy();
        JsonObject u = b.find("users", "UserId", s(e, "UserId"));
        d.addProperty("EvaluaterName", s(u, "Nickname"));
        d.addProperty("EvaluaterIcon", s(u, "Icon"));
        d.addProperty("CreateDate", s(e, "CreateDateTime").substring(0, 10));
        return d;
    }

    /** A designer's evaluations, newest first. */
    private static JsonArray evaluates(Backend b, String designer) {
        List<JsonObject> sorted = new ArrayList<>();
        b.filter("designerEvaluates", x -> s(x, "DesignerUserId").equals(designer)).forEach(e -> sorted.add(evaluate(b, e.getAsJsonObject())));
        sorted.sort((x, y) -> s(y, "CreateDateTime").compareTo(s(x, "CreateDateTime")));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
