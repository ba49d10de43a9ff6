/*
 * Carries the result of a login as an outer object that groups three nested beans and three String
 * flags. The beans hold the user's profile, extended counters and account balances. Every field is
 * reached only through its own get/set pair, with no validation or derived values. All four
 * classes implement Serializable and hold only Strings, primitives and these beans, so a fully
 * populated instance can go through Java object serialization. No call order is required; until a
 * setter runs, each bean reference and String is null and each number is 0.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to deserialize with InvalidClassException.
 */
public class LoginResponseData implements Serializable{
    /**
     * Each nested bean is held by reference and stays null until its setter runs, so a chain such
     * as getUserInfoExt().getReadNum() must check for null first.
     */
    private UserInfoExtBean userInfoExt;
    /**
     * The profile bean is independent of userInfoExt: mobilePhone, compID and keyID appear in
     * both, and no code keeps them equal.
     */
    private UserInfoBean userInfo;
    /**
     * wechatIsBinding and wechantIsBinding are two independent fields, each with its own
     * accessors. Setting one leaves the other unchanged, so a reader must use the one that was
     * actually filled.
     */
    private String wechatIsBinding;
    private String wechantIsBinding;
    /**
     * The binding flags are plain Strings, not booleans. Nothing here parses them, so comparing
     * the text is up to callers, and an unset flag is null rather than false.
     */
    private String qqIsBinding;

    public String getQqIsBinding() {
        return qqIsBinding;
    }

    public void setQqIsBinding(String qqIsBinding) {
        this.qqIsBinding = qqIsBinding;
    }

    /**
     * Reads userAccountBalance, which is declared further down; Java lets methods use a field
     * declared later in the class, so this ordering has no effect at runtime.
     */
    public UserAccountBalanceBean getUserAccountBalance() {
        return userAccountBalance;
    }

    public void setUserAccountBalance(UserAccountBalanceBean userAccountBalance) {
        this.userAccountBalance = userAccountBalance;
    }

    /**
     * Held by reference like the other beans; no copy is made on get or set, so changes made
     * through the returned object are visible here.
     */
    private UserAccountBalanceBean userAccountBalance;

    public UserInfoExtBean getUserInfoExt() {
        return userInfoExt;
    }

    /**
     * Replaces the extended bean as a whole; passing null clears it, and later getUserInfoExt
     * calls return null.
     */
    public void setUserInfoExt(UserInfoExtBean userInfoExt) {
        this.userInfoExt = userInfoExt;
    }

    public String getWechatIsBinding() {
        return wechatIsBinding;
    }

