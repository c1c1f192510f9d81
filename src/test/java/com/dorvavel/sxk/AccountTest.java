/*
 * Robolectric tests drive the real account screens through a Host harness. Each test starts the
 * app in a chosen state (permissions granted, no session or a session for one phone number), taps
 * and types into views by id, and waits for screens, toasts or dialog text. The backend object
 * behind Host holds the users and the version record. Tests read it to check stored data and get
 * SMS codes with codeFor. Any record a test changes is set back in a finally block, so the next
 * test starts from the seeded values. closeScreens tears down the last host after each test.
 */
package com.dorvavel.sxk;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.user.BandingPhoneActivity;
import com.dorvavel.sxk.activity.user.FindPasswordActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.dorvavel.sxk.activity.user.RegisterActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.contans.Contans;
import com.dorvavel.sxk.event.LoginOutEvent;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.service.DownLoadController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void closeScreens() {
        Host.closeLast();
    }
    /**
     * Set by each test, either through atLogin or directly; every helper below reads it.
     */
    private Host host;

    /** A phone where first run is over and nobody is logged in: the launcher leads to login. */
    private void atLogin() {
        // The host is set up with granted() and noSession() before start(). The assert message is
        // host.describe(), so a failure shows what was on screen instead of the login screen.
        host = new Host().granted().noSession().start();
        assertNotNull(host.describe(), host.awaitScreen(LoginActivity.class));
    }

    private void tap(String id) {
        // Views are addressed by their resource-name strings, which Host.id turns into view ids.
        host.tap(Host.id(id));
    }

    private void type(String id, String text) {
        host.type(Host.id(id), text);
    }

    private String text(String id) {
        return host.<TextView>view(Host.id(id)).getText().toString();
    }

    /**
     * Only starts the login. Callers wait for the next screen or toast, because the answer comes
     * back asynchronously.
     */
    private void login(String phone, String password) {
        type("edi_username", phone);
        type("edi_password", password);
        tap("tv_login");
    }

    /**
     * Polls until the latest toast equals text. A plain assertEquals would read the toast before
     * the server's answer arrives.
     */
    private void awaitToast(String text) {
        assertTrue(host.describe(), host.await(() -> text.equals(Host.toast())));
    }

    /**
     * Returns null when no user has that phone, which the registration checks below rely on.
     */
    private JsonObject user(String phone) {
        return host.backend.find("users", "Mobile", phone);
    }

    @Test
    public void passwordLoginSavesSessionAndOpensRoleScreen() {
        atLogin();
        login("13800000002", "Pass1234");
        // In the seeded data, account 13800000002 has the dealer role, and role routing sends it
        // to DealerMainActivity instead of MainActivity.
        assertNotNull(host.describe(), host.awaitScreen(DealerMainActivity.class));
        String token = SPUtils.getInstance().getString(Contans.SAVE_TOKEN);
        assertTrue(token.startsWith("tk"));
        assertEquals(token, BaseApplication.getToken());
        // The user is saved as JSON, so a substring check on its UserId field is enough.
        assertTrue(SPUtils.getInstance().getString(Contans.SAVE_USER).contains("\"UserId\":\"u2\""));
        // the user centre loads the profile with the saved token
        assertTrue(host.describe(), host.await(() -> "经销商".equals(text("tv_nickname"))));
    }

    @Test
    public void guestSkipsLogin() {
        atLogin();
        tap("tc_tiaog");
        assertNotNull(host.awaitScreen(MainActivity.class));
        assertFalse(ActivityUtils.isActivityExistsInStack(LoginActivity.class));
        assertNull(BaseApplication.getmUser());
        assertEquals("", SPUtils.getInstance().getString(Contans.SAVE_TOKEN));
        // logging in from the guest's home replaces that home and keeps the new session's chat
        LoginActivity.startactivity(host.current());
        // Lets the started LoginActivity become current before its fields are typed into.
        host.settle();
        login("13800000000", "Pass1234");
        assertTrue(host.await(() -> host.current(MainActivity.class) != null && BaseApplication.getmUser() != null));
        // A one-element array, because the anonymous callback can only capture effectively final
        // variables but still has to set a flag the await lambda reads.
        boolean[] connected = {false};
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> list) {
                connected[0] = true;
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // A successful conversation-list query counts as proof that the chat client connected with
        // the new session.
        assertTrue(host.await(() -> connected[0]));
    }

    @Test
    public void thirdPartyLoginBindsPhoneThenLogsStraightIn() {
        try {
            atLogin();
            // The property sets the identity the third-party login returns, so later taps reuse
            // "qq-new-7001"; finally clears it so other tests get none.
            System.setProperty("sxk.umeng.identity", "qq-new-7001");
            tap("img_qq");
            assertNotNull(host.describe(), host.awaitScreen(BandingPhoneActivity.class));
            type("edi_phone", "13900070001");
            tap("tv_getcode");
            // The code button becomes a countdown ending in "S 后获取" only after the SMS request
            // succeeds, so codeFor is read only once a code exists.
            assertTrue(host.await(() -> text("tv_getcode").endsWith("S 后获取")));
            type("edi_code", host.backend.codeFor("13900070001"));
            type("edi_password", "abc12345");
            tap("tv_ojbkbtn");
            assertNotNull(host.describe(), host.awaitScreen(MainActivity.class));
            assertFalse(ActivityUtils.isActivityExistsInStack(LoginActivity.class));
            assertEquals("13900070001", BaseApplication.getmUser().getMobile());
            // Binding stores the QQ identity on the new user record as OpenIdQQ.
            assertEquals("qq-new-7001", Backend.s(user("13900070001"), "OpenIdQQ"));
            // logged out, the bound identity now logs in without binding
            tap("lin_seting");
            tap("tv_loginout");
            // The confirm button of the logout dialog is found by its visible text, not by id.
            host.tap("确定");
            assertNotNull(host.describe(), host.awaitScreen(LoginActivity.class));
            // The same identity now skips BandingPhoneActivity entirely and lands on MainActivity
            // with the bound phone.
            tap("img_qq");
            assertNotNull(host.describe(), host.awaitScreen(MainActivity.class));
            assertEquals("13900070001", BaseApplication.getmUser().getMobile());
        } finally {
            System.clearProperty("sxk.umeng.identity");
        }
    }

    @Test
    public void registerThenLogsIn() {
        atLogin();
        tap("tv_register");
        assertNotNull(host.awaitScreen(RegisterActivity.class));
        type("edi_phone", "13900070002");
        tap("tv_getcode");
        assertTrue(host.describe(), host.await(() -> text("tv_getcode").endsWith("S 后获取")));
        type("edi_code", host.backend.codeFor("13900070002"));
        type("edi_pass1", "abc12345");
        type("edi_pass2", "abc12345");
        tap("tv_ojbkbtn");
        assertNotNull(host.describe(), host.awaitScreen(MainActivity.class));
        assertEquals("13900070002", BaseApplication.getmUser().getMobile());
        // The backend keeps the password exactly as typed, so the stored value compares directly.
        assertEquals("abc12345", Backend.s(user("13900070002"), "Password"));
    }

    @Test
    public void forgotPasswordReplacesThePassword() {
        atLogin();
        // The returned record is the backend's own object, so setting Password on it in finally
        // restores the seeded "Pass1234" for later tests.
        JsonObject u = user("13800000000");
        try {
            tap("tv_forgetpassword");
            assertNotNull(host.awaitScreen(FindPasswordActivity.class));
            type("edi_username", "13800000000");
            tap("tv_getcode");
            assertTrue(host.describe(), host.await(() -> text("tv_getcode").endsWith("S 后获取")));
            type("edi_code", host.backend.codeFor("13800000000"));
            type("edi_pass1", "New12345");
            type("edi_pass2", "New12345");
            tap("tv_ojbkbtn");
            assertNotNull(host.describe(), host.awaitScreen(LoginActivity.class));
            login("13800000000", "Pass1234");
            // The old password must now be refused, so the reset took effect.
            awaitToast("账号或密码错误");
            login("13800000000", "New12345");
            assertNotNull(host.describe(), host.awaitScreen(MainActivity.class));
        } finally {
            u.addProperty("Password", "Pass1234");
        }
    }

    /** Counts the logout events the screens hear. */
    public static class Logouts {
        /**
         * Read by the test after start(); each LoginOutEvent posted while registered adds one.
         */
        int count;

        @Subscribe
        public void onLogout(LoginOutEvent e) {
            count++;
        }
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        // The session is created first and the token overwritten afterwards. start() comes last,
        // so the app launches with a token the backend does not know.
        host = new Host().granted().session("13800000000");
        // a session the server no longer knows
        SPUtils.getInstance().put(Contans.SAVE_TOKEN, "tk-expired");
        BaseApplication.setToken("tk-expired");
        Logouts logouts = new Logouts();
        EventBus.getDefault().register(logouts);
        try {
            host.start();
            Activity main = host.awaitScreen(MainActivity.class);
            // The expiry warning is a dialog, found by its text in the describe() dump.
            assertTrue(host.describe(), host.await(() -> host.describe().contains("登录已过期或用户已在其他地方登录!")));
            // Only requires at least one event, not exactly one.
            assertTrue(logouts.count > 0);
            host.tap("重新登录");
            assertNotNull(host.describe(), host.awaitScreen(LoginActivity.class));
            // Either state is accepted, depending on how far teardown has got by the time the
            // login screen shows.
            assertTrue(main.isFinishing() || main.isDestroyed());
            assertEquals("", SPUtils.getInstance().getString(Contans.SAVE_TOKEN));
            assertNull(BaseApplication.getmUser());
            // the login screen arms the warning again
            assertTrue(RxHelper.outLogin < 0);
        } finally {
            EventBus.getDefault().unregister(logouts);
        }
    }

    /**
     * A back press is a key down followed by a key up on the current activity; settle then runs
     * whatever they triggered.
     */
    private void backKey() {
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    @Test
    public void updateCheckDownloadAndExit() throws Exception {
        host = new Host().granted().session("13800000000").start();
        MainActivity main = host.awaitScreen(MainActivity.class);
        tap("lin_seting");
        tap("lin_getnewversion");
        awaitToast("你已经是最新版本了！");
        host.back();
        assertEquals(main, host.current());
        assertNull(Host.dialog());
        backKey();
        // The first back press only warns with this toast; the second one below exits.
        assertTrue(ShadowToast.showedToast("再按一次退出当前应用程序"));
        SecurityManager before = System.getSecurityManager();
        // System.exit now throws a SecurityException carrying the status instead of ending the
        // test JVM. checkPermission is left empty so that every other check passes, including
        // restoring the old manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            backKey();
            // Reached only if the second back press did not call System.exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is also finishing, not just the process exit requested.
        assertTrue(main.isFinishing());

        JsonObject version = host.backend.db.getAsJsonObject("version");
        // Raising the served versionCode from 34 to 35 makes the app find a newer version; finally
        // puts back 34 for other tests.
        version.addProperty("versionCode", 35);
        try {
            // ignoring the update only closes the prompt, on either home
            for (Class<? extends Activity> home : List.of(MainActivity.class, DealerMainActivity.class)) {
                // Account 13800000000 lands on MainActivity and 13800000002 on DealerMainActivity,
                // so the prompt is checked on both homes.
                host = new Host().granted().session(home == MainActivity.class ? "13800000000" : "13800000002").start();
                Activity shown = host.awaitScreen(home);
                assertTrue(host.describe(), host.await(() -> host.describe().contains("发现新版本")));
                host.tap("忽略");
                assertFalse(shown.isFinishing());
            }
            // the settings' update hands the installer the download as a content URI
            tap("lin_seting");
            tap("lin_getnewversion");
            host.await(() -> host.describe().contains("发现新版本"));
            host.tap("立即体验");
            // host.outside collects intents sent out of the app; the test waits for the last one
            // to carry data, the download handed to the installer.
            assertTrue(host.await(() -> !host.outside.isEmpty() && host.outside.get(host.outside.size() - 1).getData() != null));
            assertEquals("content", host.outside.get(host.outside.size() - 1).getData().getScheme());

            // A fresh host shows the prompt again at launch, this time to follow the permission
            // path.
            host = new Host().granted().session("13800000000").start();
            main = host.awaitScreen(MainActivity.class);
            assertTrue(host.describe(), host.await(() -> host.describe().contains("发现新版本")));
            host.tap("立即体验");
            // installing needs the unknown-sources permission: the user allows it in the settings
            host.tap("设置");
            Intent settings = host.outside.get(host.outside.size() - 1);
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            // Feeds RESULT_OK back to the activity, as if the user returned from the settings
            // screen.
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            // the download is no package signed as this app
            awaitToast("更新失败");
            File apk = new File(DownLoadController.getInstance().binder.getApkPath());
            byte[] served = new URL(Backend.s(version, "downloadpath")).openStream().readAllBytes();
            // Although installing fails, the saved file must match the served download byte for
            // byte.
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        } finally {
            version.addProperty("versionCode", 34);
        }
    }

    @Test
    public void fieldChecksAndPasswordStrength() {
        atLogin();
        tap("tv_login");
        // Empty fields are checked locally and the toast appears at once, so assertEquals needs no
        // wait. Server answers below use awaitToast.
        assertEquals("请输入账号", Host.toast());
        type("edi_username", "13800000002");
        tap("tv_login");
        assertEquals("请输入密码", Host.toast());
        login("13800000002", "wrong");
        awaitToast("账号或密码错误");
        assertNotNull(host.current(LoginActivity.class));

        tap("tv_register");
        tap("tv_getcode");
        assertEquals("请输入手机号", Host.toast());
        // Each row gives phone, code, password, repeated password and the expected toast. Rows
        // fill in one more field at a time, so each toast comes from the first check still
        // failing. Passwords of only letters, only digits or only symbols are rejected as weak.
        // The last row passes every local check and fails only on the code.
        String[][] cases = {{"", "", "", "", "请输入手机号"}, {"13900070003", "", "", "", "请输入验证码"},
                {"13900070003", "1234", "", "", "请输入密码"}, {"13900070003", "1234", "abc123", "", "请再次输入密码"},
                {"13900070003", "1234", "abc123", "abc124", "两次输入密码不一致"},
                {"13900070003", "1234", "abcdefg", "abcdefg", "密码安全性太低"},
                {"13900070003", "1234", "1234567", "1234567", "密码安全性太低"},
                {"13900070003", "1234", "!@#$%^", "!@#$%^", "密码安全性太低"},
                {"13900070003", "1234", "abc123", "abc123", "验证码错误"}};
        for (String[] c : cases) {
            type("edi_phone", c[0]);
            type("edi_code", c[1]);
            type("edi_pass1", c[2]);
            type("edi_pass2", c[3]);
            tap("tv_ojbkbtn");
            awaitToast(c[4]);
        }
        // No row may have created the user on the backend.
        assertNull(user("13900070003"));
        // Back on the login screen, the password-reset form is opened next.
        tap("img_return_back");

        tap("tv_forgetpassword");
        // 12345678901 fails the phone-format check for both the code request and the submit.
        type("edi_username", "12345678901");
        tap("tv_getcode");
        assertEquals("请输入正确的手机号", Host.toast());
        tap("tv_ojbkbtn");
        assertEquals("请输入正确的手机号", Host.toast());
        type("edi_username", "13800000000");
        tap("tv_ojbkbtn");
        // With a valid phone and no code, submit stops at the code check.
        assertEquals("请输入验证码", Host.toast());
    }

    @Test
    public void routingByCodeAndRole() {
        atLogin();
        tap("tc_tiaog");
        MainActivity main = host.awaitScreen(MainActivity.class);
        // a guest's profile header asks for login (294); the waiting main screen takes the new role
        tap("lin_user");
        login("13800000099", "Pass1234");
        // Logging in returns to the same MainActivity instance rather than opening a new one, and
        // its bottom bar is rebuilt for account 13800000099's role: three tabs with chat first.
        assertTrue(host.describe(), host.await(() -> host.current() == main));
        Menu tabs = host.<BottomNavigationView>view(Host.id("mainBottomNavigationView")).getMenu();
        assertEquals(3, tabs.size());
        assertEquals("聊天", tabs.getItem(0).getTitle().toString());

        // With ACTIVITY_MYPROJECT as the type, login opens MyProjectActivity instead of a role
        // home.
        LoginActivity.startactivity(main, LoginActivity.ACTIVITY_MYPROJECT);
        host.settle();
        login("13800000002", "Pass1234");
        assertNotNull(host.describe(), host.awaitScreen(MyProjectActivity.class));

        // Without a type, login routes by role, and account 13800000005 lands on
        // DesignerMainActivity.
        LoginActivity.startactivity(host.current());
        host.settle();
        login("13800000005", "Pass1234");
        assertNotNull(host.describe(), host.awaitScreen(DesignerMainActivity.class));
    }
}
