/*
 * Fills one list row per pending-borrow order bean: the cover from the nested book info's large
 * image URL, title, author and publisher, plus rent and return times shown unformatted after fixed
 * labels. The share icon forwards the order's key ID and row position to the abstract
 * onShareClickListener, which each subclass supplies. Every item must carry non-null book info,
 * because convert dereferences getBookInfo() several times.
 */
package com.tortevia.mobookshop.app.book.returnbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.entities.response.BookOrderInfoResponseData;

import java.util.List;

public abstract class TobeBorrowBookAdapter extends BaseQuickAdapter<BookOrderInfoResponseData.BookOrderListBean, BaseViewHolder> {
    private Context mContext;

    public TobeBorrowBookAdapter(Context context, List<BookOrderInfoResponseData.BookOrderListBean> data) {
        super(R.layout.list_item_tobe_borrow_book, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookOrderInfoResponseData.BookOrderListBean item) {
        ImageView bookImageView = helper.getView(R.id.book_image);
        ImageUtils.bind(mContext, bookImageView, item.getBookInfo().getBookImgLargeUrl());
        helper.setText(R.id.book_title_text, item.getBookInfo().getBookName());
        helper.setText(R.id.book_author_text, item.getBookInfo().getBookAuthor());
        helper.setText(R.id.book_publisher_text, item.getBookInfo().getPublisher());
        // Times are shown exactly as received, with no date parsing, unlike the current-borrow
        // rows.
        helper.setText(R.id.book_rent_time_text, "借书时间: " + item.getRentTime());
        helper.setText(R.id.book_return_time_text, "还书时间: " + item.getReturnTime());

        helper.setOnClickListener(R.id.share_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the holder's current place in
                // the list.
                onShareClickListener(item.getKeyID(), helper.getPosition());
            }
        });

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * keyId is the order bean's getKeyID value.
     */
    public abstract void onShareClickListener(String keyId, int position);
}