    public void setWechatIsBinding(String wechatIsBinding) {
        this.wechatIsBinding = wechatIsBinding;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getWechantIsBinding() {
        return wechantIsBinding;
    }

    public void setWechantIsBinding(String wechantIsBinding) {
        this.wechantIsBinding = wechantIsBinding;
    }

    /**
     * The class is static, so it can be created without an outer LoginResponseData. It implements
     * Serializable itself because serializing the outer object also writes every referenced bean,
     * and a non-serializable one would make that write fail.
     */
    public static class UserInfoBean implements Serializable {

        /**
         * Numeric fields default to 0 and Strings to null, so a missing value reads the same as a
         * real 0.
         */
        private long addTime;
        private String addUser;
        /**
         * birthDate is a long like the time fields and is stored with no conversion or range
         * check.
         */
        private long birthDate;
        private String compID;
        private String compName;
        private int genderID;
        private String genderName;
        private String headImg;
        /**
         * isDisable is an int, not a boolean, and is stored as given. No method maps it to a
         * yes/no meaning, so any range check belongs to callers.
         */
        private int isDisable;
        private String keyID;
        private String mobilePhone;
        private long modifyTime;
        private String modifyUser;
        private String nickName;
        private String regCityCode;
        private String regCityName;
        /**
         * regLatitude and regLontitude are kept as Strings and never parsed here, so a malformed
         * value is stored as is.
         */
        private String regLatitude;
        private String regLontitude;
        private long regTime;
        private String remark;
        private String trueName;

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

        public long getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(long birthDate) {
            this.birthDate = birthDate;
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

        public int getGenderID() {
            return genderID;
        }

        public void setGenderID(int genderID) {
            this.genderID = genderID;
        }

        public String getGenderName() {
            return genderName;
        }

        public void setGenderName(String genderName) {
            this.genderName = genderName;
        }

        public String getHeadImg() {
            return headImg;
        }

        /**
         * Stored exactly as given; nothing checks its format.
         */
        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getIsDisable() {
            return isDisable;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRegCityCode() {
            return regCityCode;
        }

        public void setRegCityCode(String regCityCode) {
            this.regCityCode = regCityCode;
        }

        public String getRegCityName() {
            return regCityName;
        }

        public void setRegCityName(String regCityName) {
            this.regCityName = regCityName;
        }

        public String getRegLatitude() {
            return regLatitude;
        }

        public void setRegLatitude(String regLatitude) {
            this.regLatitude = regLatitude;
        }

        public String getRegLontitude() {
            return regLontitude;
        }

        public void setRegLontitude(String regLontitude) {
            this.regLontitude = regLontitude;
        }

        public long getRegTime() {
            return regTime;
        }

        public void setRegTime(long regTime) {
            this.regTime = regTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }
    }

    /**
     * Has the same field list as GetRentBookNumResponseData.UserInfoExtBean but is a distinct type
     * that also implements Serializable. A value of one cannot be passed where the other is
     * expected, and edits to one class do not carry over.
     */
    public static class UserInfoExtBean implements Serializable {

        private long addTime;
        private String addUser;
        private int borrowNumDay;
        private int borrowNumMonth;
        private long borrowTime;
        /**
         * canBorrowNum, borrowNumDay, borrowNumMonth and readingNum are independent counters; no
         * method here computes one from another.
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
        private String loginLatitude;
        private String loginLontitude;
        private int memberGradeID;
        private String memberGradeName;
        private String mobilePhone;
        private long modifyTime;
        private String modifyUser;
        /**
         * pushDeviceToken is stored unchanged with no format check and goes into any serialized
         * copy of the response along with the other Strings.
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

        /**
         * Returned as stored; it is not derived from readNum or readingNum.
         */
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

        public void setUserKeyID(String userKeyID) {
            this.userKeyID = userKeyID;
        }
    }

    /**
     * Balance and deposit figures are ints with no unit or currency conversion here. rentalTotal
     * is not computed from rentalPlatTotal and rentalUserTotal, so any relation between them holds
     * only if the source keeps it.
     */
    public static class UserAccountBalanceBean implements Serializable {

        private long addTime;
        private String addUser;
        private String compID;
        private String compName;
        /**
         * An int holds at most 2147483647, so a larger figure cannot be stored here without
         * conversion by whatever fills the bean.
         */
        private int depositBalance;
        private int depositPayNum;
        /**
         * The deposit order reference is a String, separate from depositStatusID and
         * depositStatusName; nothing keeps the status ID and name in agreement.
         */
        private String depositPayOrderID;
        private long depositPayTime;
        private int depositStatusID;
        private String depositStatusName;
        private String keyID;
        private String mobilePhone;
        private long modifyTime;
        private String modifyUser;
        private int rentalBalance;
        private int rentalFeeTotal;
        private int rentalPayNum;
        private long rentalPayTime;
        private int rentalPlatTotal;
        private int rentalTotal;
        private int rentalUserTotal;
        /**
         * userKeyID and keyID are separate Strings, and nothing here links them to
         * UserInfoBean.keyID, so joining the beans is up to callers.
         */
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

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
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

        public int getRentalBalance() {
            return rentalBalance;
        }

        /**
         * Accepts any int, including negative values, with no check against rentalFeeTotal or
         * rentalTotal.
         */
        public void setRentalBalance(int rentalBalance) {
            this.rentalBalance = rentalBalance;
        }

        public int getRentalFeeTotal() {
            return rentalFeeTotal;
        }

        public void setRentalFeeTotal(int rentalFeeTotal) {
            this.rentalFeeTotal = rentalFeeTotal;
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

        public int getRentalPlatTotal() {
            return rentalPlatTotal;
        }

        public void setRentalPlatTotal(int rentalPlatTotal) {
            this.rentalPlatTotal = rentalPlatTotal;
        }

        public int getRentalTotal() {
            return rentalTotal;
        }

        public void setRentalTotal(int rentalTotal) {
            this.rentalTotal = rentalTotal;
        }

        public int getRentalUserTotal() {
            return rentalUserTotal;
        }

        public void setRentalUserTotal(int rentalUserTotal) {
            this.rentalUserTotal = rentalUserTotal;
        }

        public String getUserKeyID() {
            return userKeyID;
        }

        /**
         * None of the beans overrides equals or hashCode, so two instances with equal field values
         * are unequal under equals and act as distinct keys in sets and maps.
         */
        public void setUserKeyID(String userKeyID) {
            this.userKeyID = userKeyID;
        }
    }
}
