/*
 * Shows the user's rental payment records in a paged vertical list. requestData asks PayApi for
 * one page, keyed by the user's id, mobile number, registration time and a timestamp cursor. The
 * first reply creates the adapter and hands it to RecyclerViewLoadDelegate together with the page
 * size; later replies are appended through the delegate. The delegate is given this activity as
 * its RequestListener, so it can request another page by calling requestData again.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import android.support.v7.widget.DividerItemDecoration;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.RecyclerViewLoadDelegate;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.recharge.adapter.BillAdapter;
import com.tortevia.mobookshop.entities.request.QueryRentalChargeRecordResponseData;
import com.tortevia.mobookshop.entities.response.QueryRentalPayRecordResponseData;
import com.tortevia.mobookshop.httpapi.PayApi;

import java.util.List;

/**
 * desc  : 账单明细页
 */
public class BillActivity extends ToolbarActivity implements RecyclerViewLoadDelegate.RequestListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BillAdapter mAdapter;
    private RecyclerViewLoadDelegate mRecyclerViewLoadDelegate;
    /**
     * Page size reported by the latest reply; it reaches the delegate only when the adapter is
     * first created.
     */
    private int mPageSize;
    private List<QueryRentalPayRecordResponseData.RentalPayInfoBean> mData;
    /**
     * Cursor sent with each request and overwritten by the payTimeStamp of each reply, so every
     * call after the first sends the value returned by the previous one.
     */
    private String mPayTimeStamp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        setupUi();

    }

    /**
     * 设置UI
     */
    private void setupUi() {
        setTitle("明细");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerViewLoadDelegate = new RecyclerViewLoadDelegate(mRecyclerView, this);
        // The first page is requested as soon as the list and its delegate are ready.
        requestData();
    }

    /**
     * 账单明细页
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, BillActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void requestData() {
        String userKeyID = getLocalUserData().getUserKeyID();
        String mobile = getLocalUserData().getMobilePhone();
        long regTime = getLocalUserData().getRegTime();
        PayApi.getInstance().queryRentalPayRecord(this, userKeyID, mobile, regTime, mPayTimeStamp, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                QueryRentalChargeRecordResponseData data =
                        JSON.parseObject(decode, QueryRentalChargeRecordResponseData.class);
                mPageSize = data.getSize();
                mPayTimeStamp = data.getPayTimeStamp();
                // A null adapter means no reply has been handled yet, so this reply becomes the
                // initial data. Every later reply goes to addData.
                if (mAdapter == null) {
                    mAdapter = new BillAdapter(that, data.getRentalPayInfo());
                    mRecyclerViewLoadDelegate.initData(mAdapter, mPageSize);
                } else {
                    mRecyclerViewLoadDelegate.addData(data.getRentalPayInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // The base failure handling runs first, then the delegate is told that this page
                // load failed.
                if (mRecyclerViewLoadDelegate != null) {
                    mRecyclerViewLoadDelegate.loadMoreFailure();
                }
            }
        });

    }
}
