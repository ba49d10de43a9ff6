/*
 * Shows a book from a borrowing order with its social data, and lets the user like it, comment on
 * it, reply to a comment and share it. Book details come from the launching Intent's extras once
 * in onCreate. The read, comment and like counts and the date-sorted and hot comment lists are
 * fetched again on every onResume through three BookSocialApi requests, parsed with fastjson and
 * applied on the UI thread. A like changes the views at once and is then sent to the server, and a
 * successful comment post runs the same refresh path. The static isBookComment and commentKeyID
 * fields decide whether the publish button posts a top-level comment or a reply.
 */
package com.tortevia.mobookshop.app.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.StaticRequestModel;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.app.book.ShareBookWindow;
import com.tortevia.mobookshop.app.book.ShareCommentWindow;
import com.tortevia.mobookshop.app.main.adapter.HotCommentAdapter;
import com.tortevia.mobookshop.app.main.adapter.NewCommentAdapter;
import com.tortevia.mobookshop.entities.response.QueryBookCommentByDataResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookCommentByHotResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookSocialResponseData;
import com.tortevia.mobookshop.httpapi.BookSocialApi;
import com.tortevia.mobookshop.views.MyListView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.sql.Timestamp;
import java.util.List;

public class BookCommentSocialActivity extends BaseActivity {

