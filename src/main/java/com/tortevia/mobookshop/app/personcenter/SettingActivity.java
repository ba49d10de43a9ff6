/*
 * Settings page that opens fixed web pages for about-us, the user agreement, deposit notes and the
 * recharge agreement, and logs the user out after a confirmation dialog. Each handler first
 * records an analytics event through UmengEvent, then acts. Logout clears the locally stored user,
 * posts a LocalDataChangeEvent on EventBus, closes the personal center and leaves this page.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import butterknife.OnClick;

import com.tortevia.library.utils.AppUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.event.LocalDataChangeEvent;
import com.tortevia.mobookshop.umeng.UmengEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * desc  : 设置页
 */
public class SettingActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        UmengEvent.onEvent(this, UmengEvent.BASE_ACTIVITY_SETTING);

    }

    //退出登录
    @OnClick(R.id.logout_button)
    void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否真的要退出登录么？");
        // Cancelling only dismisses the dialog; no data is touched.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UmengEvent.onEvent(that, UmengEvent.USER_LOGOUT_QUIT);
                // The local user is cleared and the change event posted before the personal center
                // is closed and this page is left.
                postLogoutEvent();
                PersonCenterActivity.close();
                onBackPressed();
            }
        });
        builder.create().show();
    }

    /**
     * 清除本地用户数据并通知数据变更
     */
    private void postLogoutEvent() {
        // Clearing comes before the post, so any subscriber that reads user data when it receives
        // LocalDataChangeEvent sees the logged-out state.
        DataClient.user(this).clear();
        EventBus.getDefault().post(new LocalDataChangeEvent());
    }

    //关于我们
    @OnClick(R.id.panel_about_us)
    void toAboutUsPage() {
        UmengEvent.onEvent(this, UmengEvent.H5_SETTING_ABOUTUS);
        // The app's version name is appended as the v query parameter. If reading it throws, the
        // page is not opened and a toast reports the failure instead.
        try {
            final String url = "http://www.reader.example/m/html/declare/aboutus.html?v=" + AppUtils.getVersionName(this);
            WebActivity.start(this, url, "关于我们");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "App 版本号获取失败");
        }
    }

    //用户协议
    @OnClick(R.id.panel_agreement)
    void toAgreementPage() {
        UmengEvent.onEvent(this, UmengEvent.H5_SETTING_CONTRACT);
        // Unlike the about-us page, this page and the two below use fixed URLs with no version
        // parameter.
        WebActivity.start(this, "http://www.reader.example/m/html/declare/agreement.html", "用户协议");
    }

    //押金说明
    @OnClick(R.id.panel_deposit)
    void toDeposit() {
        UmengEvent.onEvent(this, UmengEvent.H5_SETTING_DEPOSIT);
        WebActivity.start(this, "http://www.reader.example/m/html/declare/deposit.html", "押金说明");
    }

    //充值协议
    @OnClick(R.id.panel_rental)
    void toRental() {
        UmengEvent.onEvent(this, UmengEvent.H5_SETTING_RENTAL);
        WebActivity.start(this, "http://www.reader.example/m/html/declare/rental.html", "充值协议");
    }

    /**
     * 设置页
     */
    public static final void start(Activity activity) {
        // Starts this page from the given activity with no extras.
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
