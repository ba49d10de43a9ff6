/*
 * Exercises the app's start path under Robolectric, with a reset backend and a fixed location fix.
 * The guide pager hands off to the splash only on the first launch. The splash asks for
 * permissions, checks the network and opens Home after a delay. Home shows the map markers,
 * refreshes the stored user, shows the advert dialog and handles updates. Tests step through the
 * activities the app opens with Device.follow and next, and poll with Device.until where work
 * finishes asynchronously. The update tests read the stored new-version info and then check the
 * downloaded file and its notification.
 */
package com.tortevia.mobookshop.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.tortevia.library.network.model.StaticRequestModel;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.main.GuideActivity;
import com.tortevia.mobookshop.app.main.HomeActivity;
import com.tortevia.mobookshop.app.main.StartActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.business.update.response.NewVersionResponseData;
import com.tortevia.mobookshop.config.Storage;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.dialog.AdvertisementDialog;
import com.tortevia.mobookshop.dialog.LoginTipDialog;
import com.tortevia.mobookshop.dialog.UpdateDialog;
import com.tortevia.mobookshop.entities.model.AdvertisementModel;
import com.tortevia.mobookshop.entities.model.LocationModel;
import com.tortevia.mobookshop.entities.response.LoginResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher: guide, splash, home with its cabinets, adverts and the update. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The context through which DataClient and Storage read what the app stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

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
    public void firstLaunchShowsTheGuideThenTheSplashAndLaterLaunchesSkipIt() throws Exception {
        Activity guide = Device.launch(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // Three pages; jumping to the last one without smooth scrolling, then running the looper,
        // lets its button lay out before the text is clicked.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(guide.findViewById(R.id.circle_indicator).isShown());
        pager.setCurrentItem(2, false);
        Device.run(100);
        Device.click(pager, "立即体验");
        // The button opens the splash and finishes the guide.
        assertTrue(Device.follow() instanceof StartActivity);
        assertTrue(guide.isFinishing());

        // On a later launch the guide finishes at once and starts the splash itself.
        Activity again = Device.launch(GuideActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashAsksPermissionsStoresTheFixFetchesAdvertsAndOpensHomeAfterItsDelay() throws Exception {
        // Uptime at launch, so the test can prove that Home opened at least 3000 ms later.
        long start = SystemClock.uptimeMillis();
        Activity splash = Device.launch(StartActivity.class);
        // The last permission request must include both fine location and camera.
        List<String> asked = Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION) && asked.contains(Manifest.permission.CAMERA));
        // The splash stored the fix set up in setUp: city name, city code and longitude.
        LocationModel fix = DataClient.location(app).getData();
        assertEquals("上海市", fix.getCityName());
        assertEquals("021", fix.getCityCode());
        assertEquals(121.4737, fix.getLng(), 1e-9);
        Activity home = next();
        assertTrue(home instanceof HomeActivity);
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertTrue(splash.isFinishing());
        // MainService fetched the city's adverts: the expired one and Suzhou's are not among them.
        List<AdvertisementModel> ads = DataClient.advertisement(app).getData();
        assertEquals(1, ads.size());
        assertEquals("A001", ads.get(0).getData().getKeyID());
    }

    @Test
    public void splashOpensHomeOnceThoughThePermissionDialogPausesAndResumesIt() throws Exception {
        // Granting up front keeps the splash from waiting on the permission result.
        Device.grantAll();
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        // A pause and resume imitates the permission dialog covering the splash and then going
        // away.
        splash.pause().resume();
        // Four seconds runs past the 3000 ms delay, so any second hand-off scheduled by the resume
        // would also have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int homes = 0;
        // Drains every started intent; intents without a component are skipped before the class
        // name is compared.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && HomeActivity.class.getName().equals(started.getComponent().getClassName())) homes++;
        }
        // Exactly one Home start, despite the extra resume.
        assertEquals(1, homes);
        splash.pause().stop().destroy();
    }

    @Test
    public void splashWithoutNetworkAsksToCloseOrOpenSettings() throws Exception {
        // Makes a disconnected Wi-Fi network the active network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity splash = Device.launch(StartActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("网络无法访问，请检查网络连接!"));
        // Without network the splash shows the dialog instead of asking for permissions.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // The negative button closes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.run(100);
        assertTrue(splash.isFinishing());

        Device.launch(StartActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.run(100);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void homeShowsTheCabinetsNearTheFixAndTellsLoggedOutUsersToLogIn() throws Exception {
        Device.grantAll();
        HomeActivity home = Device.launch(HomeActivity.class);
        AMap map = ((MapView) home.findViewById(R.id.home_mapview)).getMap();
        // Waits until three cabinet markers are on the map and the system parameters have been
        // fetched and stored.
        Device.until(() -> map.getMapScreenMarkers().size() == 3
                && DataClient.sysParameter(app).getData().getMMap() != null, 10000);
        // The camera is centred on the fix from setUp.
        assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.4737, map.getCameraPosition().target.longitude, 1e-9);
        // Another 500 ms must leave the count at three, so the markers are not added a second
        // time.
        Device.run(500);
        assertEquals(3, map.getMapScreenMarkers().size());
        // The stored parameter value is compared as the string it is.
        assertEquals("19900", DataClient.sysParameter(app).getData().getMMap().getASSETS_ASSETS_DEPOSIT_AMOUNT());
        // The borrowed-books button stays hidden while nobody is logged in.
        assertEquals(View.GONE, home.findViewById(R.id.fab_rentbook).getVisibility());

        home.findViewById(R.id.scan_view).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LoginTipDialog && tip.isShowing());
        assertTrue(Device.texts(tip.getWindow().getDecorView()).contains("立即登录"));
    }

    @Test
    public void homeRefreshesTheStoredUserAndShowsTheBorrowedCount() throws Exception {
        Device.grantAll();
        // Stores a signed-in user with an outdated nickname; Home must fetch the user and replace
        // the stored one.
        LoginResponseData stale = Device.signIn("13800000001");
        stale.getUserInfo().setNickName("old");
        DataClient.user(app).putData(stale);
        HomeActivity home = Device.launch(HomeActivity.class);
        Device.until(() -> "书虫小王".equals(DataClient.user(app).getData().getNickname()), 10000);
        View fab = home.findViewById(R.id.fab_rentbook);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // The button's private mNum, read by reflection, holds the borrowed count, 1.
        assertEquals(1, (int) ReflectionHelpers.getField(fab, "mNum"));
    }

    @Test
    public void homeShowsTheStoredAdvertOpensItsLinkAndCountsTheShowing() throws Exception {
        // Going through the splash lets the adverts be fetched and stored before Home opens.
        Device.launch(StartActivity.class);
        next();
        AdvertisementDialog ad = shown(AdvertisementDialog.class);
        String texts = Device.texts(ad.getWindow().getDecorView());
        assertTrue(texts, texts.contains("读书月 · 免费借阅") && texts.contains("人民广场、南京东路书柜均可参加") && texts.contains("查看详情"));
        Device.click(ad.getWindow().getDecorView(), "查看详情");
        Activity web = Device.follow();
        assertTrue(web instanceof WebActivity);
        assertTrue(Device.texts(web).contains("读书月 · 免费借阅"));
        assertEquals("http://www.reading.example/m/html/activity/readmonth.html", web.getIntent().getStringExtra("url"));
        // Showing the dialog counted one display in the stored advert.
        assertEquals(1, DataClient.advertisement(app).getData().get(0).getDisplayNum());
    }

    @Test
    public void homePromptsForTheUpdateOnMobileDataAndDownloadsIt() throws Exception {
        Device.launch(StartActivity.class);
        // Waits until the version check has stored the new-version info, so Home finds it when it
        // opens.
        Device.until(() -> "1.1.-1".equals(Storage.readNewVersionInfo(app).getVersionNo()), 10000);
        next();
        UpdateDialog dialog = shown(UpdateDialog.class);
        String texts = Device.texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("新增按热度查看书评") && texts.contains(":64"));
        // This button starts the download at once, with no further prompt.
        dialog.findViewById(R.id.update_dialo_moment_bt).performClick();
        assertDownloaded();
    }

    @Test
    public void homeOffersAVersionWhosePartHasMoreDigits() throws Exception {
        NewVersionResponseData newer = new NewVersionResponseData();
        // Compared part by part, 10 is greater than 9, so this version is newer than 1.9.-1 even
        // though the string "1.10" sorts before "1.9".
        newer.setVersionNo("1.10.-1");
        newer.setVersionDesc("新版本");
        Storage.writeNewVersion(app, newer);
        // Sets the app's version through reflection; the finally block puts it back to the empty
        // string for the tests that follow.
        ReflectionHelpers.setStaticField(StaticRequestModel.class, "appVersion", "1.9.-1");
        try {
            Device.grantAll();
            Device.launch(HomeActivity.class);
            assertNotNull(shown(UpdateDialog.class));
        } finally {
            ReflectionHelpers.setStaticField(StaticRequestModel.class, "appVersion", "");
        }
    }

    @Test
    public void homeDownloadsAnOptionalUpdateSilentlyOnWifi() throws Exception {
        // Makes a connected Wi-Fi network the active network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Device.launch(StartActivity.class);
        next();
        // On Wi-Fi the optional update shows no dialog but still downloads.
        assertNull(shown(UpdateDialog.class));
        assertDownloaded();
    }

    private void assertDownloaded() throws Exception {
        // Passes once the apk in the app's external files directory reaches 65536 bytes and a
        // single notification has been posted.
        File apk = new File(app.getExternalFilesDir(null), "mobookshop.apk");
        Device.until(() -> apk.length() == 65536, 10000);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Device.until(() -> shadowOf(manager).size() == 1, 10000);
        Bundle shown = shadowOf(manager).getAllNotifications().get(0).extras;
        // The notification's title and text, joined by a space.
        assertEquals("摩布图书 新版本已下载完成", shown.getCharSequence(Notification.EXTRA_TITLE) + " " + shown.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The activity the app opens next. */
    private static Activity next() throws Exception {
        // A one-element array lets the lambda store the activity it followed.
        Activity[] next = new Activity[1];
        Device.until(() -> (next[0] = Device.follow()) != null, 10000);
        return next[0];
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Scans every dialog shown so far, so a matching dialog is still found after another
        // dialog has opened on top of it; returns null when none of the type is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }
}
