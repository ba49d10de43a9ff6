/*
 * Holds the user-extension record returned for a rental-count query. An outer wrapper owns a
 * single nested UserInfoExtBean, and every field in both classes is a private value with its own
 * get/set pair. Data goes in only through setters and comes out only through getters, with no
 * validation, copying or derived values. No call order is required: a new instance reports null
 * for the wrapped bean and for every String, and 0 for every number, until a setter runs.
 */
package com.tortevia.mobookshop.entities.response;

/**
 * Neither this class nor UserInfoExtBean implements Serializable, so passing an instance through
 * Java object serialization throws NotSerializableException, unlike LoginResponseData.
 */
public class GetRentBookNumResponseData {

    /**
     * This is the only payload and stays null until setUserInfoExt is called, so callers reading
     * any counter must check it before dereferencing.
     */
    private UserInfoExtBean userInfoExt;

    public UserInfoExtBean getUserInfoExt() {
        return userInfoExt;
    }

    /**
     * Stores the given reference itself, so later changes made through that bean show up here;
     * null is accepted and simply clears the payload.
     */
    public void setUserInfoExt(UserInfoExtBean userInfoExt) {
        this.userInfoExt = userInfoExt;
    }

    /**
     * The class is static, so it can be built without an enclosing GetRentBookNumResponseData. It
     * is a separate type from LoginResponseData.UserInfoExtBean despite the identical field list,
     * so neither can be assigned to the other, and a field added to one class does not appear in
     * the other.
     */
    public static class UserInfoExtBean {

        /**
         * Fields named ...Time are long and the counters are int, all primitives. A value that was
         * never set and a real zero both read back as 0, so 0 cannot tell the two cases apart.
         */
        private long addTime;
        private String addUser;
        private int borrowNumDay;
        private int borrowNumMonth;
        private long borrowTime;
        /**
         * canBorrowNum is kept exactly as set; no method relates it to borrowNumDay,
         * borrowNumMonth or readingNum, so any limit arithmetic happens in callers.
         */
        private int canBorrowNum;
        private String compID;
        private String compName;
        private int coreTypeID;
        private String coreTypeName;
        private int creditScore;
        private long firstBorrowTime;
        private String keyID;
        private long logTime;
        private String loginCityCode;
        private String loginCityName;
        /**
         * loginLatitude and loginLontitude are Strings and are never parsed here, so a malformed
         * value is stored unchanged and fails only when a caller converts it.
         */
        private String loginLatitude;
        private String loginLontitude;
        private int memberGradeID;
        private String memberGradeName;
        private String mobilePhone;
        private long modifyTime;
        private String modifyUser;
        /**
         * pushDeviceToken is stored with no length or format check.
         */
        private String pushDeviceToken;
        private int readMinutes;
        private int readNum;
        private int readNumBeyond;
        private int readingNum;
        private long returnTime;
        private String userKeyID;

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public int getBorrowNumDay() {
            return borrowNumDay;
        }

        public void setBorrowNumDay(int borrowNumDay) {
            this.borrowNumDay = borrowNumDay;
        }

        public int getBorrowNumMonth() {
            return borrowNumMonth;
        }

        public void setBorrowNumMonth(int borrowNumMonth) {
            this.borrowNumMonth = borrowNumMonth;
        }

        public long getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(long borrowTime) {
            this.borrowTime = borrowTime;
        }

        public int getCanBorrowNum() {
            return canBorrowNum;
        }

        public void setCanBorrowNum(int canBorrowNum) {
            this.canBorrowNum = canBorrowNum;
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

        public int getCoreTypeID() {
            return coreTypeID;
        }

        public void setCoreTypeID(int coreTypeID) {
            this.coreTypeID = coreTypeID;
        }

        public String getCoreTypeName() {
            return coreTypeName;
        }

        public void setCoreTypeName(String coreTypeName) {
            this.coreTypeName = coreTypeName;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public long getFirstBorrowTime() {
            return firstBorrowTime;
        }

        public void setFirstBorrowTime(long firstBorrowTime) {
            this.firstBorrowTime = firstBorrowTime;
        }

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public long getLogTime() {
            return logTime;
        }

        public void setLogTime(long logTime) {
            this.logTime = logTime;
        }

        public String getLoginCityCode() {
            return loginCityCode;
        }

        public void setLoginCityCode(String loginCityCode) {
            this.loginCityCode = loginCityCode;
        }

        public String getLoginCityName() {
            return loginCityName;
        }

        public void setLoginCityName(String loginCityName) {
            this.loginCityName = loginCityName;
        }

        public String getLoginLatitude() {
            return loginLatitude;
        }

        public void setLoginLatitude(String loginLatitude) {
            this.loginLatitude = loginLatitude;
        }

        public String getLoginLontitude() {
            return loginLontitude;
        }

        public void setLoginLontitude(String loginLontitude) {
            this.loginLontitude = loginLontitude;
        }

        public int getMemberGradeID() {
            return memberGradeID;
        }

        public void setMemberGradeID(int memberGradeID) {
            this.memberGradeID = memberGradeID;
        }

        public String getMemberGradeName() {
            return memberGradeName;
        }

        public void setMemberGradeName(String memberGradeName) {
            this.memberGradeName = memberGradeName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getPushDeviceToken() {
            return pushDeviceToken;
        }

        public void setPushDeviceToken(String pushDeviceToken) {
            this.pushDeviceToken = pushDeviceToken;
        }

        public int getReadMinutes() {
            return readMinutes;
        }

        public void setReadMinutes(int readMinutes) {
            this.readMinutes = readMinutes;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public int getReadNumBeyond() {
            return readNumBeyond;
        }

        public void setReadNumBeyond(int readNumBeyond) {
            this.readNumBeyond = readNumBeyond;
        }

        public int getReadingNum() {
            return readingNum;
        }

        public void setReadingNum(int readingNum) {
            this.readingNum = readingNum;
        }

        public long getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(long returnTime) {
            this.returnTime = returnTime;
        }

        public String getUserKeyID() {
            return userKeyID;
        }

        /**
         * Neither class overrides equals or hashCode, so two beans holding the same values are
         * still unequal under equals and act as distinct keys in sets and maps.
         */
        public void setUserKeyID(String userKeyID) {
            this.userKeyID = userKeyID;
        }
    }
}
