/*
 * Starts the app from its launcher screen on a Host and checks where it routes. A fresh install
 * goes to the permission screen, then to the splash, then to login. A saved session opens the main
 * screen of its role, and the app opens nothing when permissions are refused or back is pressed.
 * The isFirstOpen flag in SPUtils and the saved session decide the route, and tests that skip the
 * permission step build the host with granted. tabs counts the visible bottom-navigation items,
 * which tells apart the roles that share MainActivity.
 */
package com.dorvavel.sxk;

import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.jrisdiction.PermissionActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Launch and route: IndexActivity as the manifest's launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeScreens() {
        Host.closeLast();
    }

    @Test
    public void freshInstallAsksPermissionsThenShowsSplashThenLogin() {
        Host host = new Host().start();
        assertNotNull(host.current(PermissionActivity.class));
        host.answerPermissions(true);
        assertNotNull(host.awaitScreen(SplashActivity.class));
        host.tap(R.id.tv_start);
        assertNotNull(host.current(LoginActivity.class));
        // getBoolean falls back to true when the flag is missing, so false here shows that the
        // flag was written during this run.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstOpen", true));
    }

    @Test
    public void refusedPermissionsCloseTheApp() {
        Host host = new Host().start();
        host.answerPermissions(false);
        // The pass lets any delayed close or launch run; afterwards no screen may remain.
        host.pass(2500);
        assertNull(host.current());
    }

    @Test
    public void savedSessionOpensTheMainScreenOfItsRole() {
        Host host = new Host().granted();
        host.session("13800000000").start();
        // These two sessions both open MainActivity and differ only in how many tabs are visible,
        // 4 and 3.
        assertEquals(4, tabs(host.awaitScreen(MainActivity.class)));
        host.close().session("13800000099").start();
        assertEquals(3, tabs(host.awaitScreen(MainActivity.class)));
        host.close().session("13800000002").start();
        assertNotNull(host.awaitScreen(DealerMainActivity.class));
        host.close().session("13800000005").start();
        assertNotNull(host.awaitScreen(DesignerMainActivity.class));
    }

    @Test
    public void afterFirstRunWithoutSessionGoesToLogin() {
        Host host = new Host().granted();
        SPUtils.getInstance().put("isFirstOpen", false);
        assertNotNull(host.start().awaitScreen(LoginActivity.class));
    }

    @Test
    public void backOnTheLaunchScreenOpensNothingLater() {
        Host host = new Host().granted();
        SPUtils.getInstance().put("isFirstOpen", false);
        // Pressing back at once and then letting 2500 ms pass must leave no screen, so nothing the
        // launch screen had scheduled opens later.
        host.start().back().pass(2500);
        assertNull(host.current());
    }

    private static int tabs(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.mainBottomNavigationView);
        int shown = 0;
        for (int i = 0; i < nav.getMenu().size(); i++) {
            // A hidden item stays in the menu, so only the visible ones are counted.
            shown += nav.getMenu().getItem(i).isVisible() ? 1 : 0;
        }
        return shown;
    }
}
