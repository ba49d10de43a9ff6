/*
 * Shows the book found in a grid and runs the unlock-and-borrow exchange for it. onCreate reads
 * the grid number and the serialized query result from the intent, copies the cabin, grid, stock
 * and book keys out of it and fills the views. The unlock button sends the open request. Its
 * success stores the order key, starts a countdown timer that polls the unlock result on each
 * tick, and shows a progress dialog whose buttons confirm the rental or repeal the order. The
 * rental ends in onRentalBookSuccess, which closes this screen and opens RentBookResultActivity.
 */
package com.tortevia.mobookshop.app.book.rentbook;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.dialog.DialogHelper;
import com.tortevia.library.dialog.UnlockProgressDialog;
import com.tortevia.library.dialog.impl.UnlockProgressImpl;
import com.tortevia.library.log.Log;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.library.utils.ViewUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.recharge.WalletActivity;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.event.PushEvent;
import com.tortevia.mobookshop.entities.response.OpenGridToRentBookResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookInfoInGridResponseData;
import com.tortevia.mobookshop.httpapi.RentBookApi;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * <p>开锁页面
 *
 */
public class RentBookActivity extends ToolbarActivity {

    /**
     * Intent extra keys written by start and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARG_GRID_NO = "gird_no";
    private static final String ARG_DATA = "_data";


    @BindView(R.id.book_name_text)
    TextView mBookNameText;
    @BindView(R.id.book_author_text)
    TextView mBookAuthorText;
    @BindView(R.id.book_publisher_text)
    TextView mBookPublisherText;
    @BindView(R.id.book_price_text)
    TextView mBookPriceText;
    @BindView(R.id.book_page_text)
    TextView mBookPageText;
    @BindView(R.id.book_image)
    ImageView mBookImage;
    @BindView(R.id.score_text)
    TextView mScoreText;
    @BindView(R.id.book_comment_text)
    TextView mCommentText;
    @BindView(R.id.ratingBar)
    RatingBar mbookRatingBar;
    @BindView(R.id.intr_expand_text_view)
    ExpandableTextView mIntroductionExpandableTextView;
    @BindView(R.id.dire_expand_text_view)
    ExpandableTextView mDirectoryExpandableTextView;
    @BindView(R.id.content_scroll)
    ScrollView mContentScroll;
    @BindView(R.id.panel_normal)
    LinearLayout mPanelNormal;
    @BindView(R.id.panel_success)
    LinearLayout mPanelSuccess;


    /**
     * Query result passed in by the scanner or code-entry screen; its isFaraway flag decides
     * whether openGrid asks for confirmation, and it is forwarded to the result screen.
     */
    private QueryBookInfoInGridResponseData mBookData;

    /**
     * User and push identifiers sent with every order request, read once in onCreate.
     */
    private String mUserKeyID;
    private String mMobilePhone;
    private String mPushID;

    //从扫码界面或输入编码界面传递过来的格子ID
    private String mGridNo;

    /**
     * Order key returned by the open request. The poll, confirm and repeal requests and the result
     * screen all use it, so it stays empty until requestOpenGrid succeeds.
     */
    private String mBookOrderKeyID;

    private String mBookInfoKeyID;
    private String mGridKeyID;
    private String mBookStockKeyID;
    private String mCabinNo;
    private String mCabinKeyID;
    /**
     * Total polling window and poll period in milliseconds, set once in onCreate from the retry
     * settings.
     */
    private long mMillisInFuture;
    private long mCountDownInterval;

