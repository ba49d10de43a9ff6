/*
 * Shows the user's wallet: the balance, the deposit state, a balance top-up, a deposit recharge or
 * refund, and a bill list opened from the toolbar menu. Each onResume either fetches balance info
 * through PayApi or redraws from local user data. The choice follows isReloadBalanceInfo, which
 * starts true, is cleared after a successful fetch and is set by PayEvent. A successful fetch
 * passes the parsed response to updateLocalBalanceData before setupUI reads local user data. The
 * deposit action is chosen from the button's own text, so it depends on setupUI having run.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.dialog.DialogHelper;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.library.utils.Utils;
import com.tortevia.library.utils.ViewUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.entities.event.PayEvent;
import com.tortevia.mobookshop.entities.response.QueryBalanceInfoResponseData;
import com.tortevia.mobookshop.httpapi.PayApi;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.tortevia.mobookshop.view.AnimationTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class WalletActivity extends ToolbarActivity {
    @BindView(R.id.balance_text)
    AnimationTextView mBalanceTextView;

    @BindView(R.id.deposit_text)
    TextView mDepositText;

    @BindView(R.id.panel)
    LinearLayout mPanel;

    @BindView(R.id.to_deposit_text)
    TextView mToDepositText;

    /**
     * Balance as read from local user data, in hundredths of the shown unit.
     */
    private int mBalance;

    private final static String ARG_BALANCE = "_balance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // The listener ignores which item was clicked, so every item in this menu opens
        // BillActivity.
        getToolbar().inflateMenu(R.menu.wallet);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                BillActivity.start(that);
                return true;
            }
        });
        setTitle("我的钱包");

    }

    /** 看下余额 */
    private void setupUI() {

        ViewUtils.show(mPanel);

        mBalance = getLocalUserData().getBalance();
        // The stored amount is divided by 100 before the animation; for example, 1250 animates to
        // 12.5.
        mBalanceTextView.setValue(mBalance / 100.0f);
        mBalanceTextView.start();

        // Status 0 and 2 show the same unpaid texts. Only 1 shows the amount and the refund text.
        // Any other code shows placeholder texts.
        switch (getLocalUserData().getDepositStatus()){
            case 0://未交押金
                mDepositText.setText("未交押金");
                mToDepositText.setText("押金充值");
                break;
            case 1://已交纳押金
                // The deposit is kept in cents and converted for display by centToDollar.
                int deposit = getLocalUserData().getDeposit();
                mDepositText.setText("押金" + Utils.centToDollar(deposit) + "元");
                mToDepositText.setText("押金退款");
                break;
            case 2:
                mDepositText.setText("未交押金");
                mToDepositText.setText("押金充值");
                break;
            default:
                mDepositText.setText("(´° ω °)");
                mToDepositText.setText("...");
                break;
        }
    }

    /**
     * Starts true, so the first onResume always fetches from the server.
     */
    private boolean isReloadBalanceInfo = true;   //是否需要刷新余额信息

    /**
     * 押金
     */

    @OnClick(R.id.to_deposit_text)
    void onClickToDeposit(){
        // Matches the text set in setupUI's status 1 case. That is the only branch where a refund
        // dialog is offered.
        if(mToDepositText.getText().toString().contains("押金退款")){
            DialogHelper.newInstance(that, "押金退款",
                    "押金退款后将不能借阅图书，真的要退出押金吗？",
                    "退出",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refundApply();
                        }
                    }
            ).show();
        }else{
            RechargeDepositActivity.start(this);
        }
    }

    /** 申请退款 */
    private void refundApply() {
        UmengEvent.onEvent(that, UmengEvent.FINANCE_DEPOSIT_REFUND);
        // Loading is switched off in onFinish, whatever the result.
        setLoading(true);
        String userKeyID = getLocalUserData().getUserKeyID();
        String mobilePhone = getLocalUserData().getMobilePhone();
        PayApi.getInstance().refundApply(that, userKeyID, mobilePhone, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                ToastUtils.showToast(that, "退款成功");
                // The decoded response string is passed on to RefundsActivity unchanged.
                RefundsActivity.start(that, decode);
            }

            @Override
            public void onFailure(String errorString) {
                super.onFailure(errorString);
                AlertDialog.Builder builder = new AlertDialog.Builder(that);
                builder.setTitle("温馨提示");
                // The server's error text is shown as the dialog message.
                builder.setMessage(errorString);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WalletActivity.this.setLoading(false);
            }
        });
    }


    /** 充值余额 */
    @OnClick(R.id.recharge_button)
    void recharge(){
        RechargeRentActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after returning from the recharge or deposit screens. Whether the
        // balance is fetched again then depends on the last PayEvent.
        if (this.isReloadBalanceInfo) {//余额有变化，刷新
            reloadBalanceInfo();
        } else {//余额无变化，直接更新UI
            setupUI();
        }
    }

    /** 支付回调刷新余额标志 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // A true result makes the next onResume refetch. A false one leaves the flag false, so
        // local data is redrawn.
        isReloadBalanceInfo = event.isResult();
    }


    /** 刷新余额信息 */
    private void reloadBalanceInfo() {
        setLoading(true);
        String userKeyID = getLocalUserData().getUserKeyID();
        String mobilePhone = getLocalUserData().getMobilePhone();
        PayApi.getInstance().queryBalanceInfo(this, userKeyID, mobilePhone, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                // Cleared before parsing, so later resumes redraw from local data until a PayEvent
                // sets it again.
                isReloadBalanceInfo = false;
                QueryBalanceInfoResponseData queryBalanceInfoResponseData =
                        JSON.parseObject(decode, QueryBalanceInfoResponseData.class);
                updateLocalBalanceData(queryBalanceInfoResponseData);
                setupUI();
            }

            @Override
            public void onFailure(String errorString) {
                super.onFailure(errorString);
                ToastUtils.showToast(that, errorString);
                // With no balance info to show, the wallet screen is closed.
                WalletActivity.this.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setLoading(false);
            }
        });

    }

    public final static void start(Activity activity, int balance) {
        Intent intent = new Intent(activity, WalletActivity.class);
        intent.putExtra(ARG_BALANCE, balance);
        activity.startActivity(intent);
    }

}
