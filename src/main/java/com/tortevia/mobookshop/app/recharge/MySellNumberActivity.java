/*
 * Membership page that shows the user's avatar and display name from local user data and leads to
 * the membership pay page. When the nickname is null or empty, the masked mobile number is shown
 * in its place.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;

/**
 * desc  : 我的畅读会员页
 */
public class MySellNumberActivity extends ToolbarActivity {

    @BindView(R.id.photo_image)
    ImageView mPhotoImage;
    @BindView(R.id.nickname_text)
    TextView mNicknameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sell_number);
        setTitle("我的畅读会员");
        setupUI();
    }

    /**
     * 初始化UI及数据
     */
    private void setupUI() {
        String name = getLocalUserData().getNickname();
        // 手机号中间四位打码
        String mobilePhone = getLocalUserData().getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        name = TextUtils.isEmpty(name) ? mobilePhone : name;
        mNicknameText.setText(name);
        final String imagePath = getLocalUserData().getImagePath();
        ImageUtils.bindCircle(that, mPhotoImage, imagePath, R.mipmap.touxiang_big);
    }

    @OnClick(R.id.recharge_text)
    void rechargerPage(){
        // The recharge entry opens the membership pay page.
        SellNumberPayActivity.start(that);
    }

    /**
     * 我的畅读会员页
     */
    public static final void start(Activity activity) {
        // Starts the page with no extras; everything it shows comes from local user data.
        Intent intent = new Intent(activity, MySellNumberActivity.class);
        activity.startActivity(intent);
    }
}
