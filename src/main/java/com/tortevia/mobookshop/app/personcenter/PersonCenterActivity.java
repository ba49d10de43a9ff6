/*
 * Person center screen. The header shows either the logged-in user's nickname, credit and photo or
 * a login prompt, and the content area holds PersonCenterFragment when logged in or
 * BorrowBooksRulerFragment otherwise. onResume checks isLogin and rebuilds both through
 * setUpFragmentByUserStatus each time the screen returns, so coming back from LoginActivity shows
 * the new state. Changes to local user data are passed on to the account fragment. A static
 * reference to the live instance lets other code finish the screen through close.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.StatusUtils;
import com.tortevia.library.utils.ViewUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.app.login.LoginActivity;
import com.tortevia.mobookshop.umeng.UmengEvent;

public class PersonCenterActivity extends BaseActivity {
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;
    private TextView mTitleText;
    private LinearLayout mUserLoginContent;
    private ImageView mPhotoImage;
    @BindView(R.id.nickname_text)
    TextView mNicknameText;
    @BindView(R.id.credit_text)
    TextView mCreditText;
    @BindView(R.id.content_user_withoutlogin)
    LinearLayout mWithoutLoginPanel;
    @BindView(R.id.content_user_login)
    LinearLayout mLoginPanel;
    /**
     * Each fragment is created on first need and then reused every time the login state swaps it
     * back in.
     */
    private PersonCenterFragment mPersonInfoFragment;
    private BorrowBooksRulerFragment mBorrowBooksRulerFragment;

    /**
     * Holds the last instance created, the one open, so close() finishes it; cleared at its destroy.
     */
    private static PersonCenterActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so close() can reach this screen as soon as it exists.
        instance = this;

        StatusUtils.setWindowStatusBarColor(this, R.color.color_app_person_center);
        setContentView(R.layout.activity_person_center);

        mAppBarLayout = findViewById(R.id.person_center_app_bar_layout);
        mToolbar = findViewById(R.id.person_center_toolbar);
        mTitleText = findViewById(R.id.person_center_title_text);
        mUserLoginContent = findViewById(R.id.content_user_login);
        mPhotoImage = findViewById(R.id.photo_image);

        // Fades the toolbar out and back in while the app bar collapses, switching the title at
        // the halfway point.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Half the total scroll range is the switch point; for a range of 400, maxScroll
                // is 200.
                int maxScroll = appBarLayout.getTotalScrollRange() / 2;
                float percentage = 0;
                verticalOffset = Math.abs(verticalOffset);

                if (verticalOffset < maxScroll) {
                    // In the first half alpha falls from 1 toward 0: an offset of 50 gives 1 -
                    // 50/200 = 0.75 with the first title.
                    percentage = 1 - (float) verticalOffset / maxScroll;
                    mTitleText.setText("摩布图书");
                } else {
                    // In the second half alpha rises from 0: an offset of 300 gives (300 - 200) /
                    // 200 = 0.5, and 400 gives 1, with the second title.
                    percentage = ((float) (verticalOffset - maxScroll) / maxScroll);
                    mTitleText.setText("个人中心");
                }
                mToolbar.setAlpha(percentage);
            }
        });

        findViewById(R.id.return_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves like the system back button.
                onBackPressed();
            }
        });

        UmengEvent.onEvent(this, UmengEvent.USER_ACTIVITY_PERSONCENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer instance has replaced the reference, so destroying an older
        // screen does not drop the current one.
        if (instance == this) {
            instance = null;
        }
    }

    private void setupUI() {
        // isLogin is read fresh on each call, so the chosen layout always matches the current
        // login state.
        setUpFragmentByUserStatus(isLogin());
    }

    /**
     * The photo and the login text follow the same rule: when logged in they open
     * PersonInfoActivity, otherwise LoginActivity.
     */
    @OnClick(R.id.photo_image)
    void onPhotoImageClick() {
        if (isLogin()) {
            PersonInfoActivity.start(that);
        } else {
            LoginActivity.start(that);
        }
    }

    @OnClick(R.id.enter_login_text)
    void onEnterLoginText() {
        if (isLogin()) {
            PersonInfoActivity.start(that);
        } else {
            LoginActivity.start(that);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the header and fragment follow a login or
        // logout done on another screen.
        setupUI();
    }

    @Override
    protected void onLocalDataChanged() {
        super.onLocalDataChanged();
        // The account fragment exists only after a logged-in setup, so before that there is
        // nothing to refresh.
        if (mPersonInfoFragment != null) {
            mPersonInfoFragment.onLocalDataChanged();
        }
    }

    private void setUpFragmentByUserStatus(boolean isLogin) {
        // Each call commits a replace into content_fragment, so the container holds only the
        // fragment chosen here, together with the matching header panel.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isLogin) {
            onUserLogin();
            if (mPersonInfoFragment == null) {
                mPersonInfoFragment = PersonCenterFragment.newInstance();
            }
            transaction.replace(R.id.content_fragment, mPersonInfoFragment);
        } else {
            onWithoutUserLogin();
            if (mBorrowBooksRulerFragment == null) {
                mBorrowBooksRulerFragment = BorrowBooksRulerFragment.newInstance();
            }
            transaction.replace(R.id.content_fragment, mBorrowBooksRulerFragment);
        }
        transaction.commit();
    }

    @OnClick(R.id.credit_text)
    void onCreditClick() {
        CreditScoreActivity.start(this);
    }

    protected void onUserLogin() {
        ViewUtils.dismiss(mWithoutLoginPanel);
        ViewUtils.show(mLoginPanel);
        String nickName = getLocalUserData().getNickname();
        // 手机号中间四位打码显示
        String mobile = getLocalUserData().getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // Falls back to the masked number when the nickname is null or empty.
        mNicknameText.setText(TextUtils.isEmpty(nickName) ? mobile : nickName);
        mCreditText.setText("信用积分 " + getLocalUserData().getCreditScore() + " >");
        String picPath = getLocalUserData().getImagePath();
        // Loads the stored image path as a circular image and passes a mipmap default avatar along
        // with it.
        ImageUtils.bindCircle(this, mPhotoImage, picPath, R.mipmap.touxiang_big);
    }

    protected void onWithoutUserLogin() {
        ViewUtils.dismiss(mLoginPanel);
        ViewUtils.show(mWithoutLoginPanel);
        // The logged-out header shows a fixed mipmap image instead of a user photo.
        ImageUtils.bind(this, mPhotoImage, R.mipmap.touxiang_hui);
    }

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, PersonCenterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Does nothing when no instance is live.
     */
    public static final void close() {
        if (instance != null) {
            instance.finish();
        }
    }
}
