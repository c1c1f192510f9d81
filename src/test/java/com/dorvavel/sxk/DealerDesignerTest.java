/*
 * Drives the dealer and designer roles under Robolectric: their home tabs, user-centre rows,
 * certification forms, the five-step company wizard, VIP and equity packages, referral earnings,
 * and designer profiles, cases and comments. Each test signs in through signIn or dealer, acts
 * through Host taps and typing, and then checks both the screen and the rows the Backend tables
 * hold. Tests that write rows (companies, follows, attestations, reviews, evaluations) remove
 * them, or reset the user's CompanyID, before they end, and several do so in finally. Small
 * helpers wait with a failing description, build extras, make picture files, host bare fragments
 * and search view trees.
 */
package com.dorvavel.sxk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.authentication.BrandAuthericationActiivty;
import com.dorvavel.sxk.activity.authentication.ChoiceAuthenticationTypeActivity;
import com.dorvavel.sxk.activity.authentication.MerchantCertificationActivity;
import com.dorvavel.sxk.activity.comment.CommentListDataActivity;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.pay.PayManagerActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.activity.vedio.PlayVideoActivity;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.event.LoginOutEvent;
import com.dorvavel.sxk.role.dealer.home.ExperienceHouseFragment;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.dealer.index.fragment.DesignerListFragment;
import com.dorvavel.sxk.role.dealer.user.DealerCooperationActivity;
import com.dorvavel.sxk.role.dealer.user.DealerLinkUpActivity;
import com.dorvavel.sxk.role.dealer.user.DealerUserCenterNewHouseActivity;
import com.dorvavel.sxk.role.dealer.user.DealerVipActivity;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.role.dealer.user.GeneralizeShareActivity;
import com.dorvavel.sxk.role.dealer.user.MyEarningsActivity;
import com.dorvavel.sxk.role.dealer.user.WithdrawActivity;
import com.dorvavel.sxk.role.designer.index.CaseDetailActivity;
import com.dorvavel.sxk.role.designer.index.CommentDetailActivity;
import com.dorvavel.sxk.role.designer.index.DesignerCaseListActivity;
import com.dorvavel.sxk.role.designer.index.DesignerCommentListActivity;
import com.dorvavel.sxk.role.designer.index.DesignerDetailActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerServiceActivity;
import com.dorvavel.sxk.role.designer.index.FindDesignerActivity;
import com.dorvavel.sxk.role.designer.index.PushCommentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dealer and designer roles: their homes, certification, company wizard, packages, referral, designers. */
@RunWith(RobolectricTestRunner.class)
public class DealerDesignerTest {

    @After
    public void closeScreens() {
        // Hands cleanup to Host.closeLast after every test, whatever its outcome.
        Host.closeLast();
    }

    // ---- one test per job ----

    @Test
    public void dealerHomeHasFourTabsAndUserCentre() {
        Host h = dealer("13800000002");
        DealerMainActivity main = h.current(DealerMainActivity.class);
        ViewPager pager = h.view(Host.id("mviewpager"));
        com.google.android.material.bottomnavigation.BottomNavigationView nav = h.view(Host.id("mainBottomNavigationView"));
        assertEquals(4, nav.getMenu().size());
        // Posting a LoginOutEvent must not change the bottom menu, which keeps its four items.
        EventBus.getDefault().post(new LoginOutEvent());
        assertEquals(4, nav.getMenu().size());
        assertEquals("我的", nav.getMenu().getItem(3).getTitle().toString());
        // tap with a number counts tabs from one: tap(4) must show pager page 3 and tap(2) page 1.
        h.tap(4);
        assertEquals(3, pager.getCurrentItem());
        waitFor(h, () -> "经销商".equals(text(h, "tv_nickname")));
        // The dealer's user centre shows a count of 1 once its nickname has loaded.
        assertEquals("1", text(h, "dealerCooperationCount"));
        h.tap(2);
        assertEquals(1, pager.getCurrentItem());
        // Switching tabs must keep the same DealerMainActivity instance.
        assertTrue(main == h.current());
    }

    @Test
    public void cooperatedBuildingsOpenTheHouse() {
        Host h = dealer("13800000002");
        h.tap(4).tap(Host.id("dealerCooperation"));
        assertNotNull(h.awaitScreen(DealerCooperationActivity.class));
        assertEquals("合作过", text(h, "tv_titlename"));
        waitFor(h, () -> h.describe().contains("滨江花园"));
        h.item(Host.id("cooperationList"), 0);
        assertNotNull(h.awaitScreen(HouseDetailActivity.class));
    }

