/*
 * Binds each rental charge record to a bill list row, filling the channel name, the time it
 * reached the account and the amount; the record list and the row layout are handed to the
 * superclass in the constructor.
 */
package com.tortevia.mobookshop.app.recharge.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.entities.request.QueryRentalChargeRecordResponseData;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<QueryRentalChargeRecordResponseData.RentalPayInfoBean
        , BaseViewHolder> {

    public BillAdapter(Context context, List<QueryRentalChargeRecordResponseData.RentalPayInfoBean> data) {
        super(R.layout.list_item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRentalChargeRecordResponseData.RentalPayInfoBean item) {
        helper.setText(R.id.channel_name_text, item.getChannelName());
        helper.setText(R.id.pay_time_text, item.getIntoAccountTime());
        // The amount is divided by 100 before display, so 1250 shows as 12.5元 and 100 as 1.0元.
        helper.setText(R.id.amount_text, item.getPayMoney() / 100.0f + "元");
    }
}
