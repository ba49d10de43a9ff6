/*
 * Links a third-party-platform login to a phone number. Typing 11 or more characters starting with
 * "1" enables the code button. Tapping it asks VailFactory for a value for that number, sends it
 * through LoginApi.sendBindCode, and starts a 60-second countdown that keeps the button disabled.
 * The code field enables the submit button at exactly 6 characters. Submit validates the input,
 * then calls thirdAccountBindMobileLogin with the third-party data received through start, stores
 * the login response and closes both screens. mCountDownTimer is shared by the phone watcher, the
 * send callback, the timer's own callbacks and onDestroy.
 */
package com.tortevia.mobookshop.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.factory.VailFactory;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.tools.MyCountDownTimer;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.entities.request.ThirdAccountLoginRequestData;
import com.tortevia.mobookshop.entities.response.LoginResponseData;
import com.tortevia.mobookshop.httpapi.LoginApi;
import com.tortevia.mobookshop.umeng.UmengEvent;

public class BindPhoneActivity extends ToolbarActivity {
    /**
     * start writes the serialized third-party data under this key and onCreate reads it back.
     */
    private static final String ARG_PARAMS = "_params";
    @BindView(R.id.telephone_edit)
    EditText mTelephoneEdit;
    @BindView(R.id.vail_edit)
    EditText mVailCodeEdit;
    @BindView(R.id.vail_text)
    TextView mVailCodeText;
    @BindView(R.id.login_button)
    Button mLoginButton;
    private VailFactory mVailFactory;
    /**
     * Must be present, because bindMobilephoneAndLogin dereferences it for every argument of the
     * bind call.
     */
    private ThirdAccountLoginRequestData mThirdLoginRequestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // The validity period is an inherited string constant parsed as minutes; Integer.valueOf
        // throws if it is not numeric.
        mVailFactory = new VailFactory(that, Integer.valueOf(LOGIN_LOGIN_VALICODE_VALIDMINUTES));
        mThirdLoginRequestData = (ThirdAccountLoginRequestData) getIntent().getSerializableExtra(ARG_PARAMS);
        setTitle("绑定手机号");
        mVailCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 6 enables submit; 5 or 7 characters disable it. The
                // label is reset to "确定" on every change.
                if (s.length() == 6) {
                    setLoginButtonStyle("确定", true);
                } else {
                    setLoginButtonStyle("确定", false);
                }
            }
        });
        mTelephoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the number before each edit, but only while the code button is enabled,
                // so afterTextChanged can tell whether a sendable number was altered.
                if (mVailCodeText.isEnabled()) {
                    oldTelephoneNumber = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the countdown runs, typing neither enables the button nor changes its
                // label, so the seconds display stays intact.
                if (mCountDownTimer.isFinished()) {
                    setVailCodeButtonEnable(isTelephoneNumber(s));
                    // When an already sendable number is edited into a different one, the label
                    // returns to the initial prompt, so a "重新发送" left from an earlier send does
                    // not carry over to the new number.
                    if (!TextUtils.isEmpty(oldTelephoneNumber) && mVailCodeText.isEnabled()
                            && !TextUtils.equals(oldTelephoneNumber, s.toString())) {
                        setVailCodeButtonText("获取验证码");
                    }
                }
            }
        });
    }

    private void setLoginButtonStyle(String content, boolean isEnabled) {
        mLoginButton.setText(content);
        // Restyles only when the enabled state actually changes; the text is set on every call.
        if (isEnabled != mLoginButton.isEnabled()) {
            if (isEnabled) {
                mLoginButton.setTextColor(getResources().getColor(android.R.color.white));
                mLoginButton.setBackgroundResource(R.color.colorPrimary);
            } else {
                mLoginButton.setBackgroundResource(R.color.color_sep);
                mLoginButton.setTextColor(getResources().getColor(R.color.txt_font_666666));
            }
            mLoginButton.setEnabled(isEnabled);
        }
    }

    @OnClick(R.id.vail_text)
    void getVailCode() {
        UmengEvent.onEvent(that, UmengEvent.USER_BIND_SENDVALICODE);
        String telephone = mTelephoneEdit.getText().toString();
        // The value VailFactory returns for this number goes out with the send request. Submit
        // asks for it again under the same number, so both steps must use identical phone text.
        String vailCode = mVailFactory.getVailCode(telephone);
        mVailCodeEdit.requestFocus();
        // Clearing the field also disables submit through the code watcher, because the length
        // drops to 0.
        mVailCodeEdit.setText("");
        LoginApi.getInstance().sendBindCode(this, vailCode, telephone, new ResponseCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // The countdown starts when the request begins, not on success; onFailure cancels
                // it and offers a resend.
                mCountDownTimer.start();
            }

            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                mCountDownTimer.cancel();
                ToastUtils.showToast(BindPhoneActivity.this, "验证码发送失败");
                setVailCodeButtonText("重新发送");
            }
        });
    }

    @OnClick(R.id.login_button)
    void bindMobilephoneAndLogin() {
        UmengEvent.onEvent(that, UmengEvent.USER_BIND_SUBMIT);
        String telephoneNumber = mTelephoneEdit.getText().toString();
        String vailCode = mVailCodeEdit.getText().toString();
        // Because of short-circuiting, only the phone-number toast appears when both checks fail.
        if (!isCompleteMobilePhone(telephoneNumber) || !isCompleteVailCode(vailCode)) {
            return;
        }
        // Stops with a prompt to request a code first when VailFactory reports nothing for this
        // number.
        if (mVailFactory.isNull(telephoneNumber)) {
            ToastUtils.showToast(this, "登录/注册前请先获取验证码~");
            return;
        }
        setLoading(true);
        // Longitude and latitude are stored as strings and parsed with Double.valueOf; null or
        // non-numeric values throw before any request is made.
        LoginApi.getInstance().thirdAccountBindMobileLogin(this, telephoneNumber, mVailFactory.getVailCode(telephoneNumber), vailCode,
                mThirdLoginRequestData.getThirdPlatID(), mThirdLoginRequestData.getThirdPlatName(), mThirdLoginRequestData.getUniqueID(),
                mThirdLoginRequestData.getThirdPlatNickName(), mThirdLoginRequestData.getThirdPlatHeadImg(), mThirdLoginRequestData.getGenderID(),
                mThirdLoginRequestData.getGenderName(), Double.valueOf(mThirdLoginRequestData.getLogLontitude()), Double.valueOf(mThirdLoginRequestData.getLogLatitude()),
                mThirdLoginRequestData.getLogCityCode(), mThirdLoginRequestData.getLogCityName(), mThirdLoginRequestData.getPushDeviceToken(),
                String.valueOf(mVailFactory.generateTime()), new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LoginResponseData data = JSON.parseObject(response, LoginResponseData.class);
                        updateLocalUserStorage(data);
                        ToastUtils.showToast(BindPhoneActivity.this, "登陆成功");
                        LoginActivity.close();
                        BindPhoneActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        ToastUtils.showToast(BindPhoneActivity.this, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Loading is cleared here rather than in onSuccess or onFailure.
                        setLoading(false);
                    }
                });
    }

    /**
     * Traces: "13800000000" returns true; "23800000000" sets a field error and returns false;
     * fewer than 11 characters return false with no error shown.
     */
    private boolean isTelephoneNumber(Editable s) {
        boolean isLegalNumber = false;
        int length = s.length();
        if (length >= 11) {
            String telePhoneString = s.toString();
            if (!telePhoneString.startsWith("1")) {
                mTelephoneEdit.setError("请输入正确的手机号码");
            } else {
                isLegalNumber = true;
            }
        }
        return isLegalNumber;
    }

    public boolean isCompleteVailCode(String vailCode) {
        boolean state = true;
        int codeLength = vailCode.length();
        if (codeLength < 6) {
            ToastUtils.showToast(this, "请输入完整的验证码");
            state = false;
        }
        return state;
    }

    public boolean isCompleteMobilePhone(String telephoneNumber) {
        boolean state = true;
        int numberLength = telephoneNumber.length();
        if (numberLength < 11) {
            ToastUtils.showToast(this, "请输入完整的手机号");
            state = false;
        }
        return state;
    }

    private void setVailCodeButtonText(String content) {
        mVailCodeText.setText(content);
    }

    private void setVailCodeButtonEnable(boolean isEnable) {
        if (mVailCodeText.isEnabled() != isEnable) {
            mVailCodeText.setEnabled(isEnable);
            mVailCodeText.setBackgroundResource(isEnable ? R.color.colorPrimary : R.color.color_sep);
            mVailCodeText.setTextColor(isEnable ? getResources().getColor(android.R.color.white) : getResources().getColor(R.color.txt_font_666666));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        mCountDownTimer.cancel();
    }

    /**
     * This and the interval must be declared above mCountDownTimer, because field initializers run
     * in order; moved below it, the timer would be built with both values still 0.
     */
    private long mMillisInFuture = 1000 * 60;
    private long mCountDownInterval = 1000;
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setVailCodeButtonEnable(false);
            // Whole seconds remaining, so 45000 ms shows "45秒".
            setVailCodeButtonText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("重新发送");
        }
    };
    /**
     * Starts empty, so the label reset in afterTextChanged is skipped until a sendable number has
     * been captured.
     */
    private String oldTelephoneNumber = "";

    /**
     * Puts the serialized third-party login data under ARG_PARAMS, which onCreate reads back.
     */
    public static final void start(Activity activity, ThirdAccountLoginRequestData commitData) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(ARG_PARAMS, commitData);
        activity.startActivity(intent);
    }
}