    @Test
    public void newListingsAndChattedWithProperties() {
        Host h = dealer("13800000002");
        h.tap(4).tap(Host.id("userNewHouse"));
        assertNotNull(h.awaitScreen(DealerUserCenterNewHouseActivity.class));
        // The new-listings screen lists every house in the table, not only one company's.
        waitFor(h, () -> rows(h, "chatConcat") == h.backend.table("houses").size());
        assertTrue(h.describe().contains("徐汇滨江府"));
        h.back().tap(Host.id("dealerLinkUp"));
        assertNotNull(h.awaitScreen(DealerLinkUpActivity.class));
        waitFor(h, () -> h.describe().contains("滨江物业服务有限公司"));
        h.item(Host.id("linkUpList"), 0);
        assertNotNull(h.awaitScreen(PropertyDetailActivity.class));
        // The property detail is opened with companyId p1 as an extra.
        assertEquals("p1", h.current().getIntent().getStringExtra("companyId"));
    }

    @Test
    public void rejectedDealerReopensItsSubmission() {
        Host h = dealer("13800000023");
        h.tap(4).tap(Host.id("dealerUserCenterCompany"));
        waitFor(h, () -> h.describe().contains("您的认证未通过审核，是否前往重新填写资料认证？"));
        // Button 1 accepts the offer to resubmit, and the editor opens prefilled from the rejected
        // submission.
        h.dialogButton(1);
        assertNotNull(h.awaitScreen(EditCompanyInfoActivity.class));
        waitFor(h, () -> "木森家具有限公司".equals(text(h, "edtCompanyName")));
        assertEquals("全屋定制", text(h, "edtCompanyType"));
        assertEquals("陈先生", text(h, "edtContactPerson"));
    }

    @Test
    public void companyWizardSubmitsAllFiveSteps() throws Exception {
        Host h = dealer("13800000021");
        // Kept so the finally block can remove the company the wizard creates and clear the user's
        // CompanyID again.
        JsonObject user = h.backend.find("users", "Mobile", "13800000021");
        try {
            h.tap(4).tap(Host.id("dealerUserCenterCompany"));
            waitFor(h, () -> h.describe().contains("需要认证经销商身份才能继续"));
            h.dialogButton(1);
            assertNotNull(h.awaitScreen(EditCompanyInfoActivity.class));
            // step 1
            h.type(Host.id("edtCompanyName"), "新禾家居有限公司").type(Host.id("edtCompanyAddress"), "杭州市上城区解放路1号")
                    .type(Host.id("edtContactPerson"), "吴经理").type(Host.id("edtContactNumber"), "13800000021");
            // Uses openUntil because the categories come from the server and may not be in the
            // chooser on the first open.
            openUntil(h, "edtCompanyType", "智能家居");
            h.tap("智能家居").tap(Host.id("chatDialogOk"));
            // Row 0 of the carry-bag list is the one shown as 是.
            h.tap(Host.id("CarryBag")).item(Host.id("select_dialog_listview"), 0);
            assertEquals("是", text(h, "CarryBag"));
            h.type(Host.id("companyIntroduce"), "智能家居整体方案").tap(Host.id("next"));
            // step 2: logo and licence through the picture picker
            h.tap(Host.id("companyLogo")).pick(picture("logo.png"));
            assertEquals(View.VISIBLE, h.view(Host.id("companyLogoIv")).getVisibility());
            Thread.sleep(900); // the picker ignores an open within 800 ms of the last one
            h.tap(Host.id("tvHintPicLicense")).pick(picture("licence.png"));
            h.type(Host.id("edtCompanyLegalPerson"), "吴建华").tap(Host.id("next"));
            // step 3
            h.tap(Host.id("companyTypeView")).item(Host.id("select_dialog_listview"), 2);
            h.type(Host.id("edtCompanyCreateMoney"), "300万元").tap(Host.id("next"));
            // step 4
            Thread.sleep(900);
            // Row 0 of CompanyList opens the picker. Two pictures give the count (2/9).
            h.item(Host.id("CompanyList"), 0).pick(picture("shop1.png"), picture("shop2.png"));
            assertEquals("(2/9)", text(h, "companyPicCount"));
            h.tap(Host.id("next"));
            // step 5: area through the picker (first row of each level)
            openUntil(h, "companyAreaView", "城市选择");
            h.tap("确定");
            // The chosen area shows as province, city and district in one string.
            assertEquals("浙江省杭州市西湖区", text(h, "companyAreaShow"));
            h.type(Host.id("edtCompanyMobile"), "0571-88886666").type(Host.id("serviceScope"), "智能家居安装");
            h.tap(Host.id("submitAllCompanyInfo"));
            waitFor(h, () -> h.describe().contains("公司信息上传成功,请耐心等待审核!"));
            h.dialogButton(0);
            assertNotNull(h.awaitScreen(DealerMainActivity.class));

            // The stored company is found through the CompanyID that the submission wrote onto the
            // user.
            JsonObject c = h.backend.find("companies", "id", Backend.s(user, "CompanyID"));
            // Every step lands in one record: status 1, the chosen category's id, isHandBag 1 from
            // 是, enterpriseType 2 from the third type row, only the district as area, two shop
            // pictures, one licence, and a logo uploaded to the backend's url.
            assertEquals(1, c.get("status").getAsInt());
            assertEquals("新禾家居有限公司", Backend.s(c, "companyName"));
            assertEquals("[\"t3\"]", c.get("categoryIds").toString());
            assertEquals(1, c.get("isHandBag").getAsInt());
            assertEquals(2, c.get("enterpriseType").getAsInt());
            assertEquals("吴建华", Backend.s(c, "legalRepresentative"));
            assertEquals("西湖区", Backend.s(c, "area"));
            assertEquals(2, c.getAsJsonArray("companyImageUrl").size());
            assertEquals(1, c.getAsJsonArray("businessLicenseUrl").size());
            assertTrue(Backend.s(c, "companyLogo").startsWith(h.backend.url));
            // the submission now waits for review
            h.tap(Host.id("dealerUserCenterCompany"));
            waitFor(h, () -> h.describe().contains("您的经销商身份正在审核中，请耐心等待"));
        } finally {
            // Runs even if the test fails, leaving the user without a company as before the test.
            h.backend.table("companies").remove(h.backend.find("companies", "id", Backend.s(user, "CompanyID")));
            user.addProperty("CompanyID", "");
        }
    }

