/*
 * Runs one book return at a locker grid: it shows the book and its bill, then drives an unlock,
 * wait-for-close and confirm sequence with the server. The steps are chained through callbacks.
 * The bill query starts location, and a location fix sends the first open request (flag 0), which
 * starts a timer that polls for the open result. An unlock push or the user's confirmation sends
 * the second open request (flag 1), whose success starts a timer that polls for the close result,
 * and a return-success push ends the flow. Both timers, every request and the repeal calls share
 * mParams and the user key, phone and push ID read in onCreate.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.dialog.DialogHelper;
import com.tortevia.library.log.Log;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.library.utils.ViewUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.event.PushEvent;
import com.tortevia.mobookshop.entities.response.QueryReturnBookMoneyInfoResponseData;
import com.tortevia.mobookshop.httpapi.ReturnBookApi;
import com.tortevia.mobookshop.umeng.UmengEvent;

public class ReturnBookActivity extends ToolbarActivity implements ReturnBookView {

    @BindView(R.id.book_image)
    ImageView mBookHeadImage;
    @BindView(R.id.book_name_text)
    TextView mBookNameText;
    @BindView(R.id.book_author_text)
    TextView mBookAnthorText;
    @BindView(R.id.book_publisher_text)
    TextView mBookPuhlisherText;
    @BindView(R.id.book_page_text)
    TextView mBookPageText;
    @BindView(R.id.book_price_text)
    TextView mBookPriceText;
    @BindView(R.id.tips_text)
    TextView mTipsText;
    @BindView(R.id.rent_day_time)
    TextView mRentDayTime;
    @BindView(R.id.status_msg_text)
    TextView mStatusMsgText;
    @BindView(R.id.pay_text)
    TextView mPayText;
    @BindView(R.id.ratingBar)
    RatingBar mbookRatingBar;
    @BindView(R.id.score_text)
    TextView mScoreText;
    @BindView(R.id.book_comment_text)
    TextView mCommentText;

    /**
     * These, with mCityCode and mCityName, hold the last location fix written by
     * onLocationSuccess. Every open request sends whatever they hold, which is 0.0 and null until
     * a fix arrives.
     */
    private double mLat;
    private double mLng;
    /**
     * Built on first need and then reused, so each time the open wait ends the same dialog is
     * shown again instead of a new one being stacked.
     */
    private AlertDialog mConfirmGridOpenedDialog;
    private String mCityCode;
    private String mCityName;
    private String mPushID;
    /**
     * Total length and tick spacing of the two polling timers, in milliseconds, computed once in
     * initDelayed before the timers are built.
     */
    private long mCloseMillisInFuture;
    private long mOpenMillisInFuture;
    private long mOpenCountDownInterval;
    private long mCloseCountDownInterval;
    private CountDownTimer mCloseCountDownTimer;
    private CountDownTimer mOpenCountDownTimer;


    public static String ARG = "return_arg";
    /**
     * Book and order passed in through start(). Its order ID and grid number go with every server
     * call, so it must be present before any request is sent.
     */
    private ReturnBookModel mParams;
    private String mUserKeyID;
    private String mMobilePhone;
    @BindView(R.id.fab_loading)
    FloatingActionButton mFanLoading;
    private RotateAnimation mLoadingAnimation;

    /**
     * 开门倒计时结束后弹出的确认框，让用户确认柜子是否已经打开
     */
    private void confirmGridIsOpen() {
        if (mConfirmGridOpenedDialog == null) {
            // Confirm sends the second-stage open request as if the unlock push had come. Repeal
            // withdraws the open request and closes the screen if that succeeds.
            mConfirmGridOpenedDialog = DialogHelper.newInstance(this, "开锁确认", "如果当前柜子门已经开启，请点击确认，并将图书放入格子，如果没有开门，点击撤销，然后选择其他格子再试！"
                    , "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestOpenGrid(1);
                        }
                    }, "撤销", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            repealOpenGridRequestOfReturnBook();
                        }
                    });
        }
        mConfirmGridOpenedDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_book);
        // The timers must exist before any request goes out, because later callbacks start or
        // cancel them and onDestroy cancels both without a null check.
        initDelayed();
        setTitle("图书详情");
        UmengEvent.onEvent(that, UmengEvent.BOOK_ACTIVITY_RETURN);
        // Identity is read once here and reused by every later request. The push ID is sent with
        // the open, poll and open-repeal requests.
        mUserKeyID = getLocalUserData().getUserKeyID();
        mMobilePhone = getLocalUserData().getMobilePhone();
        mPushID = DataClient.push(this).getID();
        // The cast relies on the extra written by start(). Without it mParams is null and setupUI
        // fails at once.
        mParams = (ReturnBookModel) getIntent().getSerializableExtra(ARG);
        // 展示数据到页面
        setupUI(mParams);
        // Turns the loading button one full circle around its own centre every 800 ms, at constant
        // speed, with no end.
        mLoadingAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mLoadingAnimation.setDuration(800);
        mLoadingAnimation.setRepeatCount(Animation.INFINITE);
        mLoadingAnimation.setInterpolator(new LinearInterpolator());
        mFanLoading.startAnimation(mLoadingAnimation);
        // 请求查询计费信息
        requestMoneyInfo();
    }

    /**
     * 初始化查询开门结果和关门结果的倒计时
     */
    private void initDelayed() {
        // The open wait covers every retry: timeout seconds times retry count, in milliseconds,
        // with one tick per timeout. For example, a 5 s timeout with 6 tries gives 30000 ms in
        // total and a poll about every 5000 ms.
        mOpenMillisInFuture = Long.valueOf(BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS) * Long.valueOf(BOOK_BOOK_OPEN_RETRY_TIMES) * 1000L;
        mOpenCountDownInterval = Long.valueOf(BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS) * 1000L;
        mOpenCountDownTimer = new CountDownTimer(mOpenMillisInFuture, mOpenCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick only asks the server for the open result and logs the outcome. The
                // flow moves on through the unlock push in onHandlePush, which cancels this timer.
                ReturnBookApi.getInstance().queryOpenGridResultForReturnBook(that, mUserKeyID, mMobilePhone, mPushID, mParams.getOrderID(),
                        mParams.getGridNo(), new ResponseCallback() {
                            @Override
                            public void onSuccess(String decode) {
                                Log.v(getClass(), "queryOpenGridResultForReturnBook :success");
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                super.onFailure(errorMsg);
                                Log.v(getClass(), "queryOpenGridResultForReturnBook :failure reason is" + errorMsg);
                            }
                        });

            }

            @Override
            public void onFinish() { // 倒计时结束，让用户确认柜子是否已经打开
                // Reached only if no unlock push or confirmed open request cancelled the timer
                // first.
                confirmGridIsOpen();
            }
        };
        // 门打开后等待关门的倒计时
        mCloseMillisInFuture = Long.valueOf(BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS) * Long.valueOf(BOOK_BOOK_CLOSE_RETRY_TIMES) * 1000L;
        // Same formula as the open wait, built from the close timeout and retry count.
        mCloseCountDownInterval = Long.valueOf(BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS) * 1000L;
        mCloseCountDownTimer = new CountDownTimer(mCloseMillisInFuture, mCloseCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The poll result is not used here. Success arrives as the return-success push,
                // which cancels this timer.
                ReturnBookApi.getInstance().queryCloseGridResultForReturnBook(that, mUserKeyID, mMobilePhone, mPushID, mParams.getOrderID(),
                        mParams.getGridNo(), new ResponseCallback() {
                            @Override
                            public void onSuccess(String decode) {

                            }
                        });
            }

            @Override
            public void onFinish() {  // 用户打开了书柜，但倒计时内没有关门，直接撤销这次还书
                // Loading stays on until the repeal finishes either way. On success the plain back
                // navigation runs, which skips this class's exit dialog.
                setLoading(true);
                ReturnBookApi.getInstance().repealReturnBook(that, mUserKeyID, mMobilePhone, mParams.getGridNo(), mParams.getOrderID(), new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        // 返回上级页面
                        ReturnBookActivity.super.onBackPressed();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        ToastUtils.showToast(that, errorMsg);
                    }
                });
            }
        };
    }

    /**
     * 更新显示图书的相关信息
     *
     * @param params
     */
    private void setupUI(ReturnBookModel params) {
        ImageUtils.bind(this, mBookHeadImage, params.getBookImagePath());
        mBookAnthorText.setText(params.getBookAuthor());
        mBookNameText.setText(params.getBookName());
        // Prices come in hundredths, so 3990 shows as 定价：39.9元.
        mBookPriceText.setText("定价：" + String.valueOf(params.getBookPrice() / 100f) + "元");
        mBookPageText.setText("页数：" + params.getBookPage());
        String commentText = "已有" + params.getSocreNum() + "人作出评价";
        SpannableString spCommentText = new SpannableString(commentText);
        // Colours only the count. In 已有12人作出评价 the span runs from index 2 up to the index of 人,
        // covering 12.
        spCommentText = SpannableStringUtils.setColor(spCommentText, 2, commentText.indexOf("人"), getResources().getColor(R.color.colorPrimary));
        mCommentText.setText(spCommentText);
        mbookRatingBar.setMax(10);
        // The score is halved for the stars, so 8 shows as 4.0, while the text beside it shows the
        // raw 8.
        mbookRatingBar.setRating(params.getScore() / 2F);
        // 评分星星颜色设为主题色
        ViewUtils.setRatingBarStarColor(mbookRatingBar, getResources().getColor(R.color.colorPrimary));
        mScoreText.setText("" + params.getScore());
        // The publish date is converted from one DateUtils pattern to another before it is joined
        // with the publisher.
        String pubFormatData = DateUtils.changeFormat(params.getPublieDate(), DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3);
        mBookPuhlisherText.setText(params.getPublisher()+ " / " + pubFormatData);
    }

    /**
     * 提示用户确认当前格子是否已经打开，确认后请求开门还书
     */
    @OnClick({R.id.tips_text})
    void tipUser() {
        // Lets the user skip the open wait. Confirming sends the second-stage open request at
        // once, and its success cancels the open timer just as the unlock push would.
        DialogHelper.newInstance(this, "提示", "当前的格子已经是开着的吗？", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestOpenGrid(1);
            }
        }).show();
    }

    private void requestMoneyInfo() {
        String userKeyID = getLocalUserData().getUserKeyID();
        // Location starts only after the bill loads, so no grid is opened for an order whose bill
        // could not be fetched. A failure shows the error and closes the screen.
        ReturnBookApi.getInstance().queryReturnBookMoneyInfo(this, mParams.getOrderID(), userKeyID, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                // 开始定位
                startLocation();
                QueryReturnBookMoneyInfoResponseData data = JSON.parseObject(decode, QueryReturnBookMoneyInfoResponseData.class);
                onMoneyInfoSuccess(data);

            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                ToastUtils.showToast(ReturnBookActivity.this, errorMsg);
                ReturnBookActivity.this.finish();
            }
        });
    }

    @Override
    public void onBookInfoSuccess() {
    }

    @Override
    public void onMoneyInfoSuccess(QueryReturnBookMoneyInfoResponseData data) {

        // Rent time arrives in hours. For example, 50 gives 2天2小时, and 5 gives 5小时 because a zero
        // day count is left out.
        int rentDay = data.getTimeLength() / 24;
        int rentHour = data.getTimeLength() % 24;
        String timeText = (rentDay > 0 ? (rentDay + "天") : "") + rentHour + "小时";
        mRentDayTime.setText(timeText);
        // Pay comes in hundredths, so 1250 shows as 12.5元.
        mPayText.setText(data.getPay() / 100f + "元");
    }

    @Override
    public void onUnlockSuccess() {
        // Called once the flag 1 open request succeeds. From here the close timer polls until the
        // return-success push arrives or the timer runs out.
        mStatusMsgText.setText("书柜门已经打开，请放好图书，关闭书柜门");
        mCloseCountDownTimer.start(); // 开始等待关门
    }

    @Override
    public void onLockSuccess() {
        // no use
    }

    @Override
    public void onReturnBookSuccess() {
        UmengEvent.onEvent(that, UmengEvent.BOOK_RETURN_CONFIRM);
        mStatusMsgText.setText("还书成功");
        // The door is closed: no more polls, and no repeal of this return when the wait ends.
        mCloseCountDownTimer.cancel();

        // Hands the same model to the result screen and closes this one.
        ReturnBookResultActivity.start(that, mParams);
        finish();
    }

    private void onReturnBookFailure() {
        ToastUtils.showToast(that, "还书失败");
        finish();
    }

    @Override
    public void onLocationSuccess(String cityCode, String cityName, double lat, double lng) {
        super.onLocationSuccess(cityCode, cityName, lat, lng);
        mCityCode = cityCode;
        mCityName = cityName;
        mLat = lat;
        mLng = lng;
        // Each fix sends a first-stage open request, whose success starts the open wait.
        requestOpenGrid(0);
    }


    @Override
    public void onLocationFailure() {
        super.onLocationFailure();
        // The open request waits for a fix; without one the return cannot go on, so the screen
        // closes, as it does without a bill.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. After the user confirms, the return is repealed on the
        // server, and only a successful repeal runs the plain back navigation. On failure the
        // screen stays and shows the error.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("正在还书，退出可能将会终止本次操作，您确定要退出么？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setLoading(true);
                ReturnBookApi.getInstance().repealReturnBook(that, mUserKeyID, mMobilePhone, mParams.getGridNo(), mParams.getOrderID(), new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        // 返回上级页面
                        ReturnBookActivity.super.onBackPressed();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        ToastUtils.showToast(that, errorMsg);
                    }
                });

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onHandlePush(PushEvent event) {
        super.onHandlePush(event);
        // action = 2 表示开锁推送
        if (event.getAction() == 2) {
            // Open polling stops before the confirm request, so the timer cannot finish later and
            // show the open-confirmation dialog.
            if (mOpenCountDownTimer != null) {
                mOpenCountDownTimer.cancel();
            }
            requestOpenGrid(1);
            // action = 3 表示还书成功推送
        } else if (event.getAction() == 3) {
            onReturnBookSuccess();
        }
    }

    /**
     * 请求开门还书，flag 为 0 时开始开门倒计时，为 1 时确认已开门
     *
     * @param flag
     */
    private void requestOpenGrid(final int flag) {
        UmengEvent.onEvent(that, UmengEvent.BOOK_RETURN_UNLOCK);
        // Both stages call the same endpoint with the held location, and only the flag differs.
        // Flag 0 starts the open wait, flag 1 ends it and moves on to the close wait, and any
        // other flag does nothing on success. A failure at either stage shows the error and closes
        // the screen.
        ReturnBookApi.getInstance().openGridToReturnBook(this, mUserKeyID, mMobilePhone, mPushID, mParams.getGridNo(), mParams.getOrderID(), mCityCode, mCityName, mLng, mLat, flag, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                switch (flag) {
                    case 0:
                        mOpenCountDownTimer.start();
                        break;
                    case 1:
                        if (mOpenCountDownTimer != null) {
                            mOpenCountDownTimer.cancel();
                        }
                        onUnlockSuccess();
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                ToastUtils.showToast(ReturnBookActivity.this, errorMsg);
                ReturnBookActivity.this.finish();
            }
        });
    }

    /**
     * 撤销开门还书请求，撤销成功后退出当前页面
     */
    private void repealOpenGridRequestOfReturnBook() {
        UmengEvent.onEvent(that, UmengEvent.BOOK_RETURN_APPEAL);
        // Only success closes the screen. On failure nothing here reacts.
        ReturnBookApi.getInstance().repealOpenGridRequestOfReturnBook(this, mUserKeyID, mMobilePhone, mPushID, mParams.getOrderID(), mParams.getGridNo(), new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                Log.v(ReturnBookActivity.class, "repealOpenGridRequestOfReturnBook :success");
                ReturnBookActivity.this.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 页面跳转参数启动
     */
    public final static void start(Activity activity, ReturnBookModel params) {
        // The model travels as the ARG extra and is read back in onCreate.
        Intent intent = new Intent(activity, ReturnBookActivity.class);
        intent.putExtra(ARG, params);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(int tag, String msg) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so that no tick polls, and no timer end repeals, for a screen
        // that is gone.
        mCloseCountDownTimer.cancel();
        mOpenCountDownTimer.cancel();
    }
}
