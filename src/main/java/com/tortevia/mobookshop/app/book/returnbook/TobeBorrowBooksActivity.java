/*
 * Lists the signed-in user's book orders one page at a time, using the pay timestamp returned with
 * each page as the cursor for the next request. query sends the request. Its success handler
 * records the server's page size, the number of orders received and the new cursor, then either
 * builds the adapter on the first response or appends to it after that. The adapter's load-more
 * callback calls query again until a response comes back shorter than the page size. Each row's
 * share action fills a ShareBookWindow from that row's order.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.StaticRequestModel;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.book.ShareBookWindow;
import com.tortevia.mobookshop.app.book.returnbook.adapter.TobeBorrowBookAdapter;
import com.tortevia.mobookshop.entities.response.BookOrderInfoResponseData;
import com.tortevia.mobookshop.httpapi.BookOrderApi;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class TobeBorrowBooksActivity extends ToolbarActivity{

    private RecyclerView mRecyclerView;

    private TobeBorrowBookAdapter mAdapter;

    /**
     * Page size reported by the server; compared with mCurrentSize to detect the last page.
     */
    private int mPageSize;

    /**
     * Number of orders in the most recent response.
     */
    private int mCurrentSize;

    //获取下一页数据时使用上一次返回的时间戳,为空表示首次查询
    private String mPayTimeStamp = "";

    /**
     * Backing list handed to the adapter; the share callback reads rows from it by position.
     */
    private List<BookOrderInfoResponseData.BookOrderListBean> mData = new ArrayList<>();

    private ShareBookWindow mShareBookWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobe_borrow_books_main);
        UmengEvent.onEvent(that, UmengEvent.BOOK_ACTIVITY_TOBEBORROW);


        setTitle("已借图书");

        mRecyclerView =
                (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        query();

        mShareBookWindow = new ShareBookWindow(this);

        // Works as on the return result screen: the indicator raised by a share click is cleared
        // when sharing starts.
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

    }

    /**
     * Copies the page into mData, replacing any earlier rows, and creates the adapter only if none
     * exists yet; query sends it only the first response.
     */
    private void initAdapter(BookOrderInfoResponseData data) {

        if (!mData.isEmpty())
            mData.clear();

        mData.addAll(data.getBookOrderList());

        if (mAdapter == null) {
            mAdapter = new TobeBorrowBookAdapter(this, mData) {
                @Override
                public void onShareClickListener(final String orderID, final int position) {

                    String url =
                            ShareBookWindow.joinShareBookUrl(SHARE_BOOK_READ_URL, StaticRequestModel.getCompID(), "2", orderID);

                    String title =
                            ShareBookWindow.joinShareTitle(SHARE_BOOK_READ_TITLE, mData.get(position).getBookName(), mData.get(position)
                                    .getBookInfo().getPublisher(), DateUtils.changeFormat(mData.get(position).getBookInfo().getPubDate(), DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3));
                    String des =
                            ShareBookWindow.joinShareDescription(getLocalUserData().getNickname(), getLocalUserData().getMobilePhone(), mData.get(position).getBookName(), SHARE_BOOK_READ_DESC);


                    mShareBookWindow.show(url, title, des, mData.get(position).getBookInfo().getBookImgMiddleUrl());
                }
            };

            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    //上次返回的数据不足一页,没有更多数据
                    if (mPageSize > mCurrentSize) {
                        // With a page size of 10 and 7 orders last returned, 10 > 7, so loading
                        // ends; if all 10 came back, another query runs.
                        mAdapter.loadMoreEnd();

                    } else {
                        //加载下一页数据
                        query();
                    }
                }
            }, mRecyclerView);

            mAdapter.openLoadAnimation();
            mRecyclerView.setAdapter(mAdapter);

            // 首页数据不足一页,加载完成
            if (mPageSize > mCurrentSize) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    private void loadMoreAdapter(BookOrderInfoResponseData data) {
        //追加新加载的数据
        mAdapter.addData(data.getBookOrderList());
        // Marks this page as done so the adapter can request the next one.
        mAdapter.loadMoreComplete();
    }

    /**
     * Reads the user's identity fresh on each call and sends the current mPayTimeStamp, which is
     * empty for the first page.
     */
    private void query() {
        String mobilePhone = getLocalUserData().getMobilePhone();
        String userKeyID = getLocalUserData().getUserKeyID();
        long regTime = getLocalUserData().getRegTime();

        // The full loading indicator appears only for the first page; later pages rely on the
        // adapter's own load-more state.
        if (TextUtils.isEmpty(mPayTimeStamp)) {
            setLoading(true);
        }

        BookOrderApi.getInstance()
                .queryBookOrderInfo(this, userKeyID, mobilePhone, 0, regTime, mPayTimeStamp, new ResponseCallback() {
                    @Override
                    public void onSuccess(String decode) {
                        final BookOrderInfoResponseData data = JSON.parseObject(decode, BookOrderInfoResponseData.class);
                        // These three fields must be set before the adapter is built or extended,
                        // because initAdapter and the load-more check read mPageSize and
                        // mCurrentSize.
                        mPageSize = data.getSize();
                        mCurrentSize = data.getBookOrderList().size();
                        mPayTimeStamp = data.getPayTimeStamp();
                        if (mAdapter == null) {
                            initAdapter(data);
                        } else {
                            loadMoreAdapter(data);
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        // If the first query fails there is no adapter yet, so the list stays
                        // empty; later failures put the adapter's load-more into its failed state.
                        if (mAdapter != null) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the indicator that the first-page request raised.
                        setLoading(false);
                    }
                });
    }

    /**
     * Opens the list with no extras; all of its data is loaded from the server after creation.
     */
    public static final void start(Activity activity) {

        final Intent intent = new Intent(activity, TobeBorrowBooksActivity.class);
        activity.startActivity(intent);
    }
}
