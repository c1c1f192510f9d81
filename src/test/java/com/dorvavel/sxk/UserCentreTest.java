/*
 * Runs the user-centre flows of each role against the test backend. A test starts the app with a
 * saved session, opens the 我的 tab through centre, taps rows, and checks the screens and texts that
 * follow and the rows the backend then holds. Tests that change an account make a fresh user with
 * newUser. newUser and the company test record what they add in added, which removeAddedRows takes
 * out of the users and companies tables after the test. The helpers read views by id, join a
 * list's texts, reach the list on a given pager page and turn date wheels as a user would.
 */
package com.dorvavel.sxk;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.house.ShareHouseDetailActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.activity.user.AboutUsActivity;
import com.dorvavel.sxk.activity.user.AccountSeting;
import com.dorvavel.sxk.activity.user.BandingThreadActivity;
import com.dorvavel.sxk.activity.user.CashInActivity;
import com.dorvavel.sxk.activity.user.FollowCompanyActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.activity.user.MyFollowActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.dorvavel.sxk.activity.user.SendCodeActivity;
import com.dorvavel.sxk.activity.user.SetingActivity;
import com.dorvavel.sxk.activity.user.UpdatePasswordActivity;
import com.dorvavel.sxk.activity.user.UpdatePhoneActivity;
import com.dorvavel.sxk.activity.user.UpdatePhoneActivity1;
import com.dorvavel.sxk.activity.user.UserInfoActivity;
import com.dorvavel.sxk.activity.user.WebViewActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.role.dealer.user.DealerCooperationActivity;
import com.dorvavel.sxk.role.dealer.user.DealerLinkUpActivity;
import com.dorvavel.sxk.role.dealer.user.DealerUserCenterNewHouseActivity;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centres, profile, settings, account flows and the lists they open. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @After
    public void closeScreens() {
        Host.closeLast();
    }
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host, built with
     * granted as StartTest does before it starts past the permission step.
     */
    private final Host host = new Host().granted();
    /**
     * Objects this test put into the backend's tables; removeAddedRows takes them out again after
     * the test.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void removeAddedRows() {
        // Each object is removed from both tables because the list mixes users and companies.
        // Removing an object from a table that does not hold it leaves that table unchanged.
        for (JsonObject o : added) {
            host.backend.table("users").remove(o);
            host.backend.table("companies").remove(o);
        }
        // Clears the sign-in identity that the binding test sets, so a later test does not pick it
        // up.
        System.clearProperty("sxk.umeng.identity");
    }

    // ---- job tests ----

    @Test
    public void dealerCentreShowsServerDataAndOpensEachRow() {
        centre("13800000002");
        assertEquals("经销商", text(R.id.tv_nickname));
        // The first count is awaited before the other two are read, which gives the server's
        // answer time to fill the header.
        assertTrue(host.await(() -> "1".equals(text(R.id.dealerCooperationCount))));
        assertEquals("1", text(R.id.dealerLinkUpCount));
        assertEquals("0", text(R.id.dealerCollectCount));
        // rows and screens pair by index: tapping rows[i] must open screens[i], and back returns
        // to the centre before the next row is tapped.
        int[] rows = {R.id.lin_user, R.id.lin_seting, R.id.lin_about, R.id.lin_myproject, R.id.dealerCollect,
                R.id.userNewHouse, R.id.dealerCooperation, R.id.dealerLinkUp};
        Class<?>[] screens = {UserInfoActivity.class, SetingActivity.class, AboutUsActivity.class, MyProjectActivity.class,
                MyFollowActivity.class, DealerUserCenterNewHouseActivity.class, DealerCooperationActivity.class, DealerLinkUpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.tap(rows[i]);
            assertTrue(screens[i].isInstance(host.current()));
            back();
        }
        // customer service: a chat with the platform's account
        host.tap(R.id.lin_callphone);
        // The chat screen is recognised by the data URI on its intent, and the wait covers the
        // screen opening; its targetId query parameter names the account being chatted with.
        host.await(() -> host.current().getIntent().getData() != null);
        assertEquals("kf", host.current().getIntent().getData().getQueryParameter("targetId"));
        back();
        // an approved company opens its page
        host.tap(R.id.dealerUserCenterCompany);
        assertNotNull(host.awaitScreen(DisrButorDetailActivity.class));
        assertTrue(host.await(() -> host.describe().contains("绿洲装饰工程有限公司")));
    }

    @Test
    public void propertyCentreShowsItsCountsDialsAndOpensItsCompany() {
        centre("13800000099");
        // The title is awaited because it fills only after loading; four houses match the four
        // rows the project-list test expects for this account.
        assertTrue(host.await(() -> "在线楼盘4个".equals(text(R.id.userCenterTitle))));
        assertEquals("1", text(R.id.propertyCooperationCount));
        assertEquals("1", text(R.id.propertyCollectCount));
        host.tap(R.id.lin_callphone);
        // The call row first shows a dialog with the number, and 立即拨打 sends an intent outside the
        // app; host.outside keeps those intents, newest last.
        assertTrue(host.describe().contains("电话：（010）- 5555 0100"));
        host.tap("立即拨打");
        assertEquals("tel:01055550100", host.outside.get(host.outside.size() - 1).getDataString());
        host.tap(R.id.lin_company);
        // The company row passes its company as the companyId extra.
        assertEquals("p1", host.awaitScreen(PropertyDetailActivity.class).getIntent().getStringExtra("companyId"));
    }

    @Test
    public void profileEditsAreSavedAtTheServerAndShown() throws Exception {
        // A fresh user of type 0, so the edits below change no fixture row that another test
        // reads.
        JsonObject user = newUser(0);
        centre(field(user, "Mobile"));
        host.tap(R.id.lin_user);
        // avatar: the picker hands back one picture, which is uploaded
        host.tap(R.id.lin_choiceimage);
        // The picture is a tiny file written to the screen's cache directory, handed to the picker
        // as its single result.
        File photo = new File(host.current().getCacheDir(), "head.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        host.pick(photo);
        // The upload counts as done when the user's Icon becomes a path under the backend's img/
        // URL.
        assertTrue(host.await(() -> field(user, "Icon").startsWith(host.backend.url + "img/")));
        // nickname, then gender, then birthday: each keeps the others
        host.tap(R.id.lin_updatenickname).type(R.id.edi_inputname, "小明").tap(R.id.tv_ojbkbtn);
        assertTrue(host.await(() -> "小明".equals(field(user, "Nickname"))));
        host.tap(R.id.lin_gander).tap("女");
        assertTrue(host.await(() -> "F".equals(field(user, "Gander"))));
        host.tap(R.id.lin_choicebirthday);
        // The date dialog's wheels are found by walking its window's view tree; ymd[0], ymd[1] and
        // ymd[2] are year, month and day in that tree's order.
        NumberPicker[] ymd = pickers(Host.dialog().getWindow().getDecorView());
        pick(ymd[0], 1995);
        pick(ymd[1], 6);
        pick(ymd[2], 18);
        // A press at (-200, -200) falls outside the dialog's window, like a user tapping beside
        // it. settle then lets the work that follows run, and the date the wheels held is expected
        // at the server.
        Host.dialog().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -200, -200, 0));
        host.settle();
        // Example: wheels at 1995, 6 and 18 give "1995-6-18", with no zero padding on the month.
        assertTrue(host.await(() -> "1995-6-18".equals(field(user, "Birthday"))));
        // Each save must keep the fields set before it, so the nickname and gender are checked
        // again after the birthday.
        assertEquals("小明", field(user, "Nickname"));
        assertEquals("F", field(user, "Gander"));
        assertEquals("女", text(R.id.tv_gander));
        // a change that the server refuses is neither kept nor shown
        java.lang.reflect.Field field = Backend.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Backend.Route> routes = (Map<String, Backend.Route>) field.get(host.backend);
        Backend.Route saving = routes.put("memberscenter/modifymeminfo", r -> {
            throw new Backend.Fail(0, "昵称不可用");
        });
        try {
            host.tap(R.id.lin_updatenickname).type(R.id.edi_inputname, "小红").tap(R.id.tv_ojbkbtn);
            assertTrue(host.await(() -> "昵称不可用".equals(Host.toast())));
        } finally {
            // Restoring the old route in finally keeps saving normal for the rest of the test,
            // even when the await above fails.
            routes.put("memberscenter/modifymeminfo", saving);
        }
        // After the refusal, the field, the cached user and the centre must all still show the
        // last accepted nickname; the centre is checked after going back to it.
        assertEquals("小明", text(R.id.edi_nickname));
        assertEquals("小明", BaseApplication.getmUser().getNickname());
        back();
        assertTrue(host.await(() -> "小明".equals(text(R.id.tv_nickname))));
    }

    @Test
    public void settingsClearCacheShowPagesCheckUpdateAndLogOut() {
        centre("13800000002");
        host.tap(R.id.lin_seting);
        host.tap(R.id.lin_cath).tap("确定");
        // After confirming, the cache size text must start with 0.
        assertTrue(text(R.id.tv_cathsize).startsWith("0"));
        host.tap(R.id.lin_privacy_policy);
        WebView web = host.awaitScreen(WebViewActivity.class).findViewById(R.id.mwebview);
        // The privacy row opens a web page whose loaded URL ends in the PrivacyAgreement route.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("#/PrivacyAgreement"));
        back();
        host.tap(R.id.lin_aboutus);
        assertEquals("版本 2.5.1", text(R.id.tv_version));
        back();
        host.tap(R.id.lin_getnewversion);
        // The update check is expected to end in the up-to-date toast, so the test waits for it.
        assertTrue(host.await(() -> "你已经是最新版本了！".equals(Host.toast())));
        host.tap(R.id.lin_setingnum);
        assertEquals("13800000002", text(R.id.tv_phone));
        back();
        host.tap(R.id.tv_loginout).tap("确定");
        // Logging out must leave login as the only screen and clear the cached user.
        assertNotNull(host.current(LoginActivity.class));
        // the dealer's home closed too: login is the only screen
        assertFalse(host.describe().contains("under it"));
        assertNull(BaseApplication.getmUser());
        // SPUtils getString returns "" for a missing key as well, so this check passes whether the
        // token was removed or blanked.
        assertEquals("", SPUtils.getInstance().getString("savetoken"));
    }

    @Test
    public void deletingTheAccountRemovesItAtTheServer() {
        // A fresh user of type 5, so deleting it removes no fixture row that other tests use.
        JsonObject user = newUser(5);
        centre(field(user, "Mobile"));
        host.tap(R.id.lin_seting).tap(R.id.lin_zuxiao);
        // The confirm dialog must show the warning before anything is deleted.
        assertTrue(host.describe().contains("注销账号后将清除所有用户信息！"));
        host.tap("确定");
        assertNotNull(host.awaitScreen(LoginActivity.class));
        assertFalse(host.describe().contains("under it"));
        // find must now return null, since no users row holds this phone any more.
        assertNull(host.backend.find("users", "Mobile", field(user, "Mobile")));
        assertNull(BaseApplication.getmUser());
    }

    @Test
    public void changingThePasswordChecksTheCodeAndForcesLogin() {
        JsonObject user = newUser(2);
        String phone = field(user, "Mobile");
        // accountSettings reaches the account screen through the centre and settings; the password
        // row then opens the code screen titled for a password change.
        accountSettings(phone).tap(R.id.lin_updatepassword);
        assertNotNull(host.current(SendCodeActivity.class));
        assertEquals("修改密码", text(R.id.tv_titlename));
        assertEquals(phone, text(R.id.phone));
        host.tap(R.id.get_code);
        // codeFor exposes the code the backend sent to a phone, so awaiting a non-null value waits
        // for the send request.
        assertTrue(host.await(() -> host.backend.codeFor(phone) != null));
        host.type(R.id.edi_getcode, host.backend.codeFor(phone)).tap(R.id.btn_nextbtn);
        host.awaitScreen(UpdatePasswordActivity.class);
        host.type(R.id.eid_inputpass1, "Newpass88").type(R.id.eid_inputpass2, "Newpass88").tap(R.id.btn_nextbtn);
        assertNotNull(host.awaitScreen(LoginActivity.class));
        assertEquals("修改成功", Host.toast());
        // The new password is stored exactly as typed.
        assertEquals("Newpass88", field(user, "Password"));
        // describe lists the screens below the current one after "under it", so its absence means
        // login is the only screen left.
        assertFalse(host.describe().contains("under it"));
        assertNull(BaseApplication.getmUser());
    }

    @Test
    public void changingThePhoneNeedsBothCodesAndForcesLogin() {
        JsonObject user = newUser(5);
        String old = field(user, "Mobile");
        String fresh = phone();
        accountSettings(old).tap(R.id.lin_updatephone);
        host.awaitScreen(UpdatePhoneActivity1.class);
        // The old phone's code is sent when this screen opens, without a tap on get_code.
        assertTrue(host.await(() -> host.backend.codeFor(old) != null));
        assertEquals(old, text(R.id.tv_phone));
        host.type(R.id.edi_getcode, host.backend.codeFor(old)).tap(R.id.btn_nextbtn);
        host.awaitScreen(UpdatePhoneActivity.class);
        // The new phone gets its own code only after it is typed and get_code is tapped.
        host.type(R.id.edi_inputphone, fresh).tap(R.id.get_code);
        assertTrue(host.await(() -> host.backend.codeFor(fresh) != null));
        host.type(R.id.edi_getcode, host.backend.codeFor(fresh)).tap(R.id.btn_nextbtn);
        assertNotNull(host.awaitScreen(LoginActivity.class));
        assertEquals("修改成功", Host.toast());
        // The same user row now holds the new phone, which forces the login that follows.
        assertEquals(fresh, field(user, "Mobile"));
        assertFalse(host.describe().contains("under it"));
    }

    @Test
    public void bindingQqWechatAndAlipayGoesThroughTheSignIn() {
        JsonObject user = newUser(0);
        accountSettings(field(user, "Mobile")).tap(R.id.lin_bandingthread);
        host.awaitScreen(BandingThreadActivity.class);
        // The sign-in fake takes its identity from this property. The same value is then stored as
        // OpenIdQQ and, below, as OpenIdWX.
        System.setProperty("sxk.umeng.identity", "qq-4711");
        host.tap(R.id.btn_bingd1);
        assertTrue(host.await(() -> "解绑".equals(text(R.id.btn_bingd1))));
        assertEquals("qq-4711", field(user, "OpenIdQQ"));
        // A second tap on a bound button unbinds it: the text returns to 绑定 and OpenIdQQ becomes
        // empty.
        host.tap(R.id.btn_bingd1);
        assertTrue(host.await(() -> "绑定".equals(text(R.id.btn_bingd1))));
        assertEquals("", field(user, "OpenIdQQ"));
        host.tap(R.id.btn_bingd2);
        assertTrue(host.await(() -> "qq-4711".equals(field(user, "OpenIdWX"))));
        // Alipay's answer is not sent on
        host.tap(R.id.btn_bingd3).pass(500);
        assertFalse(user.has("aliusername"));
        assertEquals("绑定", text(R.id.btn_bingd3));
    }

    @Test
    public void myProjectsListBidsForADealerAndOwnHousesForAPropertyCompany() {
        centre("13800000002").tap(R.id.lin_myproject);
        // The dealer's list holds the houses it bid on, and 江南名苑 must be absent.
        assertTrue(host.await(() -> rows(R.id.recyclerview_myprojrct).contains("云间星苑")));
        assertTrue(rows(R.id.recyclerview_myprojrct).contains("滨江花园"));
        assertFalse(rows(R.id.recyclerview_myprojrct).contains("江南名苑"));
        host.item(R.id.recyclerview_myprojrct, 0);
        // Opening a row passes intent_type 275 to the house detail, and the test pins that value.
        assertEquals(275, host.awaitScreen(HouseDetailActivity.class).getIntent().getIntExtra("intent_type", -1));
        // centre restarts the app with the property company's session on the same host and opens
        // its project list.
        centre("13800000099").tap(R.id.lin_myproject);
        assertTrue(host.await(() -> ((RecyclerView) host.view(R.id.recyclerview_myprojrct)).getAdapter().getItemCount() == 4));
    }

    @Test
    public void myFollowsListFollowedHousesAndSampleRooms() {
        centre("13800000000").tap(R.id.dealerCollect);
        host.awaitScreen(MyFollowActivity.class);
        // page(0) and page(1) follow the order the fragment manager lists the pager's fragments.
        RecyclerView houses = page(0);
        RecyclerView rooms = page(1);
        assertTrue(host.await(() -> rows(houses).contains("江南名苑") && rows(rooms).contains("滨江花园")));
        // Only the one followed house is listed.
        assertEquals(1, houses.getAdapter().getItemCount());
        // 装修进度 switches to the second page. Its list is not the first with its id on the screen,
        // so row is used there instead of host.item.
        host.tap("装修进度");
        row(rooms, 0);
        assertEquals("r1", host.awaitScreen(ShareHouseDetailActivity.class).getIntent().getStringExtra("intent_data"));
    }

    @Test
    public void followedCompaniesOpenTheirPage() {
        centre("13800000099").tap(R.id.propertyCollect);
        host.awaitScreen(FollowCompanyActivity.class);
        assertTrue(host.await(() -> rows(R.id.followRecyclerView).contains("匠心智能家居有限公司")));
        host.item(R.id.followRecyclerView, 0);
        assertNotNull(host.awaitScreen(DisrButorDetailActivity.class));
    }

    @Test
    public void balanceShowsMoneyCommissionsAndCashOuts() {
        // open starts the balance screen directly, with null extras, without going through the
        // centre.
        host.session("13800000002").open(".activity.user.MyBalanceActivity", null);
        // The figures shown are ¥296.0, ¥100.0 and a total of ¥396.0; note that 296.0 + 100.0 =
        // 396.0.
        assertTrue(host.await(() -> "¥296.0".equals(text(R.id.tv_myprice))));
        assertEquals("累计佣金收入：￥396.0", text(R.id.tv_allprice));
        assertEquals("¥100.0", text(R.id.tv_price2));
        RecyclerView earned = page(0);
        RecyclerView paid = page(1);
        // The first page must list two commission rows and the second a cash-out to Alipay; both
        // fill asynchronously, so one await covers them.
        assertTrue(host.await(() -> earned.getAdapter().getItemCount() == 2 && rows(paid).contains("提现至支付宝")));
        host.tap(R.id.tv_cashin);
        // tv_cashin opens the cash-out screen, whose title is read right away.
        assertEquals("立即提现", text(R.id.tv_titlename));
        assertNotNull(host.current(CashInActivity.class));
    }

    @Test
    public void membersAndCouponsShowWhatTheyLoad() {
        host.session("13800000002").open(".activity.user.MyMemberActivity", null);
        assertEquals("我的成员", text(R.id.tv_titlename));
        assertTrue(host.await(() -> rows(R.id.recyclerview_myprojrct).contains("小周")));
        // The coupon screen opens on top of the members screen, and only its title is checked.
        host.open(".activity.user.MyCouponActivity", null);
        assertEquals("优惠券", text(R.id.tv_titlename));
    }

    // ---- rules ----

    @Test
    public void rowsFollowTheRole() {
        // Each centre call restarts the app with another role's session. isShown is false when the
        // view or any of its parents is not visible.
        centre("13800000000");
        assertFalse(shown(R.id.dealerUserCenterCompany) || shown(R.id.lin_myproject));
        assertTrue(shown(R.id.lin_rengzhen));
        centre("13800000002");
        assertTrue(shown(R.id.dealerUserCenterCompany) && shown(R.id.lin_myproject));
        assertFalse(shown(R.id.lin_rengzhen) || shown(R.id.tv_login) || shown(R.id.lin_mymember));
        centre("13800000005");
        assertFalse(shown(R.id.dealerUserCenterCompany) || shown(R.id.lin_myproject) || shown(R.id.lin_rengzhen));
        centre("13800000099");
        assertTrue(shown(R.id.lin_myproject));
    }

    @Test
    public void aGuestIsSentToLoginWithEachRowsCode() {
        // With no session, start lands on login; tapping tc_tiaog there reaches the main screen,
        // whose 我的 tab is then opened.
        host.noSession().start().awaitScreen(LoginActivity.class);
        host.tap(R.id.tc_tiaog).tab("我的");
        assertFalse(shown(R.id.dealerUserCenterCompany) || shown(R.id.lin_myproject));
        // rows and codes pair by index: each guarded row sends a guest to login with its own
        // intent_type, 294 for the profile row and 309 for the other five.
        int[] rows = {R.id.lin_user, R.id.dealerCollect, R.id.lin_rengzhen, R.id.userNewHouse, R.id.dealerCooperation, R.id.dealerLinkUp};
        int[] codes = {294, 309, 309, 309, 309, 309};
        for (int i = 0; i < rows.length; i++) {
            host.tap(rows[i]);
            assertEquals(codes[i], host.current(LoginActivity.class).getIntent().getIntExtra("intent_type", -1));
            back();
        }
        host.tap(R.id.lin_seting);
        // For a guest, settings hides logout and deletion, and the account row sends to login with
        // 310.
        assertFalse(shown(R.id.tv_loginout) || shown(R.id.lin_zuxiao));
        host.tap(R.id.lin_setingnum);
        assertEquals(310, host.current(LoginActivity.class).getIntent().getIntExtra("intent_type", -1));
    }

    @Test
    public void theCompanyRowAnswersEachCertificationStatus() {
        // A fresh type 2 user starts with an empty CompanyID, and the company row first offers
        // certification.
        JsonObject user = newUser(2);
        centre(field(user, "Mobile")).tap(R.id.dealerUserCenterCompany);
        assertTrue(host.await(() -> host.describe().contains("需要认证经销商身份才能继续，是否前往填写资料认证？")));
        host.tap("确定");
        // With no company yet, the form opens with no companyId extra.
        assertNull(host.awaitScreen(EditCompanyInfoActivity.class).getIntent().getStringExtra("companyId"));
        back();
        // A company of type 2 with status 1 is added and linked to the user through CompanyID.
        // Status 1 is expected to bring the under-review dialog and status 3 the rejected one.
        JsonObject company = new JsonObject();
        company.addProperty("id", "c-" + field(user, "UserId"));
        company.addProperty("type", 2);
        company.addProperty("status", 1);
        host.backend.table("companies").add(company);
        added.add(company);
        user.addProperty("CompanyID", field(company, "id"));
        host.tap(R.id.dealerUserCenterCompany);
        assertTrue(host.await(() -> host.describe().contains("您的经销商身份正在审核中，请耐心等待")));
        host.tap("确定");
        // The row is changed in place in the table; the next tap reads it again.
        company.addProperty("status", 3);
        host.tap(R.id.dealerUserCenterCompany);
        assertTrue(host.await(() -> host.describe().contains("您的认证未通过审核，是否前往重新填写资料认证？")));
        host.tap("确定");
        // A rejected company reopens the form with its own companyId.
        assertEquals(field(company, "id"), host.awaitScreen(EditCompanyInfoActivity.class).getIntent().getStringExtra("companyId"));
    }

    @Test
    public void accountFormsCheckTheirFields() {
        JsonObject user = newUser(0);
        String phone = field(user, "Mobile");
        // Tapping next with an empty code field must only toast.
        accountSettings(phone).tap(R.id.lin_updatepassword).tap(R.id.btn_nextbtn);
        assertEquals("请输入验证码", Host.toast());
        host.tap(R.id.get_code);
        assertTrue(host.await(() -> host.backend.codeFor(phone) != null));
        host.pass(500);
        // The wrong code is always unlike the real one: "111111" when the sent code is "000000",
        // otherwise "000000".
        host.type(R.id.edi_getcode, "000000".equals(host.backend.codeFor(phone)) ? "111111" : "000000").tap(R.id.btn_nextbtn);
        assertEquals("请输入正确的验证码", Host.toast());
        host.type(R.id.edi_getcode, host.backend.codeFor(phone)).tap(R.id.btn_nextbtn);
        host.awaitScreen(UpdatePasswordActivity.class);
        // Each case is {first password, second password, expected toast}; the cases run in this
        // order, and each toasts the first problem the form finds.
        String[][] cases = {{"", "", "请输入密码"}, {"Newpass88", "", "请再次输入密码"}, {"Newpass88", "Newpass89", "两次输入密码不一致"}};
        for (String[] c : cases) {
            host.type(R.id.eid_inputpass1, c[0]).type(R.id.eid_inputpass2, c[1]).tap(R.id.btn_nextbtn);
            assertEquals(c[2], Host.toast());
        }
        // Two backs leave the password screen and the code screen and return to the account
        // screen.
        back().back().tap(R.id.lin_updatephone);
        host.awaitScreen(UpdatePhoneActivity1.class);
        host.tap(R.id.btn_nextbtn);
        host.awaitScreen(UpdatePhoneActivity.class);
        // Each pair is {typed phone, expected toast}: an empty phone, then 12345, then a new
        // number with no code typed.
        String[][] phones = {{"", "请输入手机号"}, {"12345", "请输入正确的手机号"}, {phone(), "请输入验证码"}};
        for (String[] c : phones) {
            host.type(R.id.edi_inputphone, c[0]).tap(R.id.btn_nextbtn);
            assertEquals(c[1], Host.toast());
        }
        // None of the rejected forms may change the user, so the phone and password are still the
        // ones newUser set.
        assertEquals(phone, field(user, "Mobile"));
        assertEquals("Pass1234", field(user, "Password"));
    }

    // ---- helpers ----

    /** Starts the app with a saved session of this phone and opens the 我的 tab. */
    private Host centre(String phone) {
        host.session(phone).start();
        // Waits for a screen with the bottom navigation, which is the main screen whatever the
        // role, before switching tabs.
        host.await(() -> host.current() != null && host.current().findViewById(R.id.mainBottomNavigationView) != null);
        host.tab("我的");
        // The centre counts as loaded once it shows the nickname stored for this phone in the
        // backend.
        String name = field(host.backend.find("users", "Mobile", phone), "Nickname");
        host.await(() -> name.equals(text(R.id.tv_nickname)));
        return host;
    }

    /** Goes back once the screen is done loading (its loading dialog closed). */
    private Host back() {
        // Pressing back while a loading dialog is open would land on that dialog, so the wait
        // comes first.
        host.await(() -> Host.dialog() == null);
        return host.back();
    }

    private Host accountSettings(String phone) {
        // The account row is reached through the settings screen of the centre.
        centre(phone).tap(R.id.lin_seting).tap(R.id.lin_setingnum);
        host.awaitScreen(AccountSeting.class);
        return host;
    }

    /** A new account of this type, as registration leaves it. */
    private JsonObject newUser(int type) {
        JsonObject u = new JsonObject();
        String phone = phone();
        // newId gives the row its own UserId, so the company test can build a company id from it.
        u.addProperty("UserId", host.backend.newId());
        u.addProperty("Mobile", phone);
        u.addProperty("Password", "Pass1234");
        u.addProperty("Type", type);
        u.addProperty("UserName", phone);
        // Example: phone 13712345678 gives the nickname 新用户5678, from its last four digits.
        u.addProperty("Nickname", "新用户" + phone.substring(7));
        // CompanyID starts empty; the company test fills it later to link a company.
        u.addProperty("CompanyID", "");
        host.backend.table("users").add(u);
        added.add(u);
        return u;
    }

    private static String phone() {
        // nextInt(90000000) gives 0 to 89999999, so the suffix runs from 10000000 to 99999999 and
        // the number always has eleven digits starting with 137.
        return "137" + (10000000 + new Random().nextInt(90000000));
    }

    private static String field(JsonObject o, String key) {
        return backend.Backend.s(o, key);
    }

    private String text(int id) {
        // The cast is unchecked, so the id must belong to a TextView or a subclass such as a
        // button or an edit field.
        return ((TextView) host.view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return host.view(id).isShown();
    }

    private String rows(int id) {
        return rows((View) host.view(id));
    }

    private static String rows(View list) {
        StringBuilder out = new StringBuilder();
        // Host.texts appends the texts found under the view to out, starting from an empty prefix;
        // callers only test the result with contains.
        Host.texts(list, out, "");
        return out.toString();
    }

    /** The list of page n of the screen's pager (each page holds its own list with the same id). */
    private RecyclerView page(int n) {
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            // A fragment with no view, or whose view lacks the list, is skipped, so n counts only
            // pages that have been built.
            if (f.getView() != null && f.getView().findViewById(R.id.recyclerview_orderlist) != null) {
                lists.add(f.getView().findViewById(R.id.recyclerview_orderlist));
            }
        }
        // Fails with IndexOutOfBoundsException when fewer than n + 1 built pages hold the list.
        return lists.get(n);
    }

    /** Taps row n of a list that is not the first with its id on the screen. */
    private void row(RecyclerView rv, int n) {
        // Measuring at 1080 wide and up to 1920 high, then laying out, makes the list bind holders
        // for the rows that fit. Without this, findViewHolderForAdapterPosition finds no holder
        // and returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        host.settle();
    }

    private static NumberPicker[] pickers(View v) {
        List<NumberPicker> out = new ArrayList<>();
        collect(v, out);
        return out.toArray(new NumberPicker[0]);
    }

    private static void collect(View v, List<NumberPicker> out) {
        // The walk is depth-first with children in index order, so wheels come out in layout
        // order; a picker's own children are not searched.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns a wheel as the user does: the value changes and its listener hears of it. */
    private static void pick(NumberPicker p, int value) {
        int old = p.getValue();
        p.setValue(value);
        // NumberPicker.setValue does not notify the change listener, so the listener the shadow
        // holds is called with the old and new values.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }
}
