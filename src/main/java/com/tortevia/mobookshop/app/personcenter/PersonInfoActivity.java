/*
 * Shows the signed-in user's profile from local user data: nickname, mobile number, a circular
 * avatar and whether WeChat and QQ accounts are bound. The companion binding class fills the
 * annotated view fields. setupUI then copies the values into those fields once, during onCreate,
 * so later changes to local data do not appear until the page is created again.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;

/**
 * desc  : 个人信息页
 */
public class PersonInfoActivity extends ToolbarActivity {

    @BindView(R.id.nick_name)
    TextView mNicknameText;
    @BindView(R.id.real_name)
    TextView mRealnameText;
    @BindView(R.id.mobile_text)
    TextView mMobileText;
    @BindView(R.id.photo_image)
    ImageView mPhotoImage;
    @BindView(R.id.wechat_bind_text)
    TextView mWechatBindText;
    @BindView(R.id.qq_bind_text)
    TextView mQQBindText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // setupUI writes to the bound views, so it has to come after setContentView inflates the
        // layout they are found in.
        setupUI();
    }

    /**
     * 初始化UI及数据
     */
    private void setupUI() {
        setTitle("个人信息");
        mNicknameText.setText(getLocalUserData().getNickname());
        mMobileText.setText(getLocalUserData().getMobilePhone());
        ImageUtils.bindCircle(PersonInfoActivity.this, mPhotoImage,
                getLocalUserData().getImagePath(), R.mipmap.touxiang_big);
        // Only the exact string "1" counts as bound; null, empty or any other value shows the
        // unbound label. The QQ line below uses the same rule.
        mWechatBindText.setText(TextUtils.equals(getLocalUserData().getWechatBind(), "1") ? "已绑定" : "未绑定");
        mQQBindText.setText(TextUtils.equals(getLocalUserData().getQQBind(), "1") ? "已绑定" : "未绑定");
    }

    /**
     * 个人信息页
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        activity.startActivity(intent);
    }
}
