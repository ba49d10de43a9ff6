/*
 * Holds the five values of a refund application as plain fields with getters and setters and no
 * checks; unlike the query response types, it does not implement Serializable.
 */
package com.tortevia.mobookshop.entities.response;

public class RefundApplyResponseData {

        private String refundPeople;
        /**
         * A String rather than a boolean, so callers must compare text; it is null until set.
         */
        private String isBank;
        /**
         * Stored as an int with no unit or range applied; it defaults to 0 and keeps negative
         * values unchanged.
         */
        private int refundMoney;
        private String applyPeople;
        private String refundBank;

        public String getRefundPeople() {
            return refundPeople;
        }

        public void setRefundPeople(String refundPeople) {
            this.refundPeople = refundPeople;
        }

        public String getIsBank() {
            return isBank;
        }

        public void setIsBank(String isBank) {
            this.isBank = isBank;
        }

        public int getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(int refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getApplyPeople() {
            return applyPeople;
        }

        public void setApplyPeople(String applyPeople) {
            this.applyPeople = applyPeople;
        }

        public String getRefundBank() {
            return refundBank;
        }

        public void setRefundBank(String refundBank) {
            this.refundBank = refundBank;
        }


}