    @BindView(R.id.book_comment_toolbar)
    Toolbar bookCommentToolbar;
    @BindView(R.id.book_image)
    ImageView mbookImage;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.book_name_text)
    TextView bookNameText;
    @BindView(R.id.book_author_text)
    TextView bookAuthorText;
    @BindView(R.id.book_publisher_text)
    TextView bookPublisherText;
    @BindView(R.id.book_page_text)
    TextView bookPageText;
    @BindView(R.id.book_price_text)
    TextView bookPriceText;
    @BindView(R.id.book_comment_text)
    TextView bookCommentText;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.book_comment_ren)
    ImageView bookCommentRen;
    @BindView(R.id.book_comment_ren_count)
    TextView bookCommentRenCount;
    @BindView(R.id.book_comment_comment)
    ImageView bookCommentComment;
    @BindView(R.id.book_comment_count)
    TextView bookCommentCount;
    @BindView(R.id.book_comment_zan_image)
    ImageView bookCommentZanImage;
    @BindView(R.id.book_comment_zan_count)
    TextView bookCommentZanCount;
    @BindView(R.id.book_comment_share)
    ImageView bookCommentShare;
    @BindView(R.id.mlv_new_comment)
    MyListView mlvNewComment;
    @BindView(R.id.mlv_hot_comment)
    MyListView mlvHotComment;
    @BindView(R.id.tv_new_comment)
    TextView tvNewComment;
    @BindView(R.id.tv_hot_comment)
    TextView tvHotComment;
    @BindView(R.id.ll_new_comment)
    LinearLayout llNewComment;
    @BindView(R.id.ll_hot_comment)
    LinearLayout llHotComment;
    @BindView(R.id.tv_new_comment1)
    TextView tvNewComment1;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_publish_comment)
    TextView tvPublishComment;

    /**
     * Filled from Intent extras in initData and reused when building share titles, links and
     * images.
     */
    public String bookImagePath, bookName, bookAuthor;
    /**
     * userKeyID is reread from local user data on every query; the others are set once in
     * initData.
     */
    private String bookPublisher, userKeyID, orderId, bookInfoKeyID, bookStockKeyID,publicDate;
    private String mobilePhone;
    /**
     * mUserIsLike is read as 0 for not liked and anything else for liked; the three counts hold
     * the last social query's values and are changed locally by like clicks.
     */
    private int mUserIsLike, mReadNum, mCommentNum, mCommentZanNum;
    private List<QueryBookCommentByDataResponseData.BookCommentInfoBean> queryCommentByDataList;
    private List<QueryBookCommentByHotResponseData.BookCommentInfoBean> queryCommentByHotList;
    private HotCommentAdapter mHotCommentAdapter;
    private NewCommentAdapter mNewCommentAdapter;

    /**
     * Static, so every instance shares it, and it stays true after the comment icon sets it until
     * other code resets it; while true, publishing sends an empty parent comment key.
     */
    public static boolean isBookComment = false;
    private Timestamp timeStamp;
    /**
     * Parent comment key used for replies when isBookComment is false; this class only reads it.
     */
    public static String commentKeyID="";
    public ShareBookWindow mShareBookWindow;
    public ShareCommentWindow mShareCommentWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_comment_social);
        // bind must run before initData, which writes to the bound views, and initData before
        // initShare, which reads the book fields to preset the comment share.
        ButterKnife.bind(this);
        initData();
        initShare();
    }
    /**
     * Builds both share windows. Each shows the loading indicator when a share target is tapped
     * and hides it when the share SDK reports start, while result, error and cancel leave it as it
     * is.
     */
    private void initShare() {
        mShareBookWindow = new ShareBookWindow(
                this);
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
        mShareBookWindow.setOnShareClickListener(new ShareBookWindow.OnShareClickListener() {
            @Override
            public void onShareClick() {
                setLoading(true);
            }
        });

        mShareCommentWindow = new ShareCommentWindow(
                this);
        mShareCommentWindow.setShareListener(new UMShareListener() {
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
        // A shared comment links to the book as the book's own share does.
        mShareCommentWindow.setShareBook(shareBookUrl(), shareBookTitle(), bookImagePath);
        mShareCommentWindow.setOnShareClickListener(new ShareCommentWindow.OnShareClickListener() {
            @Override
            public void onShareClick() {
                setLoading(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so counts and lists pick up
        // changes made elsewhere; the comment callbacks also call onResume to reuse this refresh.
        query();
    }

    /**
     * Each extra is read with getSerializable and cast. The int and float casts unbox, so a
     * missing bookPage, bookPrice or bookScore extra throws NullPointerException, and without any
     * extras getExtras returns null.
     */
    private void initData() {
        bookImagePath = (String) getIntent().getExtras().getSerializable("bookImage");
        bookName = (String) getIntent().getExtras().getSerializable("bookName");
        bookAuthor = (String) getIntent().getExtras().getSerializable("bookAuthor");
        bookPublisher = (String) getIntent().getExtras().getSerializable("bookPublisher");
        int bookPage = (int) getIntent().getExtras().getSerializable("bookPage");
        int bookPrice = (int) getIntent().getExtras().getSerializable("bookPrice");
        float bookScore = (float) getIntent().getExtras().getSerializable("bookScore");
        String rentDate = (String) getIntent().getExtras().getSerializable("rentData");
        bookInfoKeyID = (String) getIntent().getExtras().getSerializable("bookInfoKeyID");
        bookStockKeyID = (String) getIntent().getExtras().getSerializable("bookStockKeyID");
        publicDate= (String) getIntent().getExtras().getSerializable("publicDate");
        orderId=(String) getIntent().getExtras().getSerializable("orderId");


        ImageUtils.bind(this, mbookImage, bookImagePath);
        scoreText.setText(bookScore + "");
        bookNameText.setText(bookName);
        bookAuthorText.setText(bookAuthor);
        bookPublisherText.setText(bookPublisher);
        // The bar gets half the score, e.g. a score of 8.6 sets a rating of 4.3.
        ratingBar.setRating(bookScore / 2);
        bookPageText.setText("页数: " + bookPage + "页");
        // Price arrives as an integer in hundredths and is divided by 100.0, so 2550 shows as 25.5
        // and 2500 as 25.0; dividing by a double keeps the fraction that integer division would
        // drop.
        bookPriceText.setText("定价: " + bookPrice / 100.0 + "元");
        // Only the text before the first space is kept, e.g. the date part of a "date time"
        // string. Without a space the whole string is used; a null rentDate throws.
        bookCommentText.setText("借书日期" + rentDate.split(" ")[0]);
    }

    /**
     * ButterKnife sends clicks on every listed id here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.book_comment_toolbar, R.id.tv_publish_comment, R.id.book_comment_share, R.id.book_comment_comment, R.id.book_comment_zan_image,R.id.book_comment_ren,
            R.id.tv_new_comment, R.id.tv_hot_comment, R.id.tv_new_comment1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_comment_toolbar:
                finish();
                break;
            case R.id.book_comment_share:
                // Link, title and description are rebuilt on each click from the current book and
                // the stored user's nickname and phone.
                String bookUrl = shareBookUrl();
                String title = shareBookTitle();
                String description = ShareBookWindow.joinShareDescription(getLocalUserData().getNickname(),
                        getLocalUserData().getMobilePhone(), bookName, SHARE_BOOK_READING_DESC);
                mShareBookWindow.show(bookUrl, title, description,bookImagePath);

                break;
            case R.id.book_comment_comment:
                // Makes the next publish a top-level book comment instead of a reply.
                isBookComment=true;
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                // A toggle that hides the keyboard does not close one the user opened explicitly.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.book_comment_zan_image:
                // The icon and count change before the request is sent. For example, 5 likes while
                // not liked becomes 6 and sends bookLike, and a second tap returns to 5 and sends
                // revokeBookLike. Request results are not checked, so the next query replaces
                // these values with the server's.
                if (mUserIsLike == 0) {
                    mUserIsLike = 1;
                    bookCommentZanImage.setImageResource(R.mipmap.zan_solid_book);
                    mCommentZanNum++;
                    bookCommentZanCount.setText(mCommentZanNum + "");
                    bookLike();
                } else {
                    mUserIsLike = 0;
                    bookCommentZanImage.setImageResource(R.mipmap.zan_gary_book);
                    mCommentZanNum--;
                    bookCommentZanCount.setText(mCommentZanNum + "");
                    revokeBookLike();
                }
                break;

            case R.id.tv_publish_comment:
                // Picks between a top-level comment and a reply to the comment whose key is in the
                // static commentKeyID.
                if (isBookComment){
                    bookComment(view);
                }else {
                    bookComment(commentKeyID,view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reply path: sends the text with the given key as the parent; the parameter shadows the
     * static field of the same name. Blank or whitespace-only text sends nothing, but in every
     * case the box is cleared and the keyboard hidden from the clicked view's window.
     */
    public void bookComment(String commentKeyID,View view){
        String comment = etComment.getText().toString();
        if (!"".equals(comment.trim())) {
            BookSocialApi.getInstance().bookComment(this, userKeyID, mobilePhone, bookInfoKeyID, comment, commentKeyID, bookStockKeyID, new ResponseCallback() {
                @Override
                public void onSuccess(String decode) {
                    // Refreshes counts and lists through the same path as returning to the screen.
                    onResume();
                }

                @Override
                public void onFailure(String info) {
                    super.onFailure(info);
                }
            });
        }
        etComment.setText("");
        InputMethodManager imm =
                (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Top-level path: the same steps as the reply version, but with an empty parent key.
     */
    private void bookComment(View view){
        String comment = etComment.getText().toString();
        if (!"".equals(comment.trim())) {
            BookSocialApi.getInstance().bookComment(this, userKeyID, mobilePhone, bookInfoKeyID, comment, "", bookStockKeyID, new ResponseCallback() {
                @Override
                public void onSuccess(String decode) {
                    onResume();
                }

                @Override
                public void onFailure(String info) {
                    super.onFailure(info);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
        etComment.setText("");
        InputMethodManager imm =
                (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts three requests one after another; each callback writes only its own fields and views.
     */
    private void query() {
        // Identity is reread each time so the requests use the user currently stored.
        userKeyID = getLocalUserData().getUserKeyID();
        mobilePhone = getLocalUserData().getMobilePhone();
        // Loading is hidden when the social query fails or when the hot comment query finishes; a
        // successful social query leaves hiding it to the hot query.
        setLoading(true);
        BookSocialApi.getInstance().queryBookSocial(this, bookInfoKeyID, userKeyID, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                QueryBookSocialResponseData data = JSON.parseObject(decode, QueryBookSocialResponseData.class);
                mReadNum = data.getBookSocial().getReadNum();
                mCommentNum = data.getBookSocial().getCommentNum();
                mCommentZanNum = data.getBookSocial().getLikeNum();
                mUserIsLike = data.getBookSocial().getUserIsLike();
                // Views are changed only inside runOnUiThread, so the update runs on the main
                // thread whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bookCommentRenCount.setText("" +mReadNum);
                        bookCommentCount.setText(""+mCommentNum);
                        bookCommentZanCount.setText(mCommentZanNum + "");
                        if (mUserIsLike == 0) {
                            bookCommentZanImage.setImageResource(R.mipmap.zan_gary_book);
                        } else {
                            bookCommentZanImage.setImageResource(R.mipmap.zan_solid_book);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                setLoading(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

        //按时间排序
        BookSocialApi.getInstance().queryBookCommentByDate(this, bookInfoKeyID, userKeyID, timeStamp, "", new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                QueryBookCommentByDataResponseData data = JSON.parseObject(decode, QueryBookCommentByDataResponseData.class);
                queryCommentByDataList = data.getBookCommentInfo();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each success replaces the list and builds a new adapter instead of
                        // updating the old one.
                        mNewCommentAdapter = new NewCommentAdapter(BookCommentSocialActivity.this,
                                queryCommentByDataList);
                        mlvNewComment.setAdapter(mNewCommentAdapter);
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

        BookSocialApi.getInstance().queryBookCommentByHot(this, bookInfoKeyID, userKeyID, "", new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                QueryBookCommentByHotResponseData data = JSON.parseObject(decode, QueryBookCommentByHotResponseData.class);
                queryCommentByHotList = data.getBookCommentInfo();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The hot adapter also gets the user and book keys, which the date adapter
                        // does not.
                        mHotCommentAdapter = new HotCommentAdapter(BookCommentSocialActivity.this,
                                queryCommentByHotList, userKeyID, mobilePhone, bookInfoKeyID, bookStockKeyID);
                        mlvHotComment.setAdapter(mHotCommentAdapter);
                    }
                });
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding loading in onFinish clears it whether the hot query succeeds or fails.
                setLoading(false);
            }
        });
    }

    /**
     * Joins the reading share base URL, the company id from StaticRequestModel, the literal "1"
     * and the order id, so orderId must already be set by initData.
     */
    private String shareBookUrl() {
        return ShareBookWindow.joinShareBookUrl(SHARE_BOOK_READING_URL,
                StaticRequestModel.getCompID(), "1",orderId);
    }

    /**
     * Converts publicDate from DateUtils.SIMPLE_FORMAT to SIMPLE_FORMAT_3, then joins it with the
     * book name and publisher into the share title.
     */
    private String shareBookTitle() {
        return ShareBookWindow.joinShareTitle(SHARE_BOOK_READING_TITLE,
                bookName, bookPublisher,
                DateUtils.changeFormat(publicDate, DateUtils.SIMPLE_FORMAT,
                        DateUtils.SIMPLE_FORMAT_3));
    }

    /**
     * Reads the user from local data, not the fields, so it does not depend on query having run;
     * success is ignored because the click already changed the views.
     */
    private void bookLike() {
        String userKeyID = getLocalUserData().getUserKeyID();
        String mobilePhone = getLocalUserData().getMobilePhone();
        BookSocialApi.getInstance().bookLike(this, userKeyID, mobilePhone, bookInfoKeyID, bookStockKeyID, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
            }
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Works like bookLike but sends no stock key; its outcome is likewise not shown in the views.
     */
    private void revokeBookLike() {
        String userKeyID = getLocalUserData().getUserKeyID();
        String mobilePhone = getLocalUserData().getMobilePhone();
        BookSocialApi.getInstance().revokeBookLike(this, userKeyID, mobilePhone, bookInfoKeyID, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
