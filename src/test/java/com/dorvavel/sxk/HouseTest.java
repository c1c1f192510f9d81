package com.dorvavel.sxk;

import android.os.Bundle;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.activity.house.*;
import com.dorvavel.sxk.activity.pay.*;
import com.dorvavel.sxk.activity.user.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    @Test
    public void scratch() {
        Host host = new Host().granted().session("13800000002").start();
        host.awaitScreen(DealerMainActivity.class);
        host.tap("我的项目");
        host.pass(1000);
        host.item(R.id.recyclerview_myprojrct, 1);
        host.pass(1000);
        System.out.println("DBG1 " + host.describe());
        host.tap(R.id.houseDetailRefund);
        host.pass(1000);
        System.out.println("DBG2 " + host.describe());
        host.item(R.id.recyclerview_service, 0);
        host.pass(300);
        System.out.println("DBG3 " + host.describe());
        host.back();
        host.item(R.id.recyclerview_service, 1);
        host.pass(300);
        System.out.println("DBG4 " + host.describe());
        host.back();
        host.item(R.id.recyclerview_service, 2);
        host.pass(300);
        System.out.println("DBG5 " + host.describe());
    }

    @Test
    public void scratch2() {
        Host host = new Host().granted().session("13800000002").start();
        host.awaitScreen(DealerMainActivity.class);
        Bundle b = new Bundle();
        b.putString("intent_data", "h1"); b.putInt("intent_type", PayManagerActivity.PAY_HOUS); b.putString("price", "2000.0");
        b.putString("distributorType", "t3"); b.putString("type_property_user_id", "u99");
        host.open(".activity.pay.PayManagerActivity", b);
        host.tap(R.id.lin_submitdata);
        host.pass(500);
        System.out.println("DBG7 " + host.describe() + host.backend.table("payOrders"));
        host.tap(R.id.lin_2);
        host.tap(R.id.lin_submitdata);
        host.pass(1000);
        System.out.println("DBG8 " + host.describe() + host.backend.table("payOrders"));
        host.tap(R.id.lin_3);
        host.tap(R.id.lin_submitdata);
        host.pass(1000);
        System.out.println("DBG9 " + host.describe() + host.backend.table("payOrders"));
        host.tap(R.id.lin_1);
        host.tap(R.id.lin_submitdata);
        host.pass(1000);
        System.out.println("DBG10 " + host.describe() + host.backend.table("payOrders"));
    }
}
