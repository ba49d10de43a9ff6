/*
 * Drives paged loading for a RecyclerView through a BaseQuickAdapter. initData must run before
 * addData or loadMoreFailure, because it sets the adapter and installs the load-more listener.
 * That listener either ends paging or calls RequestListener.requestData.
 */
package com.tortevia.mobookshop.app;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortevia.mobookshop.R;

import java.util.List;

public class RecyclerViewLoadDelegate {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;

    private int mPageSize;
    private int mCurrentPageSize;

    private RequestListener requestListener;

    public interface RequestListener {
        void requestData();
    }

    public RecyclerViewLoadDelegate(RecyclerView recyclerView, RequestListener requestListener) {
        mRecyclerView = recyclerView;
        this.requestListener = requestListener;
    }

    /**
     * Paging ends when totalCount is greater than the current item count. For example, totalCount
     * 20 with 10 items ends it at once. With totalCount 10 and 10 items it stays open, so the next
     * scroll to the bottom calls requestData.
     */
    public void initData(BaseQuickAdapter adapter, int totalCount) {
        mAdapter = adapter;
        mPageSize = totalCount;
        mCurrentPageSize = mAdapter.getItemCount();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mPageSize > mCurrentPageSize) {
                    mAdapter.loadMoreEnd();
                } else {
                    requestListener.requestData();
                }
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.content_empty_view);
        if (mPageSize > mCurrentPageSize) {
            mAdapter.loadMoreEnd();
        }
    }
    public void addData(List data) {
        // Stores only this batch's size, not a running total, so the next load-more check compares
        // totalCount with the size of the last page.
        mCurrentPageSize = data.size();
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
    }

    public void loadMoreFailure() {
        mAdapter.loadMoreFail();
    }
}
