/*
 * Fills one list row per currently borrowed book (a ReturnBookModel) with its cover, title,
 * author, publisher, elapsed rental time and lend date, and attaches three click targets. The
 * return button hands the item to BookScannerActivity. The share icon passes the order ID and row
 * position to the abstract onShareClickListener, which each subclass supplies. The row area copies
 * the book's details into Intent extras and opens BookCommentSocialActivity. On each of these
 * clicks except share, the stored context is cast to Activity, so the adapter must be built with
 * an Activity.
 */
package com.tortevia.mobookshop.app.book.returnbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.book.returnbook.BookScannerActivity;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;
import com.tortevia.mobookshop.app.main.BookCommentSocialActivity;

import java.util.List;

public abstract class CurrentBorrowBookAdapter extends BaseQuickAdapter<ReturnBookModel, BaseViewHolder> {

    /**
     * Used for image loading and for starting screens; the return and row clicks cast it to
     * Activity, so a non-Activity context throws ClassCastException on the first such click.
     */
    private Context mContext;

    public CurrentBorrowBookAdapter(Context context, List<ReturnBookModel> data) {
        super(R.layout.list_item_current_borrow_book, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReturnBookModel item) {
        ImageView bookImageView = helper.getView(R.id.book_image);
        ImageUtils.bind(mContext, bookImageView, item.getBookImagePath());
        helper.setText(R.id.book_title_text, item.getBookName());
        helper.setText(R.id.book_author_text, item.getBookAuthor());
        helper.setText(R.id.book_publisher_text, item.getPublisher());
        // rentBookLength holds whole hours as text, so "50" is shown as "2天2小时" by formatDate.
        helper.setText(R.id.time_count_text, formatDate(item.getRentBookLength()));
        // Converts the lend date from SIMPLE_FORMAT to SIMPLE_FORMAT_1 by way of a timestamp
        // string; Long.valueOf needs that string to be numeric, so rentBookDate must match
        // SIMPLE_FORMAT.
        String timeStamp = DateUtils.dateToTimeStamp(item.getRentBookDate(), DateUtils.SIMPLE_FORMAT);
        String date = DateUtils.timeStampToData(Long.valueOf(timeStamp), DateUtils.SIMPLE_FORMAT_1);
        helper.setText(R.id.rent_date_text, "借出：" + date);
        helper.setOnClickListener(R.id.return_book_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookScannerActivity.start((Activity) mContext, item);
            }
        });
        helper.setOnClickListener(R.id.share_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is clicked, not when the row was bound, so it
                // reflects where the holder sits at click time.
                onShareClickListener(item.getOrderID(), helper.getPosition());
            }
        });

        helper.setOnClickListener(R.id.ll_returnbook, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bookImage = item.getBookImagePath();
                String bookName = item.getBookName();
                String bookAuthor = item.getBookAuthor();
                String bookPublisher = item.getPublisher();
                int bookPage = item.getBookPage();
                int bookPrice = item.getBookPrice();
                float bookScore = item.getScore();
                String rentData = item.getRentBookDate();
                String orderId = item.getOrderID();
                String publicDate = item.getPublieDate();

                String bookInfoKeyID = item.getBookInfoKeyID();
                String bookStockKeyID = item.getBookStockKeyID();

                // Extra keys are literal strings, so renaming one here changes what the receiving
                // screen finds under that key; publieDate travels as "publicDate".
                Intent intent = new Intent();
                intent.setClass(mContext, BookCommentSocialActivity.class);
                intent.putExtra("bookImage", bookImage);
                intent.putExtra("bookName", bookName);
                intent.putExtra("bookAuthor", bookAuthor);
                intent.putExtra("bookPublisher", bookPublisher);
                intent.putExtra("bookPage", bookPage);
                intent.putExtra("bookPrice", bookPrice);
                intent.putExtra("bookScore", bookScore);
                intent.putExtra("rentData", rentData);
                intent.putExtra("orderId", orderId);
                intent.putExtra("publicDate", publicDate);
                intent.putExtra("bookInfoKeyID", bookInfoKeyID);
                intent.putExtra("bookStockKeyID", bookStockKeyID);
                ((Activity) mContext).startActivity(intent);
            }
        });


    }

    /**
     * Subclasses decide what sharing does, given the order ID and adapter position.
     */
    public abstract void onShareClickListener(String orderId, int position);

    /**
     * Formats a rental length given in hours as days and hours.
     */
    public String formatDate(String data) {
        String date;
        // Integer.valueOf throws NumberFormatException for null or non-numeric text. Traces: "30"
        // gives day 1, hour 6 and "1天6小时"; "5" gives day 0 and "5小时"; "0" or any negative value
        // gives "刚刚".
        int time = Integer.valueOf(data);
        if (time > 0) {
            int day = time / 24;
            int hour = time % 24;
            if (day == 0) {
                date = hour + "小时";
            } else {
                date = day + "天" + hour + "小时";
            }
        } else {
            date = "刚刚";
        }
        return date;
    }
}
