/*
 * Shows the result of a refund, built from a JSON string passed in the start intent and parsed as
 * RefundApplyResponseData. The message depends on getIsBank, and the amount is shown in yuan from
 * cents. Once the views are filled, a successful PayEvent is posted.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.recharge.Pay.PayHelper;
import com.tortevia.mobookshop.entities.response.RefundApplyResponseData;

public class RefundsActivity extends ToolbarActivity {

    private static final String DATA = "data";
    @BindView(R.id.refund_text)
    TextView mRefundText;
    @BindView(R.id.money_text)
    TextView mMoneyText;
    @BindView(R.id.info_text)
    TextView mInfoText;

    /**
     * data must be the JSON that onCreate parses into RefundApplyResponseData.
     */
    public static final void start(Activity activity, String data) {
        Intent intent = new Intent(activity, RefundsActivity.class);
        intent.putExtra(DATA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds);
        setupUi();
        String json = getIntent().getStringExtra(DATA);
        RefundApplyResponseData data = JSON.parseObject(json, RefundApplyResponseData.class);
        // Only the exact value "1" selects the bank-card text; any other value puts getRefundBank
        // into the message twice.
        if (TextUtils.equals(data.getIsBank(), "1")) {
            mInfoText.setText("押金将退回您的银行卡，7个工作日内到账，请留意银行通知");
        } else {
            mInfoText.setText("押金将退回您的" + data.getRefundBank() + "账户，请到" + data.getRefundBank() + "查看");
        }
        int refundMoney = data.getRefundMoney();
        // getRefundMoney is in cents, so 29900 shows as "299.0".
        mMoneyText.setText(refundMoney/100f + "");
        mRefundText.setText(data.getRefundPeople());

        // Posted after the views are set, as a successful PayEvent to whatever subscribes to that
        // event.
        PayHelper.postPayEvent(true);
    }

    private void setupUi() {
        setTitle("退款成功");
    }
}
