/*
 * Tests the loan list, the return at a cabinet and the borrow history for user 13800000001. loans
 * opens the borrowed-books list from Home. returnAt goes on through the return scanner's typed
 * entry to the return screen and checks the fee shown there. losePush wraps the app's push
 * receivers so that one message number is swallowed and the cabinet's other reports still arrive.
 * answer calls the app's HTTP API directly, so a test can read backend state after the UI flow.
 * setUp registers the push ID and signs in before every test.
 */
package com.tortevia.mobookshop.returnbook;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.google.zxing.Result;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.book.returnbook.BookScannerActivity;
import com.tortevia.mobookshop.app.book.returnbook.BookScannerFragment;
import com.tortevia.mobookshop.app.book.returnbook.CurrentBorrowBooksActivity;
import com.tortevia.mobookshop.app.book.returnbook.ReturnBookActivity;
import com.tortevia.mobookshop.app.book.returnbook.ReturnBookResultActivity;
import com.tortevia.mobookshop.app.book.returnbook.TobeBorrowBooksActivity;
import com.tortevia.mobookshop.app.main.BookCommentSocialActivity;
import com.tortevia.mobookshop.app.main.HomeActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.response.BookOrderInfoResponseData;
import com.tortevia.mobookshop.entities.response.QueryBalanceInfoResponseData;
import com.tortevia.mobookshop.httpapi.BookOrderApi;
import com.tortevia.mobookshop.httpapi.PayApi;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Books on loan, returning one at a cabinet and the borrow history, as U0001 (order O0001 on loan
 * for 27 hours, 11 books returned), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnTest {

    /**
     * This is Robolectric's application, used to swap push receivers and to read started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Device.resetBackend();
        Device.locateAt(31.2304, 121.4737, "上海市", "021");
        // as StartActivity does at every start
        DataClient.push(app).putID(JPushInterface.getRegistrationID(app));
        Device.signIn("13800000001");
    }

    @After
    public void tearDown() {
        Device.finishAll();
    }

    /** Home's borrowed-books button, once the loans have loaded. */
    private Activity loans() throws Exception {
        final Activity home = Device.launch(HomeActivity.class);
        // The button becomes visible only after the loans load, so the click waits for it.
        Device.until(() -> home.findViewById(R.id.fab_rentbook).getVisibility() == View.VISIBLE, 10000);
        home.findViewById(R.id.fab_rentbook).performClick();
        final Activity list = Device.follow();
        // The activity's string is the failure message, so a wrong screen is named.
        assertTrue(String.valueOf(list), list instanceof CurrentBorrowBooksActivity);
        Device.until(() -> Device.texts(list).contains("明朝那些事儿"), 10000);
        return list;
    }

    /** The loan's return button, the scanner's typed-code entry, then the grid number typed. */
    private Activity returnAt(String gridNo) throws Exception {
        loans().findViewById(R.id.return_book_button).performClick();
        Activity scanner = Device.follow();
        assertTrue(scanner instanceof BookScannerActivity);
        ((View) scanner.findViewById(R.id.text_2).getParent()).performClick();
        Activity enter = Device.follow();
        View code = enter.findViewById(R.id.enter_code_view);
        for (char digit : gridNo.toCharArray()) {
            // Only down events are sent, straight to the code view. Each digit maps to KEYCODE_0
            // plus its value.
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
        }
        enter.findViewById(R.id.button).performClick();
        final Activity returning = Device.follow();
        assertTrue(returning instanceof ReturnBookActivity);
        // 27 hours at 10 cents an hour
        Device.until(() -> Device.texts(returning).contains("1天3小时\n应付租金\n2.7元"), 10000);
        return returning;
    }

    /** The phone loses the cabinet's push message of this number; the others reach the app. */
    private List<String> losePush(int messageID) {
        // Swallowed messages collect here, so a test can wait until the lost push has actually
        // arrived.
        List<String> lost = new ArrayList<>();
        List<BroadcastReceiver> receivers = new ArrayList<>();
        // The app's receivers are taken out and kept, so the wrapper below is the only registered
        // one and decides which messages they get.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED))) {
            receivers.add(r);
            app.unregisterReceiver(r);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                // Only a message exactly equal to the JSON {"messageID":N} is dropped; for 2 that
                // is {"messageID":2}. Any other text, even with extra fields, is passed to every
                // original receiver.
                if (message.equals("{\"messageID\":" + messageID + "}")) lost.add(message);
                else for (BroadcastReceiver r : receivers) r.onReceive(context, intent);
            }
        }, new IntentFilter(JPushInterface.ACTION_MESSAGE_RECEIVED));
        return lost;
    }

    /** The data the backend answers to a request made through the app's API. */
    private String answer(Consumer<ResponseCallback> request) throws Exception {
        // A single-slot array lets the anonymous callback hand back the data.
        final String[] data = {null};
        request.accept(new ResponseCallback() {
            @Override
            public void onSuccess(String t) {
                data[0] = t;
            }
        });
        // Only onSuccess fills the slot, so a failed request makes this wait the full 10 seconds.
        Device.until(() -> data[0] != null, 10000);
        return data[0];
    }

    @Test
    public void booksOnLoanListTheLoanAndOpenItsComments() throws Exception {
        Activity list = loans();
        String row = Device.texts(list);
        // The row joins title, author and publisher with a borrow date beginning with 20, then the
        // time on loan.
        assertTrue(row, row.contains("明朝那些事儿\n当年明月\n浙江人民出版社\n借出：20") && row.contains("已借\n1天3小时"));

        list.findViewById(R.id.ll_returnbook).performClick();
        // getNextStartedActivity reads the intent without running the screen, so only its extras
        // are checked.
        Intent comments = shadowOf(app).getNextStartedActivity();
        assertEquals(BookCommentSocialActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("B0008", comments.getStringExtra("bookInfoKeyID"));
        assertEquals("S0008", comments.getStringExtra("bookStockKeyID"));
        assertEquals("O0001", comments.getStringExtra("orderId"));
        assertEquals("明朝那些事儿", comments.getStringExtra("bookName"));
        // The default here is 0, so reading 2686 proves the extra was set.
        assertEquals(2686, comments.getIntExtra("bookPage", 0));
    }

    @Test
    public void returnChargesTheFeeAndEndsTheLoan() throws Exception {
        // the grid opens (push 2), the app confirms, the cabinet reports the book back (push 3)
        final Activity returning = returnAt("0100000004");
        // The 20 seconds covers both push messages and the app's confirmation between them.
        Device.until(returning::isFinishing, 20000);
        Activity result = Device.follow();
        assertTrue(result instanceof ReturnBookResultActivity);
        assertTrue(Device.texts(result).contains("明朝那些事儿"));
        // The wait for the door to close ended with the return: nothing repeals it later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Device.run(2000);
        assertNotEquals("该图书已归还", ShadowToast.getTextOfLatestToast());

        result.findViewById(R.id.rent_book_button).performClick();
        final Activity list = Device.follow();
        // With no loan left, the borrowed list shows its empty view.
        Device.until(() -> Device.texts(list).contains("暂无数据"), 10000);
        // The returned order O0001 must be the first entry of the history that the API gives back.
        String history = answer(c -> BookOrderApi.getInstance().queryBookOrderInfo(app, "U0001", "13800000001", 0, 0, "", c));
        assertEquals("O0001", JSON.parseObject(history, BookOrderInfoResponseData.class).getBookOrderList().get(0).getKeyID());
        String balance = answer(c -> PayApi.getInstance().queryBalanceInfo(app, "U0001", "13800000001", c));
        // Balances are in cents: 2000 minus the 270-cent fee, which is 27 hours at 10 cents,
        // leaves 1730.
        assertEquals(2000 - 270, JSON.parseObject(balance, QueryBalanceInfoResponseData.class).getUserAccountBalance().getRentalBalance());
    }

    @Test
    public void aGridHoldingABookRefusesTheReturn() throws Exception {
        // Grid 0100000001 already holds a book, so the return screen closes with a toast.
        Activity returning = returnAt("0100000001");
        Device.until(returning::isFinishing, 10000);
        assertEquals("该格子中已有图书，请换一个空格子", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAFixTheReturnCloses() throws Exception {
        // With the latitude property cleared, the app has no location and closes the return with a
        // toast.
        System.clearProperty("mobookshop.location.latitude");
        final Activity returning = returnAt("0100000004");
        Device.until(returning::isFinishing, 10000);
        assertEquals("定位失败，请检查当前的网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheOpenPushTheUserConfirmsTheDoorIsOpen() throws Exception {
        // the grid opens, but its push 2 never reaches the phone
        List<String> lost = losePush(2);
        final Activity returning = returnAt("0100000004");
        // Waiting until the wrapper has swallowed push 2 makes sure the grid has opened before the
        // user says it has.
        Device.until(() -> !lost.isEmpty(), 10000);
        // Tapping the tips text opens the dialog in which the user confirms the door is open.
        returning.findViewById(R.id.tips_text).performClick();
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Device.until(returning::isFinishing, 20000);
        assertTrue(Device.follow() instanceof ReturnBookResultActivity);
    }

    @Test
    public void leavingAReturnAsksFirstThenRepeals() throws Exception {
        Activity list = loans();
        // the grid's push 2 never comes, so the return waits once it shows the fee
        losePush(2);
        list.findViewById(R.id.return_book_button).performClick();
        BookScannerActivity scanner = (BookScannerActivity) Device.follow();
        ((BookScannerFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.content_fragment))
                .handleResult(new Result("http://www.shelf.example/index.html?b=0100000004_1", null, null, null));
        final Activity returning = Device.follow();
        Device.until(() -> Device.texts(returning).contains("2.7元"), 10000);
        // Back is intercepted: a dialog asks first, and the screen stays open until it is
        // confirmed.
        returning.onBackPressed();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Device.texts(ask).contains("正在还书，退出可能将会终止本次操作，您确定要退出么？"));
        assertFalse(returning.isFinishing());
        // Only confirming finishes the return screen.
        Device.click(ask, "确定");
        Device.until(returning::isFinishing, 10000);
    }

    @Test
    public void historyPagesThroughReturnedBooks() throws Exception {
        Activity home = Device.launch(HomeActivity.class);
        // The image button in Home's toolbar opens the person centre.
        Device.find(home.findViewById(R.id.home_toolbar), ImageButton.class).performClick();
        Activity person = Device.follow();
        // Half a second lets the person centre lay out before its panel is clicked.
        Device.run(500);
        person.findViewById(R.id.panel_to_be_borrow_books).performClick();
        final Activity history = Device.follow();
        assertTrue(history instanceof TobeBorrowBooksActivity);
        final RecyclerView rows = (RecyclerView) history.findViewById(R.id.recycler_view);
        // The first page holds 10 rows.
        Device.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10, 10000);
        String first = Device.texts(rows.getChildAt(0));
        // The dates vary, so only their leading 20 is matched.
        assertTrue(first, first.matches("三体\n刘慈欣\n重庆出版社\n借书时间: 20.*\n还书时间: 20.*\n"));

        // scrolling to the end asks for the page after the last row's cursor
        rows.scrollToPosition(9);
        // There are 11 returned books, so the next page adds exactly one row.
        Device.until(() -> rows.getAdapter().getItemCount() == 11, 10000);
        rows.scrollToPosition(10);
        Device.run(300);
        // After the scroll, the last laid-out child is the 11th row.
        String last = Device.texts(rows.getChildAt(rows.getChildCount() - 1));
        assertTrue(last, last.startsWith("解忧杂货店\n"));
    }
}
