/*
 * Holds the result of an account balance query as plain data: one outer object wraps a single
 * nested bean that carries the deposit and rental figures for one user. Callers read values by
 * calling getUserAccountBalance() and then the nested getters. No method computes, validates or
 * converts anything, and no call order matters beyond setting a value before reading it. Neither
 * class implements Serializable, unlike the cabin and comment holders alongside it.
 */
package com.tortevia.mobookshop.entities.response;

/**
 * 查询账户余额信息响应报文的t字段内容
 */

public class QueryBalanceInfoResponseData {

    /**
     * Starts null and stays null until the setter runs, so code that reads getUserAccountBalance()
     * must check for null before calling any nested getter.
     */
    private UserAccountBalanceBean userAccountBalance;

    public UserAccountBalanceBean getUserAccountBalance() {
        return userAccountBalance;
    }

    /**
     * Stores the reference as given, so later changes made through that same bean are also visible
     * through this holder.
     */
    public void setUserAccountBalance(UserAccountBalanceBean userAccountBalance) {
        this.userAccountBalance = userAccountBalance;
    }

    /**
     * A flat record of one user's deposit and rental figures in which every field is independent;
     * no setter checks or recomputes any other field.
     */
    public static class UserAccountBalanceBean {

        private String keyID;
        private String compID;
        private String compName;
        private String userKeyID;
        private String mobilePhone;
        /**
         * The numeric status and its display name are separate fields and nothing keeps them in
         * step, so setting one leaves the other unchanged.
         */
        private int depositStatusID;
        private String depositStatusName;
        /**
         * Amount and count fields here are int, so they read 0 when never set and cannot tell zero
         * apart from absent; this class applies no unit or scale to them.
         */
        private int depositBalance;
        private int depositPayNum;
        private String depositPayOrderID;
        /**
         * The time fields in this bean are long values stored exactly as received, with no
         * conversion or time zone handling here.
         */
        private long depositPayTime;
        private int rentalTotal;
        private int rentalPayNum;
        private long rentalPayTime;
        private int rentalFeeTotal;
        /**
         * rentalFeeTotal, rentalPlatTotal, rentalUserTotal and rentalBalance are stored side by
         * side, but no code here adds them up or checks that one equals a combination of the
         * others.
         */
        private int rentalPlatTotal;
        private int rentalUserTotal;
        private int rentalBalance;
        private String addUser;
        private long addTime;
        private String modifyUser;
        private long modifyTime;

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public String getCompID() {
            return compID;
        }

        public void setCompID(String compID) {
            this.compID = compID;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getUserKeyID() {
            return userKeyID;
        }

        public void setUserKeyID(String userKeyID) {
            this.userKeyID = userKeyID;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public int getDepositStatusID() {
            return depositStatusID;
        }

        public void setDepositStatusID(int depositStatusID) {
            this.depositStatusID = depositStatusID;
        }

        public String getDepositStatusName() {
            return depositStatusName;
        }

        public void setDepositStatusName(String depositStatusName) {
            this.depositStatusName = depositStatusName;
        }

        public int getDepositBalance() {
            return depositBalance;
        }

        public void setDepositBalance(int depositBalance) {
            this.depositBalance = depositBalance;
        }

        public int getDepositPayNum() {
            return depositPayNum;
        }

        public void setDepositPayNum(int depositPayNum) {
            this.depositPayNum = depositPayNum;
        }

        public String getDepositPayOrderID() {
            return depositPayOrderID;
        }

        public void setDepositPayOrderID(String depositPayOrderID) {
            this.depositPayOrderID = depositPayOrderID;
        }

        public long getDepositPayTime() {
            return depositPayTime;
        }

        public void setDepositPayTime(long depositPayTime) {
            this.depositPayTime = depositPayTime;
        }

        public int getRentalTotal() {
            return rentalTotal;
        }

        public void setRentalTotal(int rentalTotal) {
            this.rentalTotal = rentalTotal;
        }

        public int getRentalPayNum() {
            return rentalPayNum;
        }

        public void setRentalPayNum(int rentalPayNum) {
            this.rentalPayNum = rentalPayNum;
        }

        public long getRentalPayTime() {
            return rentalPayTime;
        }

        public void setRentalPayTime(long rentalPayTime) {
            this.rentalPayTime = rentalPayTime;
        }

        public int getRentalFeeTotal() {
            return rentalFeeTotal;
        }

        public void setRentalFeeTotal(int rentalFeeTotal) {
            this.rentalFeeTotal = rentalFeeTotal;
        }

        public int getRentalPlatTotal() {
            return rentalPlatTotal;
        }

        public void setRentalPlatTotal(int rentalPlatTotal) {
            this.rentalPlatTotal = rentalPlatTotal;
        }

        public int getRentalUserTotal() {
            return rentalUserTotal;
        }

        public void setRentalUserTotal(int rentalUserTotal) {
            this.rentalUserTotal = rentalUserTotal;
        }

        public int getRentalBalance() {
            return rentalBalance;
        }

        public void setRentalBalance(int rentalBalance) {
            this.rentalBalance = rentalBalance;
        }

        /**
         * addUser/addTime and modifyUser/modifyTime hold only what a caller passes to these
         * setters; this class never fills them in itself.
         */
        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
