/*
 * Drives the book's social page end to end against the backend. Each test starts from the seed: it
 * signs in 13800000001, stores the system parameters, opens the loans screen and follows its one
 * row to the page. Assertions read the page through the visible texts of rows and counters,
 * through drawable identity, and through the backend's own replies fetched with call. Test views
 * are reached by id and by ListView child index, so the list order asserted in the first test
 * underlies the row positions used in the others.
 */
package com.tortevia.mobookshop.comments;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.book.returnbook.CurrentBorrowBooksActivity;
import com.tortevia.mobookshop.app.main.BookCommentSocialActivity;
import com.tortevia.mobookshop.app.main.ShareCommentPicActivity;
import com.tortevia.mobookshop.app.main.adapter.HotCommentAdapter;
import com.tortevia.mobookshop.app.main.adapter.NewCommentAdapter;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.response.QueryBookCommentByDataResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookCommentByHotResponseData;
import com.tortevia.mobookshop.entities.response.SysParameterResponseData;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The book's social page, opened from the row of U0001's book on loan (O0001, 明朝那些事儿, whose
 * seed comments are M0005 by 林间读者 and M0006 by 夜读人 quoting it; liked by U0003).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Seed texts of the two comments; rows and quote lines are matched against them exactly.
     */
    private static final String M0005 = "把历史写成了故事，一口气读完了第一部。";
    private static final String M0006 = "同意，朱元璋那一部最精彩。";

    /**
     * DataClient, the clipboard, the package manager and resources are all taken from this
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so open() can click the same loan row again after the page is finished.
     */
    private RecyclerView loans;
    /**
     * The page currently open; each open() replaces it.
     */
    private BookCommentSocialActivity page;

    @Before
    public void setUp() throws Exception {
        // The reset must come first, so that sign-in and every later reply start from the seed.
        Device.resetBackend();
        Device.signIn("13800000001");
        // The parameters an earlier start fetched and stored; a new process reads them anew.
        DataClient.sysParameter(app).putData(JSON.parseObject(call("SysParameter", "getParameters", "{}"), SysParameterResponseData.class));
        // Clears BaseActivity's static copy so the page reads the parameters just stored, not ones
        // left by an earlier test.
        Device.newProcess();
        loans = (RecyclerView) Device.launch(CurrentBorrowBooksActivity.class).findViewById(R.id.recycler_view);
        // The loan list is loaded once it has its one row; open() clicks child 0, so the row must
        // exist first. until stretches the 10 s to at least 30 s.
        Device.until(() -> loans.getChildCount() == 1, 10000);
        open();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after failing tests too, so the next setUp never meets a live activity from this
        // one.
        Device.finishAll();
    }

    @Test
    public void showsTheBookItsCountsAndBothCommentLists() {
        String texts = Device.texts(page);
        // The book block's texts appear in this order, joined by newlines as Device.texts joins
        // visible TextViews.
        assertTrue(texts, texts.contains("明朝那些事儿\n当年明月\n浙江人民出版社\n页数: 2686页\n定价: 238.0元\n9.1\n借书日期"));
        // The three counters are joined into one string so a failure shows all of them; they read
        // 1, 2 and 1 in id order.
        assertEquals("1 2 1", count(R.id.book_comment_ren_count) + " " + count(R.id.book_comment_count) + " " + count(R.id.book_comment_zan_count));
        assertTrue(shows(R.id.book_comment_zan_image, R.mipmap.zan_gary_book));
        // Hot: most liked first; newest: latest first. Nick, time, replies, likes, text, quote.
        String first = "林间读者\n05-02 22-15\n1\n9\n" + M0005 + "\n";
        String second = "夜读人\n05-03 07-30\n0\n4\n" + M0006 + "\n@林间读者: " + M0005 + "\n";
        // Hot puts M0005 first and newest puts M0006 first; concatenating two rows checks both
        // content and order in one comparison.
        assertEquals(first + second, row(R.id.mlv_hot_comment, 0) + row(R.id.mlv_hot_comment, 1));
        assertEquals(second + first, row(R.id.mlv_new_comment, 0) + row(R.id.mlv_new_comment, 1));
        // In the newest list, row 0 (M0006) shows the solid drawable and row 1 (M0005) the gray
        // one.
        assertTrue(same(row(page.findViewById(R.id.mlv_new_comment), 0).findViewById(R.id.item_zan_img), R.mipmap.zan_solid_comment));
        assertTrue(same(row(page.findViewById(R.id.mlv_new_comment), 1).findViewById(R.id.item_zan_img), R.mipmap.zan_gary_comment));
    }

    @Test
    public void likesAndUnlikesAHotComment() throws Exception {
        // The like area of hot row 0, which is M0005 by the order asserted above.
        View zan = row(page.findViewById(R.id.mlv_hot_comment), 0).findViewById(R.id.ll_zan);
        zan.performClick();
        zan.performClick(); // sent before the first is answered: a second like, refused
        // Waits for the count to go from 9 to 10 next to M0005's text.
        Device.until(() -> row(R.id.mlv_hot_comment, 0).contains("\n10\n" + M0005), 10000);
        // The extra half second gives the refused second like time to answer; the count must still
        // read 10 afterwards.
        Device.run(500);
        assertTrue(row(R.id.mlv_hot_comment, 0).contains("\n10\n" + M0005));
        assertTrue(same(row(page.findViewById(R.id.mlv_hot_comment), 0).findViewById(R.id.item_zan_img), R.mipmap.zan_solid_comment));
        // "10/1 10/1 " means a like count of 10 with userIsLike 1 in both backend lists, not only
        // on screen.
        assertEquals("10/1 10/1 ", likesOfM0005());
        zan.performClick();
        // A third click takes the like back: 9 on screen and "9/0 9/0 " at the backend.
        Device.until(() -> row(R.id.mlv_hot_comment, 0).contains("\n9\n" + M0005), 10000);
        assertTrue(same(row(page.findViewById(R.id.mlv_hot_comment), 0).findViewById(R.id.item_zan_img), R.mipmap.zan_gary_comment));
        assertEquals("9/0 9/0 ", likesOfM0005());
    }

    @Test
    public void likesAndUnlikesTheBook() throws Exception {
        page.findViewById(R.id.book_comment_zan_image).performClick();
        // Asserted before any looper run, so the page updates the count itself on the click.
        assertEquals("2", count(R.id.book_comment_zan_count));
        Device.run(1000);
        // Reopening after a second reads the count from the backend, proving the like was stored;
        // the same holds for the unlike below.
        open();
        assertEquals("2", count(R.id.book_comment_zan_count));
        assertTrue(shows(R.id.book_comment_zan_image, R.mipmap.zan_solid_book));
        page.findViewById(R.id.book_comment_zan_image).performClick();
        assertEquals("1", count(R.id.book_comment_zan_count));
        Device.run(1000);
        open();
        assertEquals("1", count(R.id.book_comment_zan_count));
        assertTrue(shows(R.id.book_comment_zan_image, R.mipmap.zan_gary_book));
    }

    @Test
    public void commentsOnTheBookAndRepliesToAHotComment() throws Exception {
        page.findViewById(R.id.book_comment_comment).performClick();
        publish("第三部最好看。");
        // A published comment raises the newest list from 2 rows to 3 and the count from 2 to 3.
        Device.until(() -> shown(R.id.mlv_new_comment) == 3 && count(R.id.book_comment_count).equals("3"), 10000);
        // The new row comes first, with the signed-in user's nick, "刚刚", and 0 replies and 0
        // likes.
        assertEquals("书虫小王\n刚刚\n0\n0\n第三部最好看。\n", row(R.id.mlv_new_comment, 0));

        // Replying through hot row 0's comment area targets M0005.
        row(page.findViewById(R.id.mlv_hot_comment), 0).findViewById(R.id.ll_comment).performClick();
        publish("我也是一口气读完的。");
        // The reply lands in both lists, so each grows to 4 rows.
        Device.until(() -> shown(R.id.mlv_new_comment) == 4 && shown(R.id.mlv_hot_comment) == 4, 10000);
        // The reply row carries a quote line naming M0005's author and text.
        assertEquals("书虫小王\n刚刚\n0\n0\n我也是一口气读完的。\n@林间读者: " + M0005 + "\n", row(R.id.mlv_new_comment, 0));
        // M0005's reply count goes from 1 to 2; its 9 likes are unchanged.
        assertTrue(row(R.id.mlv_hot_comment, 0).contains("林间读者\n05-02 22-15\n2\n9\n" + M0005));
    }

    @Test
    public void commentTimesCountMinutesAndHours() {
        long now = System.currentTimeMillis();
        List<QueryBookCommentByHotResponseData.BookCommentInfoBean> hot = new ArrayList<>();
        List<QueryBookCommentByDataResponseData.BookCommentInfoBean> newest = new ArrayList<>();
        // 150 000 ms is 2.5 minutes and 30 × 3 600 000 + 1 800 000 ms is 30.5 hours. The expected
        // "2分钟前" and "30小时前" show that both adapters truncate, and that 30 hours is still given in
        // hours.
        for (long ago : new long[] {150_000L, 30 * 3_600_000L + 1_800_000L}) {
            hot.add(new QueryBookCommentByHotResponseData.BookCommentInfoBean());
            hot.get(hot.size() - 1).setCommentTime(now - ago);
            newest.add(new QueryBookCommentByDataResponseData.BookCommentInfoBean());
            newest.get(newest.size() - 1).setCommentTime(now - ago);
        }
        // The list serves only as the parent passed to getView.
        ListView list = page.findViewById(R.id.mlv_hot_comment);
        HotCommentAdapter hotAdapter = new HotCommentAdapter(page, hot, "U0001", "13800000001", "B0008", "S0008");
        NewCommentAdapter newAdapter = new NewCommentAdapter(page, newest);
        for (int i = 0; i < 2; i++) {
            String expected = i == 0 ? "2分钟前" : "30小时前";
            assertEquals(expected, ((TextView) hotAdapter.getView(i, null, list).findViewById(R.id.comment_time_tv)).getText());
            assertEquals(expected, ((TextView) newAdapter.getView(i, null, list).findViewById(R.id.comment_time_tv)).getText());
        }
    }

    @Test
    public void copiesReportsAndSharesAHotComment() throws Exception {
        // Row 1 of hot is M0006, so copy, report and share act on that comment.
        row(page.findViewById(R.id.mlv_hot_comment), 1).findViewById(R.id.comment_more_rl).performClick();
        Device.run(100);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_copy_text).performClick();
        // Copy puts the comment text alone on the clipboard and shows a toast.
        assertEquals(M0006, ((ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        popup.getContentView().findViewById(R.id.ll_tip).performClick();
        // The report shows nowhere in the app: the stand-in's comment row counts it.
        Device.until(() -> JSON.parseObject(call("BookSocial", "queryBookCommentByHot", "{\"bookInfoKeyID\":\"B0008\"}"))
                .getJSONArray("bookCommentInfo").getJSONObject(1).getIntValue("reportNum") == 1, 10000);

        popup.getContentView().findViewById(R.id.ll_share_comment).performClick();
        assertFalse(popup.isShowing());
        // Choosing share closes the menu and opens the share window; it also starts the card
        // activity followed next.
        assertTrue(page.mShareCommentWindow.isShowing());
        Activity card = Device.follow();
        assertTrue(card instanceof ShareCommentPicActivity);
        // The QQ panel is clicked only after a package of that name is installed in Robolectric's
        // package manager.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.tencent.mobileqq"));
        // Cleared so the assertion sees only the share made by this click.
        ShareAction.lastShared = null;
        page.mShareCommentWindow.findViewById(R.id.panel_qq).performClick();
        Device.run(100);
        // The share has a fixed text, a link carrying order O0001, a title built from the book's
        // name, publisher and date, the comment as description, and the cover from the backend.
        assertEquals("QQ: text=图书分享 web http://www.reading.example/m/html/share/myordershare.html?compID=1&bookOrderKeyID=O0001&event=1"
                + " title=我正在读《明朝那些事儿》（浙江人民出版社，2011-11） description=" + M0006
                + " thumb=image http://" + Device.ADDRESS + "/img/book8.png", ShareAction.lastShared);
        // The card shows the book, the comment with its author, its quote and a closing line.
        assertEquals("明朝那些事儿\n当年明月\n夜读人：" + M0006 + "\n@林间读者: " + M0005 + "\n摩布图书 · 扫码借书\n", Device.texts(card));
    }

    @Test
    public void sharesTheBookWithTheParametersTexts() throws Exception {
        // Same setup as the QQ case, here for the WeChat panel.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        ShareAction.lastShared = null;
        page.findViewById(R.id.book_comment_share).performClick();
        Device.run(100);
        assertTrue(page.mShareBookWindow.isShowing());
        page.mShareBookWindow.findViewById(R.id.panel_wechat).performClick();
        Device.run(100);
        // With no comment involved, the description is a sentence built from the signed-in user's
        // nick and the book's name.
        assertEquals("WEIXIN: text=图书分享 web http://www.reading.example/m/html/share/myordershare.html?compID=1&bookOrderKeyID=O0001&event=1"
                + " title=我正在读《明朝那些事儿》（浙江人民出版社，2011-11） description=书虫小王正在摩布图书借阅《明朝那些事儿》，一起来读吧。"
                + " thumb=image http://" + Device.ADDRESS + "/img/book8.png", ShareAction.lastShared);
        // The share window closes once a platform is chosen.
        assertFalse(page.mShareBookWindow.isShowing());
    }

    // ---- helpers ----

    /** Opens the page from the row of the book on loan, as a finger does, and waits for both lists. */
    private void open() throws Exception {
        // Finishing the previous page first keeps only one copy of the page open.
        if (page != null) page.finish();
        loans.getChildAt(0).findViewById(R.id.ll_returnbook).performClick();
        // Clicking the row asks for the page; follow starts it the way the system would.
        page = (BookCommentSocialActivity) Device.follow();
        // The page is ready when both lists have rows and the first counter has left "0".
        Device.until(() -> shown(R.id.mlv_hot_comment) > 0 && shown(R.id.mlv_new_comment) > 0
                && !count(R.id.book_comment_ren_count).equals("0"), 10000);
    }

    private void publish(String comment) {
        ((EditText) page.findViewById(R.id.et_comment)).setText(comment);
        Device.run(100);
        page.findViewById(R.id.tv_publish_comment).performClick();
    }

    private String count(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private boolean shows(int id, int drawable) {
        return same(page.findViewById(id), drawable);
    }

    /**
     * Constant states are compared because two loads of the same resource give different Drawable
     * objects that share one state.
     */
    private boolean same(View image, int drawable) {
        return ((ImageView) image).getDrawable().getConstantState().equals(app.getResources().getDrawable(drawable).getConstantState());
    }

    /**
     * Counts the row views laid out, not the adapter's items.
     */
    private int shown(int list) {
        return ((ListView) page.findViewById(list)).getChildCount();
    }

    private String row(int list, int position) {
        return Device.texts(row(page.findViewById(list), position));
    }

    /**
     * Child index, which equals the adapter position only while the list starts at its first item.
     */
    private static View row(View list, int position) {
        return ((ListView) list).getChildAt(position);
    }

    /**
     * A name alone is enough for the installPackage calls above.
     */
    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        return info;
    }

    /** M0005's like count and like state in the stand-in's hot and newest lists, as U0001 asks. */
    private static String likesOfM0005() throws Exception {
        // Each list appends "likeNum/userIsLike " for M0005, so two lists give, for example, "10/1
        // 10/1 " with a trailing space.
        String likes = "";
        for (String list : new String[] {"queryBookCommentByHot", "queryBookCommentByDate"}) {
            // userKeyID U0001 makes userIsLike describe that user's like.
            for (Object o : JSON.parseObject(call("BookSocial", list, "{\"bookInfoKeyID\":\"B0008\",\"userKeyID\":\"U0001\"}")).getJSONArray("bookCommentInfo")) {
                com.alibaba.fastjson.JSONObject c = (com.alibaba.fastjson.JSONObject) o;
                if (c.getString("keyID").equals("M0005")) likes += c.getIntValue("likeNum") + "/" + c.getIntValue("userIsLike") + " ";
            }
        }
        return likes;
    }

    /** Asks the backend stand-in as the app does; returns the reply's data. */
    private static String call(String endpoint, String method, String data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + Device.ADDRESS + "/Interface/" + endpoint + "/api").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // data is inserted as it is, so callers must pass JSON text, as "{}" and the objects above
        // are.
        c.getOutputStream().write(("{\"method\":\"" + method + "\",\"data\":" + data + "}").getBytes("UTF-8"));
        // The "\\A" delimiter reads the whole body as one token, which is then URL-decoded before
        // parsing.
        String reply = URLDecoder.decode(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next(), "UTF-8");
        // Returns the data field as a string, so callers parse it again into their own type.
        return JSON.parseObject(reply).getString("data");
    }
}
