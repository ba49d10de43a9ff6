/*
 * Account panel for a logged-in user, shown by PersonCenterActivity. setupUI copies book counts,
 * reading time, percentile, balance and borrowing numbers from local user data into the views, and
 * runs again whenever the activity forwards onLocalDataChanged. Each panel click opens another
 * screen: wallet, settings, user guide, share, or one of the two book lists. Each book list is
 * guarded by a toast when its count is zero.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.library.utils.ToastUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseFragment;
import com.tortevia.mobookshop.app.book.returnbook.CurrentBorrowBooksActivity;
import com.tortevia.mobookshop.app.book.returnbook.TobeBorrowBooksActivity;
import com.tortevia.mobookshop.app.recharge.WalletActivity;
import com.tortevia.mobookshop.app.share.ShareActivity;
import com.tortevia.mobookshop.app.web.WebActivity;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.tortevia.mobookshop.view.AnimationTextView;

/**
 * 个人中心界面
 */
public class PersonCenterFragment extends BaseFragment {
    /**
     * All six view fields are assigned by PersonCenterFragment_ViewBinding; setupUI writes to
     * every one of them.
     */
    @BindView(R.id.read_book_num_text)
    AnimationTextView mBookNumText;
    @BindView(R.id.read_book_time_text)
    AnimationTextView mReadTimeText;
    @BindView(R.id.percent_text)
    AnimationTextView mPercentText;
    @BindView(R.id.balance_text)
    TextView mBalanceText;
    @BindView(R.id.rented_text)
    TextView mRentedText;
    @BindView(R.id.renting_text)
    TextView mRentingText;

    public static PersonCenterFragment newInstance() {
        Bundle args = new Bundle();
        PersonCenterFragment fragment = new PersonCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_person_info;
    }

    /**
     * The first fill happens here; later refreshes come through onLocalDataChanged.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLocalDataChanged() {
        super.onLocalDataChanged();
        setupUI();
    }

    private void setupUI() {
        mBookNumText.setValue(getLocalUserData().getReadedBookNum());
        // Minutes are divided by 60 so the counter shows hours.
        mReadTimeText.setValue(getLocalUserData().getReadMinutes() / 60);
        mPercentText.setValue(getLocalUserData().getReadNumBeyond(), "%");
        // Values are set on all three counters before any animation is started.
        mBookNumText.start();
        mReadTimeText.start();
        mPercentText.start();

        // The balance is kept in hundredths and shown in yuan: 1250 becomes "12.5元", and the float
        // division keeps the fraction.
        mBalanceText.setText(getLocalUserData().getBalance() / 100f + "元");
        // A zero count shows an empty label instead of "0本"; a count of 3 shows "3本". The renting
        // label follows the same rule.
        mRentedText.setText(getLocalUserData().getReadedBookNum() == 0 ? "" :  getLocalUserData().getReadedBookNum() + "本");
        mRentingText.setText(getLocalUserData().getReadingBookNum() == 0 ? "" :  getLocalUserData().getReadingBookNum() + "本");
    }

    @OnClick(R.id.panel_wallet)
    void toWallet() {
        // Passes the current balance on to the wallet screen.
        WalletActivity.start(getActivity(), getLocalUserData().getBalance());
    }

    @OnClick(R.id.panel_to_be_borrow_books)
    void toRentedBook() {
        // With no read books there is nothing to list, so a toast replaces navigation.
        if (getLocalUserData().getReadedBookNum() == 0) {
            ToastUtils.showToast(getContext(), "您并没有看过的图书哟~");
        } else {
            TobeBorrowBooksActivity.start(getActivity());
        }
    }

    @OnClick(R.id.panel_setting)
    void toSetting() {
        SettingActivity.start(getActivity());
    }

    @OnClick(R.id.panel_current_borrow_books)
    void toRentingBook() {
        // Same guard for books currently being read: a zero count shows a toast instead of opening
        // the list.
        if (getLocalUserData().getReadingBookNum() == 0) {
            ToastUtils.showToast(getContext(), "您并没有正在看的图书哟~");
        } else {
            CurrentBorrowBooksActivity.start(getActivity());
        }
    }

    @OnClick(R.id.panel_user_guide)
    void toUserGuide() {
        // The event is reported before the guide page opens.
        UmengEvent.onEvent(getContext(), UmengEvent.H5_USER_GUIDE);
        WebActivity.start(getActivity(), "http://www.library.example/m/html/userguide/index.html", "用户指南");
    }

    @OnClick(R.id.panel_share)
    void onShareClick() {
        ShareActivity.start(getActivity());
    }

}
