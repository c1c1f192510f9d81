/*
 * Drives the cashier screen against the test backend and the Alipay and WeChat fakes, whose
 * answers a test sets before it pays. cashier opens the cashier for a house bid with the extras
 * the contract hands over. lastOrder reads the pay type of the newest row in the backend's
 * payOrders table, or null while that table has not grown. The tests check which pay type each
 * option records, the toast or screen each provider answer leads to, and where the success
 * screen's buttons go.
 */
package com.dorvavel.sxk;

import android.os.Bundle;

import com.alipay.sdk.app.AlipayAnswer;
import com.dorvavel.sxk.activity.chat.ChatMainActivity;
import com.dorvavel.sxk.activity.house.ChoiceServiceActivity;
import com.dorvavel.sxk.activity.house.ContractActivity;
import com.dorvavel.sxk.activity.pay.PayManagerActivity;
import com.dorvavel.sxk.activity.pay.PaySecessForHouseActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.google.gson.JsonArray;
import com.tencent.mm.opensdk.openapi.WeChatAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cashier and its three ways to pay, and the pay-success screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @After
    public void closeScreens() {
        Host.closeLast();
    }

    @After
    public void unpaid() {
        // Runs after each test, so an answer one test sets, such as "9000" or 0, does not carry
        // into the next; a test that sets nothing sees these two answers.
        AlipayAnswer.set("6001");
        WeChatAnswer.set(-2);
    }

    /** The cashier for a bid on 滨江花园's 智能家居, as the contract opens it. */
    static Host cashier() {
        Host host = HouseTest.dealer();
        Bundle extras = new Bundle();
        extras.putString("intent_data", "h1");
        // PAY_HOUS selects the house-bid payment, and the id, price, distributor type and property
        // user below are the values that payment carries.
        extras.putInt("intent_type", PayManagerActivity.PAY_HOUS);
        extras.putString("price", "2000.0");
        extras.putString("distributorType", "t3");
        extras.putString("type_property_user_id", "u99");
        host.open(".activity.pay.PayManagerActivity", extras);
        return host;
    }

    static String lastOrder(Host host, int before) {
        JsonArray orders = host.backend.table("payOrders");
        // Example: with before at 5, a table of 6 rows gives row 5's Paytype and a table still at
        // 5 gives null, so awaiting a non-null result waits for a new order.
        return orders.size() == before ? null : orders.get(orders.size() - 1).getAsJsonObject().get("Paytype").getAsString();
    }

    @Test
    public void cashierPaysOnlyTheWayChosenAndShowsTheProvidersCancel() {
        Host host = cashier();
        int before = host.backend.table("payOrders").size();
        assertEquals("舒小壳收银台", HouseTest.text(host, R.id.tv_titlename));
        // Submitting before any way is chosen must create no order; the 300 ms pass gives a
        // request time to arrive had one been sent.
        host.tap(R.id.lin_submitdata);
        host.pass(300);
        assertNull(lastOrder(host, before));
        // The options record their own Paytype: lin_2 gives "1", lin_3 gives "3" and lin_1 gives
        // "2". Each check uses the same starting count and reads only the newest row.
        host.tap(R.id.lin_2).tap(R.id.lin_submitdata);
        assertTrue(host.await(() -> "取消支付".equals(Host.toast())));
        assertEquals("1", lastOrder(host, before));
        host.tap(R.id.lin_3).tap(R.id.lin_submitdata);
        assertTrue(host.await(() -> "3".equals(lastOrder(host, before))));
        // After the lin_3 order the cashier must still be open, unlike after the lin_1 payment
        // below.
        assertNotNull(host.current(PayManagerActivity.class));
        host.tap(R.id.lin_1).tap(R.id.lin_submitdata);
        assertTrue(host.await(() -> host.current(PayManagerActivity.class) == null));
        assertEquals("2", lastOrder(host, before));
        // ShadowToast.showedToast matches any toast shown so far in the test, so this passes even
        // if another toast followed.
        assertTrue(ShadowToast.showedToast("支付取消"));
        // an ordinary order goes to WeChat as order type 2, as to the other two
        Bundle extras = new Bundle();
        extras.putString("intent_data", "o1");
        extras.putInt("intent_type", PayManagerActivity.PAY_ORFER);
        extras.putString("price", "10.0");
        host.open(".activity.pay.PayManagerActivity", extras);
        // Counted after the second cashier opens, so lastOrder sees only the order this payment
        // makes.
        int orders = host.backend.table("payOrders").size();
        host.tap(R.id.lin_1).tap(R.id.lin_submitdata);
        assertTrue(host.await(() -> lastOrder(host, orders) != null));
        JsonArray all = host.backend.table("payOrders");
        // This checks the order's type field, not the Paytype that lastOrder reads.
        assertEquals("2", all.get(all.size() - 1).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void paidBidClosesThePurchaseFlowAndGreetsThePropertyUser() {
        // With WeChat answering 0, the lin_1 payment reaches the success screen here and in the
        // next test.
        WeChatAnswer.set(0);
        Host host = HouseTest.dealer();
        HouseTest.detail(host, "滨江花园");
        host.tap(R.id.ojbk_btn);
        host.awaitScreen(ChoiceServiceActivity.class);
        // Waits for the three service rows, then opens the third one (index 2) to reach the
        // contract.
        host.await(() -> HouseTest.rows(host, R.id.recyclerview_service) == 3);
        host.item(R.id.recyclerview_service, 2);
        host.awaitScreen(ContractActivity.class);
        // Ticks the agreement, confirms, then chooses lin_1 and submits, all in one chain.
        host.tap(R.id.lin_check).tap(R.id.ojbk_btn).tap(R.id.lin_1).tap(R.id.lin_submitdata);
        assertNotNull(host.awaitScreen(PaySecessForHouseActivity.class));
        // The dealer's home must sit directly under the success screen, so the detail, service,
        // contract and cashier screens have all been closed.
        assertTrue(host.describe().contains("under it: DealerMainActivity\n"));
    }

    @Test
    public void paySuccessOpensTheChatWithThePropertyUser() {
        WeChatAnswer.set(0);
        Host host = cashier();
        host.tap(R.id.lin_1).tap(R.id.lin_submitdata);
        host.awaitScreen(PaySecessForHouseActivity.class);
        host.tap(R.id.tv_gotoorder);
        assertNotNull(host.awaitScreen(ChatMainActivity.class));
        // The chat is expected to show the bid message once it has loaded, so the check waits for
        // it.
        assertTrue(host.await(() -> host.describe().contains("我参与了竞标！")));
    }

    @Test
    public void payResultCodes() {
        AlipayAnswer.set("4000");
        Host host = cashier();
        host.tap(R.id.lin_2).tap(R.id.lin_submitdata);
        // With Alipay answering "4000", the cashier toasts its Alipay failure text and stays open,
        // so the same host can then try lin_1.
        assertTrue(host.await(() -> "支付宝支付失败".equals(Host.toast())));
        WeChatAnswer.set(-1);
        host.tap(R.id.lin_1).tap(R.id.lin_submitdata);
        assertTrue(host.await(() -> ShadowToast.showedToast("支付失败")));
        // A failed WeChat payment must not open the success screen.
        assertNull(host.current(PaySecessForHouseActivity.class));

        AlipayAnswer.set("9000");
        // A second cashier is opened for the paid case, with Alipay now answering "9000".
        Host paid = cashier();
        paid.tap(R.id.lin_2).tap(R.id.lin_submitdata);
        assertNotNull(paid.awaitScreen(PaySecessForHouseActivity.class));
        paid.tap(R.id.tv_finish);
        assertNotNull(paid.awaitScreen(MyProjectActivity.class));
        // tv_finish leads to the project list, which is expected to hold two rows once it loads.
        assertTrue(paid.await(() -> HouseTest.rows(paid, R.id.recyclerview_myprojrct) == 2));
    }
}