    @Test
    public void vipPurchaseReachesTheCashier() {
        Host h = dealer("13800000002");
        // isVip false opens the page in the not-yet-VIP state.
        h.open(".role.dealer.user.DealerVipActivity", extras("isVip", false));
        waitFor(h, () -> "5年会员套餐 ¥ 1999".equals(text(h, "vipExclusiveListTitle")));
        assertEquals("到期时间：2029-10-08", text(h, "vipExpireTime"));
        assertEquals("剩余次数：30", text(h, "vipCount"));
        h.tap(Host.id("vipSubmit"));
        PayManagerActivity pay = h.awaitScreen(PayManagerActivity.class);
        assertNotNull(pay);
        // The cashier gets the package id and the price with two decimals.
        assertEquals("pk1", pay.getIntent().getStringExtra("packageId"));
        assertEquals("1999.00", pay.getIntent().getStringExtra("price"));
        // Alipay and Tonglian order the package as WeChat does: type 5 and the package id.
        for (String way : new String[]{"lin_2", "lin_3"}) {
            // Counted per payment way, so the order this way creates is found at index before.
            int before = h.backend.table("payOrders").size();
            h.tap(Host.id(way)).tap(Host.id("lin_submitdata"));
            waitFor(h, () -> h.backend.table("payOrders").size() > before);
            JsonObject order = h.backend.table("payOrders").get(before).getAsJsonObject();
            // The three fields are joined with spaces so one comparison checks them all.
            assertEquals("5 pk1 1999.00", Backend.s(order, "type") + " " + Backend.s(order, "Numbers") + " " + Backend.s(order, "totalFee"));
        }
    }

    @Test
    public void pickBuildingPutsTheDiscussedOneFirst() {
        Host h = dealer("13800000002");
        // building_id names the house under discussion with property user u99.
        h.open(".role.dealer.chat.BidBuildingActivity", extras("property_id", "u99", "building_id", "h2"));
        waitFor(h, () -> h.describe().contains("沟通中"));
        String rows = h.describe();
        // The discussed house's name must come before the recommended-houses heading in the screen
        // text.
        assertTrue(rows.indexOf("江南名苑") < rows.indexOf("推荐楼盘"));
        h.item(Host.id("bidBuildList"), 0);
        HouseDetailActivity detail = h.awaitScreen(HouseDetailActivity.class);
        // Row 0 is the discussed house, so its detail intent carries h2.
        assertTrue(detail.getIntent().getExtras().toString().contains("h2"));
    }

