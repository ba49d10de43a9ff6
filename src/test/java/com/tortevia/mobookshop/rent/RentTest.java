/*
 * Drives the rent flow through real screens under Robolectric. Each test signs a user in with
 * Device, starts the app and reaches a book page in one of two ways: it feeds a synthetic QR frame
 * to the scanner, or it types a grid number on the entry screen. The private helpers chain screens
 * through next, which waits for Device.follow to report the newly started activity and records it
 * in seen so tearDown can unregister it from EventBus. Outcomes are observed only through visible
 * text, dialogs, toasts and the user data DataClient returns. setUp calls Device.resetBackend and
 * fixes the location before every test.
 */
package com.tortevia.mobookshop.rent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tortevia.library.scanner.enter.EnterCodeView;
import com.tortevia.library.scanner.scan.ScannerQRView;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.book.rentbook.BookEnterActivity;
import com.tortevia.mobookshop.app.book.rentbook.BookScannerActivity;
import com.tortevia.mobookshop.app.book.rentbook.RentBookActivity;
import com.tortevia.mobookshop.app.book.rentbook.RentBookResultActivity;
import com.tortevia.mobookshop.app.main.HomeActivity;
import com.tortevia.mobookshop.app.main.StartActivity;
import com.tortevia.mobookshop.app.recharge.WalletActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.umeng.socialize.ShareAction;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Renting a book: Home's scan button, the scanner or the typed grid number, the book page, the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class RentTest {

    /**
     * aim renders this text as a QR code, and scanningAGridsCodeOpensItsBook expects it to open
     * the book page showing 活着.
     */
    private static final String QR = "http://www.shelf.example/index.html?b=0100000001_1";
    /**
     * Every activity that next returns is added here. The list is static and shared by all tests,
     * so tearDown must empty it after unregistering.
     */
    private static final List<Activity> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Device.resetBackend();
        // aFarCabinetAsksFirst overrides this with a point 0.02 degrees of latitude further north,
        // roughly 2.2 km away.
        Device.locateAt(31.2304, 121.4737, "上海市", "021");
    }

    @After
    public void tearDown() {
        Device.finishAll();
        // Robolectric never destroys a finished screen: it leaves the event bus as onDestroy would.
        for (Activity activity : seen) if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity);
        // Because seen is static, leaving it filled would carry one test's screens into the next
        // test's cleanup.
        seen.clear();
    }

    @Test
    public void scanningAGridsCodeOpensItsBook() throws Exception {
        Activity scanner = scanner(home("13800000001"));
        // aim itself waits until the scanner view is laid out and has its framing box, so no extra
        // wait is needed before it.
        aim(scanner, QR);
        // next fails unless the started screen is exactly the book page.
        assertTrue(Device.texts(next(RentBookActivity.class)).contains("活着"));
    }

    @Test
    public void aCodeThatIsNotAGridsIsRefused() throws Exception {
        Activity scanner = scanner(home("13800000001"));
        aim(scanner, "http://www.shelf.example/about.html");
        // The scanner finishes itself when the code is refused, so waiting on isFinishing
        // guarantees the toast has already been shown.
        Device.until(scanner::isFinishing, 5000);
        assertEquals("非法二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTypedGridsBookIsRentedWhenTheCabinetReports() throws Exception {
        Activity book = book(home("13800000001"), "0100000001");
        String page = Device.texts(book);
        // Each string is asserted on its own, with the string as the failure message, so a miss
        // names the text that is absent.
        for (String shown : new String[]{"活着", "余华", "作家出版社 / 2012-08", "定价：20元", "页数：191", "9.4",
                "已有583214人作出评价", "地主少爷福贵嗜赌败光家业", "英文版自序"}) {
            assertTrue(shown, page.contains(shown));
        }
        // 9.4 of 10 is 4.7 of 5 stars, shown to the half star.
        assertEquals(4.5f, ((RatingBar) book.findViewById(R.id.ratingBar)).getRating(), 0.01f);

        // The tap first shows the opening dialog, awaited next, and the result screen starts only
        // after that.
        Device.click(book.getWindow().getDecorView(), "开锁借书");
        Device.until(() -> dialog().contains("正在打开格子"), 5000);
        Activity result = next(RentBookResultActivity.class);
        // This user starts with one book on loan, because two more rents reach the limit in
        // aFourthBookOnLoanIsRefused. A count of 2 therefore shows that this rent was recorded.
        Device.until(() -> DataClient.user(result).getData().getReadingBookNum() == 2, 5000);

        Application app = RuntimeEnvironment.getApplication();
        // WeChat is made to look installed by adding its package to Robolectric's package manager
        // before the share dialog opens.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        Device.click(result.getWindow().getDecorView(), "分享");
        Device.run(100);
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        Device.run(100);
        // ShareAction.lastShared holds the last share as text. It must name the WEIXIN platform
        // and carry the book title, and its own value is the failure message.
        assertTrue(ShareAction.lastShared, ShareAction.lastShared.startsWith("WEIXIN") && ShareAction.lastShared.contains("活着"));
    }

    @Test
    public void withoutTheCabinetsReportTheUserRepealsOrConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cabinet's report never reaches this phone.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED))) {
            app.unregisterReceiver(r);
        }
        Activity book = book(home("13800000001"), "0100000001");
        // Once the timer runs out, the app asks whether the book was taken, and 撤销 repeals the
        // order.
        unlockUntilTheTimerEnds(book);
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销");
        // The wait is on the toast rather than the dialog because the repeal completes only when
        // the backend answers.
        Device.until(() -> "申诉成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The repealed book is back in its grid: it can be rented again.
        unlockUntilTheTimerEnds(book);
        // Confirming instead of repealing leads on to the result screen.
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已取书");
        next(RentBookResultActivity.class);
    }

    @Test
    public void aRepealOrAConfirmationWhilePollingEndsThePolling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED))) {
            app.unregisterReceiver(r);
        }
        // The cast is needed to call the repeal and confirm methods directly, as the dialog's
        // buttons would.
        RentBookActivity book = (RentBookActivity) book(home("13800000001"), "0100000001");
        Device.click(book.getWindow().getDecorView(), "开锁借书");
        Device.until(() -> dialog().contains("正在打开格子"), 5000);
        // This holds the first unlock dialog's view, so the checks below can see whether anything
        // changed its text after the order ended.
        View unlock = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Half a second lets polling begin before the order is ended.
        Device.run(500);
        // what the dialog's 撤销 and 已取书 call; no later poll or timeout may change the dialog
        book.requestUserRepealBookOrder();
        Device.until(() -> "申诉成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // This advances the looper by the same 60 seconds that unlockUntilTheTimerEnds uses to
        // reach the taken-book question. If polling had continued, the dialog would no longer read
        // 正在打开格子.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Device.run(1000);
        assertTrue(Device.texts(unlock).contains("正在打开格子"));

        // The same book page is reused, which works only because the repeal put the book back in
        // its grid.
        Device.click(book.getWindow().getDecorView(), "开锁借书");
        Device.until(() -> dialog().contains("正在打开格子"), 5000);
        Device.run(500);
        book.requestUserConfirmRentBook();
        next(RentBookResultActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Device.run(1000);
        // unlock still refers to the first round's dialog. Its text must be unchanged after both
        // ways of ending an order.
        assertTrue(Device.texts(unlock).contains("正在打开格子"));
    }

    @Test
    public void withoutDepositOrEnoughRentalTheWalletOpens() throws Exception {
        // User 13800000002 has no deposit, so the first refusal asks for one.
        Activity home = home("13800000002");
        refused(book(home, "0100000001"), "开锁借书需要先支付押金！点击确定，支付押金");
        // Confirming the refusal opens the wallet.
        next(WalletActivity.class);
        // Signing in as 13800000003 changes the user that the same Home screen works for. This
        // user's rental balance is too low.
        Device.signIn("13800000003");
        refused(book(home, "0100000001"), "租金余额不足！点击确定，充值租金");
        next(WalletActivity.class);
    }

    @Test
    public void aFourthBookOnLoanIsRefused() throws Exception {
        Activity home = home("13800000001");
        // Two rents on top of the loan this user already holds reach the limit, so the third grid
        // is refused.
        for (String grid : new String[]{"0100000001", "0100000002"}) {
            Device.click(book(home, grid).getWindow().getDecorView(), "开锁借书");
            next(RentBookResultActivity.class);
        }
        refused(book(home, "0100000003"), "租书已达上限！");
    }

    @Test
    public void aFarCabinetAsksFirst() throws Exception {
        // 0.02 degrees further north, about 2.2 km from the default position, is far enough for
        // the app to ask before unlocking.
        Device.locateAt(31.2504, 121.4737, "上海市", "021");
        Activity book = book(home("13800000001"), "0100000001");
        Device.click(book.getWindow().getDecorView(), "开锁借书");
        Device.until(() -> dialog().contains("您的位置距离图书有点远哟，确定要开锁么？"), 5000);
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开锁");
        next(RentBookResultActivity.class);
    }

    /** Signs the phone's user in and starts the app past its splash: Home. */
    private static Activity home(String phone) throws Exception {
        // The sign-in must come before launch, so that StartActivity sees a signed-in user and
        // goes on to Home.
        Device.signIn(phone);
        Device.launch(StartActivity.class);
        return next(HomeActivity.class);
    }

    /** Taps Home's scan button: the scanner. */
    private static Activity scanner(Activity home) throws Exception {
        home.findViewById(R.id.scan_view).performClick();
        return next(BookScannerActivity.class);
    }

    /** Taps rent and lets the open result be polled until the timer ends. */
    private static void unlockUntilTheTimerEnds(Activity book) throws Exception {
        Device.click(book.getWindow().getDecorView(), "开锁借书");
        Device.until(() -> dialog().contains("正在打开格子"), 5000);
        // Advancing the main looper by 60 seconds runs the unlock timer out in one step, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Device.until(() -> dialog().contains("您取到图书了吗？"), 5000);
    }

    /** Taps rent and expects the app's refusal; confirms it. */
    private static void refused(Activity book, String message) throws Exception {
        Device.click(book.getWindow().getDecorView(), "开锁借书");
        // Each refusal is a dialog carrying its message, and clicking 确定 accepts it.
        Device.until(() -> dialog().contains(message), 5000);
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** What the latest dialog shows, or "". */
    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When no dialog has been shown, or the latest one was dismissed, this returns an empty
        // string so that until conditions stay false instead of throwing.
        return dialog != null && dialog.isShowing() ? Device.texts(dialog.getWindow().getDecorView()) : "";
    }

    /** From Home's scanner, enters the grid number by hand and confirms: the book page. */
    private static Activity book(Activity home, String gridNo) throws Exception {
        Activity scanner = scanner(home);
        ((View) scanner.findViewById(R.id.text_2).getParent()).performClick();
        Activity enter = next(BookEnterActivity.class);
        EnterCodeView code = Device.find(enter.getWindow().getDecorView(), EnterCodeView.class);
        // Focus lets the key events below reach the code view.
        code.requestFocus();
        for (char c : gridNo.toCharArray()) {
            // Each digit is mapped to its key code: '7' gives KEYCODE_0 + 7, which is KEYCODE_7.
            // Only digits map to valid keys.
            int key = KeyEvent.KEYCODE_0 + c - '0';
            // Each digit is sent as a down event followed by an up event, like a real key press.
            enter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            enter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        enter.findViewById(R.id.button).performClick();
        return next(RentBookActivity.class);
    }

    /**
     * Holds a QR code of text in the scanner's box: one portrait picture with the code in the
     * viewfinder, handed to the scanner as the camera's (landscape, NV21) preview frame.
     */
    private static void aim(Activity scanner, String text) throws Exception {
        ScannerQRView view = Device.find(scanner.getWindow().getDecorView(), ScannerQRView.class);
        // The frame's size and the code's position depend on the view being laid out and having
        // its framing box.
        Device.until(() -> view.getWidth() > 0 && view.getFramingRectInPreview(view.getWidth(), view.getHeight()) != null, 5000);
        int w = view.getWidth(), h = view.getHeight();
        Rect box = view.getFramingRectInPreview(w, h);
        // The code is square and sized to the box's shorter side, so it fits wholly inside the
        // box.
        int side = Math.min(box.width(), box.height());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 frame holds w*h luminance bytes followed by w*h/2 chroma bytes. A 720 by 1280
        // view gives 921600 + 460800 = 1382400 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        // All luminance starts white, and all chroma is set to the neutral 128, so only the code's
        // dark modules differ.
        Arrays.fill(frame, (byte) 0xff);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Portrait pixel (px, py) lies on the landscape sensor at row w-1-px, column py.
                int px = box.left + x, py = box.top + y;
                // The index is the row times the landscape row length h, plus the column. For px =
                // 0 and py = 5 the byte is 5 + (w-1)*h.
                if (qr.get(x, y)) frame[py + (w - 1 - px) * h] = 0;
            }
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is given in landscape order, h by w, to match how the frame bytes were
        // laid out.
        parameters.setPreviewSize(h, w);
        camera.setParameters(parameters);
        // The frame is handed directly to the view's preview callback, just as the camera would
        // deliver it.
        view.onPreviewFrame(frame, camera);
        Device.run(100);
    }

    /** Waits for the app to start its next screen and checks which it is. */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        // A one-element array lets the lambda store the activity it found.
        Activity[] started = new Activity[1];
        // Device.follow yields null until a new screen starts, and up to 15 seconds is allowed for
        // it.
        Device.until(() -> (started[0] = Device.follow()) != null, 15000);
        // The activity is recorded before the type check, so tearDown still cleans it up when the
        // assertion fails.
        seen.add(started[0]);
        assertEquals(type, started[0].getClass());
        return type.cast(started[0]);
    }
}
