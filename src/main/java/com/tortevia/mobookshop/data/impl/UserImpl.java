/*
 * Getter and setter pairs for the cached account profile: identity, balances and deposit, reading
 * counts and minutes, registration time, nickname, binding flags and credit score. Money and count
 * values are ints, registration time is a long, and both binding flags are strings rather than
 * booleans.
 */
package com.tortevia.mobookshop.data.impl;

public interface UserImpl {

    String getUserKeyID();

    void setUserKeyID(String val);

    String getMobilePhone();

    void setMobilePhone(String val);

    int getBalance();

    void setBalance(int val);

    int getDepositStatus();

    void setDepositStatus(int val);

    int getDeposit();

    void setDeposit(int val);

    int getReadingBookNum();

    void setReadingBookNum(int val);

    int getReadedBookNum();

    void setReadedBookNum(int val);

    void setImagePath(String val);

    String getImagePath();

    void setReadMinutes(int val);

    int getReadMinutes();

    int getReadNumBeyond();

    void setReadNumBeyond(int val);

    long getRegTime();

    void setRegTime(long val);

    String getNickname();

    void setNickname(String val);

    String getWechatBind();

    void setWechatBind(String val);

    String getQQBind();

    void setQQBind(String val);

    int getCreditScore();

    void setCreditScore(int val);

}
