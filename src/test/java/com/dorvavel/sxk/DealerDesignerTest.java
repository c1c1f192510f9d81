package com.dorvavel.sxk;

import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DealerDesignerTest {

    @Test
    public void explore0() {
        Host h = new Host().granted().session("13800000002").start();
        assertNotNull(h.awaitScreen(DealerMainActivity.class));
        h.pass(500);
        System.out.println(h.describe());
        h.tap(4);
        h.pass(500);
        System.out.println(h.describe());
        h.tap(Host.id("dealerCooperation"));
        h.pass(500);
        System.out.println(h.describe());
        h.back();
        h.tap(Host.id("userNewHouse"));
        h.pass(500);
        System.out.println(h.describe());
        h.back();
        h.tap(Host.id("dealerLinkUp"));
        h.pass(500);
        System.out.println(h.describe());
        h.back();
        h.tap(Host.id("dealerUserCenterCompany"));
        h.pass(500);
        System.out.println(h.describe());
    }

    @Test
    public void explore2() {
        Host h = new Host().granted().session("13800000021").start();
        h.awaitScreen(DealerMainActivity.class);
        h.tap(4);
        h.tap(Host.id("dealerUserCenterCompany"));
        h.pass(300);
        System.out.println(h.describe());
        h.dialogButton(1);
        h.pass(300);
        System.out.println(h.describe());
        h.type(Host.id("edtCompanyName"), "测试公司");
        h.tap(Host.id("next"));
        System.out.println(h.describe());
        h.tap(Host.id("edtCompanyType"));
        h.pass(300);
        System.out.println(h.describe());
        h.tap("全屋定制");
        h.tap(Host.id("chatDialogOk"));
        System.out.println(h.describe());
        h.tap(Host.id("CarryBag"));
        System.out.println(h.describe());
        h.tap("是");
        h.type(Host.id("edtCompanyAddress"), "杭州市");
        h.type(Host.id("edtContactPerson"), "王");
        h.type(Host.id("edtContactNumber"), "13800000021");
        h.type(Host.id("companyIntroduce"), "介绍");
        h.tap(Host.id("next"));
        h.pass(300);
        System.out.println(h.describe());
        h.tap(Host.id("companyLogo"));
        h.pass(300);
        System.out.println(h.describe());
    }
}
