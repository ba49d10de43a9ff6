/*
 * Runs a login screen with two paths: a phone number plus an SMS verification code, or a QQ/WeChat
 * account. On the phone path, a valid number enables the code button. getVailCode asks VailFactory
 * for a code tied to that number, sends it through LoginApi and starts a 60-second countdown.
 * login() checks input lengths and that a code was requested, then starts location;
 * onLocationSuccess finishes the request with the coordinates. On the QQ/WeChat path,
 * myAuthListener receives the platform profile and buildRequestData merges it with the cached
 * location and push ID. Either path stores the returned user and leaves via onBackPressed.
 */
package com.tortevia.mobookshop.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.factory.VailFactory;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.tools.MyCountDownTimer;
import com.tortevia.library.tools.MyTextWatcher;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.request.ThirdAccountLoginRequestData;
import com.tortevia.mobookshop.entities.response.LoginResponseData;
import com.tortevia.mobookshop.httpapi.LoginApi;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so
     * destroying an older screen does not drop a newer screen's reference used by close().
     */
    private static LoginActivity instance;// static，用于全局关闭
    @BindView(R.id.login_toolbar)
    Toolbar mLoginToolbar;
    @BindView(R.id.vail_text)
    TextView mVailCodeText;
    @BindView(R.id.telephone_edit)
    EditText mTelephoneEdit;
    @BindView(R.id.vail_edit)
    EditText mVailCodeEdit;
    @BindView(R.id.login_button)
    Button mLoginButton;
    // 凭证
    private VailFactory mVailcodeFactory;

    // 倒计时为60秒，隔一秒触发一次回调
    private long mMillisInFuture = 1000 * 60;
    private long mCountDownInterval = 1000;
    /**
     * Each tick keeps the code button disabled and shows whole seconds left by integer division,
     * e.g. 59400 ms gives "59秒"; on finish the button is re-enabled with "重新发送".
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setVailCodeButtonEnable(false);
            setVailCodeButtonText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("重新发送");
        }
    };
    // 用于存储修改手机号之前的手机号
    private String oldTelephoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The factory later returns and checks the app-side code for each phone number and
        // supplies generateTime() for the phone login request.
        mVailcodeFactory = new VailFactory(that, Integer.valueOf(LOGIN_LOGIN_VALICODE_VALIDMINUTES));
        // 存储推送id
        DataClient.push(this).putID(JPushInterface.getRegistrationID(this));
        // 记录当前实例
        instance = this;

        mLoginToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Start state: the code button stays off until a valid number is typed, and the login
        // button stays off until the code field holds six characters.
        setVailCodeButtonEnable(false);
        setVailCodeButtonText("获取验证码");
        setLoginButtonStyle("确定", false);

        mVailCodeEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly six characters enable login; five or seven disable it.
                if (s.length() == 6) {
                    setLoginButtonStyle("确定", true);
                } else {
                    setLoginButtonStyle("确定", false);
                }
            }
        });
        mTelephoneEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mVailCodeText.isEnabled()) {
                    oldTelephoneNumber = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a countdown runs, phone edits leave the button alone. After it ends, the
                // button follows isTelephoneNumber. If it stays enabled and the text changed from
                // the captured value, the label resets, e.g. from "重新发送" back to "获取验证码".
                if (mCountDownTimer.isFinished()) {
                    setVailCodeButtonEnable(isTelephoneNumber(s));
                    if (!TextUtils.isEmpty(oldTelephoneNumber)) {
                        if (mVailCodeText.isEnabled() && !TextUtils.equals(oldTelephoneNumber, s.toString())) {
                            setVailCodeButtonText("获取验证码");
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only for at least 11 characters starting with "1". Shorter input returns false
     * without an error. For example, "23456789012" returns false and puts an error on the field.
     */
    private boolean isTelephoneNumber(Editable s) {
        boolean result = false;
        if (s.length() >= 11) {
            if (!s.toString().startsWith("1")) {
                mTelephoneEdit.setError("请输入正确的手机号码");
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    private void setVailCodeButtonText(String s) {
        mVailCodeText.setText(s);
    }

    /**
     * Skips restyling when the state is unchanged, since the countdown calls this every second.
     */
    private void setVailCodeButtonEnable(boolean isEnabled) {
        if (mVailCodeText.isEnabled() == isEnabled) {
            return;
        }
        mVailCodeText.setEnabled(isEnabled);
        mVailCodeText.setBackgroundResource(isEnabled ? R.color.colorPrimary : R.color.color_sep);
        mVailCodeText.setTextColor(isEnabled ? getResources().getColor(android.R.color.white) : getResources().getColor(R.color.txt_font_666666));
    }

    /**
     * The code comes from the factory for the current phone text. The code field is cleared and
     * focused before the request is sent.
     */
    @OnClick(R.id.vail_text)
    void getVailCode() {
        UmengEvent.onEvent(that, UmengEvent.USER_LOGIN_SENDVALICODE);
        String phone = mTelephoneEdit.getText().toString();
        String generateVail = mVailcodeFactory.getVailCode(phone);
        mVailCodeEdit.requestFocus();
        mVailCodeEdit.setText("");

        LoginApi.getInstance().sendLoginCode(this, generateVail, phone, new ResponseCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // The countdown starts when the request begins. It is cancelled and the button
                // re-enabled only on failure; the empty onSuccess lets it run on.
                mCountDownTimer.start();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                mCountDownTimer.cancel();
                ToastUtils.showToast(LoginActivity.this, "验证码发送失败");
                setVailCodeButtonText("重新发送");
                setVailCodeButtonEnable(true);
            }

            @Override
            public void onSuccess(String decode) {

            }
        });
    }

    /**
     * Length checks show their own toasts. isNull on the factory blocks login when no code was
     * requested for this number. Otherwise loading is shown, and the login continues in
     * onLocationSuccess or stops in onLocationFailure.
     */
    @OnClick(R.id.login_button)
    void login() {
        UmengEvent.onEvent(that, UmengEvent.USER_LOGIN_SUBMIT);
        String phoneNumber = mTelephoneEdit.getText().toString();
        String vailCode = mVailCodeEdit.getText().toString();
        if (!isCompleteMobilePhone(phoneNumber) || !isCompleteVailCode(vailCode)) {
            return;
        }
        if (mVailcodeFactory.isNull(phoneNumber)) {
            ToastUtils.showToast(this, "登录/注册前请先获取验证码~");
        } else {
            setLoading(true);
            startLocation();//获取定位信息后进行登录
        }
    }

    @OnClick(R.id.agreement_text)
    void toAgreement(){// 跳转到用户须知
        WebActivity.start(this, "http://www.shop.example/m/html/declare/agreement.html", "用户协议");
    }

    /**
     * Profile retrieval runs only if the QQ app is installed; the result arrives in
     * myAuthListener.
     */
    @OnClick(R.id.login_qq_image)
    void loginByQQ() {
        UmengEvent.onEvent(that, UmengEvent.USER_LOGIN_QQ);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        if (umShareAPI.isInstall(that, SHARE_MEDIA.QQ)) {
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, myAuthListener);
        } else {
            ToastUtils.showToast(that, "您还没有安装QQ，请尝试其他登陆~");
        }
    }

    /**
     * Same flow as loginByQQ, for WeChat.
     */
    @OnClick(R.id.login_wechat_image)
    void loginByWechat() {
        UmengEvent.onEvent(that, UmengEvent.USER_LOGIN_WECHAT);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        if (umShareAPI.isInstall(that, SHARE_MEDIA.WEIXIN)) {
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, myAuthListener);
        } else {
            ToastUtils.showToast(that, "您还没有安装微信，请尝试其他登陆~");
        }
    }

    private UMAuthListener myAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Shows loading, builds the request and sends it. The coordinates held as strings in the
        // request data are parsed back to doubles with Double.valueOf.
        @Override
        public void onComplete(final SHARE_MEDIA share_media, final int action, final Map<String, String> map) {
            setLoading(true);
            ThirdAccountLoginRequestData data = buildRequestData(share_media, map);
            LoginApi.getInstance().thirdAccountLogin(that, data.getThirdPlatID(), data.getThirdPlatName(), data.getUniqueID(), data.getThirdPlatNickName(), data.getThirdPlatHeadImg(), data.getGenderID(), data.getGenderName(), Double.valueOf(data.getLogLontitude()), Double.valueOf(data.getLogLatitude()), data.getLogCityCode(), data.getLogCityName(), data.getPushDeviceToken(), new ResponseCallback() {
                @Override
                public void onSuccess(String decode) {
                    LoginResponseData responseData = JSON.parseObject(decode, LoginResponseData.class);
                    updateLocalUserStorage(responseData);
                    onBackPressed();
                }

                @Override
                public void onFailure(String msg, String code) {
                    super.onFailure(msg, code);
                    // Code "11009" opens BindPhoneActivity with request data rebuilt from the same
                    // platform and map; any other failure shows the server message.
                    if (TextUtils.equals(code, "11009")) {
                        ThirdAccountLoginRequestData data = buildRequestData(share_media, map);
                        BindPhoneActivity.start(LoginActivity.this,data);
                    } else {
                        ToastUtils.showToast(LoginActivity.this, msg);
                    }
                }

                // Hides loading after the request completes, whatever the outcome.
                @Override
                public void onFinish() {
                    super.onFinish();
                    setLoading(false);
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    AlertDialog.Builder builder = new AlertDialog.Builder(that);
                    builder.setMessage("网络连接失败！");
                    // Retry calls onComplete again with the same platform, action and map, so the
                    // request is rebuilt and resent.
                    builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onComplete(share_media, action, map);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showToast(that, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * Platform ID comes from the enum name through PlatformUtils. Profile fields come from the map
     * keys "uid", "name", "iconurl" and "gender". The coordinates and city come from the cached
     * location, and the push token from DataClient.
     */
    private ThirdAccountLoginRequestData buildRequestData(SHARE_MEDIA share_media, Map<String, String> map) {
        ThirdAccountLoginRequestData data = new ThirdAccountLoginRequestData();
        int thirdPlatID = PlatformUtils.getID(share_media.name());
        String thirdPlatName = PlatformUtils.getName(thirdPlatID);
        String uniqueID = map.get("uid");
        String thirdPlatNickName = map.get("name");
        String thirdPlatHeadImg = map.get("iconurl");
        String gender = map.get("gender");
        // "男" maps to "1" and "女" to "2"; null or any other value maps to "0", while genderName
        // keeps the raw value.
        String genderId = TextUtils.equals("男", gender) ? "1" : TextUtils.equals("女", gender) ? "2" : "0";
        String genderName = gender;
        double logLontitude = DataClient.location(this).getData().getLng();
        double logLatitude = DataClient.location(this).getData().getLat();
        String logCityCode = DataClient.location(this).getData().getCityCode();
        String logCityName = DataClient.location(this).getData().getCityName();
        data.setThirdPlatID(String.valueOf(thirdPlatID));
        data.setThirdPlatName(thirdPlatName);
        data.setUniqueID(uniqueID);
        data.setThirdPlatNickName(thirdPlatNickName);
        data.setThirdPlatHeadImg(thirdPlatHeadImg);
        data.setGenderID(genderId);
        data.setGenderName(genderName);
        data.setLogLontitude(String.valueOf(logLontitude));
        data.setLogLatitude(String.valueOf(logLatitude));
        data.setLogCityCode(logCityCode);
        data.setLogCityName(logCityName);
        data.setPushDeviceToken(DataClient.push(this).getID());
        return data;
    }

    /**
     * Reads both fields again at this moment and fetches the factory's code for the phone now
     * entered. Both the app-side code and the typed code are sent.
     */
    @Override
    public void onLocationSuccess(String cityCode, String cityName, double lat, double lng) {
        super.onLocationSuccess(cityCode, cityName, lat, lng);
        String mobilePhone = mTelephoneEdit.getText().toString();
        String vailCodeByHint = mVailCodeEdit.getText().toString();
        String appVailCode = mVailcodeFactory.getVailCode(mobilePhone);
        login(mobilePhone, appVailCode, vailCodeByHint, lng, lat, cityCode, cityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI so it can process the result of the QQ/WeChat
        // authorization screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLocationFailure() {
        super.onLocationFailure();
        ToastUtils.showToast(this, "定位失败，请稍后再进行登录！");
    }

    /**
     * Sends the factory's generateTime() as a string alongside both codes and the push token. On
     * success it stores the parsed user and goes back. On failure it shows the message, and
     * onFinish hides loading.
     */
    private void login(String mobilePhone, String appVailCode, String userVailCode, double lontitude, double latitude, String cityCode, String cityName) {
        String pushDeviceToken = DataClient.push(this).getID();
        LoginApi.getInstance().mobileValicodeLogin(this, mobilePhone, appVailCode, userVailCode, lontitude, latitude, cityCode, cityName, pushDeviceToken, String.valueOf(mVailcodeFactory.generateTime()), new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                LoginResponseData data = JSON.parseObject(decode, LoginResponseData.class);
                updateLocalUserStorage(data);
                onBackPressed();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                ToastUtils.showToast(LoginActivity.this, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setLoading(false);
            }
        });
    }

    /**
     * Text is always set. Colors and the enabled flag change only when the requested state differs
     * from the current one.
     */
    private void setLoginButtonStyle(String text, boolean isEnable) {
        mLoginButton.setText(text);
        if (isEnable != mLoginButton.isEnabled()) {
            if (isEnable) {
                mLoginButton.setTextColor(getResources().getColor(android.R.color.white));
                mLoginButton.setBackgroundResource(R.color.colorPrimary);
            } else {
                mLoginButton.setBackgroundResource(R.color.color_sep);
                mLoginButton.setTextColor(getResources().getColor(R.color.txt_font_666666));
            }
            mLoginButton.setEnabled(isEnable);
        }
    }

    /**
     * Checks only the length: 11 or more characters pass.
     */
    public boolean isCompleteMobilePhone(String phoneNumber) {
        if (phoneNumber.length() < 11) {
            ToastUtils.showToast(this, "请输入完整的手机号");
            return false;
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop touching this activity's views after it is
        // destroyed.
        mCountDownTimer.cancel();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 判断验证码是否完整
     *
     * @param vailCode 用户输入的验证码
     * @return boolean true-合法, false-不合法
     */
    public boolean isCompleteVailCode(String vailCode) {
        // Six or more characters pass; the login button is already enabled only at exactly six.
        if (vailCode.length() < 6) {
            ToastUtils.showToast(this, "请输入完整的验证码");
            return false;
        }
        return true;
    }

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    public static final void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the registered screen, if any; does nothing when no LoginActivity is live.
     */
    public static final void close() {
        if (instance != null) {
            instance.finish();
        }
    }
}
