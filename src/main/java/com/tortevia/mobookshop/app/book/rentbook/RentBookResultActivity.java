/*
 * Shows the result screen after a book is rented, filled from the book data and order ID that
 * start() packs into the intent. onCreate reads both extras, wires the share window, draws the
 * book details with setupUI and then asks the server for the user's rented-book count, handing the
 * parsed reply to updateLocalBookNumData. The loading indicator is shared by the count request and
 * by sharing: both turn it on and each has its own path to turn it off. The share menu builds a
 * link from the order ID, and the bottom button opens the list of currently borrowed books.
 */
package com.tortevia.mobookshop.app.book.rentbook;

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
import com.tortevia.mobookshop.app.book.returnbook.CurrentBorrowBooksActivity;
import com.tortevia.mobookshop.entities.response.GetRentBookNumResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookInfoInGridResponseData;
import com.tortevia.mobookshop.httpapi.RentBookApi;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class RentBookResultActivity extends ToolbarActivity {

    /**
     * Intent extra keys written by start() and read back in onCreate; both sides must use the same
     * constants.
     */
    private final static String ARG_DATA = "_data";
    private final static String ORDER_ID = "_order_id";

    @BindView(R.id.book_name_text)
    TextView mBookNameText;
    @BindView(R.id.book_author_text)
    TextView mBookAuthorText;
    @BindView(R.id.book_page_text)
    TextView mBookPageText;
    @BindView(R.id.book_publisher_text)
    TextView mBookPublisherText;
    @BindView(R.id.book_price_text)
    TextView mBookPriceText;
    @BindView(R.id.book_image)
    ImageView mBookImage;
    @BindView(R.id.ratingBar)
    RatingBar mbookRatingBar;
    @BindView(R.id.score_text)
    TextView mScoreText;
    @BindView(R.id.book_comment_text)
    TextView mCommentText;

    /**
     * getStringExtra returns null when the extra is absent, which replaces this empty default.
     */
    private String mOrderID = "";
    private QueryBookInfoInGridResponseData mBookData;

    private ShareBookWindow mShareBookWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_book_result);

        UmengEvent.onEvent(this, UmengEvent.BOOK_ACTIVITY_RENTALRESULT);
        // Read before setupUI, which dereferences the data at once, so start() must always supply
        // it.
        mBookData = (QueryBookInfoInGridResponseData) getIntent().getSerializableExtra(ARG_DATA);
        mOrderID = getIntent().getStringExtra(ORDER_ID);

        mShareBookWindow = new ShareBookWindow(that);
        mShareBookWindow.setShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Clears the indicator raised by the share click once the share SDK actually
                // starts; the other callbacks leave it alone.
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
        mShareBookWindow.setOnShareClickListener(new ShareBookWindow.OnShareClickListener() {
            @Override
            public void onShareClick() {
                // Covers the gap between picking a share target and the SDK's onStart callback.
                setLoading(true);
            }
        });

        setupUI(mBookData);
        updateBookExInfo();
    }

    private void updateBookExInfo() {
        // Raised before the request and lowered only in onFinish, so it clears whether the call
        // succeeds or fails.
        setLoading(true);
        final String userKeyID = getLocalUserData().getUserKeyID();
        RentBookApi.getInstance().getRentBookNum(this, userKeyID, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                // The decoded JSON reply is mapped onto the count type and stored locally; parsing
                // happens only on success.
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

    private void setupUI(final QueryBookInfoInGridResponseData data) {
        setTitle("借书成功");

        getToolbar().inflateMenu(R.menu.share);
        // The share link combines the share base URL, the company ID, the literal "1" and the
        // order ID; the title repeats the publisher and the reformatted publication date.
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String url = ShareBookWindow.joinShareBookUrl(SHARE_BOOK_READING_URL,
                        StaticRequestModel.getCompID(), "1", mOrderID);
                String title = ShareBookWindow.joinShareTitle(SHARE_BOOK_READING_TITLE,
                        data.getBookInfo().getBookName(),
                        data.getBookInfo().getPublisher(),
                        DateUtils.changeFormat(data.getBookInfo().getPubDate(),
                                DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3));
                String des = ShareBookWindow.joinShareDescription(getLocalUserData().getNickname(),
                        getLocalUserData().getMobilePhone(), data.getBookInfo().getBookName(),
                        SHARE_BOOK_READING_DESC);
                mShareBookWindow.show(url, title, des, data.getBookInfo().getBookImgMiddleUrl());
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        String pubData = data.getBookInfo().getPubDate();
        // Converts the publication date from SIMPLE_FORMAT to SIMPLE_FORMAT_3, the same conversion
        // used for the share title, and joins it to the publisher with " / ".
        String pubFormatData = DateUtils.changeFormat(pubData, DateUtils.SIMPLE_FORMAT,
                DateUtils.SIMPLE_FORMAT_3);
        mBookPublisherText.setText(data.getBookInfo().getPublisher() + " / " + pubFormatData);

        String commentText = "已有" + data.getBookInfo().getScoreNum() + "人作出评价";
        SpannableString spCommentText = new SpannableString(commentText);
        // The span starts at 2, just past the two-character prefix, and ends at the index of 人, so
        // for 12 ratings it runs from 2 to 4 and tints only the digits.
        spCommentText = SpannableStringUtils.setColor(spCommentText, 2, commentText.indexOf("人"),
                getResources().getColor(R.color.colorPrimary));
        mCommentText.setText(spCommentText);

        mbookRatingBar.setMax(10);
        // The score is halved onto the star bar: a score of 8.6 gives a rating of 4.3.
        mbookRatingBar.setRating(Float.valueOf(data.getBookInfo().getScore()) / 2.0f);
        ViewUtils.setRatingBarStarColor(mbookRatingBar, getResources().getColor(R.color.colorPrimary));
        // Concatenating with an empty string makes setText take the text overload instead of a
        // resource ID.
        mScoreText.setText("" + data.getBookInfo().getScore());

        mBookNameText.setText(data.getBookInfo().getBookName());
        mBookAuthorText.setText(data.getBookInfo().getBookAuthor());
        mBookPageText.setText("页数：" + data.getBookInfo().getBookPages());
        // The price is divided by 100 before the yuan unit is appended, so a stored 3500 is shown
        // as 35.
        mBookPriceText.setText("定价：" + (data.getBookInfo().getBookPrice() / 100) + "元");

        // The screen loads the large cover image, while sharing passes the middle-size URL.
        ImageUtils.bind(this, mBookImage, data.getBookInfo().getBookImgLargeUrl());
    }

    @OnClick(R.id.rent_book_button)
    public void onButtonClick() {
        // Opens the borrowed-books list without finishing this screen, so Back returns here.
        CurrentBorrowBooksActivity.start(this);
    }

    /**
     * Packs the book data and order ID under the shared keys; the data is read back with
     * getSerializableExtra, so it must travel as a Serializable.
     */
    public static final void start(Activity activity, QueryBookInfoInGridResponseData data, String orderID) {
        Intent intent = new Intent(activity, RentBookResultActivity.class);
        intent.putExtra(ARG_DATA, data);
        intent.putExtra(ORDER_ID, orderID);
        activity.startActivity(intent);
    }
}
