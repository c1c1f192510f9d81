/* Stand-in server (see Backend): user centre — home counts, company status, customer service, followed rooms and companies, balance, members. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.Backend.s;

class UserRoutes {

    static void register(Backend b) {
        b.on("MembersCenter/GetMyHomeInfo", r -> {
            JsonObject u = r.needUser();
            String me = s(u, "UserId");
            String own = s(u, "CompanyID");
            JsonObject d = new JsonObject();
            d.addProperty("collectNumber", b.filter("follows", f -> s(f, "UserId").equals(me)).size());
            d.addProperty("cooperationNumber", b.filter("cooperations", c -> !own.isEmpty() && (s(c, "companyId").equals(own)
                    || s(b.find("houses", "houseId", s(c, "houseId")), "companyId").equals(own))).size());
            d.addProperty("talkingNumber", b.filter("chatContacts", c -> me.equals(s(c, "UserId")) || me.equals(s(c, "OtherUserId"))).size());
            // 99: its own houses online; others: the houses listed as new
            d.addProperty("attactInverstNumber", u.get("Type").getAsInt() == 99
                    ? b.filter("houses", h -> !own.isEmpty() && s(h, "companyId").equals(own)).size()
                    : b.filter("houses", h -> s(h, "createDateTime").compareTo(s(b.db, "newHousesSince")) >= 0).size());
            return d;
        });
        b.on("MembersCenter/GetUserIsCompany", r -> {
            JsonObject u = r.needUser();
            JsonObject c = b.find("companies", "id", s(u, "CompanyID"));
            JsonObject d = new JsonObject();
            d.addProperty("companyid", s(u, "CompanyID"));
            // 0 none, 1 awaiting review, 2 approved (a company without a status), 3 rejected
            d.addProperty("status", c == null ? 0 : c.has("status") ? c.get("status").getAsInt() : 2);
            return d;
        });
        b.on("ManagerCenter/GetPlateFormProtetyAccount", r -> {
            r.needUser();
            return new JsonPrimitive(s(b.find("users", "PlatformService", "true"), "UserId"));
        });
        b.on("BuildingCenter/BuildingAttractPrototypeList", r -> {
            JsonObject u = r.needUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("houses")) {
                JsonObject h = e.getAsJsonObject();
                for (JsonElement t : h.getAsJsonArray("templateRoomList")) {
                    JsonObject room = t.getAsJsonObject();
                    if (r.num("ConcernFlag", 0) != 1 || followed(b, u, s(room, "templateRoomId"), "4")) {
                        JsonObject d = room.deepCopy();
                        d.add("houseName", h.get("houseName"));
                        d.add("imagelist", room.get("images"));
                        out.add(d);
                    }
                }
            }
            return r.page(out);
        });
        b.on("Organization/GetUserFollowCompany", r -> {
            JsonObject u = r.needUser();
            return r.page(b.filter("companies", c -> s(c, "type").equals(r.str("followType"))
                    && followed(b, u, s(c, "id"), "5")));
        });
        b.on("ManagerCenter/GetMyMoney", r -> {
            String me = s(r.needUser(), "UserId");
            double award = 0, bought = 0, out = 0;
            for (JsonElement e : b.filter("commissions", c -> s(c, "UserId").equals(me))) {
                award += e.getAsJsonObject().get("moneyAward").getAsDouble();
                bought += e.getAsJsonObject().get("buyMoney").getAsDouble();
            }
            for (JsonElement e : b.filter("cashOuts", c -> s(c, "UserId").equals(me))) {
                out += e.getAsJsonObject().get("cashInMoney").getAsDouble();
            }
            JsonObject d = new JsonObject();
            d.addProperty("userBalance", award - out);
            d.addProperty("accumulatedMoney", award);
            d.addProperty("distributionMoney", bought);
            d.addProperty("cashInMoney", out);
            d.addProperty("distributionHistoryMoney", award);
            return d;
        });
        b.on("ManagerCenter/GetCommissionList", r -> {
            String me = s(r.needUser(), "UserId");
            return r.page(b.filter("commissions", c -> s(c, "UserId").equals(me)));
        });
        b.on("ManagerCenter/GetCashOutRecordList", r -> {
            String me = s(r.needUser(), "UserId");
            return r.page(b.filter("cashOuts", c -> s(c, "UserId").equals(me)));
        });
        b.on("ManagerCenter/GetStoreInfo", r -> {
            String me = s(r.needUser(), "UserId");
            return b.filter("members", m -> s(m, "StoreUserId").equals(me));
        });
    }

    private static boolean followed(Backend b, JsonObject u, String id, String type) {
        return b.filter("follows", o -> s(o, "UserId").equals(s(u, "UserId")) && s(o, "dataId").equals(id)
                && s(o, "followtype").equals(type)).size() > 0;
    }
}
