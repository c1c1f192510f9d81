/* Stand-in server (see Backend): houses — banners, lists, areas, search, detail, sample rooms, VIP equity, service types, contracts, bids, refunds, pay orders. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.s;

class HouseRoutes {

    static void register(Backend b) {
        b.on("IndexCenter/GetBannerList", r -> b.filter("banners", o -> s(o, "place").equals(r.str("type"))));
        b.on("BuildingCenter/GetProvCityArea", r -> b.table("provinces"));
        b.on("BuildingCenter/BuildingList", r -> {
            JsonObject u = "1".equals(r.str("MyFlag")) || "1".equals(r.str("ConcernFlag")) ? r.needUser() : null;
            String area = r.str("areaid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.table("houses")) {
                JsonObject h = e.getAsJsonObject();
                if ((area.isEmpty() || s(h, "areaid").equals(area))
                        && (!"1".equals(r.str("MyFlag")) || !bids(b, s(u, "UserId"), s(h, "houseId"), null).isEmpty())
                        && (!"1".equals(r.str("ConcernFlag")) || followed(b, u, s(h, "houseId"), "3"))) {
                    list.add(h);
                }
            }
            double lat = number(r.str("latitude")), lng = number(r.str("longitude"));
            Comparator<JsonObject> near = Comparator.comparingDouble(h ->
                    Math.hypot(number(s(h, "latitude")) - lat, number(s(h, "longitude")) - lng));
            // 1 推荐: hot houses first, then the nearest; 2 最新: the newest first
            list.sort("2".equals(r.str("screenType")) ? Comparator.comparing((JsonObject h) -> s(h, "createDateTime")).reversed()
                    : "1".equals(r.str("screenType")) ? Comparator.comparing((JsonObject h) -> !"true".equals(s(h, "isHotBuild"))).thenComparing(near) : near);
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return r.page(out);
        });
        b.on("BuildingCenter/GetAttractInvestList", r -> {
            String key = r.str("entryName").trim();
            return r.page(b.filter("houses", h -> !key.isEmpty() && (s(h, "houseName").contains(key) || s(h, "houseDevelopers").contains(key))));
        });
        b.on("BuildingCenter/BuildingInfo", r -> {
            JsonObject h = house(b, r.str("houseId"));
            JsonObject d = h.deepCopy();
            d.remove("services");
            JsonObject u = r.user();
            d.addProperty("isfollow", followed(b, u, s(h, "houseId"), "3") ? 1 : 0);
            d.addProperty("isBidding", u != null && !bids(b, s(u, "UserId"), s(h, "houseId"), null).isEmpty());
            for (JsonElement room : list(d, "templateRoomList")) {
                room.getAsJsonObject().addProperty("houseName", s(h, "houseName"));
            }
            return d;
        });
        b.on("BuildingCenter/BuildingAttractPrototypeInfo", r -> {
            for (JsonElement e : b.table("houses")) {
                JsonObject h = e.getAsJsonObject();
                for (JsonElement t : list(h, "templateRoomList")) {
                    JsonObject room = t.getAsJsonObject();
                    if (s(room, "templateRoomId").equals(r.str("TemplateId"))) {
                        room.addProperty("lookcount", room.get("lookcount").getAsInt() + 1);
                        JsonObject d = room.deepCopy();
                        for (String k : new String[]{"houseName", "housepath", "latitude", "longitude"}) {
                            d.add(k, h.get(k));
                        }
                        d.add("imagelist", room.get("images"));
                        d.addProperty("isfollow", followed(b, r.user(), s(room, "templateRoomId"), "4") ? 1 : 0);
                        return d;
                    }
                }
            }
            throw new Backend.Fail(0, "样板间不存在");
        });
        b.on("MembershipInterest/CheckUserVIPEquitItem", r -> {
            JsonObject equity = r.needUser().getAsJsonObject("VipEquity");
            return new JsonPrimitive(equity != null && equity.has(r.str("type")) ? equity.get(r.str("type")).getAsInt() : 0);
        });
        b.on("BuildingCenter/BuildingDistributorType", r -> {
            JsonObject h = house(b, r.str("houseId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : list(h, "services")) {
                JsonObject d = service(b, e.getAsJsonObject());
                String type = s(d, "distributorId");
                int taken = bids(b, null, s(h, "houseId"), type).size();
                d.addProperty("distributorSize", String.valueOf(Math.max(0, e.getAsJsonObject().get("slots").getAsInt() - taken)));
                d.addProperty("getProjectType", bids(b, r.str("userId"), s(h, "houseId"), type).isEmpty() ? 0 : 1);
                out.add(d);
            }
            return out;
        });
        b.on("BuildingCenter/BuildingContractText", r -> {
            house(b, r.str("houseId"));
            JsonObject c = b.find("contracts", "distributorId", r.str("DistributorTypeID"));
            if (c == null) {
                throw new Backend.Fail(0, "暂无合同");
            }
            return c.get("content");
        });
        b.on("BuildingCenter/GetBiddingDistributorTypes", r -> {
            JsonObject h = house(b, r.str("attractId"));
            JsonArray out = new JsonArray();
            for (JsonObject bid : bids(b, s(r.needUser(), "UserId"), r.str("attractId"), null)) {
                for (JsonElement e : list(h, "services")) {
                    if (s(e.getAsJsonObject(), "distributorId").equals(s(bid, "distributorId"))) {
                        JsonObject d = service(b, e.getAsJsonObject());
                        for (String k : new String[]{"attractBiddingId", "biddStatus", "reason"}) {
                            d.add(k, bid.get(k));
                        }
                        out.add(d);
                    }
                }
            }
            return out;
        });
        b.on("BuildingCenter/ConfirmRefound", r -> {
            JsonObject bid = b.find("bids", "attractBiddingId", r.str("attractBiddingId"));
            if (bid == null || !s(bid, "UserId").equals(s(r.needUser(), "UserId")) || bid.get("biddStatus").getAsInt() != 1) {
                throw new Backend.Fail(0, "该服务不可退款");
            }
            // 2: 退款待确认, until the property company answers
            bid.addProperty("biddStatus", 2);
            return null;
        });
        b.on("PayForAlipay/pay", r -> {
            JsonObject d = new JsonObject();
            // The order string carries no sign or other required fields, unlike an Alipay app
            // order string, which must be signed over its parameters before the Alipay SDK accepts
            // it.
            d.addProperty("codeStr", "app_id=sxk&out_trade_no=" + order(b, r) + "&total_amount=" + r.str("totalFee"));
            return d;
        });
        b.on("WXPayCenter/Pay", r -> {
            String id = order(b, r);
            JsonObject d = new JsonObject();
            d.addProperty("appid", "wx-sxk");
            d.addProperty("partnerid", "1900000001");
            d.addProperty("prepayid", "wx" + id);
            d.addProperty("noncestr", b.newId());
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the hex hash code of the order id, unlike a WeChat Pay app
            // signature, which is computed over all the payment parameters with the merchant key.
            d.addProperty("sign", Integer.toHexString(id.hashCode()));
            return d;
        });
        b.on("AllINpay/PayApply", r -> new JsonPrimitive(b.url + "allinpay/cashier?orderId=" + order(b, r)));
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject house(Backend b, String id) {
        JsonObject h = b.find("houses", "houseId", id);
        if (h == null) {
            throw new Backend.Fail(0, "楼盘不存在");
        }
        return h;
    }

    /** A house's service of one type, with the type's name. */
    private static JsonObject service(Backend b, JsonObject slot) {
        JsonObject d = slot.deepCopy();
        d.remove("slots");
        d.addProperty("distributorName", s(b.find("distributorTypes", "value", s(slot, "distributorId")), "label"));
        return d;
    }

    /** A user's bids on a house (with user null: those not refunded, which hold a slot), of a type (any if null). */
    private static List<JsonObject> bids(Backend b, String user, String house, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.filter("bids", o -> (user == null || s(o, "UserId").equals(user)) && s(o, "houseId").equals(house)
                && (type == null || s(o, "distributorId").equals(type)) && (user != null || o.get("biddStatus").getAsInt() != 6))) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean followed(Backend b, JsonObject u, String id, String type) {
        return u != null && b.filter("follows", o -> s(o, "UserId").equals(s(u, "UserId")) && s(o, "dataId").equals(id)
                && s(o, "followtype").equals(type)).size() > 0;
    }

    /** Records an unpaid order; only the payment provider's notice (which can't come here) would mark it paid. */
    private static String order(Backend b, Backend.Req r) {
        JsonObject u = r.needUser();
        if ("3".equals(r.str("type"))) {
            house(b, r.str("Numbers"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", b.newId());
        o.addProperty("UserId", s(u, "UserId"));
        for (String k : new String[]{"type", "Numbers", "totalFee", "Paytype", "Remark"}) {
            o.addProperty(k, r.str(k));
        }
        o.addProperty("status", "待支付");
        b.table("payOrders").add(o);
        return s(o, "orderId");
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
