package com.tortevia.mobookshop.entities.response;

/**
 * Holds the record type of the queryRentalPayRecord reply.
 */
public class QueryRentalPayRecordResponseData {

    /**
     * One rental payment: channel name, the time it reached the account, and the amount in cents.
     */
    public static class RentalPayInfoBean {
        private String channelName;
        private String intoAccountTime;
        private int payMoney;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getIntoAccountTime() {
            return intoAccountTime;
        }

        public void setIntoAccountTime(String intoAccountTime) {
            this.intoAccountTime = intoAccountTime;
        }

        public int getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(int payMoney) {
            this.payMoney = payMoney;
        }
    }
}
