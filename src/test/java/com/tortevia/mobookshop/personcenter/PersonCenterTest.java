/*
 * Drives the person centre and the screens it opens under Robolectric. It covers the logged-out
 * panel, a logged-in user's figures and panels, a reader with no borrowing history, the person
 * info and credit screens, the settings pages with logout, and sharing to each platform.
 * personCentre opens Home and then the centre, and keeps Home in a field for later checks. open
 * and tap click a row by its exact text and follow the activity it starts. assertPage checks a web
 * screen's title and the URL its WebView loaded.
 */
package com.tortevia.mobookshop.personcenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.tencent.smtt.sdk.WebView;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.app.book.returnbook.CurrentBorrowBooksActivity;
import com.tortevia.mobookshop.app.book.returnbook.TobeBorrowBooksActivity;
import com.tortevia.mobookshop.app.login.LoginActivity;
import com.tortevia.mobookshop.app.main.HomeActivity;
import com.tortevia.mobookshop.app.personcenter.CreditScoreActivity;
import com.tortevia.mobookshop.app.personcenter.PersonCenterActivity;
import com.tortevia.mobookshop.app.personcenter.PersonInfoActivity;
import com.tortevia.mobookshop.app.personcenter.SettingActivity;
import com.tortevia.mobookshop.app.recharge.WalletActivity;
import com.tortevia.mobookshop.app.share.ShareActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person centre, reached from Home's toolbar button, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    /**
     * Set by personCentre; the logout test checks its refreshed user, and the share test reads the
     * system parameters through it.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Device.resetBackend();
        Device.locateAt(31.2304, 121.4737, "上海市", "021");
    }

    @After
    public void tearDown() {
        Device.finishAll();
    }

    @Test
    public void loggedOutShowsTheLoginPanelAndTheBorrowingRules() throws Exception {
        Activity centre = personCentre();
        // Logged out, the content fragment's WebView shows the login page.
        assertEquals("http://www.library.example/m/html/declare/login.html", Device.find(centre.findViewById(R.id.content_fragment), WebView.class).getUrl());
        assertEquals(LoginActivity.class, open(centre, "登录 / 注册").getClass());
    }

    @Test
    public void loggedInShowsTheUserAndOpensEachPanel() throws Exception {
        Device.signIn("13800000001");
        Activity centre = personCentre();
        // Gives the user's figures time to load before the screen texts are read.
        Device.run(1500);
        String texts = Device.texts(centre);
        // Device.texts separates texts with newlines, so each substring also fixes the order of
        // the labels and values.
        assertTrue(texts, texts.contains("书虫小王\n信用积分 105 >\n"));
        assertTrue(texts, texts.contains("11\n已读(本)\n362\n阅读时长(小时)\n100%\n超过的读者\n我的钱包\n20.0元\n在借图书\n1本\n已借图书\n11本\n"));

        AppBarLayout bar = centre.findViewById(R.id.person_center_app_bar_layout);
        TextView title = centre.findViewById(R.id.person_center_title_text);
        // Collapsing the bar without animation shows the page title; expanding it brings back the
        // app name.
        bar.setExpanded(false, false);
        Device.run(100);
        assertEquals("个人中心", title.getText().toString());
        bar.setExpanded(true, false);
        Device.run(100);
        assertEquals("摩布图书", title.getText().toString());

        assertEquals(WalletActivity.class, open(centre, "我的钱包").getClass());
        assertEquals(CurrentBorrowBooksActivity.class, open(centre, "在借图书").getClass());
        assertEquals(TobeBorrowBooksActivity.class, open(centre, "已借图书").getClass());
        assertEquals(SettingActivity.class, open(centre, "设置").getClass());
        assertEquals(ShareActivity.class, open(centre, "邀请好友").getClass());
        assertPage(open(centre, "用户指南"), "用户指南", "http://www.library.example/m/html/userguide/index.html");
    }

    @Test
    public void aNewReaderIsToldThereAreNoBooks() throws Exception {
        // A number with no borrowing history; the centre names the user 读者0009.
        Device.signIn("13900000009");
        Activity centre = personCentre();
        assertTrue(Device.texts(centre).contains("读者0009"));
        tap(centre, "在借图书");
        assertEquals("您并没有正在看的图书哟~", ShadowToast.getTextOfLatestToast());
        tap(centre, "已借图书");
        assertEquals("您并没有看过的图书哟~", ShadowToast.getTextOfLatestToast());
        // Both rows only toast and open no activity.
        assertNull(Device.follow());
    }

    @Test
    public void personInfoAndTheCreditScore() throws Exception {
        Device.signIn("13800000001");
        Activity centre = personCentre();
        centre.findViewById(R.id.photo_image).performClick();
        final Activity info = Device.follow();
        assertEquals(PersonInfoActivity.class, info.getClass());
        assertTrue(Device.texts(info), Device.texts(info).contains("个人信息\n头像\n昵称\n书虫小王\n真实姓名\n手机号\n13800000001\n微信\n已绑定\nQQ\n未绑定\n"));
        // The avatar fades in over the placeholder once the user's head image has loaded.
        final ImageView avatar = info.findViewById(R.id.photo_image);
        // Polls until the ImageView holds a TransitionDrawable whose second layer is the image
        // Glide loaded.
        Device.until(() -> avatar.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideDrawable, 10000);

        centre.findViewById(R.id.credit_text).performClick();
        Activity credit = Device.follow();
        assertEquals(CreditScoreActivity.class, credit.getClass());
        Device.run(1500);
        assertEquals("105", ((TextView) credit.findViewById(R.id.credit_text)).getText().toString());
        assertPage(open(credit, "信用积分说明"), "信用积分说明", "http://www.library.example/m/html/declare/score.html");
    }

    /** Logging out asks, clears the stored user, refreshes the open screens and closes the centre. */
    @Test
    public void settingsLogOutAndOpenTheirPages() throws Exception {
        Device.signIn("13800000001");
        Activity centre = personCentre();
        Activity settings = open(centre, "设置");
        // The about page's URL carries the app version as its v parameter.
        assertPage(open(settings, "关于我们"), "关于我们", "http://www.reader.example/m/html/declare/aboutus.html?v=1.0.-1");
        assertPage(open(settings, "用户协议"), "用户协议", "http://www.reader.example/m/html/declare/agreement.html");
        assertPage(open(settings, "押金说明"), "押金说明", "http://www.reader.example/m/html/declare/deposit.html");
        assertPage(open(settings, "充值协议"), "充值协议", "http://www.reader.example/m/html/declare/rental.html");

        tap(settings, "退出登录");
        // Logout first asks for confirmation in an AlertDialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(ask.getWindow().getDecorView()).contains("是否真的要退出登录么？"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.run(300);
        assertFalse(DataClient.user(settings).isLogin());
        assertTrue(centre.isFinishing());
        assertTrue(settings.isFinishing());
        // Home, still open behind the closed screens, now holds no user key.
        assertNull(((BaseActivity) home).getLocalUserData().getUserKeyID());
        Device.finishAll();
        // Once every activity is finished, the static instance field must no longer hold the
        // centre.
        assertNull(ReflectionHelpers.getStaticField(PersonCenterActivity.class, "instance")); // no destroyed centre held
    }

    @Test
    public void shareTheAppToEachPlatform() throws Exception {
        Device.signIn("13800000001");
        // WeChat and QQ are installed, Weibo is not.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = name;
            shadowOf(pm).installPackage(p);
        }
        Activity centre = personCentre();
        // Home fetched and stored the system parameters; the app reads them once a process, so
        // the share screen sees them as on a later start.
        Device.until(() -> DataClient.sysParameter(home).getData().getMMap() != null, 10000);
        Device.newProcess();
        Activity share = open(centre, "邀请好友");
        String[][] platforms = {{"微信", "WEIXIN"}, {"朋友圈", "WEIXIN_CIRCLE"}, {"QQ", "QQ"}, {"QQ空间", "QZONE"}};
        for (String[] platform : platforms) {
            // Cleared before each tap, so a share that never reaches ShareAction leaves it null.
            ShareAction.lastShared = null;
            tap(share, platform[0]);
            Device.run(200);
            // The thumb part and everything after it are removed by the regex before the text is
            // compared.
            assertEquals(platform[1] + ": text=邀请好友 web http://www.reading.example/app/index.html?mf=android title=摩布图书：街边书柜，扫码即借 description=身边的共享书柜，押金可退，按小时计费，随借随还。", ShareAction.lastShared.replaceAll(" thumb=.*", ""));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        ShareAction.lastShared = null;
        tap(share, "微博");
        Device.run(200);
        // Without the package installed nothing is shared, and the toast names the SINA platform.
        assertNull(ShareAction.lastShared);
        assertEquals("没有安装应用: SINA", ShadowToast.getTextOfLatestToast());
    }

    private Activity personCentre() throws Exception {
        home = Device.launch(HomeActivity.class);
        // Lets Home finish its start-up work before the toolbar button is tapped.
        Device.run(1000);
        Device.find(home.findViewById(R.id.home_toolbar), ImageButton.class).performClick();
        Activity centre = Device.follow();
        assertEquals(PersonCenterActivity.class, centre.getClass());
        Device.run(300);
        return centre;
    }

    private static Activity open(Activity screen, String panel) throws Exception {
        tap(screen, panel);
        // Returns the activity that the tapped row started.
        return Device.follow();
    }

    /** Taps the row that shows the text, as a finger would: the text's nearest clickable parent. */
    private static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches views whose text only contains the search text.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = null;
        // Keeps the last view whose full text equals the search text.
        for (View v : found) if (text.contentEquals(((TextView) v).getText())) view = v;
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Device.run(100);
    }

    private static void assertPage(Activity page, String title, String url) {
        assertEquals(WebActivity.class, page.getClass());
        assertTrue(Device.texts(page).startsWith(title + "\n"));
        // The page's WebView must have loaded exactly this URL.
        assertEquals(url, Device.find(page.getWindow().getDecorView(), WebView.class).getUrl());
    }
}
