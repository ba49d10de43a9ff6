/*
 * Holds one page of rental payment records: the number of records on the page, the timestamp
 * cursor for the next page and the records themselves. The record fields come from the shared
 * RentalPayInfoBean.
 */
package com.tortevia.mobookshop.entities.request;

import com.tortevia.mobookshop.entities.response.QueryRentalPayRecordResponseData;

import java.util.List;

/**
 * One page of rental payment records, as the bill screen reads it.
 */
public class QueryRentalChargeRecordResponseData {
    //本页条数
    private int size;
    //下一页的时间戳游标
    private String payTimeStamp;
    /**
     * Stays null until setRentalPayInfo is called, so a reader cannot count on an empty list being
     * present.
     */
    private List<RentalPayInfoBean> rentalPayInfo;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPayTimeStamp() {
        return payTimeStamp;
    }

    public void setPayTimeStamp(String payTimeStamp) {
        this.payTimeStamp = payTimeStamp;
    }

    public List<RentalPayInfoBean> getRentalPayInfo() {
        return rentalPayInfo;
    }

    public void setRentalPayInfo(List<RentalPayInfoBean> rentalPayInfo) {
        this.rentalPayInfo = rentalPayInfo;
    }

    /**
     * Same record as QueryRentalPayRecordResponseData.RentalPayInfoBean.
     */
    public static class RentalPayInfoBean extends QueryRentalPayRecordResponseData.RentalPayInfoBean {
    }
}