    /**
     * Created lazily by showUnlockDialog and reused for later unlock attempts; the timer callbacks
     * report failure or completion through it.
     */
    private UnlockProgressImpl mUnlockProgressDialog;
    private CountDownTimer mCountDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_book);
        UmengEvent.onEvent(this, UmengEvent.BOOK_ACTIVITY_RENTAL);


        //轮询总时长 = 单次超时 × 重试次数，每次超时查询一次开锁结果
        mMillisInFuture = Long.valueOf(BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS) * Long.valueOf(BOOK_BOOK_OPEN_RETRY_TIMES) * 1000;
        // For example, a 5 second timeout with 3 retries gives a 15000 ms window polled every 5000
        // ms.
        mCountDownInterval = Long.valueOf(BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS) * 1000;
        mCountDownTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick asks the server for the unlock result; only a failed query changes the
                // dialog.
                requestQueryOpenGridResultForRentBook();
            }

            @Override
            public void onFinish() {
                // When the window runs out with no push having ended the screen, the dialog
                // switches to asking the user to confirm the unlock.
                needUserConfirmUnlockGridSuccess();
            }
        };

        mUserKeyID = getLocalUserData().getUserKeyID();
        mMobilePhone = getLocalUserData().getMobilePhone();
        mPushID = DataClient.push(this).getID();
        mGridNo = getIntent().getStringExtra(ARG_GRID_NO);
        mBookData = (QueryBookInfoInGridResponseData) getIntent().getSerializableExtra(ARG_DATA);
        // These keys are copied once so the open, poll, confirm and repeal requests can be built
        // from fields; the intent must carry a result whose cabin, grid and book parts are
        // present.
        mCabinKeyID = mBookData.getBookCabin().getKeyID();//柜子
        mGridKeyID = mBookData.getBookGrid().getKeyID();//格子
        mBookStockKeyID = mBookData.getBookGrid().getBookStockKeyID();//图书适配关系(唯一)
        mBookInfoKeyID = mBookData.getBookInfo().getKeyID();//图书
        // The cabin number is sent only with the result polls.
        mCabinNo = mBookData.getBookCabin().getCabinNo();
        setupUI(mBookData);
        UmengEvent.onEvent(this, UmengEvent.BOOK_ACTIVITY_RENTAL);
    }

    @OnClick(R.id.btn_make_lock) void openGrid() {
        UmengEvent.onEvent(this, UmengEvent.BOOK_RENTAL_UNLOCK);
        //距离过远
        if (mBookData.isFaraway()) {
            // A far-away grid needs an extra confirmation; only the dialog's 开锁 button goes on to
            // requestOpenGrid.
            DialogHelper.newInstance(this, "距离超距", "您的位置距离图书有点远哟，确定要开锁么？", "开锁", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    requestOpenGrid();
                }
            }).show();
        } else {
            requestOpenGrid();
        }
    }

    /**
     * Sends the open request with the user, push, cabin, grid, stock and book keys. The loading
     * indicator stays up until onFinish, whatever the outcome.
     */
    private void requestOpenGrid() {
        UmengEvent.onEvent(this, UmengEvent.BOOK_RENTAL_UNLOCK);
        setLoading(true);
        RentBookApi.getInstance().openGridToRentBook(this
                , mUserKeyID, mMobilePhone, mPushID,
                mCabinKeyID, mGridKeyID, mBookStockKeyID,
                mBookInfoKeyID, mGridNo, new ResponseCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        setLoading(false);
                    }

                    @Override
                    public void onSuccess(String decode) {
                        OpenGridToRentBookResponseData data = JSON.parseObject(decode, OpenGridToRentBookResponseData.class);
                        // The order key must be stored before the timer starts, because every poll
                        // sends it.
                        mBookOrderKeyID = data.getBookOrderKeyID();
                        mCountDownTimer.start();
                        //显示开锁中进度dialog
                        showUnlockDialog();
                    }

                    // Three server codes get a dialog of their own; any other failure shows the
                    // type text as a toast.
                    @Override
                    public void onFailure(String type, String code) {
                        super.onFailure(type, code);
                        if (TextUtils.equals(code, "12113")) {
                            //12113:用户未支付图书押金
                            DialogHelper.newInstance(RentBookActivity.this, "开锁失败", "开锁借书需要先支付押金！点击确定，支付押金", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Both the deposit and the balance failures send the user to
                                    // the wallet with the locally cached balance.
                                    WalletActivity.start(that, getLocalUserData().getBalance());
                                }
                            }).
                                    show();
                        } else if (TextUtils.equals(code, "12115")) {
                            //12115:用户余额不足
                            DialogHelper.newInstance(RentBookActivity.this, "开锁失败", "租金余额不足！点击确定，充值租金", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    WalletActivity.start(that, getLocalUserData().getBalance());
                                }
                            }).
                                    show();

                        } else if (TextUtils.equals(code, "12117")) {
                            //12117:租书已达上限
                            DialogHelper.newInstance(RentBookActivity.this, "开锁失败", "租书已达上限！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                                    show();
                        } else {

                            ToastUtils.showToast(RentBookActivity.this,type);

                        }

                    }
                });
    }

    /**
     * Without an order key there is nothing to poll, so a toast is shown and no request goes out.
     */
    private void requestQueryOpenGridResultForRentBook() {
        if (TextUtils.isEmpty(mBookOrderKeyID)) ToastUtils.showToast(this,"!");
        else RentBookApi.getInstance().queryOpenGridResultForRentBook(this, mUserKeyID, mMobilePhone, mPushID,
                mCabinKeyID, mCabinNo, mGridKeyID,
                mBookStockKeyID, mBookInfoKeyID, mGridNo, mBookOrderKeyID, new ResponseCallback() {
                    // A successful poll does nothing here; success comes through the push or
                    // through the timer reaching its end.
                    @Override
                    public void onSuccess(String decode) {
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        // A failed poll switches the dialog to its failure state while the timer
                        // keeps running.
                        lockGridFailure();
                    }
                });
    }

    //在开锁请求结果通知到之前要展示的dialog
    private void showUnlockDialog() {

        // The listeners are attached only when the dialog is first built, so every later show
        // reuses the same confirm and repeal handlers.
        if (mUnlockProgressDialog == null) {
            mUnlockProgressDialog = new UnlockProgressDialog(this);
            mUnlockProgressDialog.setOnNegativeButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Repealing asks the server to cancel the order that was just opened.
                    requestUserRepealBookOrder();
                }
            });
            mUnlockProgressDialog.setOnPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestUserConfirmRentBook();
                    dialog.dismiss();
                }
            });
        }

        mUnlockProgressDialog.show();
    }


    /**
     * Relies on the dialog built by showUnlockDialog, which runs in the same callback that starts
     * the polling timer.
     */
    private void lockGridFailure() {
        mUnlockProgressDialog.onUnlockFailure();
    }

    /**
     * Tells the server the user has taken the book. The screen moves to the result page whether
     * the reply succeeds or fails.
     */
    public void requestUserConfirmRentBook() {
        setLoading(true);
        UmengEvent.onEvent(that, UmengEvent.BOOK_RENTAL_UNLOCKED);
        RentBookApi.getInstance().confirmRentBook(this, mUserKeyID,
                mMobilePhone, mPushID, mBookOrderKeyID, mGridNo,
                mGridKeyID, mCabinKeyID, new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        Log.v(getClass(), "用户确认借书成功");
                        onRentalBookSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        //确认请求失败时仍按借书成功处理
                        onRentalBookSuccess();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        setLoading(false);
                    }
                });
    }

    /**
     * Asks the server to cancel the current order. Only a successful repeal keeps the user on this
     * screen; a failed one is treated as a completed rental.
     */
    public void requestUserRepealBookOrder() {
        UmengEvent.onEvent(that, UmengEvent.BOOK_RENTAL_APPEAL);
        setLoading(true);
        RentBookApi.getInstance().repealBookOrder(this, mUserKeyID,
                mMobilePhone, mPushID, mBookOrderKeyID, mGridNo,
                mGridKeyID, mCabinKeyID, new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        Log.v(getClass(), "撤销请求成功");
                        // The order is gone: no more polls, and no later prompt to confirm it.
                        mCountDownTimer.cancel();
                        ToastUtils.showToast(that,"申诉成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        //申诉失败时提示，并按借书成功处理
                        ToastUtils.showToast(that,"申诉失败：" + errorMsg+" 您已借书成功！");
                        onRentalBookSuccess();
                    }
                });

    }

    private void setupUI(QueryBookInfoInGridResponseData data) {
        setTitle("图书详情");
        ViewUtils.show(mContentScroll);
        mBookNameText.setText(data.getBookInfo().getBookName());
        mBookAuthorText.setText(data.getBookInfo().getBookAuthor());
        String pubData = data.getBookInfo().getPubDate();
        // The publication date is converted between two DateUtils formats before being joined to
        // the publisher with a slash.
        String pubFormatData = DateUtils.changeFormat(pubData, DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3);
        mBookPublisherText.setText(data.getBookInfo().getPublisher() + " / " + pubFormatData);
        String commentText = "已有" + data.getBookInfo().getScoreNum() + "人作出评价";
        SpannableString spCommentText = new SpannableString(commentText);
        // Colours the count inside the sentence: for 37 ratings the text is 已有37人作出评价, and the
        // span runs from index 2 to the index of 人, which is 4, covering 37.
        spCommentText = SpannableStringUtils.setColor(spCommentText,2,commentText.indexOf("人"),getResources().getColor(R.color.colorPrimary));
        mCommentText.setText(spCommentText);
        mbookRatingBar.setMax(10);
        // The score is halved before it is set as the rating, so 8.6 becomes 4.3.
        mbookRatingBar.setRating(Float.valueOf(data.getBookInfo().getScore()) / 2);
        //设置高亮颜色
        ViewUtils.setRatingBarStarColor(mbookRatingBar, getResources().getColor(R.color.colorPrimary));
        mScoreText.setText(data.getBookInfo().getScore() + "");
        mBookPageText.setText("页数：" + data.getBookInfo().getBookPages());
        // The stored price is divided by 100 before the 元 suffix is added.
        mBookPriceText.setText("定价：" + data.getBookInfo().getBookPrice() / 100 + "元");
        ImageUtils.bind(this, mBookImage, data.getBookInfo().getBookImgLargeUrl());

        mIntroductionExpandableTextView.setText(data.getBookInfo().getBookSummary());
        mDirectoryExpandableTextView.setText(data.getBookInfo().getCatalog());
    }

    /**
     * Common end of a rental. It is reached from the success push, from either outcome of the
     * confirm request and from a failed repeal. Polling ends with this screen.
     */
    private void onRentalBookSuccess() {
        mCountDownTimer.cancel();
        UmengEvent.onEvent(that, UmengEvent.BOOK_RENTAL_CONFIRM);
        // This screen is finished before the result screen starts, so going back from the result
        // does not return to the unlock page.
        finish();
        RentBookResultActivity.start(that, mBookData, mBookOrderKeyID);
    }

    @Override
    protected void onHandlePush(PushEvent event) {

        // Every push goes to the parent handler first; only action 1 is handled further here.
        super.onHandlePush(event);
        //收到借书成功推送，结束轮询并显示借书成功
        if (event.getAction() == 1) {
            if (mCountDownTimer != null) mCountDownTimer.cancel();
            onRentalBookSuccess();
        }
    }

    /**
     * Called when the polling window ends; relies on the dialog already shown by showUnlockDialog.
     */
    private void needUserConfirmUnlockGridSuccess() {
        mUnlockProgressDialog.onUnlockSuccess();
    }

    /**
     * Launcher used by both the scanner and the code-entry screens; data travels as a Serializable
     * extra and gridNo as a string.
     */
    public final static void start(Activity activity, QueryBookInfoInGridResponseData data, String gridNo) {
        Intent intent = new Intent(activity, RentBookActivity.class);
        intent.putExtra(ARG_GRID_NO, gridNo);
        intent.putExtra(ARG_DATA, data);
        activity.startActivity(intent);
    }
}