    @Test
    public void referralShowsInviteCodeAndEarnings() {
        Host h = dealer("13800000002");
        h.open(".role.dealer.user.MyGeneralizeActivity", null);
        h.tap(Host.id("generalizeBusinessCard"));
        assertNotNull(h.awaitScreen(GeneralizeShareActivity.class));
        JsonObject user = h.backend.find("users", "Mobile", "13800000002");
        // The wait needs both that the user's record has an InviteCode and that the screen shows
        // that same code.
        waitFor(h, () -> user.has("InviteCode") && text(h, "shareCode").equals("邀请码  " + Backend.s(user, "InviteCode")));
        assertNotNull(((android.graphics.drawable.BitmapDrawable) ((ImageView) h.view(Host.id("qrCodeImg"))).getDrawable()).getBitmap());
        h.tap(Host.id("btnShare"));
        // The share board is the first ListView found in the dialog's window.
        ListView board = find(Host.dialog().getWindow().getDecorView(), ListView.class);
        assertEquals(Arrays.asList("微信", "朋友圈", "保存图片"), Arrays.asList(board.getAdapter().getItem(0), board.getAdapter().getItem(1), board.getAdapter().getItem(2)));
        // Position 2 is the save-picture choice; settle lets its toast appear.
        board.performItemClick(board, 2, 2);
        h.settle();
        assertEquals("保存图片", Host.toast());
        h.back().tap(Host.id("earnings"));
        assertNotNull(h.awaitScreen(MyEarningsActivity.class));
        // Accumulated earnings are 396.00 and the usable balance is 296.00. The 100.00 between
        // them matches the single withdrawal record checked below.
        waitFor(h, () -> "396.00".equals(text(h, "addUpMoney")) && h.describe().contains("李女士"));
        assertEquals("296.00", text(h, "canUseMoney"));
        h.tap(Host.id("withdrawRecodeTv"));
        waitFor(h, () -> rows(h, "rvList") == 1);
        assertTrue(h.describe().contains("tv_time: 2024-11-10 16:00:00 | tv_money: 100.0元"));
        h.tap(Host.id("earningsWithdraw"));
        assertNotNull(h.awaitScreen(WithdrawActivity.class));
    }

    @Test
    public void experienceHousesAndDesignerDirectory() {
        Host h = dealer("13800000002");
        // The fragment is hosted in a plain activity because no app screen builds it.
        host(h, new ExperienceHouseFragment());
        waitFor(h, () -> h.describe().contains("江南名苑"));
        // Only h2's experience house is listed; h1's name must be absent.
        assertFalse(h.describe().contains("滨江花园"));
        h.item(Host.id("recyclerview_houselist"), 0);
        assertTrue(h.awaitScreen(HouseDetailActivity.class).getIntent().getExtras().toString().contains("h2"));
        h.back();
        host(h, new DesignerListFragment());
        waitFor(h, () -> h.describe().contains("林晓") && h.describe().contains("周岚"));
        h.tap(Host.id("designerType"));
        // The type menu is a PopupWindow, so it is fetched through Robolectric's application
        // shadow rather than the dialog helper.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = find(menu.getContentView(), ListView.class);
        // Option 2 filters the list down to one of the two designers and becomes the label shown
        // on designerType.
        options.performItemClick(options, 2, 2);
        waitFor(h, () -> !h.describe().contains("林晓") && h.describe().contains("周岚"));
        assertEquals("软装设计", text(h, "designerType"));
        h.tap(Host.id("image_find"));
        assertNotNull(h.awaitScreen(FindDesignerActivity.class));
        h.type(Host.id("edi_inputdata"), "林").tap(Host.id("tv_find"));
        waitFor(h, () -> h.describe().contains("林晓"));
        // After the search, the first history row opens the designer with id u5.
        h.item(Host.id("recyclerview_history"), 0);
        assertEquals("u5", h.awaitScreen(DesignerDetailActivity.class).getIntent().getStringExtra("designerId"));
    }

