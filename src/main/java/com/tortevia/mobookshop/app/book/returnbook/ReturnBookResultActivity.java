/*
 * Shows the result screen after a book is returned. The ReturnBookModel passed in the launching
 * intent fills in the book details, and a toolbar share item opens a ShareBookWindow built from
 * the same model. The user's rented-book count is also refreshed from the server when the screen
 * opens. onCreate reads the model first, then sets up the share window, then calls setupUi and
 * updateBookExInfo, so both of those rely on mParams and mShareBookWindow already being set. One
 * loading indicator is shared: the network call and a share click turn it on, and the call's
 * finish and the start of sharing turn it off.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.StaticRequestModel;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.library.utils.SpannableStringUtils;
import com.tortevia.library.utils.ViewUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.book.ShareBookWindow;
import com.tortevia.mobookshop.app.book.rentbook.RentBookResultActivity;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;
import com.tortevia.mobookshop.entities.response.GetRentBookNumResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookInfoInGridResponseData;
import com.tortevia.mobookshop.httpapi.RentBookApi;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ReturnBookResultActivity extends ToolbarActivity{

    private static final String ARG_DATA = "_data";

    /**
     * Intent extra key under which start(Activity, ReturnBookModel) stores the model and onCreate
     * reads it back; it is public and not final, so other code can read or reassign it.
     */
    public static String ARG = "return_arg";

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

    @BindView(R.id.ratingBar)
    RatingBar mbookRatingBar;

    @BindView(R.id.score_text)
    TextView mScoreText;

    @BindView(R.id.book_comment_text)
    TextView mCommentText;

    private ReturnBookModel mParams;

    private ShareBookWindow mShareBookWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_book_result);
        // Callers must launch through start(Activity, ReturnBookModel) so this extra is present,
        // because setupUi reads params without a null check.
        mParams = (ReturnBookModel) getIntent().getSerializableExtra(ARG);

        mShareBookWindow = new ShareBookWindow(that);

        // The loading indicator raised by the share click below is cleared as soon as the share
        // itself starts; result, error and cancel take no action here.
        mShareBookWindow.setShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                setLoading(false);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });

        // Turns the loading indicator on when the user picks a share target, covering the gap
        // until onStart above runs.
        mShareBookWindow.setOnShareClickListener(new ShareBookWindow.OnShareClickListener() {
            @Override
            public void onShareClick() {
                setLoading(true);
            }
        });

        setupUi(mParams);
        updateBookExInfo();
    }

    private void setupUi(final ReturnBookModel params) {

        setTitle("还书成功");

        // The share menu is inflated straight onto the toolbar; tapping any of its items builds
        // the link, title and description from params and the signed-in user, then shows the share
        // window.
        getToolbar().inflateMenu(R.menu.share);
         getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
             @Override
             public boolean onMenuItemClick(MenuItem item) {


                 // The URL combines the shared read-URL base, the company ID, a fixed "2" argument
                 // and this order's ID.
                 String url =
                         ShareBookWindow.joinShareBookUrl(SHARE_BOOK_READ_URL, StaticRequestModel.getCompID(), "2", params.getOrderID());

                 // The publication date is converted from SIMPLE_FORMAT to SIMPLE_FORMAT_3, the
                 // same conversion the publisher line below uses.
                 String title =
                         ShareBookWindow.joinShareTitle(SHARE_BOOK_READ_TITLE, params.getBookName(), params.getPublisher(), DateUtils.changeFormat(params.getPublieDate(), DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3));
                 String des =
                         ShareBookWindow.joinShareDescription(getLocalUserData().getNickname(), getLocalUserData().getMobilePhone(), params.getBookName(), SHARE_BOOK_READ_DESC);
                 mShareBookWindow.show(url, title, des, params.getBookImagePath());
                 // Returning false reports the click as not consumed.
                 return false;
             }
         });


        ImageUtils.bind(this, mBookHeadImage, params.getBookImagePath());
        mBookAnthorText.setText(params.getBookAuthor());
        mBookNameText.setText(params.getBookName());

        // The price is stored in hundredths, so 2550 shows as 25.5; String.valueOf of a float
        // keeps at least one decimal, so 2500 shows as 25.0.
        mBookPriceText.setText("定价：" + String.valueOf(params.getBookPrice() / 100f) + "元");
        mBookPageText.setText("页数：" + params.getBookPage());

        // The colour span starts at index 2, just after the two-character prefix, and ends at the
        // first 人, so for a count of 12 only the digits 12 are tinted.
        String commentText = "已有" + params.getSocreNum() + "人作出评价";
        SpannableString spCommentText = new SpannableString(commentText);
        spCommentText = SpannableStringUtils.setColor(spCommentText, 2, commentText.indexOf("人"), this.getResources().getColor(R.color.colorPrimary));
        mCommentText.setText(spCommentText);

        // The score is on a ten-point scale and is halved for the stars, so a score of 8 gives a
        // rating of 4.0; the raw score is still printed in full beside it.
        mbookRatingBar.setMax(10);
        mbookRatingBar.setRating(params.getScore() / 2f);
        ViewUtils.setRatingBarStarColor(mbookRatingBar, getResources().getColor(R.color.colorPrimary));

        mScoreText.setText(params.getScore() + "");

        String pubFormatData = DateUtils.changeFormat(params.getPublieDate(), DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3);
        mBookPuhlisherText.setText(params.getPublisher() + " / " + pubFormatData);
    }

    /**
     * Back finishes this activity and also calls the static close of CurrentBorrowBooksActivity,
     * tying the exit from this screen to that activity's close hook.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CurrentBorrowBooksActivity.close();
    }

    /**
     * Fetches the rented-book count for the stored user key and passes the parsed response to
     * updateLocalBookNumData; the loading indicator stays on until the callback's onFinish.
     */
    private void updateBookExInfo() {

        setLoading(true);
        String userKeyID = getLocalUserData().getUserKeyID();
        RentBookApi.getInstance().getRentBookNum(this, userKeyID, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                GetRentBookNumResponseData data = JSON.parseObject(decode, GetRentBookNumResponseData.class);
                updateLocalBookNumData(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                setLoading(false);
            }
        });
    }

    /**
     * The generated ViewBinding routes clicks on the rent-book button here.
     */
    @OnClick(R.id.rent_book_button)
    public void onButtonClick() {
       CurrentBorrowBooksActivity.start(this);
    }

    public static final void start(Activity activity, QueryBookInfoInGridResponseData data) {
        final Intent intent = new Intent(activity, RentBookResultActivity.class);
        intent.putExtra(ARG_DATA, data);
        activity.startActivity(intent);
    }

    /**
     * Stores the model under ARG, the key that onCreate reads.
     */
    public static final void start(Activity activity, ReturnBookModel params) {
        final Intent intent = new Intent(activity, ReturnBookResultActivity.class);
        intent.putExtra(ARG, params);
        activity.startActivity(intent);
    }
}
