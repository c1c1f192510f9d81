/*
 * Robolectric tests that drive the real house screens through Host, which starts the app with a
 * chosen login state, taps views, waits for conditions and exposes a backend whose JSON tables
 * serve as server data. Static helpers build the usual starting points: a logged-in dealer on the
 * house list, or a guest who opened a shared house link. Those helpers then find list rows, read
 * text views and query follow records. The backend tables are shared state: a Host created after a
 * table edit sees that edit. So each test that changes seed rows puts them back in a finally
 * block, and closeScreens runs after every test.
 */
package com.dorvavel.sxk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.chat.ChatMainActivity;
import com.dorvavel.sxk.activity.house.ChoiceServiceActivity;
import com.dorvavel.sxk.activity.house.ContractActivity;
import com.dorvavel.sxk.activity.house.FindHouseActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.house.ShareHouseDetailActivity;
import com.dorvavel.sxk.activity.pay.PayManagerActivity;
import com.dorvavel.sxk.activity.pay.RefundNoticeActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.dorvavel.sxk.adpater.HuXingAdpater;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house list, area filter, search, house and sample-room detail, bidding, refund. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    @After
    public void closeScreens() {
        // Closes the screens left by the test that just ran, so the next test starts without them.
        Host.closeLast();
    }

    /**
     * Starts the app as the dealer account, with permissions granted. It returns only once the
     * house list has at least one row, so callers can tap rows at once.
     */
    static Host dealer() {
        Host host = new Host().granted().session("13800000002").start();
        host.awaitScreen(DealerMainActivity.class);
        host.await(() -> rows(host, R.id.recyclerview_houselist) > 0);
        return host;
    }

    /**
     * Reports zero while the list has no adapter, so await conditions built on it stay false until
     * the list is bound instead of throwing.
     */
    static int rows(Host host, int list) {
        RecyclerView rv = host.view(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the list row that shows this text. */
    static void row(Host host, int list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found. Each
        // child's texts are gathered into one string, and the tap goes to its adapter position
        // rather than its child index.
        RecyclerView rv = host.view(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder s = new StringBuilder();
            Host.texts(rv.getChildAt(i), s, "");
            if (s.toString().contains(text)) {
                host.item(list, rv.getChildAdapterPosition(rv.getChildAt(i)));
                return;
            }
        }
        // The failure message includes describe(), so a missing row shows what the screen held
        // instead.
        throw new AssertionError("no row " + text + " on " + host.describe());
    }

    static String text(Host host, int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * True when the follows table holds a record for this user, data id and follow type. These
     * tests use type "3" for houses and "4" for sample rooms.
     */
    static boolean follows(Host host, String user, String id, String type) {
        return host.backend.filter("follows", o -> o.get("UserId").getAsString().equals(user)
                && o.get("dataId").getAsString().equals(id) && o.get("followtype").getAsString().equals(type)).size() > 0;
    }

    static HouseDetailActivity detail(Host host, String name) {
        row(host, R.id.recyclerview_houselist, name);
        // After the tap, the title is awaited as well as the screen, because the guest path shows
        // the placeholder 楼盘名 before the detail arrives.
        HouseDetailActivity d = host.awaitScreen(HouseDetailActivity.class);
        host.await(() -> name.equals(text(host, R.id.tv_titlename)));
        return d;
    }

    @Test
    public void houseListShowsLocationBannersAndPagesAndRefreshes() {
        // Seeds twenty deep copies of house h4 with ids pg0 to pg19 and an old creation time. A
        // deep copy is used so editing the id and date leaves h4 itself untouched. The rows are
        // added before dealer() starts, so the first list load already sees them.
        Host host = new Host();
        JsonArray houses = host.backend.table("houses");
        List<JsonObject> extra = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            JsonObject h = host.backend.find("houses", "houseId", "h4").deepCopy();
            h.addProperty("houseId", "pg" + i);
            h.addProperty("createDateTime", "2020-01-01 00:00:00");
            extra.add(h);
            houses.add(h);
        }
        // The finally block removes exactly the added copies, restoring the shared houses table
        // for later tests.
        try {
            Host h = dealer();
            assertEquals("上海市", text(h, R.id.tv_city));
            // The first load shows twenty rows, even though the table now holds the seed houses
            // plus twenty more. Loading more must then reach the full table size, and a refresh
            // must drop back to twenty.
            assertEquals(20, rows(h, R.id.recyclerview_houselist));
            h.more(R.id.refreshLayout);
            assertTrue(h.await(() -> rows(h, R.id.recyclerview_houselist) == houses.size()));
            h.refresh(R.id.refreshLayout);
            assertTrue(h.await(() -> rows(h, R.id.recyclerview_houselist) == 20));
            // 推荐: hot houses first, the nearest first
            h.tap(R.id.tv_tujian);
            // describe() is searched for the three names, and their positions must come in this
            // order after the 推荐 tab is chosen.
            assertTrue(h.await(() -> h.describe().indexOf("云间星苑") < h.describe().indexOf("滨江花园")
                    && h.describe().indexOf("滨江花园") < h.describe().indexOf("徐汇滨江府")));
            ViewGroup banner = h.view(R.id.id_cb);
            // Waits until the banner's second child holds two children before clicking the first
            // item of its first child. That click opens the property detail.
            assertTrue(h.await(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2));
            ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
            assertNotNull(h.awaitScreen(PropertyDetailActivity.class));
            // The property detail must show a count equal to the number of houses whose companyId
            // is p1.
            int own = h.backend.filter("houses", o -> o.get("companyId").getAsString().equals("p1")).size();
            assertTrue(h.await(() -> h.describe().contains("propertyDetailHouseCount: (" + own + ")")));
        } finally {
            extra.forEach(houses::remove);
        }
    }

    @Test
    public void areaPickerReloadsTheListForTheChosenArea() {
        Host host = dealer();
        // The picker is a dialog. The area is chosen as city, then district, and only confirming
        // with 确定 reloads the list.
        host.tap(R.id.lin_choicepath);
        host.await(() -> Host.dialog() != null);
        host.choose("上海市");
        host.choose("徐汇区");
        host.tap("确定");
        // Only one seeded house lies in 徐汇区, so the reloaded list shrinks to that single row and
        // the area label follows the choice.
        assertTrue(host.await(() -> rows(host, R.id.recyclerview_houselist) == 1));
        assertTrue(host.describe().contains("徐汇滨江府"));
        assertEquals("徐汇区", text(host, R.id.tv_areaname));
    }

    @Test
    public void searchFindsHousesKeepsHistoryAndSaysWhenNothingMatches() {
        Host host = dealer();
        host.tap(R.id.image_find);
        host.awaitScreen(FindHouseActivity.class);
        // A term that matches nothing must show the empty message rather than an empty list.
        host.type(R.id.edi_inputdata, "无此楼盘").tap(R.id.tv_find);
        assertTrue(host.await(() -> host.describe().contains("暂无信息~")));
        host.type(R.id.edi_inputdata, "滨江").tap(R.id.tv_find);
        // After searching 滨江 this list holds two rows. Later, after 滨江花园, it holds one row, and
        // tapping that row opens the house, so after a search it lists results.
        assertTrue(host.await(() -> rows(host, R.id.recyclerview_history) == 2));
        // Clearing the input shows the history entries again. Both searched terms must be there,
        // the failed one included.
        host.type(R.id.edi_inputdata, "");
        assertTrue(host.describe().contains("tv_content: 滨江"));
        assertTrue(host.describe().contains("tv_content: 无此楼盘"));
        host.tap(R.id.image_deletehisory);
        assertFalse(host.describe().contains("tv_content"));
        // Leaving and reopening search must still show no history, so the delete button removes
        // the history for good and not just from the view.
        host.back().tap(R.id.image_find);
        host.awaitScreen(FindHouseActivity.class);
        assertFalse(host.describe().contains("tv_content"));
        host.type(R.id.edi_inputdata, "滨江花园").tap(R.id.tv_find);
        host.await(() -> rows(host, R.id.recyclerview_history) == 1);
        host.item(R.id.recyclerview_history, 0);
        assertNotNull(host.awaitScreen(HouseDetailActivity.class));
        assertTrue(host.await(() -> "滨江花园".equals(text(host, R.id.tv_titlename))));
    }

    @Test
    public void houseDetailFollowsSharesCallsAndInvitesThePropertyUser() {
        Host host = dealer();
        // The detail is opened from the dealer's list. The follow checks below expect that dealer
        // to be user u2.
        detail(host, "滨江花园");
        assertTrue(host.describe().contains("交付时间：2025-06-30"));
        // Following toggles both ways. The label switches between 已关注 and 意向, and the matching
        // type "3" record for house h1 is added and then removed.
        host.tap(R.id.lin_follow);
        assertTrue(host.await(() -> "已关注".equals(text(host, R.id.tv_follow))));
        assertTrue(follows(host, "u2", "h1", "3"));
        host.tap(R.id.lin_follow);
        assertTrue(host.await(() -> "意向".equals(text(host, R.id.tv_follow))));
        assertFalse(follows(host, "u2", "h1", "3"));

        // Choosing a share target must close the share dialog.
        host.tap(R.id.tv_rightdata).choose("朋友圈");
        assertNull(Host.dialog());
        host.tap(R.id.lin_advisory);
        assertTrue(host.describe().contains("电话：13800000099"));
        // The second dialog button must leave a dial intent as the last entry in host.outside,
        // with the adviser's number as a tel: URI.
        host.dialogButton(1);
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000099", dial.getDataString());
        host.tap("合作详情");
        assertTrue(host.describe().contains("招募全屋定制与软装配饰合作商。"));
        host.back();

        // Calling the property user opens the chat. There, the card must list the house name, its
        // floor plans and its property company, in the order shown.
        host.tap(R.id.lin_callphone);
        assertNotNull(host.awaitScreen(ChatMainActivity.class));
        // the invitation card (BuildingMsg) sent to the property user
        assertTrue(host.await(() -> host.describe().contains("] -: 滨江花园 | -: 三室两厅、四室两厅 | -: 滨江物业服务有限公司")));
        host.back();
        // The bid button leads to the choice of service types, and this house offers three of
        // them.
        host.tap(R.id.ojbk_btn);
        assertNotNull(host.awaitScreen(ChoiceServiceActivity.class));
        assertTrue(host.await(() -> rows(host, R.id.recyclerview_service) == 3));
    }

    /** Rule: reloads keep the detail's rows, and each floor plan counts once for the image viewer. */
    @Test
    public void houseDetailReloadsKeepItsRowsAndPlans() {
        // House h1 is given no process times and twenty copies of its first floor plan. The
        // originals are kept so the finally block can restore them in the shared table.
        Host host = dealer();
        JsonObject h = host.backend.find("houses", "houseId", "h1");
        JsonArray times = h.getAsJsonArray("operationProcessTimes");
        JsonArray plans = h.getAsJsonArray("apartmentList");
        JsonArray many = new JsonArray();
        for (int i = 0; i < 20; i++) {
            many.add(plans.get(0));
        }
        h.add("operationProcessTimes", new JsonArray());
        h.add("apartmentList", many);
        try {
            detail(host, "滨江花园");
            // Following and unfollowing makes the detail reload twice. Rows or plan images added
            // on each reload would show up in the checks below.
            host.tap(R.id.lin_follow);
            host.await(() -> "已关注".equals(text(host, R.id.tv_follow)));
            host.tap(R.id.lin_follow);
            host.await(() -> "意向".equals(text(host, R.id.tv_follow)));
            ListView list = host.view(R.id.list_housedetail);
            // However many reloads there are, the detail list keeps six rows. The row at position
            // 4 holds the floor-plan list.
            assertEquals(6, list.getAdapter().getCount());
            RecyclerView rv = list.getAdapter().getView(4, null, list).findViewById(R.id.recyclerview_housedetail);
            HuXingAdpater adapter = (HuXingAdpater) rv.getAdapter();
            // Scrolling to the start, the end and then the middle, with a measure and layout after
            // each, makes the floor-plan list bind rows away from the start. Rows bound more than
            // once must not add extra image entries.
            for (int at : new int[]{0, 19, 5}) {
                rv.scrollToPosition(at);
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            }
            // The image list and the URI list must end up the same size.
            assertEquals(adapter.getImagelist().size(), adapter.getUrilist().size());
        } finally {
            h.add("operationProcessTimes", times);
            h.add("apartmentList", plans);
        }
    }

    /** Rule: before the detail has loaded, or when loading failed, the buttons that need it do nothing. */
    @Test
    public void houseDetailButtonsWaitForTheDetail() {
        Host host = dealer();
        // The id "none" matches no house, so the detail never loads. This is the state in which
        // the buttons must do nothing.
        Bundle extras = new Bundle();
        extras.putString("intent_data", "none");
        extras.putInt("intent_type", HouseDetailActivity.REFUND);
        extras.putInt("buildType", 2);
        host.open(".activity.house.HouseDetailActivity", extras);
        // Every button must leave the detail screen in front, with nothing opened over it.
        for (int id : new int[]{R.id.houseDetailRefund, R.id.ojbk_btn, R.id.lin_callphone, R.id.lin_advisory}) {
            host.tap(id);
            assertNotNull(host.current(HouseDetailActivity.class));
        }
    }

    static Host guestAt(String houseId) {
        // A guest without a session lands on login. The shared house link is then opened straight
        // at the detail screen, and the wait ends only when the placeholder title 楼盘名 has been
        // replaced.
        Host host = new Host().granted().noSession().start();
        host.awaitScreen(LoginActivity.class);
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.app.example:8086/share?houseId=" + houseId))
                .setClassName(RuntimeEnvironment.getApplication().getPackageName(), HouseDetailActivity.class.getName()));
        host.await(() -> host.current(HouseDetailActivity.class) != null && !"楼盘名".equals(text(host, R.id.tv_titlename)));
        return host;
    }

    static void logIn(Host host, String phone) {
        host.awaitScreen(LoginActivity.class);
        // Every test account uses the same password. The wait ends once the login screen is gone,
        // whatever screen then takes its place.
        host.type(R.id.edi_username, phone).type(R.id.edi_password, "Pass1234").tap(R.id.tv_login);
        host.await(() -> host.current(LoginActivity.class) == null);
    }

    @Test
    public void guestFollowsAHouseAfterLoggingIn() {
        Host host = guestAt("h1");
        // As a guest, tapping follow first asks for a login. After logging in as user u0, the app
        // is back on the detail screen with the follow already saved, so the tap is not lost.
        host.tap(R.id.lin_follow);
        logIn(host, "13800000000");
        assertNotNull(host.current(HouseDetailActivity.class));
        assertTrue(host.await(() -> "已关注".equals(text(host, R.id.tv_follow))));
        assertTrue(follows(host, "u0", "h1", "3"));
        host.tap(R.id.lin_follow);
        assertTrue(host.await(() -> !follows(host, "u0", "h1", "3")));
        assertTrue(host.await(() -> "意向".equals(text(host, R.id.tv_follow))));
    }

    @Test
    public void sampleRoomDetailShowsTheRoomAndFollowsAfterLogin() {
        Host host = guestAt("h1");
        // The view count is read from the seed data of the first sample room of h1. That gives the
        // exact label to tap, and the label must show one more after the visit; a seed of 12, for
        // example, is tapped as 12人浏览 and must then read 13人浏览.
        int seen = host.backend.find("houses", "houseId", "h1").getAsJsonArray("templateRoomList")
                .get(0).getAsJsonObject().get("lookcount").getAsInt();
        host.tap("装修进度").tap(seen + "人浏览");
        host.awaitScreen(ShareHouseDetailActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_looksize).equals((seen + 1) + "人浏览")));
        assertEquals("三室两厅样板间", text(host, R.id.tv_stylename));
        assertEquals("户型：三室,两厅", text(host, R.id.tv_huxingtype));
        assertEquals(2, rows(host, R.id.recyclerview_sharehouse));
        host.tap(R.id.lin_follow);
        logIn(host, "13800000005");
        assertTrue(host.await(() -> "已关注".equals(text(host, R.id.tv_follow))));
        // Sample-room follows use type "4" with the room id. When unfollowed, the label returns to
        // 关注, not to the house label 意向.
        assertTrue(follows(host, "u5", "r1", "4"));
        host.tap(R.id.lin_follow);
        assertTrue(host.await(() -> "关注".equals(text(host, R.id.tv_follow))));
        assertFalse(follows(host, "u5", "r1", "4"));
    }

    @Test
    public void biddingGoesFromAServiceTypeThroughTheContractToTheCashier() {
        Host host = dealer();
        detail(host, "滨江花园");
        host.tap(R.id.ojbk_btn);
        host.awaitScreen(ChoiceServiceActivity.class);
        host.await(() -> rows(host, R.id.recyclerview_service) == 3);
        // The three service rows cover three cases. The first is already bid by this dealer, the
        // second is fully bid, and both only show a toast. Only the third goes on to a contract.
        host.item(R.id.recyclerview_service, 0);
        assertEquals("此类型您已竞标!", Host.toast());
        host.item(R.id.recyclerview_service, 1);
        assertEquals("此类型已竞标完毕!", Host.toast());
        host.item(R.id.recyclerview_service, 2);
        ContractActivity c = host.awaitScreen(ContractActivity.class);
        WebView web = c.findViewById(R.id.mwebview);
        // The contract is loaded into the web view as HTML data. The wait ends once any data has
        // been loaded, and the text must then be the smart-home agreement.
        assertTrue(host.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("智能家居服务协议"));
        // The contract cannot be accepted until its checkbox row is ticked. After that, the
        // cashier opens with the price formatted as a double.
        host.tap(R.id.ojbk_btn);
        assertNotNull(host.current(ContractActivity.class));
        host.tap(R.id.lin_check).tap(R.id.ojbk_btn);
        assertNotNull(host.current(PayManagerActivity.class));
        assertEquals("支付2000.0元", text(host, R.id.tv_price));
    }

    @Test
    public void sureClassShowsTheCategoryItWasGivenThenTheContract() {
        Host host = dealer();
        Bundle extras = new Bundle();
        // The distributor values are given directly, so the screen must show the discount and the
        // contract price as given. With ketype 1 it must show 是.
        extras.putSerializable("intent_data", new Gson().fromJson(
                "{distributorId:'t1',discount:8.5,contractprice:20000,earnestmoney:5000}", DistributorBean.class));
        extras.putString("intent_type", "h1");
        extras.putString("type_property_user_id", "u99");
        extras.putInt("ketype", 1);
        host.open(".activity.house.SureClassActivity", extras);
        assertEquals("8.5", text(host, R.id.tv_dian));
        assertEquals("20000.0", text(host, R.id.tv_dou));
        assertEquals("是", text(host, R.id.tv_ke));
        host.tap(R.id.ojbk_btn);
        ContractActivity c = host.awaitScreen(ContractActivity.class);
        WebView web = c.findViewById(R.id.mwebview);
        assertTrue(host.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("全屋定制服务协议")));
    }

    @Test
    public void refundFromMyProjectsConfirmsAtTheServer() {
        Host host = dealer();
        // Bid b1 is changed by the refund below. Its status is reset to 1 in the finally block so
        // later tests see the seed value.
        JsonObject bid = host.backend.find("bids", "attractBiddingId", "b1");
        try {
            host.tap("我的项目");
            host.awaitScreen(MyProjectActivity.class);
            host.await(() -> rows(host, R.id.recyclerview_myprojrct) == 2);
            row(host, R.id.recyclerview_myprojrct, "滨江花园");
            host.awaitScreen(HouseDetailActivity.class);
            host.await(() -> "滨江花园".equals(text(host, R.id.tv_titlename)));
            // For a project the dealer already serves, the bid button reads 继续服务 and the separate
            // refund button is shown.
            assertEquals("继续服务", text(host, R.id.ojbk_btn));
            host.tap(R.id.houseDetailRefund);
            host.awaitScreen(ChoiceServiceActivity.class);
            assertEquals("退款", text(host, R.id.tv_titlename));
            host.await(() -> rows(host, R.id.recyclerview_service) == 1);
            assertTrue(host.describe().contains("refundBtn"));
            // The first tap on the single row asks for the refund. The refund button must then
            // disappear, and the bid's status in the backend must become 2. A second tap opens the
            // notice, now under review.
            host.item(R.id.recyclerview_service, 0);
            assertTrue(host.await(() -> !host.describe().contains("refundBtn")));
            assertEquals(2, bid.get("biddStatus").getAsInt());
            host.item(R.id.recyclerview_service, 0);
            host.awaitScreen(RefundNoticeActivity.class);
            assertEquals("审核中", text(host, R.id.refundNoticeTitle));
        } finally {
            bid.addProperty("biddStatus", 1);
        }
    }

    @Test
    public void refundNoticeFollowsTheBidStatus() {
        Host host = dealer();
        JsonObject bid = host.backend.find("bids", "attractBiddingId", "b3");
        // The notice title is looked up by bid status. Only statuses 2 to 7 are tried, so the
        // first two entries are never read.
        String[] titles = {"", "", "审核中", "审核中", "已驳回", "审核中", "退款成功", "已驳回"};
        try {
            for (int status = 2; status <= 7; status++) {
                // The status and reason are written to bid b3 before the screen is opened, so each
                // pass loads the new values.
                bid.addProperty("biddStatus", status);
                bid.addProperty("reason", "资料不全");
                Bundle extras = new Bundle();
                extras.putString("intent_data", "h3");
                extras.putInt("intent_type", ChoiceServiceActivity.REFUND);
                host.open(".activity.house.ChoiceServiceActivity", extras);
                host.await(() -> rows(host, R.id.recyclerview_service) == 3);
                host.item(R.id.recyclerview_service, 0);
                host.awaitScreen(RefundNoticeActivity.class);
                assertEquals(titles[status], text(host, R.id.tv_titlename));
                // The rejection reason is shown only for the two rejected statuses, 4 and 7.
                if (status == 4 || status == 7) {
                    assertEquals("资料不全", text(host, R.id.refundNotice));
                }
                // Going back twice leaves the notice and then the service choice before the next
                // status is tried.
                host.back().back();
            }
            host.pass(500);
        } finally {
            bid.addProperty("biddStatus", 2);
            bid.addProperty("reason", "");
        }
    }

    @Test
    public void whoMayOpenAHouseDetail() {
        Host host = new Host().granted().noSession().start();
        host.awaitScreen(LoginActivity.class);
        // Skipping login opens the main screen as a guest, and opening any house then asks the
        // guest to log in.
        host.tap(R.id.tc_tiaog);
        host.awaitScreen(MainActivity.class);
        host.await(() -> rows(host, R.id.recyclerview_houselist) > 0);
        row(host, R.id.recyclerview_houselist, "江南名苑");
        assertTrue(host.await(() -> host.describe().contains("该功能需要登录后才能使用!")));

        // a normal user opens an experience house (type 2) at once and bids without the VIP check
        Host user = new Host().granted().session("13800000000").start();
        user.awaitScreen(MainActivity.class);
        user.await(() -> rows(user, R.id.recyclerview_houselist) > 0);
        // A plain user is refused this house with a request for dealer certification. The
        // experience house 江南名苑 opens at once, and its single service leads straight to the
        // contract.
        row(user, R.id.recyclerview_houselist, "精选楼盘");
        assertTrue(user.await(() -> user.describe().contains("该功能需要经销商认证后才能使用")));
        user.back();
        detail(user, "江南名苑");
        user.tap(R.id.ojbk_btn);
        user.awaitScreen(ChoiceServiceActivity.class);
        user.await(() -> rows(user, R.id.recyclerview_service) == 1);
        user.item(R.id.recyclerview_service, 0);
        assertNotNull(user.awaitScreen(ContractActivity.class));

        // VIP count 0: a designer without equity is asked to certify
        Host designer = new Host().granted().session("13800000005").start();
        designer.awaitScreen(DesignerMainActivity.class);
        designer.await(() -> rows(designer, R.id.recyclerview_houselist) > 0);
        row(designer, R.id.recyclerview_houselist, "滨江花园");
        assertTrue(designer.await(() -> designer.describe().contains("需要认证身份才能继续，是否前往填写资料认证？")));
        assertNull(designer.current(HouseDetailActivity.class));

        // A copy of the dealer without CompanyID is added under a new id and phone number. It must
        // be refused with 缺少公司信息, and it is removed again in finally so the shared users table
        // keeps only its seed rows.
        JsonObject noCompany = designer.backend.find("users", "UserId", "u2").deepCopy();
        noCompany.addProperty("UserId", "u2-nocompany");
        noCompany.addProperty("Mobile", "13800008021");
        noCompany.remove("CompanyID");
        designer.backend.table("users").add(noCompany);
        try {
            Host dealer = new Host().granted().session("13800008021").start();
            dealer.awaitScreen(DealerMainActivity.class);
            dealer.await(() -> rows(dealer, R.id.recyclerview_houselist) > 0);
            row(dealer, R.id.recyclerview_houselist, "滨江花园");
            assertTrue(dealer.await(() -> dealer.describe().contains("缺少公司信息")));
            dealer.pass(500);
        } finally {
            designer.backend.table("users").remove(noCompany);
        }
    }
}