    @Test
    public void designerHomeHasTheFourTabs() {
        // Uses signIn rather than dealer because a designer's home is DesignerMainActivity.
        Host h = signIn("13800000005");
        waitFor(h, () -> h.current() instanceof DesignerMainActivity);
        ViewPager pager = h.view(Host.id("mviewpager"));
        h.tap(4);
        assertEquals(3, pager.getCurrentItem());
        waitFor(h, () -> "设计师".equals(text(h, "tv_nickname")));
        h.tap(3);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void designerProfileWithServiceCasesAndComments() {
        Host h = dealer("13800000002");
        // Stays null until the follow row exists; the finally block removes whatever row was
        // found.
        JsonObject fan = null;
        try {
            h.open(".role.designer.index.DesignerDetailActivity", extras("designerId", "u5"));
            waitFor(h, () -> "林晓".equals(text(h, "designerName")));
            assertEquals("12 关注者", text(h, "designerFollow"));
            assertTrue(h.describe().contains("滨江花园三居室") && h.describe().contains("方案细致，沟通顺畅，推荐！"));
            h.tap(Host.id("btnProfile"));
            waitFor(h, () -> "取消关注".equals(text(h, "btnProfile")));
            // The follow row is found by dataId u5 and followtype "6" after the button has
            // flipped.
            fan = h.backend.filter("follows", f -> Backend.s(f, "dataId").equals("u5") && Backend.s(f, "followtype").equals("6")).get(0).getAsJsonObject();
            h.tap(Host.id("lookAll"));
            assertNotNull(h.awaitScreen(DesignerServiceActivity.class));
            // Service areas are joined with a space after each name, trailing one included.
            assertEquals("西湖区 滨江区 ", text(h, "serviceScope"));
            h.back().tap(Host.id("lookCaseAll"));
            assertNotNull(h.awaitScreen(DesignerCaseListActivity.class));
            waitFor(h, () -> h.describe().contains("西溪公寓北欧风"));
            // Row 1 is the second case, whose detail shows its title and a follow button already
            // in the followed state.
            h.item(Host.id("listView"), 1);
            assertNotNull(h.awaitScreen(CaseDetailActivity.class));
            waitFor(h, () -> "取消关注".equals(text(h, "caseFollowBtn")));
            assertEquals("西溪公寓北欧风", text(h, "caseTitle"));
            // Two backs leave the case detail and then the case list, returning to the profile.
            h.back().back().tap(Host.id("lookCommentAll"));
            assertNotNull(h.awaitScreen(DesignerCommentListActivity.class));
            waitFor(h, () -> h.describe().contains("设计很有想法，工期也准时。"));
            h.item(Host.id("listView"), 0);
            assertNotNull(h.awaitScreen(CommentDetailActivity.class));
            waitFor(h, () -> "设计很有想法，工期也准时。".equals(text(h, "commentText")));
            assertEquals("普通用户", text(h, "commentName"));
        } finally {
            h.backend.table("follows").remove(fan);
        }
    }

    @Test
    public void evaluatingADesignerWithAPicture() throws Exception {
        Host h = dealer("13800000002");
        h.open(".role.designer.index.DesignerDetailActivity", extras("designerId", "u6"));
        waitFor(h, () -> "周岚".equals(text(h, "designerName")));
        h.tap(Host.id("pushDesignerComment"));
        assertNotNull(h.awaitScreen(PushCommentActivity.class));
        // Row 0 of the image list opens the picker for one picture.
        h.item(Host.id("commentImgList"), 0).pick(picture("room.png"));
        h.type(Host.id("commentContent"), "配色很高级，下次还找她").tap(Host.id("push"));
        waitFor(h, () -> h.current() instanceof DesignerDetailActivity && h.describe().contains("配色很高级，下次还找她"));
        assertEquals("评论成功！", Host.toast());
        // Exactly one evaluation for u6 must exist, written by the dealer u2 with one image. It is
        // removed at the end so later tests start without it.
        JsonArray saved = h.backend.filter("designerEvaluates", e -> Backend.s(e, "DesignerUserId").equals("u6"));
        assertEquals(1, saved.size());
        assertEquals("u2", Backend.s(saved.get(0).getAsJsonObject(), "UserId"));
        assertEquals(1, saved.get(0).getAsJsonObject().getAsJsonArray("EvaluateImages").size());
        h.backend.table("designerEvaluates").remove(saved.get(0));
    }

    @Test
    public void designerEquityReachesTheCashier() {
        Host h = signIn("13800000005");
        h.awaitScreen(DesignerMainActivity.class);
        h.open(".role.designer.DesignerEquityActivity", extras("isVip", false));
        waitFor(h, () -> "5年套餐 999元".equals(text(h, "price")));
        assertTrue(h.describe().contains("楼盘投标"));
        h.tap(Host.id("submit"));
        assertNotNull(h.awaitScreen(PayManagerActivity.class));
    }

    @Test
    public void merchantCertificationIsSubmitted() {
        Host h = signIn("13800000000");
        h.awaitScreen(MainActivity.class);
        // A normal user's centre offers the identity row, which leads through the type choice to
        // the merchant form.
        h.tap(4).tap(Host.id("lin_rengzhen"));
        assertNotNull(h.awaitScreen(ChoiceAuthenticationTypeActivity.class));
        h.tap("终端商家认证");
        assertNotNull(h.awaitScreen(BrandAuthericationActiivty.class));
        h.tap(Host.id("tv_ojbkbtn"));
        assertNotNull(h.awaitScreen(MerchantCertificationActivity.class));
        fillMerchantForm(h);
        // These taps choose the form's options, giving IdentityType 1, Gender 1 and
        // CompanyTimelimit 1 in the saved attestation.
        h.tap(Host.id("lin_2")).tap(Host.id("lin_8")).tap(Host.id("lin_11"));
        h.tap(Host.id("ojbkbtn"));
        waitFor(h, () -> h.current() instanceof MainActivity);
        assertEquals("已成功提交认证，请耐心等待。", Host.toast());
        // The normal user signed in for this test has user id u0.
        JsonObject a = h.backend.find("attestations", "UserId", "u0");
        assertEquals("王小明", Backend.s(a, "RealName"));
        assertEquals(1, a.get("IdentityType").getAsInt());
        assertEquals(1, a.get("Gender").getAsInt());
        assertEquals(1, a.get("CompanyTimelimit").getAsInt());
        h.backend.table("attestations").remove(a);
    }

    @Test
    public void productReviewsListAndPublish() throws Exception {
        Host h = dealer("13800000002");
        // Shows the existing reviews for product g1.
        h.open(".activity.comment.CommentListDataActivity", extras("intent_data", "g1", "intent_type", "s1"));
        waitFor(h, () -> h.describe().contains("质量很好，安装师傅很专业。") && h.describe().contains("发货快，颜色和图片一致。"));
        // SetCommentActivity takes an ArrayList of GoodsBean under intent_data; each bean's
        // picture list starts with the single entry "addimage".
        GoodsBean goods = new GoodsBean();
        goods.setGoods_id("g2");
        goods.setCommentimage(new ArrayList<>(Arrays.asList("addimage")));
        Bundle b = extras("intent_type", "o9", "storeid", "s1");
        b.putSerializable("intent_data", new ArrayList<>(Arrays.asList(goods)));
        h.open(".activity.comment.SetCommentActivity", b);
        h.tap(Host.id("image"));
        // outside holds the intents sent to other apps; the last one is the picture picker.
        Intent picker = h.outside.get(h.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Hands the picker's result back to the screen as a file URI, as a gallery would.
        shadowOf(h.current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sofa.png"))));
        h.settle();
        h.type(Host.id("tv_ediinout"), "沙发很舒服");
        h.tap(Host.id("tv_rightdata"));
        waitFor(h, () -> h.current() instanceof CommentListDataActivity);
        assertEquals("评论成功", Host.toast());
        JsonObject saved = h.backend.find("productReviews", "ProductId", "g2");
        assertEquals("沙发很舒服", Backend.s(saved, "commentContent"));
        assertEquals("o9", Backend.s(saved, "OrderID"));
        assertEquals(1, saved.getAsJsonArray("commentImage").size());
        h.backend.table("productReviews").remove(saved);
        // The second review reuses bundle b after changing the bean to g3, and adds no picture.
        goods.setGoods_id("g3");
        goods.setCommentimage(new ArrayList<>(Arrays.asList("addimage")));
        h.open(".activity.comment.SetCommentActivity", b);
        h.type(Host.id("tv_ediinout"), "没有图片也能评");
        h.tap(Host.id("tv_rightdata"));
        waitFor(h, () -> h.backend.find("productReviews", "ProductId", "g3") != null);
        saved = h.backend.find("productReviews", "ProductId", "g3");
        // Without a picture the review is still saved, with an empty commentImage array.
        assertEquals(0, saved.getAsJsonArray("commentImage").size());
        h.backend.table("productReviews").remove(saved);
    }

    @Test
    public void fullScreenVideoHandsTheUrlToAPlayerApp() {
        Host h = dealer("13800000002");
        // The video URL points into the backend's url.
        h.open(".activity.vedio.PlayVideoActivity", extras("video_url", h.backend.url + "img/intro.mp4"));
        PlayVideoActivity play = h.current(PlayVideoActivity.class);
        assertNotNull(play);
        assertEquals(View.VISIBLE, h.view(Host.id("detail_player")).getVisibility());
        com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player = h.view(Host.id("detail_player"));
        // The full-screen button hands the video to another app: the last outside intent must be
        // ACTION_VIEW with type video/mp4.
        player.getFullscreenButton().performClick();
        h.settle();
        Intent view = h.outside.get(h.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        // Tapping the layout closes the player screen.
        h.tap(Host.id("layout"));
        assertFalse(h.current() instanceof PlayVideoActivity);
    }

    // ---- the rules they rest on ----

    @Test
    public void merchantCertificationFieldChecks() {
        Host h = dealer("13800000002");
        h.open(".activity.authentication.MerchantCertificationActivity", null);
        // Each row is the field to type, its value and the toast expected after submit; the first
        // row submits the empty form. For example, phone 12345 gives the wrong-number toast, and
        // 13912345678 moves the check on to the WeChat field.
        String[][] steps = {
                {null, null, "请输入你的姓名"}, {"edi_username", "王小明", "请输入你的联系手机电话"},
                {"edi_phonenum", "12345", "请输入正确手机电话"}, {"edi_phonenum", "13912345678", "请输入你的微信号"},
                {"eid_wechart", "wx1", "请输入正确的微信号"}, {"eid_wechart", "wang_xm88", "请输入你的邮箱"},
                {"edi_email", "wang@", "请输入正确的邮箱"}, {"edi_email", "wang@example.com", "请输入你的简介"},
                {"edi_jianjie", "十年经验", "请输入你所在城市"}, {"edi_adress", "杭州", "请输入服务区域"},
                {"edi_service", "西湖区", "请输入公司名称"}, {"edi_compliename", "小明装饰", "请输入公司创建时间"},
                {"edi_compliecreatetime", "2015", "请输入身份证号码"}, {"edi_idcard", "33010219900101", "请输入正确的身份证号"},
                {"edi_idcard", "11010519491231002X", "请输入工作年限"}, {"edi_worktime", "10", "请输入每年大概做多少个项目"},
                {"edi_projectsize", "20", "请输入目前为止，一共做个多少个项目"}, {"edi_projectallsize", "200", "请输入以往作品链接和曾获奖项"}};
        for (String[] s : steps) {
            if (s[0] != null) {
                h.type(Host.id(s[0]), s[1]);
            }
            h.tap(Host.id("ojbkbtn"));
            assertEquals(s[2], Host.toast());
        }
        // No step passes every check, so no attestation is stored for u2.
        assertNull(h.backend.find("attestations", "UserId", "u2"));
    }

    @Test
    public void wizardStepOneChecksAndDirectSubmit() {
        Host h = dealer("13800000021");
        JsonObject user = h.backend.find("users", "Mobile", "13800000021");
        try {
            h.open(".role.dealer.user.EditCompanyInfoActivity", null);
            // Same scheme as the merchant table: field, value and the toast shown by next.
            String[][] steps = {{null, null, "请输入公司名称!"}, {"edtCompanyName", "速达窗帘", "请输入公司地址!"},
                    {"edtCompanyAddress", "杭州市", "请输联系人!"}, {"edtContactPerson", "钱", "请输入联系方式!"},
                    {"edtContactNumber", "13800000021", "请选择经营类别!"}};
            for (String[] s : steps) {
                if (s[0] != null) {
                    h.type(Host.id(s[0]), s[1]);
                }
                h.tap(Host.id("next"));
                assertEquals(s[2], Host.toast());
            }
            openUntil(h, "edtCompanyType", "软装配饰");
            h.tap("软装配饰").tap(Host.id("chatDialogOk"));
            h.tap(Host.id("next"));
            assertEquals("请输入公司介绍!", Host.toast());
            // Nothing is saved before submitting; the user's CompanyID is still empty.
            assertEquals("", Backend.s(user, "CompanyID"));
            // companySubmit sends the company from step one without the later steps.
            h.type(Host.id("companyIntroduce"), "窗帘定制").tap(Host.id("companySubmit"));
            waitFor(h, () -> h.describe().contains("公司信息上传成功,请耐心等待审核!"));
            JsonObject c = h.backend.find("companies", "id", Backend.s(user, "CompanyID"));
            assertEquals("速达窗帘", Backend.s(c, "companyName"));
            // This path stores the category by its name in companyCategory.
            assertEquals("[\"软装配饰\"]", c.get("companyCategory").toString());
        } finally {
            h.backend.table("companies").remove(h.backend.find("companies", "id", Backend.s(user, "CompanyID")));
            user.addProperty("CompanyID", "");
        }
    }

    @Test
    public void companyRowFollowsCertificationStatus() {
        Host pending = dealer("13800000022");
        pending.tap(4).tap(Host.id("dealerUserCenterCompany"));
        waitFor(pending, () -> pending.describe().contains("您的经销商身份正在审核中，请耐心等待"));
        // Button 0 dismisses the dialog and leaves the dealer on its home screen.
        pending.dialogButton(0);
        assertTrue(pending.current() instanceof DealerMainActivity);

        Host approved = dealer("13800000002");
        approved.tap(4).tap(Host.id("dealerUserCenterCompany"));
        // An approved dealer goes straight to its company page without a dialog.
        assertNotNull(approved.awaitScreen(DisrButorDetailActivity.class));

        Host none = dealer("13800000021");
        none.tap(4).tap(Host.id("dealerUserCenterCompany"));
        waitFor(none, () -> none.describe().contains("需要认证经销商身份才能继续，是否前往填写资料认证？"));
        none.dialogButton(0);
        assertTrue(none.current() instanceof DealerMainActivity);
    }

    @Test
    public void roleGates() {
        // a dealer sees the company row, not the identity row; a normal user the other way round
        Host dealer = dealer("13800000002");
        dealer.tap(4);
        assertEquals(View.VISIBLE, dealer.view(Host.id("dealerUserCenterCompany")).getVisibility());
        assertEquals(View.GONE, dealer.view(Host.id("lin_rengzhen")).getVisibility());

        Host normal = signIn("13800000000");
        normal.awaitScreen(MainActivity.class);
        normal.tap(4);
        assertEquals(View.GONE, normal.view(Host.id("dealerUserCenterCompany")).getVisibility());
        assertEquals(View.VISIBLE, normal.view(Host.id("lin_rengzhen")).getVisibility());
        // a normal user is sent to become a dealer, whose VIP needs certification first
        normal.tap(1);
        waitFor(normal, () -> rows(normal, "recyclerview_houselist") > 0);
        normal.item(Host.id("recyclerview_houselist"), 0);
        waitFor(normal, () -> normal.describe().contains("该功能需要经销商认证后才能使用"));
        // Button 1 accepts, opening the dealer VIP screen.
        normal.dialogButton(1);
        assertNotNull(normal.awaitScreen(DealerVipActivity.class));
        // the package a normal user buys is the dealer's
        waitFor(normal, () -> "5年会员套餐 ¥ 1999".equals(text(normal, "vipExclusiveListTitle")));
        normal.tap(Host.id("vipSubmit"));
        // Even after the package loads, submitting asks for dealer certification first.
        waitFor(normal, () -> normal.describe().contains("需要认证经销商身份才能继续"));

        // a dealer without a company can't pick a building
        Host fresh = dealer("13800000021");
        // No building_id is passed, so no house is marked as under discussion.
        fresh.open(".role.dealer.chat.BidBuildingActivity", extras("property_id", "u99"));
        waitFor(fresh, () -> fresh.describe().contains("滨江花园"));
        fresh.item(Host.id("bidBuildList"), 0);
        waitFor(fresh, () -> fresh.describe().contains("缺少公司信息"));
        fresh.dialogButton(0);

        // an evaluation needs its text
        fresh.open(".role.designer.index.PushCommentActivity", extras("designerId", "u5"));
        // Whitespace-only text counts as empty: a toast, and the screen stays open.
        fresh.type(Host.id("commentContent"), "   ").tap(Host.id("push"));
        assertEquals("请输入评论内容", Host.toast());
        assertTrue(fresh.current() instanceof PushCommentActivity);
    }

    // ---- helpers ----

    /**
     * Lets answers still on their way from an earlier test land first (they would change the
     * session), then starts the app with the user signed in.
     */
    private static Host signIn(String phone) {
        // Ten rounds of idling the main looper with a 30 ms sleep, about 300 ms in all. An
        // interrupt is passed on by setting the thread's flag again.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return new Host().granted().session(phone).start();
    }

    private static Host dealer(String phone) {
        Host h = signIn(phone);
        // Returns only once the dealer home is showing, so tests can tap its tabs at once.
        waitFor(h, () -> h.current() instanceof DealerMainActivity);
        return h;
    }

    private static void waitFor(Host h, java.util.function.BooleanSupplier condition) {
        // A failed wait throws with the screen description, so the report shows what was on
        // screen.
        if (!h.await(condition)) {
            throw new AssertionError(h.describe());
        }
    }

    /** Opens a chooser, again after a while when its choices have not come from the server yet. */
    private static void openUntil(Host h, String id, String text) {
        // Taps on every poll. If a dialog opens without the text, back closes it so the next tap
        // opens a fresh one with newer choices.
        waitFor(h, () -> {
            h.tap(Host.id(id));
            if (Host.dialog() != null && h.describe().contains(text)) {
                return true;
            }
            if (Host.dialog() != null) {
                h.back();
            }
            return false;
        });
    }

    private static int rows(Host h, String list) {
        // Unlike CompanyTest's helper there is no null check; a missing list or adapter throws.
        return ((androidx.recyclerview.widget.RecyclerView) h.view(Host.id(list))).getAdapter().getItemCount();
    }

    private static String text(Host h, String id) {
        return ((TextView) h.view(Host.id(id))).getText().toString();
    }

    /**
     * Takes alternating keys and values, e.g. ("isVip", false) stores a boolean and ("designerId",
     * "u5") a string. Any other value type fails the String cast.
     */
    private static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Boolean) {
                b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
            } else {
                b.putString((String) kv[i], (String) kv[i + 1]);
            }
        }
        return b;
    }

    /** A picture in the phone's storage, as the gallery holds it. */
    private static File picture(String name) throws IOException {
        // A 16×16 PNG in the app's cache directory; calling again with the same name overwrites
        // it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Shows a fragment that nothing in the app hosts, full screen in a plain activity. */
    private static void host(Host h, Fragment fragment) {
        h.open("androidx.appcompat.app.AppCompatActivity", null);
        // commitNow adds the fragment at once, so its views exist before settle runs.
        h.current(AppCompatActivity.class).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        h.settle();
    }

    /**
     * Depth-first, checking a view before its children and children in order; returns the first
     * match, or null.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void fillMerchantForm(Host h) {
        // Values that pass every check in merchantCertificationFieldChecks, plus edi_jiangx, the
        // field whose prompt ends that test.
        String[][] fields = {{"edi_username", "王小明"}, {"edi_phonenum", "13912345678"}, {"eid_wechart", "wang_xm88"},
                {"edi_email", "wang@example.com"}, {"edi_jianjie", "十年经验"}, {"edi_adress", "杭州"}, {"edi_service", "西湖区"},
                {"edi_compliename", "小明装饰"}, {"edi_compliecreatetime", "2015"}, {"edi_idcard", "11010519491231002X"},
                {"edi_worktime", "10"}, {"edi_projectsize", "20"}, {"edi_projectallsize", "200"}, {"edi_jiangx", "金堂奖"}};
        for (String[] f : fields) {
            h.type(Host.id(f[0]), f[1]);
        }
    }
}
