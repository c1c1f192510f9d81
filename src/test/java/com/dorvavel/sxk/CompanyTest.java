/*
 * Drives the company, case, invitation, dealer-directory and property-user screens under
 * Robolectric through Host, and checks what they show against the rows the Backend tables hold.
 * Most tests sign in as the property user and start from the 我的 tab via centre, then tap through
 * lists that rows waits on until they fill. Expected counts are not fixed numbers: each is
 * computed by filtering a backend table (houses, invites, follows, cooperations, chatContacts), so
 * the checks follow the data. The one test that adds a user removes it again in a finally block,
 * and closeScreens runs Host.closeLast after each test.
 */
package com.dorvavel.sxk;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.chat.ChatMainActivity;
import com.dorvavel.sxk.activity.distrbutor.CaseListActivity;
import com.dorvavel.sxk.activity.distrbutor.CaseListDetailActivity;
import com.dorvavel.sxk.activity.distrbutor.ChoiceHouseActivity;
import com.dorvavel.sxk.activity.distrbutor.ComPanyDetailActivity;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.distrbutor.DistributorfindActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.property.user.PropertyCooperationActivity;
import com.dorvavel.sxk.role.property.user.PropertyCooperationNewShopActivity;
import com.dorvavel.sxk.role.property.user.PropertyHouseDetailActivity;
import com.dorvavel.sxk.role.property.user.PropertyLinkUpActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Companies, cases, invitations, the dealer directory and the property role's screens. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    /**
     * Runs after every test, passed or failed, so screens one test left open are handed to
     * Host.closeLast before the next test builds its own Host.
     */
    @After
    public void closeScreens() {
        Host.closeLast();
    }

    /** The property user's centre (我的 tab), as the launcher opens the app for a saved session. */
    private static Host centre(String phone) {
        // Builds a fresh, permission-granted Host for each call; the two-argument form below lets
        // a test reuse a Host whose session it has closed.
        return centre(new Host().granted(), phone);
    }

    private static Host centre(Host host, String phone) {
        // Waits for MainActivity before switching tabs, so the 我的 tab exists when tab looks for it
        // by title.
        host.session(phone).start().awaitScreen(MainActivity.class);
        return host.tab("我的");
    }

    /**
     * Waits until the list has at least one row and then reads the count again. If the wait gives
     * up it reports 0 rather than a half-loaded number. Callers that ignore the result use it only
     * to wait for the list to fill.
     */
    private static int rows(Host host, int list) {
        return host.await(() -> count(host, list) > 0) ? count(host, list) : 0;
    }

    private static int count(Host host, int list) {
        return count(host.<RecyclerView>view(list));
    }

    private static int count(RecyclerView list) {
        // A missing list or adapter counts as 0, so polling before the screen has built its list
        // returns a number instead of throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Host host, int id) {
        return host.<TextView>view(id).getText().toString();
    }

    /** The property company p1's houses, as the server holds them. */
    private static int houses(Host host) {
        // Counts p1's houses straight from the server's table; the house lists and the bracketed
        // house count are checked against this figure.
        return rowsOf(host, "houses", "companyId", "p1").size();
    }

    /** The row of a house among p1's houses. */
    private static int index(Host host, String houseId) {
        // Returns the house's position in p1's filtered rows, which tests pass to host.item as the
        // row to click. This works only while the screen lists houses in the table's order. It
        // returns -1 when the house is not p1's.
        JsonArray all = rowsOf(host, "houses", "companyId", "p1");
        for (int i = 0; i < all.size(); i++) {
            if (houseId.equals(Backend.s(all.get(i).getAsJsonObject(), "houseId"))) {
                return i;
            }
        }
        return -1;
    }

    private static int icon(Host host, int id) {
        // Compares images by the resource id Robolectric recorded when the drawable was created,
        // because the ImageView's drawable carries no id of its own.
        return shadowOf(host.<ImageView>view(id).getDrawable()).getCreatedFromResId();
    }

    private static JsonArray rowsOf(Host host, String table, String key, String value) {
        // Calling value.equals on the field makes a row without that field simply fail to match.
        return host.backend.filter(table, o -> value.equals(Backend.s(o, key)));
    }

    /** Company detail, follow, the company profile tabs and "talk to them". */
    @Test
    public void companyDetailFollowsShowsProfileAndStartsChat() {
        // rows only waits for the cooperation list to fill before the tap looks for the company
        // row by its text.
        Host host = centre("13800000099").tap(R.id.propertyCooperation);
        rows(host, R.id.cooperationList);
        host.tap("绿洲装饰工程有限公司");
        DisrButorDetailActivity detail = host.awaitScreen(DisrButorDetailActivity.class);
        // The details arrive after the screen opens, so the test waits on the name first; the
        // other fields are read once the name has loaded.
        assertTrue(host.await(() -> text(host, R.id.tv_name).equals("绿洲装饰工程有限公司")));
        assertEquals("王经理", text(host, R.id.tv_Contact_person));
        assertEquals("全屋定制、软装配饰", text(host, R.id.tv_Business_category));
        assertEquals("是", text(host, R.id.tv_Carry_bag));
        assertEquals(View.VISIBLE, host.view(R.id.detailTalk).getVisibility());

        // The first tap on image_right must switch to the followed icon and write one follow row
        // for c1 with followtype "5" under u99. The second tap must switch back and leave 0 rows.
        assertEquals(R.mipmap.image_chouchang_hui, icon(host, R.id.image_right));
        host.tap(R.id.image_right);
        assertTrue(host.await(() -> icon(host, R.id.image_right) == R.mipmap.image_goodscollection_f));
        assertEquals(1, follows(host, "c1", "5"));
        host.tap(R.id.image_right);
        assertTrue(host.await(() -> icon(host, R.id.image_right) == R.mipmap.image_chouchang_hui));
        assertEquals(0, follows(host, "c1", "5"));

        host.tap(R.id.lin_gotocommeny);
        assertNotNull(host.awaitScreen(ComPanyDetailActivity.class));
        assertEquals("绿洲装饰工程有限公司", text(host, R.id.tv_titlename));
        assertEquals("50-100人", text(host, R.id.tv_companysize));
        // describe covers the whole screen, so a name can be found whichever profile tab shows it.
        assertTrue(host.describe().contains("王建国"));
        host.back();

        // back must return to the same detail instance, not a newly created one.
        assertEquals(detail, host.current());
        // a house in the 合作楼盘 grid opens that house
        host.<android.widget.GridView>view(R.id.gridview_list2).getChildAt(0).performClick();
        assertEquals("h1", host.awaitScreen(HouseDetailActivity.class).getIntent().getStringExtra("intent_data"));
        // The result is not checked; the wait only gives any dialog on the house page time to
        // close before back.
        host.await(() -> Host.dialog() == null);
        host.back();
        host.tap(R.id.btn_tailknow);
        ChatMainActivity chat = host.awaitScreen(ChatMainActivity.class);
        // The chat screen gets the company's chat user as the targetId query parameter of its
        // intent data URI.
        assertEquals("u2", chat.getIntent().getData().getQueryParameter("targetId"));
    }

    private static int follows(Host host, String id, String type) {
        // Defaults to u99, the user behind the property session that centre signs in.
        return follows(host, "u99", id, type);
    }

    private static int follows(Host host, String user, String id, String type) {
        int n = 0;
        for (JsonElement e : rowsOf(host, "follows", "UserId", user)) {
            JsonObject f = e.getAsJsonObject();
            // Adds one for each row whose dataId and followtype both match. A duplicate follow
            // would count 2, which the callers' assertEquals(1, …) catches.
            n += f.get("dataId").getAsString().equals(id) && f.get("followtype").getAsString().equals(type) ? 1 : 0;
        }
        return n;
    }

    /** The property user opens 绿洲装饰's page from one of the centre's lists. */
    private static Host oasisPage(int row, int list) {
        // row picks which centre list to enter, and list is the RecyclerView waited on before the
        // company is tapped, e.g. propertyLinkUp with linkUpList.
        Host host = centre("13800000099").tap(row);
        rows(host, list);
        host.tap("绿洲装饰工程有限公司");
        host.awaitScreen(DisrButorDetailActivity.class);
        // Returns only once the detail's name has loaded, so callers can use the page's buttons
        // straight away.
        host.await(() -> text(host, R.id.tv_name).length() > 0);
        return host;
    }

    /** A company's cases and cooperated houses, and a case's detail. */
    @Test
    public void companyCasesOpenTheirDetails() {
        Host host = oasisPage(R.id.propertyCooperation, R.id.cooperationList);

        host.tap(R.id.tv_lookmore_1);
        assertNotNull(host.awaitScreen(CaseListActivity.class));
        // The case list must show exactly c1's rows of dealerExamples.
        assertEquals(rowsOf(host, "dealerExamples", "companyId", "c1").size(), rows(host, R.id.recyclerview_caselist));
        host.tap("西溪别墅全屋定制");
        assertNotNull(host.awaitScreen(CaseListDetailActivity.class));
        assertTrue(host.await(() -> text(host, R.id.tv_titlename).equals("西溪别墅全屋定制")));
        assertEquals("全屋定制", text(host, R.id.tv_tag));
        // reurn_back closes the case detail, then back leaves the case list, returning to the
        // company page for the second look-more link.
        host.tap(R.id.reurn_back).back();

        host.tap(R.id.tv_lookmore_2);
        // tv_lookmore_2 reuses the same screen and list id, this time filled with c1's
        // cooperations rows.
        assertEquals(rowsOf(host, "cooperations", "companyId", "c1").size(), rows(host, R.id.recyclerview_caselist));
        host.tap("滨江花园");
        HouseDetailActivity house = host.awaitScreen(HouseDetailActivity.class);
        assertEquals("h1", house.getIntent().getStringExtra("intent_data"));
    }

    /** A property user invites a dealer it chatted with to bid on its houses. */
    @Test
    public void propertyInvitesDealerToBidOnChosenHouses() {
        Host host = oasisPage(R.id.propertyLinkUp, R.id.linkUpList);
        host.tap(R.id.btn_gotochoicehouse);
        assertNotNull(host.awaitScreen(ChoiceHouseActivity.class));
        // The chooser lists every p1 house.
        assertEquals(houses(host), rows(host, R.id.recyclerview_houslist));
        // Counted before submitting, so the new invite can be found at this position afterwards.
        int before = rowsOf(host, "invites", "distributorId", "c1").size();

        // Selects h2's row by its index among p1's houses, then submits.
        host.item(R.id.recyclerview_houslist, index(host, "h2"));
        host.tap(R.id.btn_submitdata);
        assertNotNull(host.awaitScreen(DisrButorDetailActivity.class));
        assertEquals("已邀请", Host.toast());
        JsonArray invites = rowsOf(host, "invites", "distributorId", "c1");
        // Exactly one invite is added. filter keeps table order, so the new row sits at index
        // before.
        assertEquals(before + 1, invites.size());
        assertEquals("h2", Backend.s(invites.get(before).getAsJsonObject(), "houseId"));

        host.tap(R.id.btn_tailknow);
        host.awaitScreen(ChatMainActivity.class);
        // The chat opened from the same page must show the invited house's name once it loads.
        assertTrue(host.await(() -> host.describe().contains("江南名苑")));
    }

    /** The dealer directory (a fragment no screen builds, shown by the host) and its search. */
    @Test
    public void dealerDirectoryFiltersByCityAndTypeAndSearches() {
        Host host = new Host().granted().session("13800000000").start();
        host.awaitScreen(MainActivity.class);
        Bundle extras = new Bundle();
        // FragmentHost reads the fragment to show from this extra.
        extras.putString("fragment", "fragment.DistributorFragment");
        host.open(".FragmentHost", extras);
        // Unfiltered, the first tab lists every company whose type is "2".
        assertTrue(host.await(() -> count(page(host)) == rowsOf(host, "companies", "type", "2").size()));

        host.tap(R.id.disLocation);
        assertTrue(host.await(() -> Host.dialog() != null));
        // choose picks the city row in the open picker, and 确定 confirms it.
        host.choose("上海市").tap("确定");
        assertEquals("上海市", text(host, R.id.distributorCity));
        // After the city is chosen, the list narrows to the companies with that cityId.
        assertTrue(host.await(() -> count(page(host)) == rowsOf(host, "companies", "cityId", "310100").size()));
        // Tapping the category then narrows the list to a single company.
        host.tap("智能家居");
        assertTrue(host.await(() -> count(page(host)) == 1));
        RecyclerView list = page(host);
        // Measured and laid out by hand at 1080 wide and at most 1920 high. A RecyclerView binds
        // no view holders until it has been laid out, so without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(host.awaitScreen(DisrButorDetailActivity.class));
        assertTrue(host.await(() -> text(host, R.id.tv_name).equals("匠心智能家居有限公司")));
        host.back();

        host.tap(R.id.image_find);
        assertNotNull(host.awaitScreen(DistributorfindActivity.class));
        // Typing gives one suggestion; choosing it must add one history row whose text includes
        // the company's introduction.
        host.type(R.id.edi_inputdata, "绿洲");
        assertEquals(1, rows(host, R.id.recyclerview_lianxiang));
        host.item(R.id.recyclerview_lianxiang, 0);
        assertEquals(1, rows(host, R.id.recyclerview_history));
        assertTrue(host.describe().contains("专注精装楼盘配套十余年"));
    }

    /** The list of the directory's current tab. */
    private static RecyclerView page(Host host) {
        // The activity's first fragment holds the pager in its child manager. FragmentPagerAdapter
        // tags each page "android:switcher:<pager id>:<position>", so building the tag from the
        // current item finds the tab on screen.
        ViewPager pager = host.view(R.id.viewpager);
        Fragment tab = ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
        // A page that has not been created yet gives null, which count treats as 0.
        return tab == null ? null : tab.getView().findViewById(R.id.recyclerview_orderlist);
    }

    /** The property user's own company page and its houses. */
    @Test
    public void propertyCompanyPageListsItsHouses() {
        Host host = centre("13800000099").tap(R.id.lin_company);
        assertNotNull(host.awaitScreen(PropertyDetailActivity.class));
        assertTrue(host.await(() -> text(host, R.id.propertyDetailName).equals("滨江物业服务有限公司")));
        assertEquals(houses(host), rows(host, R.id.propertyDetailHouseList));
        assertEquals("(" + houses(host) + ")", text(host, R.id.propertyDetailHouseCount));
        // On the property user's own page the title's follow image is hidden.
        assertEquals(View.GONE, host.view(R.id.titleRightImage).getVisibility());
        // Opens h1 from the own-company list, which leads to the property-role house page.
        host.item(R.id.propertyDetailHouseList, index(host, "h1"));
        PropertyHouseDetailActivity house = host.awaitScreen(PropertyHouseDetailActivity.class);
        assertEquals("h1", house.getIntent().getStringExtra("intent_data"));
    }

    /** The property house page: its data, follow, share, and the two buttons bound by number. */
    @Test
    public void propertyHousePageFollowsAndBindsItsButtons() {
        Host host = centre("13800000099").tap(R.id.lin_company);
        rows(host, R.id.propertyDetailHouseList);
        host.item(R.id.propertyDetailHouseList, index(host, "h1"));
        host.awaitScreen(PropertyHouseDetailActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_titlename).equals("滨江花园")));
        // The bottom bar stays hidden when the property user views its own house.
        assertEquals(View.GONE, host.view(R.id.lin_bootom).getVisibility());

        host.tap(R.id.lin_follow);
        assertTrue(host.await(() -> text(host, R.id.tv_follow).equals("已关注")));
        // A house follow is stored with followtype "3", unlike the "5" used for companies.
        assertEquals(1, follows(host, "h1", "3"));
        host.tap(R.id.lin_follow);
        assertTrue(host.await(() -> text(host, R.id.tv_follow).equals("关注")));

        host.tap(R.id.tv_rightdata);
        // tv_rightdata opens the share choices, found by one of their labels; back closes them.
        assertTrue(host.describe().contains("朋友圈"));
        host.back();

        host.tap(R.id.lin_callphone);
        ChatMainActivity chat = host.awaitScreen(ChatMainActivity.class);
        // lin_callphone opens a chat whose targetId is u99.
        assertEquals("u99", chat.getIntent().getData().getQueryParameter("targetId"));
        host.back();
        host.awaitScreen(PropertyHouseDetailActivity.class);
        host.tap(R.id.ojbk_btn);
        // Compared by simple name because the class is not imported in this file.
        assertEquals("ChoiceServiceActivity", host.current().getClass().getSimpleName());
    }

    /** The companies that cooperated on the property's houses. */
    @Test
    public void cooperatedCompaniesOpenTheirDetail() {
        Host host = centre("13800000099").tap(R.id.propertyCooperation);
        assertNotNull(host.current(PropertyCooperationActivity.class));
        // Builds the expected rows: for each cooperation, look up its house and keep the company
        // if the house belongs to p1. The set counts a company once, so one company on both h1 and
        // h2 still gives one row.
        Set<String> partners = new HashSet<>();
        for (JsonElement e : host.backend.table("cooperations")) {
            JsonObject house = host.backend.find("houses", "houseId", Backend.s(e.getAsJsonObject(), "houseId"));
            if ("p1".equals(Backend.s(house, "companyId"))) {
                partners.add(Backend.s(e.getAsJsonObject(), "companyId"));
            }
        }
        assertEquals(partners.size(), rows(host, R.id.cooperationList));
        assertEquals(View.GONE, host.view(R.id.view_null_data).getVisibility());
        host.tap("绿洲装饰工程有限公司");
        DisrButorDetailActivity detail = host.awaitScreen(DisrButorDetailActivity.class);
        // The detail receives the tapped row as a serialized DistributorlistBean under
        // intent_data.
        assertEquals("c1", ((DistributorlistBean) detail.getIntent().getSerializableExtra("intent_data")).getId());
    }

    /** The dealers the property user chatted with. */
    @Test
    public void chattedWithDealersOpenTheirDetail() {
        Host host = centre("13800000099").tap(R.id.propertyLinkUp);
        assertNotNull(host.current(PropertyLinkUpActivity.class));
        // u99 can be on either side of a chat contact, so rows with it as UserId and as
        // OtherUserId are both counted.
        int contacts = rowsOf(host, "chatContacts", "UserId", "u99").size() + rowsOf(host, "chatContacts", "OtherUserId", "u99").size();
        assertEquals(contacts, rows(host, R.id.linkUpList));
        assertTrue(host.describe().contains("经销商·销售经理"));
        host.tap("绿洲装饰工程有限公司");
        DisrButorDetailActivity detail = host.awaitScreen(DisrButorDetailActivity.class);
        DistributorlistBean company = (DistributorlistBean) detail.getIntent().getSerializableExtra("intent_data");
        assertEquals("c1", company.getId());
        assertEquals("u2", company.getChatId());
        // Entry from this list passes intent_type 2000, checked as-is.
        assertEquals(2000, detail.getIntent().getIntExtra("intent_type", 0));
    }

    /** The property's online houses. */
    @Test
    public void onlineListingsOpenThePropertyHousePage() {
        Host host = centre("13800000099").tap(R.id.userNewHouse);
        assertNotNull(host.current(PropertyCooperationNewShopActivity.class));
        // The online list shows all of p1's houses.
        assertEquals(houses(host), rows(host, R.id.chatConcat));
        host.item(R.id.chatConcat, index(host, "h2"));
        PropertyHouseDetailActivity house = host.awaitScreen(PropertyHouseDetailActivity.class);
        assertEquals("h2", house.getIntent().getStringExtra("intent_data"));
    }

    /** Rules: a company's own page offers no follow or talk; another company's page does, and its houses open by role. */
    @Test
    public void followAndHouseRowsFollowTheViewersRole() {
        Host host = new Host().granted().session("13800000002").start();
        host.awaitScreen(DealerMainActivity.class);
        // A dealer opens its own company page from the dealer user centre.
        host.tab("我的").tap(R.id.dealerUserCenterCompany);
        host.awaitScreen(DisrButorDetailActivity.class);
        assertTrue(host.await(() -> text(host, R.id.tv_name).equals("绿洲装饰工程有限公司")));
        // On its own page the company gets neither the follow image nor the talk button.
        assertEquals(View.GONE, host.view(R.id.image_right).getVisibility());
        assertEquals(View.GONE, host.view(R.id.detailTalk).getVisibility());
        host.back();

        host.tap(R.id.dealerLinkUp);
        rows(host, R.id.linkUpList);
        host.tap("滨江物业服务有限公司");
        host.awaitScreen(PropertyDetailActivity.class);
        rows(host, R.id.propertyDetailHouseList);
        // Reached from the dealer's chat contacts, another company's property page does offer the
        // follow image.
        assertEquals(View.VISIBLE, host.view(R.id.titleRightImage).getVisibility());
        host.tap(R.id.titleRightImage);
        assertTrue(host.await(() -> icon(host, R.id.titleRightImage) == R.mipmap.image_goodscollection_f));
        // The follow is stored under the dealer's user u2 for p1, with the same followtype "5" as
        // a company follow.
        assertEquals(1, follows(host, "u2", "p1", "5"));
        host.tap(R.id.titleRightImage);
        assertTrue(host.await(() -> follows(host, "u2", "p1", "5") == 0));

        host.item(R.id.propertyDetailHouseList, index(host, "h2"));
        // For a dealer, a house row opens HouseDetailActivity, not the property-role house page.
        assertEquals("h2", host.awaitScreen(HouseDetailActivity.class).getIntent().getStringExtra("intent_data"));
    }

    /** Rules: nothing chosen is not sent; a property user with no partners sees the empty states. */
    @Test
    public void emptyChoiceAndEmptyListsShowTheirHints() {
        Host host = oasisPage(R.id.propertyLinkUp, R.id.linkUpList);
        host.tap(R.id.btn_gotochoicehouse);
        rows(host, R.id.recyclerview_houslist);
        // Counts the whole invites table, so any new invite at all would show up.
        int before = host.backend.table("invites").size();
        host.tap(R.id.btn_submitdata);
        // With nothing chosen, submit only shows a toast; the chooser stays open and no invite row
        // is written.
        assertEquals("请选择楼盘", Host.toast());
        assertNotNull(host.current(ChoiceHouseActivity.class));
        assertEquals(before, host.backend.table("invites").size());

        // Adds a property user with its own company and no cooperations or chats; Type 99 is taken
        // as given.
        JsonObject user = new JsonObject();
        user.addProperty("UserId", "u98");
        user.addProperty("Mobile", "13800000098");
        user.addProperty("Type", 99);
        user.addProperty("CompanyID", "p98");
        host.backend.table("users").add(user);
        try {
            // close ends the current session, so centre can sign the new user in on the same Host
            // and its backend.
            centre(host.close(), "13800000098").tap(R.id.propertyLinkUp);
            assertTrue(host.await(() -> host.view(R.id.nullView).getVisibility() == View.VISIBLE));
            assertEquals("没有沟通过的经销商", text(host, R.id.nullDataHint));
            assertEquals(0, count(host, R.id.linkUpList));
            host.back().tap(R.id.propertyCooperation);
            assertTrue(host.await(() -> host.view(R.id.view_null_data).getVisibility() == View.VISIBLE));
            assertEquals(0, count(host, R.id.cooperationList));
        } finally {
            // Removed in finally so that a failed assertion does not leave the extra user in the
            // table.
            host.backend.table("users").remove(user);
        }
    }
}
