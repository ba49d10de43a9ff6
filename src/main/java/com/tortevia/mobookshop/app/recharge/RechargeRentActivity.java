/*
 * Lets the user type a rent amount in yuan, or pick 10, 20, 30 or 50 from preset views, and pays
 * it through Alipay or WeChat. recharge converts the text to cents and passes it to payRent, which
 * calls PayApi.payRental with the user key, phone and payment code. The returned pay info goes to
 * PayHelper. The outcome comes back as a PayEvent, which onPayEvent turns into a toast, closing
 * the screen on success.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.tools.MyInputFilter;
import com.tortevia.library.utils.KeyboardUtils;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.recharge.Pay.PayHelper;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.entities.event.PayEvent;
import com.tortevia.mobookshop.entities.response.PayResponseData;
import com.tortevia.mobookshop.httpapi.PayApi;
import com.tortevia.mobookshop.umeng.UmengEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeRentActivity extends ToolbarActivity {

    @BindView(R.id.money_input_edit)
    EditText mMoneyInputEdit;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.contract_text)
    TextView mContractText;

    /**
     * Reports the Alipay result as a PayEvent; only the Alipay branch of payRent passes this
     * handler.
     */
    private PayHelper.AliPayHandler mAliPayRentHandler = new PayHelper.AliPayHandler() {
        @Override
        public void onAliPaySuccess() {
            PayHelper.postPayEvent(true);
        }

        @Override
        public void onAliPayFailure() {
            PayHelper.postPayEvent(false);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_rent);
        setupUI();
    }

    private void setupUI() {
        setTitle("租金充值");
        mMoneyInputEdit.setFilters(new InputFilter[]{new MyInputFilter(2)});
        // The hint shows the minimum from ASSETS_ASSETS_RENTAL_MIN, which is held in cents, so
        // "500" appears as 5.0元.
        mMoneyInputEdit.setHint("按需输入充值金额，最低" + Integer.valueOf(ASSETS_ASSETS_RENTAL_MIN) / 100f + "元");
        mRadioGroup.check(R.id.weixin_radio);

        String contractStr = mContractText.getText().toString();
        int start = contractStr.indexOf("充值协议");
        // end reaches one character past the four-character phrase, so the span also covers the
        // character that follows it.
        int end = start + "充值协议".length() + 1;
        SpannableString contractSp =new SpannableString(contractStr);
        contractSp = SpannableStringUtils.setClick(contractSp, start, end, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(that, "http://www.bookstore.example/m/html/declare/rental.html", "充值协议");
            }
        });
        contractSp = SpannableStringUtils.setColor(contractSp, start, end, getResources().getColor(R.color.colorPrimary));
        mContractText.setText(contractSp);
        // LinkMovementMethod lets the click span receive touches.
        mContractText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.recharge_button)
    void recharge() {
        String moneyStr = mMoneyInputEdit.getText().toString();
        // An empty field stops the payment and puts focus back on the input.
        if(TextUtils.isEmpty(moneyStr)) {
            ToastUtils.showToast(this, "请输入充值金额");
            mMoneyInputEdit.requestFocus();
        } else {
            // Rounded, since the float product can land just below a whole cent (8.11 gives 810.99994).
            payRent(Math.round(Float.valueOf(moneyStr) * 100));
        }
    }

    private void payRent(int cent) {
        // The loading state is set before the request and cleared in onFinish.
        setLoading(true);

        String userKeyID = getLocalUserData().getUserKeyID();
        String mobilePhone = getLocalUserData().getMobilePhone();
        // cent goes out as a string, so "10" typed into the field is sent as "1000"; the method
        // code is read from the radio group at this point.
        PayApi.getInstance().payRental(this, userKeyID, mobilePhone, String.valueOf(cent), String.valueOf(getPaymentMethod()), new ResponseCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                setLoading(false);
            }

            @Override
            public void onSuccess(String decode) {
                PayResponseData payResponseData = JSON.parseObject(decode, PayResponseData.class);

                // Switches on the radio checked when the response arrives: 1 opens Alipay with
                // mAliPayRentHandler; 0, 2 and any other value open WeChat with no handler.
                switch (getPaymentMethod()) {
                    case 1:
                        UmengEvent.onEvent(that, UmengEvent.FINANCE_RENTAL_ALIPAY);
                        PayHelper.aliPay(that, payResponseData.getPayInfo(), mAliPayRentHandler);
                        break;
                    case 0:
                    case 2:
                    default:
                        UmengEvent.onEvent(that, UmengEvent.FINANCE_RENTAL_WECHAT);
                        PayHelper.wechat(RechargeRentActivity.this, payResponseData.getPayInfo());
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // Shows the server error as given and keeps the screen open for another try.
                ToastUtils.showToast(RechargeRentActivity.this, errorMsg);
            }
        });
    }

    @OnClick(R.id.money_1_text)
    void onMoney1Click() {
        // Each preset writes whole yuan into the field, clears focus and hides the keyboard; the
        // payment still starts only from the recharge button.
        mMoneyInputEdit.setText("10");
        mMoneyInputEdit.clearFocus();
        KeyboardUtils.HideKeyboard(mMoneyInputEdit);
    }

    @OnClick(R.id.money_2_text)
    void onMoney2Click() {
        mMoneyInputEdit.setText("20");
        mMoneyInputEdit.clearFocus();
        KeyboardUtils.HideKeyboard(mMoneyInputEdit);
    }

    @OnClick(R.id.money_3_text)
    void onMoney3Click() {
        mMoneyInputEdit.setText("30");
        mMoneyInputEdit.clearFocus();
        KeyboardUtils.HideKeyboard(mMoneyInputEdit);
    }

    @OnClick(R.id.money_4_text)
    void onMoney4Click() {
        mMoneyInputEdit.setText("50");
        mMoneyInputEdit.clearFocus();
        KeyboardUtils.HideKeyboard(mMoneyInputEdit);
    }

    /**
     * Returns 1 for Alipay, and 0 for WeChat or when no radio is checked.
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
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, RechargeRentActivity.class);
        activity.startActivity(intent);
    }
}
