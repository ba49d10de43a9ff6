/*
 * Plain mutable holder of a user's ID, account and city, with no logic. Each field starts null,
 * and each getter returns whatever its setter last stored.
 */
package com.tortevia.mobookshop.business.user.model;

/**
 * The user fields Storage keeps in its "user_info" preferences.
 */
public class User {

    private String userID;
    private String userAccount;
    private String userCity;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }
}
