/*
 * Shows the deposit a user must pay, converted to yuan from the cent amount in
 * ASSETS_ASSETS_DEPOSIT_AMOUNT, and starts a payment through Alipay or WeChat. If that amount is
 * empty, onCreate first fetches the system parameters and stores them through DataClient, and
 * builds the UI only after that; a failed fetch closes the screen. The recharge button sends the
 * amount and a payment code to PayApi.payDeposit, and the returned pay info goes to PayHelper. The
 * outcome comes back as a PayEvent, which onPayEvent turns into a toast, closing the screen on
 * success.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.log.Log;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.recharge.Pay.PayHelper;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.event.PayEvent;
import com.tortevia.mobookshop.entities.response.PayResponseData;
import com.tortevia.mobookshop.entities.response.SysParameterResponseData;
import com.tortevia.mobookshop.httpapi.PayApi;
import com.tortevia.mobookshop.httpapi.SysParameterApi;
import com.tortevia.mobookshop.umeng.UmengEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDepositActivity extends ToolbarActivity {

    /**
     * Opens the screen with no extras; the amount comes from the inherited parameter field, not
     * from the intent.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, RechargeDepositActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.deposit_text)
    TextView mDepositText;
    @BindView(R.id.des_deposit_text)
    TextView mDesDepositText;
    @BindView(R.id.contract_text)
    TextView mContractText;

    /**
     * Turns the Alipay callback into a PayEvent through PayHelper.postPayEvent; only the Alipay
     * branch of payDeposit passes this handler.
     */
    private PayHelper.AliPayHandler mAliPayDepositHandler = new PayHelper.AliPayHandler() {
        @Override
        public void onAliPaySuccess() {
            PayHelper.postPayEvent(true);
            Log.v(getClass(), "支付宝支付成功");
        }

        @Override
        public void onAliPayFailure() {
            Log.v(getClass(), "支付宝支付失败");
            PayHelper.postPayEvent(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_deposit);

        // An empty amount means the parameters are not loaded yet; setupUI parses the amount with
        // Integer.valueOf, so it must wait for the fetch.
        if(TextUtils.isEmpty(ASSETS_ASSETS_DEPOSIT_AMOUNT)) {
            setLoading(true);
            SysParameterApi.getInstance().getSysParameters(that, "", "", new ResponseCallback() {
                @Override
                public void onSuccess(String decode) {
                    SysParameterResponseData data = JSON.parseObject(decode, SysParameterResponseData.class);
                    DataClient.sysParameter(that).putData(data);
                    // mLocalSysParameterData is read back from DataClient after putData, and
                    // initLocalSysParameterData runs before setupUI, which parses the deposit
                    // amount.
                    mLocalSysParameterData = DataClient.sysParameter(that).getData();
                    initLocalSysParameterData();
                    setupUI();
                }

                @Override
                public void onFailure(String errorMsg) {
                    super.onFailure(errorMsg);
                    ToastUtils.showToast(that, "押金参数获取失败！");
                    // Without the parameters there is no amount to show or pay, so the screen
                    // closes instead of staying half built.
                    finish();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    setLoading(false);
                }
            });
        } else {
            setupUI();
        }
    }

    private void setupUI() {
        setTitle("押金充值");
        // WeChat is preselected, so getPaymentMethod returns 0 unless the user picks Alipay.
        mRadioGroup.check(R.id.weixin_radio);

        // The amount is in cents, and dividing by 100f gives a float, so "29900" shows as 299.0元.
        int needDeposit = Integer.valueOf(ASSETS_ASSETS_DEPOSIT_AMOUNT);
        mDepositText.setText(needDeposit / 100f + "元");
        mDesDepositText.setText("使用摩布图书前须支付" + needDeposit / 100f + "元押金，押金可退");
        String contractStr = mContractText.getText().toString();
        // The clickable, coloured span covers the first occurrence of the four-character agreement
        // phrase in the layout text.
        int start = contractStr.indexOf("充值协议");
        int end = start + "充值协议".length();
        SpannableString contractSp =new SpannableString(contractStr);
        contractSp = SpannableStringUtils.setClick(contractSp, start, end, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(that, "http://www.bookstore.example/m/html/declare/deposit.html", "充值协议");
            }
        });
        contractSp = SpannableStringUtils.setColor(contractSp, start, end, getResources().getColor(R.color.colorPrimary));
        mContractText.setText(contractSp);
        // LinkMovementMethod lets the click span receive touches.
        mContractText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.recharge_button)
    void onRechargeClick() {
        int needDeposit = Integer.valueOf(ASSETS_ASSETS_DEPOSIT_AMOUNT);
        payDeposit(needDeposit, getPaymentMethod());
    }

    private void payDeposit(int cent, int paymentMethod) {
        setLoading(true);

        String userKeyID = getLocalUserData().getUserKeyID();
        String mobilePhone = getLocalUserData().getMobilePhone();
        PayApi.getInstance().payDeposit(this, userKeyID, mobilePhone, String.valueOf(cent), String.valueOf(paymentMethod), new ResponseCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                setLoading(false);
            }

            @Override
            public void onSuccess(String decode) {
                PayResponseData payResponseData = JSON.parseObject(decode, PayResponseData.class);

                // The branch follows the radio that is checked when the response arrives. 1 goes
                // to Alipay with mAliPayDepositHandler; any other value, including 0 for WeChat,
                // takes the WeChat path with no handler.
                switch (getPaymentMethod()) {
                    case 1:
                        UmengEvent.onEvent(that, UmengEvent.FINANCE_DEPOSIT_ALIPAY);
                        PayHelper.aliPay(that, payResponseData.getPayInfo(), mAliPayDepositHandler);
                        break;
                    case 2:
                    default:
                        UmengEvent.onEvent(that, UmengEvent.FINANCE_DEPOSIT_WECHAT);
                        PayHelper.wechat(RechargeDepositActivity.this, payResponseData.getPayInfo());
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // Shows the server's error text as given; the loading state is cleared in
                // onFinish.
                ToastUtils.showToast(RechargeDepositActivity.this, errorMsg);
            }
        });
    }

    /**
     * Maps the checked radio to the code sent to the server: 1 for Alipay, and 0 for WeChat or any
     * other id, including -1 when nothing is checked.
     */
    private int getPaymentMethod() {
        int checkId = mRadioGroup.getCheckedRadioButtonId();
        switch (checkId) {
            case R.id.alipay_radio:
                return 1;
            case R.id.weixin_radio:
            default:
                return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.isResult()) {
            ToastUtils.showToast(that, "充值成功");
            finish();
        } else {
            ToastUtils.showToast(that, "非常抱歉，充值失败");
        }
    }
}
