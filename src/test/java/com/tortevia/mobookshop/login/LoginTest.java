/*
 * Drives the login screen end to end under Robolectric. It reaches the screen from Home's scan tip
 * or from the person centre, then logs in by phone with an SMS code checked by the backend, or
 * through a third-party package that opens phone binding while the account is unbound. It also
 * checks the agreement link. Every test starts from a reset backend and a fixed location, and
 * finishes its activities afterwards. Helpers register packages with the shadow package manager,
 * read back the code the app stored and read the stored user.
 */
package com.tortevia.mobookshop.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tortevia.library.factory.VailFactory;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.login.BindPhoneActivity;
import com.tortevia.mobookshop.app.login.LoginActivity;
import com.tortevia.mobookshop.app.main.HomeActivity;
import com.tortevia.mobookshop.app.personcenter.PersonCenterActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.data.model.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by phone and SMS code, by WeChat/QQ with phone binding, and the agreement link. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so backend state such as a phone bound in one test does not
        // carry into the next.
        Device.resetBackend();
        Device.locateAt(31.2304, 121.4737, "上海市", "021");
    }

    @After
    public void tearDown() {
        Device.finishAll();
    }

    @Test
    public void phoneLoginFromHomeScan() throws Exception {
        HomeActivity home = Device.launch(HomeActivity.class);
        Device.run(500);
        LoginActivity login = loginFromScan(home);

        TextView getCode = login.findViewById(R.id.vail_text);
        EditText phone = login.findViewById(R.id.telephone_edit);
        EditText code = login.findViewById(R.id.vail_edit);
        // Ten digits keep the get-code button disabled; the eleven-digit number below enables it.
        phone.setText("1380000000");
        assertFalse(getCode.isEnabled());
        phone.setText("13800000002");
        assertTrue(getCode.isEnabled());

        // Logging in before a code was sent
        code.setText("123456");
        // The button enables on a filled code alone, so the "get a code first" refusal comes from
        // the click handler, not from the button state.
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        login.findViewById(R.id.login_button).performClick();
        assertEquals("登录/注册前请先获取验证码~", ShadowToast.getTextOfLatestToast());
        Device.run(100); // the bindings ignore a second tap until the looper has run

        getCode.performClick();
        // After the send the button stays disabled and shows a countdown: digits followed by 秒.
        Device.run(2500);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\d+秒"));
        // The expected code is read back from the place where the app stored it, so the test never
        // has to predict it.
        String sent = codeOf(login, "13800000002");

        // A code that does not match is refused by the backend
        code.setText(sent.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        // Polls for up to 10000 ms for the backend's rejection toast; the screen must stay open
        // afterwards.
        Device.until(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(login.isFinishing());

        code.setText(sent);
        login.findViewById(R.id.login_button).performClick();
        // A correct code finishes the login screen and stores account U0002.
        Device.until(login::isFinishing, 10000);
        assertEquals("U0002", user().getUserKeyID());
        // Home, still open behind, was refreshed by the change event
        assertEquals("U0002", home.getLocalUserData().getUserKeyID());
    }

    @Test
    public void wechatLogsInBoundAccount() throws Exception {
        LoginActivity login = loginFromPersonCentre();
        login.findViewById(R.id.login_wechat_image).performClick();
        // With the package absent the click only toasts and opens nothing.
        assertEquals("您还没有安装微信，请尝试其他登陆~", ShadowToast.getTextOfLatestToast());
        Device.run(100);

        // Once the package is registered, the same click logs straight into the account bound to
        // it, U0001.
        install("com.tencent.mm");
        login.findViewById(R.id.login_wechat_image).performClick();
        Device.until(login::isFinishing, 10000);
        assertEquals("U0001", user().getUserKeyID());
        assertEquals("1", user().getWechatBind());
    }

    @Test
    public void qqUnboundBindsPhoneThenLogsInDirectly() throws Exception {
        install("com.tencent.mobileqq");
        HomeActivity home = Device.launch(HomeActivity.class);
        Device.run(500);
        LoginActivity login = loginFromScan(home);
        login.findViewById(R.id.login_qq_image).performClick();
        // A one-element array lets the lambda keep the activity it followed; polling continues
        // until the binding screen opens.
        Activity[] next = new Activity[1];
        Device.until(() -> (next[0] = Device.follow()) != null, 10000);
        BindPhoneActivity bind = (BindPhoneActivity) next[0];

        ((EditText) bind.findViewById(R.id.telephone_edit)).setText("13800000003");
        bind.findViewById(R.id.vail_text).performClick();
        Device.run(1500);
        assertFalse(bind.findViewById(R.id.vail_text).isEnabled());
        ((EditText) bind.findViewById(R.id.vail_edit)).setText(codeOf(bind, "13800000003"));
        bind.findViewById(R.id.login_button).performClick();
        // Binding the phone finishes both the binding and login screens and stores U0003 with the
        // QQ bind flag set.
        Device.until(() -> bind.isFinishing() && login.isFinishing(), 10000);
        assertEquals("U0003", user().getUserKeyID());
        assertEquals("1", user().getQQBind());
        // The system ends the finished screen; its code countdown ends with it.
        TextView getCode = bind.findViewById(R.id.vail_text);
        // Keeps the countdown text as it was when the screen finished.
        String left = getCode.getText().toString();
        // A bare Instrumentation drives pause, stop and destroy in the order the system uses.
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(bind);
        system.callActivityOnStop(bind);
        system.callActivityOnDestroy(bind);
        // Five seconds of looper time would change the text if the countdown were still ticking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, getCode.getText().toString());

        // Logs out so the second attempt starts logged out, with the phone now bound.
        DataClient.user(RuntimeEnvironment.getApplication()).logout();
        LoginActivity again = loginFromScan(home);
        again.findViewById(R.id.login_qq_image).performClick();
        Device.until(again::isFinishing, 10000);
        assertEquals("U0003", user().getUserKeyID());
        // The bound account logs in without opening the binding screen again.
        assertNull(Device.follow());
    }

    @Test
    public void agreementOpensItsPage() throws Exception {
        LoginActivity login = loginFromPersonCentre();
        login.findViewById(R.id.agreement_text).performClick();
        Activity web = Device.follow();
        assertTrue(web instanceof WebActivity);
        assertEquals("http://www.shop.example/m/html/declare/agreement.html", web.getIntent().getStringExtra("url"));
        assertTrue(Device.texts(web).contains("用户协议"));
    }

    /** Home's scan button while logged out, then the login tip's login link. */
    private static LoginActivity loginFromScan(HomeActivity home) throws Exception {
        home.findViewById(R.id.scan_view).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.login_text).performClick();
        return (LoginActivity) Device.follow();
    }

    /** Home, then its person centre button, then the centre's login panel. */
    private static LoginActivity loginFromPersonCentre() throws Exception {
        HomeActivity home = Device.launch(HomeActivity.class);
        Device.run(500);
        Device.find(home.findViewById(R.id.home_toolbar), ImageButton.class).performClick();
        Activity centre = Device.follow();
        assertTrue(centre instanceof PersonCenterActivity);
        centre.findViewById(R.id.enter_login_text).performClick();
        return (LoginActivity) Device.follow();
    }

    /** The code the app made for the phone, looked up as the app looks it up. */
    private static String codeOf(Activity screen, String phone) {
        // Builds a VailFactory on the same screen the app uses, with the same argument 5. isNull
        // must be false, meaning a code is stored for this phone.
        VailFactory codes = new VailFactory(screen, 5);
        assertFalse(codes.isNull(phone));
        return codes.getVailCode(phone);
    }

    private static UserData user() {
        return DataClient.user(RuntimeEnvironment.getApplication()).getData();
    }

    private static void install(String packageName) {
        // A PackageInfo carrying only the package name is enough for the shadow package manager to
        // list the package.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
