/*
 * Exercises the wallet and membership screens under Robolectric, with Device signing users in,
 * launching screens and following each newly started activity. wallet opens the wallet from the
 * person centre and waits for its panel. tap clicks a labelled view and returns the screen it
 * starts. toast waits for a toast text. alipayOrder reads the last message logged under the Alipay
 * tag, to check the order the app built. Users 13800000002, who has no deposit and 10.0 yuan, and
 * 13800000001, who has a paid deposit and 20.0, give the two account states the tests rely on.
 */
package com.tortevia.mobookshop.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortevia.library.dialog.LoadDialog;
import com.tortevia.mobookshop.Device;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.main.HomeActivity;
import com.tortevia.mobookshop.app.personcenter.PersonCenterActivity;
import com.tortevia.mobookshop.app.recharge.BillActivity;
import com.tortevia.mobookshop.app.recharge.MySellNumberActivity;
import com.tortevia.mobookshop.app.recharge.RechargeDepositActivity;
import com.tortevia.mobookshop.app.recharge.RechargeRentActivity;
import com.tortevia.mobookshop.app.recharge.RefundsActivity;
import com.tortevia.mobookshop.app.recharge.SellNumberPayActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet opened from the person centre (balance, deposit, top-up, refund, bills) and the
 * membership page opened from Home, against the backend stand-in. A payment becomes paid only
 * here, by answering as WeChat in WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        Device.resetBackend();
        Device.locateAt(31.2304, 121.4737, "上海市", "021");
    }

    @After
    public void tearDown() {
        Device.finishAll();
    }

    /** Signs the phone's user in and opens the wallet from the person centre's panel. */
    private static Activity wallet(String phone) throws Exception {
        Device.signIn(phone);
        Device.launch(PersonCenterActivity.class).findViewById(R.id.panel_wallet).performClick();
        Activity wallet = Device.follow();
        // Waiting for the panel to show means the account data is laid out before any text is
        // read.
        Device.until(() -> wallet.findViewById(R.id.panel).isShown(), 10000);
        return wallet;
    }

    private static Activity tap(Activity screen, String text) throws Exception {
        Device.click(screen.getWindow().getDecorView(), text);
        // The caller checks the type of whatever screen the click started.
        return Device.follow();
    }

    private static void toast(String text) throws Exception {
        // showedToast checks every toast shown since the last reset, not just the latest. That is
        // why ShadowToast.reset comes before the second payment attempt.
        Device.until(() -> ShadowToast.showedToast(text), 10000);
    }

    /** The order the Alipay stand-in was handed last. */
    private static String alipayOrder() {
        // The last log entry under this tag is the latest order, and reading it throws if nothing
        // was logged.
        return ShadowLog.getLogsForTag("Alipay").get(ShadowLog.getLogsForTag("Alipay").size() - 1).msg;
    }

    @Test
    public void walletShowsBalanceInYuanAndUnpaidDeposit() throws Exception {
        String texts = Device.texts(wallet("13800000002"));
        // The balance is shown in yuan, here 10.0.
        assertTrue(texts, texts.contains("账户余额(元)\n10.0\n未交押金\n押金充值\n"));
    }

    @Test
    public void depositFailsUnpaidThenPaidByWechatClosesAndTheWalletReloads() throws Exception {
        Activity wallet = wallet("13800000002");
        Activity deposit = tap(wallet, "押金充值");
        assertTrue(deposit instanceof RechargeDepositActivity);
        // The deposit amount loads from the backend before paying is tried.
        Device.until(() -> Device.texts(deposit).contains("199.0元"), 10000);

        deposit.findViewById(R.id.alipay_radio).performClick();
        deposit.findViewById(R.id.recharge_button).performClick();
        toast("非常抱歉，充值失败");
        // Alipay amounts carry two decimals, so 199 yuan is sent as 199.00.
        assertTrue(alipayOrder(), alipayOrder().contains("\"total_amount\":\"199.00\",\"subject\":\"摩布图书押金\""));

        ShadowToast.reset();
        deposit.findViewById(R.id.weixin_radio).performClick();
        deposit.findViewById(R.id.recharge_button).performClick();
        toast("非常抱歉，充值失败"); // the real SDK finds no WeChat here
        assertFalse(deposit.isFinishing());

        // Launching the WeChat pay entry screen and giving it a response with errCode 0 acts as a
        // successful payment.
        WXPayEntryActivity entry = Device.launch(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        entry.onResp(paid);
        toast("充值成功");
        // A successful payment finishes the deposit screen.
        assertTrue(deposit.isFinishing());

        // Resuming the wallet by hand starts its reload, which shows a LoadDialog until the data
        // returns.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadDialog && loading.isShowing());
        Device.until(() -> !loading.isShowing() && wallet.findViewById(R.id.panel).isShown(), 10000);
    }

    @Test
    public void rentalTopUpTakesTwoDecimalsOrAPresetAndLinksItsAgreement() throws Exception {
        Activity rent = tap(wallet("13800000002"), "充值");
        assertTrue(rent instanceof RechargeRentActivity);
        EditText input = rent.findViewById(R.id.money_input_edit);
        // 4.99 is below the 5.0 minimum and is refused.
        input.setText("4.99");
        rent.findViewById(R.id.recharge_button).performClick();
        toast("充值金额不能低于5.0元");
        input.setText("");
        // Typing one character at a time runs the input's filter, which drops the third decimal of
        // 8.115 and leaves 8.11.
        for (char c : "8.115".toCharArray()) input.getText().append(c);
        assertEquals("8.11", input.getText().toString());
        rent.findViewById(R.id.alipay_radio).performClick();
        rent.findViewById(R.id.recharge_button).performClick();
        toast("非常抱歉，充值失败");
        assertTrue(alipayOrder(), alipayOrder().contains("\"total_amount\":\"8.11\",\"subject\":\"摩布图书租金充值\""));

        // A preset replaces the typed value with a whole number.
        Device.click(rent.getWindow().getDecorView(), "50元");
        assertEquals("50", input.getText().toString());

        TextView contract = rent.findViewById(R.id.contract_text);
        Spanned text = (Spanned) contract.getText();
        // The agreement link is the first clickable span in the contract text, and its onClick
        // opens the web page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(contract);
        Activity web = Device.follow();
        assertTrue(web instanceof WebActivity);
        assertTrue(Device.texts(web).contains("充值协议"));
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/declare/rental.html"));
    }

    @Test
    public void refundAsksFirstAndShowsWhoHowMuchAndWhere() throws Exception {
        Activity wallet = wallet("13800000001");
        // With 20.0 yuan and a paid deposit of 199.0, this user is offered a refund instead of a
        // deposit top-up.
        assertTrue(Device.texts(wallet).contains("20.0\n押金199.0元\n押金退款\n"));
        Device.click(wallet.getWindow().getDecorView(), "押金退款");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Only the positive button of the confirmation sends the refund.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("退款成功");
        Activity refunds = Device.follow();
        assertTrue(refunds instanceof RefundsActivity);
        String texts = Device.texts(refunds);
        // The refund page shows the user's nickname and the refunded amount.
        assertTrue(texts, texts.contains("书虫小王") && texts.contains("199.0"));
        assertTrue(texts, texts.contains("押金将退回您的微信账户，请到微信查看"));
    }

    @Test
    public void billsListPageByPageAndEmptyShowsTheEmptyView() throws Exception {
        Activity bill = tap(wallet("13800000001"), "账单");
        assertTrue(bill instanceof BillActivity);
        RecyclerView list = bill.findViewById(R.id.recycler_view);
        Device.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 10000);
        // Each bill row shows the channel, the time and the amount in yuan.
        assertTrue(Device.texts(bill).contains("微信支付\n2024-05-20 10:15:00\n10.0元\n"));
        list.scrollToPosition(9);
        // Scrolling to the last of the 10 rows loads the next page, which adds 2 rows for 12 in
        // all.
        Device.until(() -> list.getAdapter().getItemCount() == 12, 10000);

        // User 13800000002 has no bills, so the list shows its empty view.
        Activity empty = tap(wallet("13800000002"), "账单");
        Device.until(() -> Device.texts(empty).contains("暂无数据"), 10000);
    }

    @Test
    public void membershipPageFromHomeShowsTheUserAndItsEntryOpensThePlans() throws Exception {
        Device.signIn("13800000001");
        Activity home = Device.launch(HomeActivity.class);
        // The membership entry shows on Home for this user.
        assertTrue(home.findViewById(R.id.sell_number_image).isShown());
        home.findViewById(R.id.sell_number_image).performClick();
        Activity member = Device.follow();
        assertTrue(member instanceof MySellNumberActivity);
        ImageView photo = member.findViewById(R.id.photo_image);
        Device.until(() -> photo.getDrawable() instanceof TransitionDrawable, 10000); // the loaded head image
        assertTrue(Device.texts(member).contains("书虫小王"));
        Activity plans = tap(member, "去续费");
        assertTrue(plans instanceof SellNumberPayActivity);
        // The plans page must list a monthly price, and its text is the failure message.
        assertTrue(Device.texts(plans), Device.texts(plans).contains("12元/月"));
    }
}
