/*
 * Lists the user's currently borrowed books, with paging and sharing. Each resume clears the
 * pay-timestamp cursor and calls query. Each response sets the reported size and the page size,
 * maps orders into ReturnBookModel rows, and then either rebuilds the list (empty cursor) or
 * appends a page. The server's pay timestamp is then stored as the cursor for the next request. A
 * static instance lets close() finish the visible list from elsewhere, and share taps show
 * ShareBookWindow built from the tapped row.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.StaticRequestModel;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.book.ShareBookWindow;
import com.tortevia.mobookshop.app.book.returnbook.adapter.CurrentBorrowBookAdapter;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;
import com.tortevia.mobookshop.entities.response.BookOrderInfoResponseData;
import com.tortevia.mobookshop.httpapi.BookOrderApi;
import com.tortevia.mobookshop.umeng.UmengEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class CurrentBorrowBooksActivity extends ToolbarActivity {

   @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

   /**
    * Backing list held by the adapter. initAdapter refills this same list in place, so the adapter
    * never needs a new reference.
    */
   private List<ReturnBookModel> mData;
   /**
    * Size reported by the server in the latest response. It is compared with mCurrentSize to
    * decide whether more pages exist.
    */
   private int mPageSize;
   /**
    * Paging cursor. Empty means load the first page and rebuild the list. Otherwise it holds the
    * pay timestamp from the previous response.
    */
   private String mPayTimeStamp = "";
   private CurrentBorrowBookAdapter mAdapter;
   private ShareBookWindow mShareBookWindow;
   /**
    * Number of orders in the latest response.
    */
   private int mCurrentSize;

   /**
    * Set in onCreate and cleared in onDestroy, so close() can reach the live list screen.
    */
   private static CurrentBorrowBooksActivity instance;

   public CurrentBorrowBooksActivity() {
      // Created here so mData is never null when initAdapter or a share click uses it.
      mData = new ArrayList<>();
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_current_borrow_books);
      instance = this;
      UmengEvent.onEvent(that, UmengEvent.BOOK_ACTIVITY_CURRNETBORROW);

      setTitle("在借图书");

      mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

      mShareBookWindow = new ShareBookWindow(this);
      // The loading indicator shown by the share click below is hidden once the share actually
      // starts.
      mShareBookWindow.setShareListener(new UMShareListener() {
         @Override public void onStart(SHARE_MEDIA share_media) {
            setLoading(false);
         }

         @Override public void onResult(SHARE_MEDIA share_media) {

         }

         @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {

         }

         @Override public void onCancel(SHARE_MEDIA share_media) {

         }
      });
      mShareBookWindow.setOnShareClickListener(new ShareBookWindow.OnShareClickListener() {
         @Override public void onShareClick() {
            setLoading(true);
         }
      });
   }

   @Override protected void onResume() {
      super.onResume();
      // Clearing the cursor makes every resume reload from the first page and rebuild the list, so
      // rows returned elsewhere disappear.
      mPayTimeStamp = "";
      query();
   }

   private void initAdapter(List<ReturnBookModel> data) {
      // Refilled in place rather than replaced, because the adapter keeps the mData reference.
      if (!mData.isEmpty()) {
         mData.clear();
      }
      mData.addAll(data);
      // Only the first call builds and wires the adapter. Later calls just refresh it with the new
      // contents of mData.
      if (mAdapter == null) {
         mAdapter = new CurrentBorrowBookAdapter(this, mData) {
            // Builds the share link from the company ID and the order ID, and the title and
            // description from the row at position. The publish date is converted from
            // DateUtils.SIMPLE_FORMAT to SIMPLE_FORMAT_3.
            @Override public void onShareClickListener(String orderID, int position) {
               String url = ShareBookWindow.joinShareBookUrl(SHARE_BOOK_READING_URL, StaticRequestModel.getCompID(), "1", orderID);
               String title = ShareBookWindow.joinShareTitle(SHARE_BOOK_READING_TITLE, mData.get(position).getBookName(), mData.get(position).getPublisher(), DateUtils.changeFormat(mData.get(position).getPublieDate(), DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3));
               String des = ShareBookWindow.joinShareDescription(getLocalUserData().getNickname(), getLocalUserData().getMobilePhone(), mData.get(position).getBookName(), SHARE_BOOK_READING_DESC);

               mShareBookWindow.show(url, title, des, mData.get(position).getBookImagePath());
            }
         };

         // Example: with a reported size of 10 and a latest page of 7 orders, 10 > 7 ends loading.
         // With a page of 10, query runs again using the stored cursor.
         mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
               // a page shorter than the reported size means nothing more to load
               if (mPageSize > mCurrentSize) {
                  mAdapter.loadMoreEnd();
               } else {
                  query();
               }
            }
         }, mRecyclerView);
         mAdapter.openLoadAnimation();
         mRecyclerView.setAdapter(mAdapter);
         mAdapter.setEmptyView(R.layout.content_empty_view);
         // Applies the same check to the first page, so a short first list shows no load-more
         // footer.
         if (mPageSize > mCurrentSize) {
            mAdapter.loadMoreEnd();
         }
      } else {
         mAdapter.notifyDataSetChanged();
      }
   }

   private void loadMoreAdapter(List<ReturnBookModel> data) {
      // Appends to the adapter's data, which is the same mData list, so share positions still
      // match rows.
      mAdapter.addData(data);
      mAdapter.loadMoreComplete();
   }

   private void query() {
      String phoneNumber = getLocalUserData().getMobilePhone();
      String userID = getLocalUserData().getUserKeyID();
      long registerTime = getLocalUserData().getRegTime();

      // The full-screen loading indicator is shown only for the first page; later pages rely on
      // the adapter's load-more footer.
      if (TextUtils.isEmpty(mPayTimeStamp)) setLoading(true);
      BookOrderApi.getInstance()
          .queryBookOrderInfo(this, userID, phoneNumber, 1, registerTime, mPayTimeStamp, new ResponseCallback() {
             @Override public void onSuccess(String result) {
                BookOrderInfoResponseData origin = JSON.parseObject(result, BookOrderInfoResponseData.class);
                mPageSize = origin.getSize();
                mCurrentSize = origin.getBookOrderList().size();
                // mPayTimeStamp still holds the request's cursor here. It is replaced only after
                // the data is applied, so this branch sees whether this was a first-page load.
                if (TextUtils.isEmpty(mPayTimeStamp)) {
                   initAdapter(mapData(origin));
                } else {
                   loadMoreAdapter(mapData(origin));
                }
                mPayTimeStamp = origin.getPayTimeStamp();
             }

             @Override public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // The adapter does not exist yet if the first page fails, hence the null check.
                if (mAdapter != null) mAdapter.loadMoreFail();
             }

             @Override public void onFinish() {
                super.onFinish();
                // onFinish hides the loading indicator after both success and failure.
                setLoading(false);
             }
          });
   }

   /**
    * Flattens each order and its nested book info into one ReturnBookModel, in server order, so
    * list positions line up with the response.
    */
   private List<ReturnBookModel> mapData(BookOrderInfoResponseData origin) {
      List<ReturnBookModel> data = new ArrayList<>();
      List<BookOrderInfoResponseData.BookOrderListBean> orderList = origin.getBookOrderList();
      for (int i = 0; i < orderList.size(); i++) {
         ReturnBookModel item = new ReturnBookModel();
         item.setBookAuthor(orderList.get(i).getBookInfo().getBookAuthor());
         item.setBookName(orderList.get(i).getBookName());
         item.setBookInfoKeyID(orderList.get(i).getBookInfoKeyID());
         item.setBookPrice(orderList.get(i).getBookInfo().getBookPrice());
         item.setBookStockKeyID(orderList.get(i).getBookStockKeyID());
         item.setCabinKeyID(orderList.get(i).getRentCabinID());
         item.setOrderID(orderList.get(i).getKeyID());
         item.setPublisher(orderList.get(i).getBookInfo().getPublisher());
         item.setBookImagePath(orderList.get(i).getBookInfo().getBookImgLargeUrl());
         // The rent length is stored as text via String.valueOf.
         item.setRentBookLength(String.valueOf(orderList.get(i).getRentBookTimeLength()));
         item.setBookPage(orderList.get(i).getBookInfo().getBookPages());
         item.setRentBookDate(orderList.get(i).getRentTime());
         item.setScore(Float.valueOf(orderList.get(i).getBookInfo().getScore()));
         item.setSocreNum(Integer.valueOf(orderList.get(i).getBookInfo().getScoreNum()));
         item.setPublieDate(orderList.get(i).getBookInfo().getPubDate());
         data.add(item);
      }
      return data;
   }

   @Override protected void onDestroy() {
      super.onDestroy();
      // Cleared only if it still points at this activity, so an older instance being destroyed
      // does not drop a newer one.
      if (instance == this) instance = null;
   }

   public static final void start(Activity activity) {
      Intent intent = new Intent(activity, CurrentBorrowBooksActivity.class);
      activity.startActivity(intent);
   }

   /**
    * Finishes the current list screen if one exists. It does nothing when none is alive.
    */
   public static final void close() {
      if (instance != null) instance.finish();
   }
}
