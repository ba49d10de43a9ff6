/*
 * Carries system parameters as a single MMapBean reached through getMMap and setMMap. The bean
 * holds twenty String fields whose names fall under four prefixes: five ASSETS_, nine SHARE_, four
 * BOOK_ and two LOGIN_. Each is read and written by a getter and setter that repeat the field
 * name. Every value stays a String, including those whose names suggest counts, seconds, minutes
 * or amounts, so any arithmetic needs parsing by the caller. Neither class implements
 * Serializable.
 */
package com.tortevia.mobookshop.entities.response;

public class SysParameterResponseData {

    /**
     * Null until setMMap runs, so callers reading parameters must check it first, or a chained
     * getMMap().getX() call throws NullPointerException.
     */
    private MMapBean mMap;

    /**
     * The accessors spell the property MMap while the field is mMap, so anything that matches by
     * accessor name and anything that matches by field name see different spellings.
     */
    public MMapBean getMMap() {
        return mMap;
    }

    public void setMMap(MMapBean mMap) {
        this.mMap = mMap;
    }

    /**
     * Static nested class, so it can be built on its own; it does no validation and returns each
     * stored String as is, or null when unset.
     */
    public static class MMapBean {

        /**
         * Amount-like ASSETS_ values are kept as text with no decimal handling here; the caller
         * decides how to parse them and what scale applies.
         */
        private String ASSETS_ASSETS_DEPOSIT_AMOUNT;
        private String SHARE_SHARE_APP_TITLE;
        /**
         * Like the other BOOK_ retry and timeout entries, this is text: Integer.parseInt("3")
         * gives 3, but a null or non-numeric value makes parseInt throw NumberFormatException, so
         * callers need a fallback.
         */
        private String BOOK_BOOK_OPEN_RETRY_TIMES;
        private String SHARE_SHARE_BOOK_READING_DESC;
        /**
         * Also text; turning it into a number of hours is left to the caller, who must handle null
         * first.
         */
        private String ASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS;
        private String SHARE_SHARE_APP_DESC;
        private String SHARE_SHARE_BOOK_READING_TITLE;
        private String ASSETS_ASSETS_RENTAL_NEED;
        private String SHARE_SHARE_BOOK_READ_DESC;
        private String ASSETS_ASSETS_DEPOSIT_NEED;
        private String BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS;
        private String LOGIN_LOGIN_TIPS_HELP;
        /**
         * URL strings are stored verbatim; this class neither checks their form nor encodes them.
         */
        private String SHARE_SHARE_APP_URL;
        private String SHARE_SHARE_BOOK_READ_TITLE;
        private String SHARE_SHARE_BOOK_READ_URL;
        private String ASSETS_ASSETS_RENTAL_MIN;
        private String BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS;
        /**
         * Stored as text, so turning it into a duration requires parsing, and a null value must be
         * handled before doing so.
         */
        private String LOGIN_LOGIN_VALICODE_VALIDMINUTES;
        private String BOOK_BOOK_CLOSE_RETRY_TIMES;
        private String SHARE_SHARE_BOOK_READING_URL;

        /**
         * Getter and setter names repeat the field name unchanged after get or set, underscores
         * and capitals included, and all twenty pairs follow this pattern.
         */
        public String getASSETS_ASSETS_DEPOSIT_AMOUNT() {
            return ASSETS_ASSETS_DEPOSIT_AMOUNT;
        }

        public void setASSETS_ASSETS_DEPOSIT_AMOUNT(String ASSETS_ASSETS_DEPOSIT_AMOUNT) {
            this.ASSETS_ASSETS_DEPOSIT_AMOUNT = ASSETS_ASSETS_DEPOSIT_AMOUNT;
        }

        public String getSHARE_SHARE_APP_TITLE() {
            return SHARE_SHARE_APP_TITLE;
        }

        public void setSHARE_SHARE_APP_TITLE(String SHARE_SHARE_APP_TITLE) {
            this.SHARE_SHARE_APP_TITLE = SHARE_SHARE_APP_TITLE;
        }

        public String getBOOK_BOOK_OPEN_RETRY_TIMES() {
            return BOOK_BOOK_OPEN_RETRY_TIMES;
        }

        public void setBOOK_BOOK_OPEN_RETRY_TIMES(String BOOK_BOOK_OPEN_RETRY_TIMES) {
            this.BOOK_BOOK_OPEN_RETRY_TIMES = BOOK_BOOK_OPEN_RETRY_TIMES;
        }

        public String getSHARE_SHARE_BOOK_READING_DESC() {
            return SHARE_SHARE_BOOK_READING_DESC;
        }

        public void setSHARE_SHARE_BOOK_READING_DESC(String SHARE_SHARE_BOOK_READING_DESC) {
            this.SHARE_SHARE_BOOK_READING_DESC = SHARE_SHARE_BOOK_READING_DESC;
        }

        public String getASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS() {
            return ASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS;
        }

        public void setASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS(String ASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS) {
            this.ASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS = ASSETS_ASSETS_DEPOSIT_REFUNDDELAY_HOURS;
        }

        public String getSHARE_SHARE_APP_DESC() {
            return SHARE_SHARE_APP_DESC;
        }

        public void setSHARE_SHARE_APP_DESC(String SHARE_SHARE_APP_DESC) {
            this.SHARE_SHARE_APP_DESC = SHARE_SHARE_APP_DESC;
        }

        public String getSHARE_SHARE_BOOK_READING_TITLE() {
            return SHARE_SHARE_BOOK_READING_TITLE;
        }

        public void setSHARE_SHARE_BOOK_READING_TITLE(String SHARE_SHARE_BOOK_READING_TITLE) {
            this.SHARE_SHARE_BOOK_READING_TITLE = SHARE_SHARE_BOOK_READING_TITLE;
        }

        public String getASSETS_ASSETS_RENTAL_NEED() {
            return ASSETS_ASSETS_RENTAL_NEED;
        }

        public void setASSETS_ASSETS_RENTAL_NEED(String ASSETS_ASSETS_RENTAL_NEED) {
            this.ASSETS_ASSETS_RENTAL_NEED = ASSETS_ASSETS_RENTAL_NEED;
        }

        public String getSHARE_SHARE_BOOK_READ_DESC() {
            return SHARE_SHARE_BOOK_READ_DESC;
        }

        public void setSHARE_SHARE_BOOK_READ_DESC(String SHARE_SHARE_BOOK_READ_DESC) {
            this.SHARE_SHARE_BOOK_READ_DESC = SHARE_SHARE_BOOK_READ_DESC;
        }

        public String getASSETS_ASSETS_DEPOSIT_NEED() {
            return ASSETS_ASSETS_DEPOSIT_NEED;
        }

        public void setASSETS_ASSETS_DEPOSIT_NEED(String ASSETS_ASSETS_DEPOSIT_NEED) {
            this.ASSETS_ASSETS_DEPOSIT_NEED = ASSETS_ASSETS_DEPOSIT_NEED;
        }

        public String getBOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS() {
            return BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS;
        }

        public void setBOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS(String BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS) {
            this.BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS = BOOK_BOOK_OPEN_RETRY_TIMEOUT_SECONDS;
        }

        public String getLOGIN_LOGIN_TIPS_HELP() {
            return LOGIN_LOGIN_TIPS_HELP;
        }

        public void setLOGIN_LOGIN_TIPS_HELP(String LOGIN_LOGIN_TIPS_HELP) {
            this.LOGIN_LOGIN_TIPS_HELP = LOGIN_LOGIN_TIPS_HELP;
        }

        public String getSHARE_SHARE_APP_URL() {
            return SHARE_SHARE_APP_URL;
        }

        public void setSHARE_SHARE_APP_URL(String SHARE_SHARE_APP_URL) {
            this.SHARE_SHARE_APP_URL = SHARE_SHARE_APP_URL;
        }

        public String getSHARE_SHARE_BOOK_READ_TITLE() {
            return SHARE_SHARE_BOOK_READ_TITLE;
        }

        public void setSHARE_SHARE_BOOK_READ_TITLE(String SHARE_SHARE_BOOK_READ_TITLE) {
            this.SHARE_SHARE_BOOK_READ_TITLE = SHARE_SHARE_BOOK_READ_TITLE;
        }

        public String getSHARE_SHARE_BOOK_READ_URL() {
            return SHARE_SHARE_BOOK_READ_URL;
        }

        public void setSHARE_SHARE_BOOK_READ_URL(String SHARE_SHARE_BOOK_READ_URL) {
            this.SHARE_SHARE_BOOK_READ_URL = SHARE_SHARE_BOOK_READ_URL;
        }

        public String getASSETS_ASSETS_RENTAL_MIN() {
            return ASSETS_ASSETS_RENTAL_MIN;
        }

        public void setASSETS_ASSETS_RENTAL_MIN(String ASSETS_ASSETS_RENTAL_MIN) {
            this.ASSETS_ASSETS_RENTAL_MIN = ASSETS_ASSETS_RENTAL_MIN;
        }

        public String getBOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS() {
            return BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS;
        }

        public void setBOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS(String BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS) {
            this.BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS = BOOK_BOOK_CLOSE_RETRY_TIMEOUT_SECONDS;
        }

        public String getLOGIN_LOGIN_VALICODE_VALIDMINUTES() {
            return LOGIN_LOGIN_VALICODE_VALIDMINUTES;
        }

        public void setLOGIN_LOGIN_VALICODE_VALIDMINUTES(String LOGIN_LOGIN_VALICODE_VALIDMINUTES) {
            this.LOGIN_LOGIN_VALICODE_VALIDMINUTES = LOGIN_LOGIN_VALICODE_VALIDMINUTES;
        }

        public String getBOOK_BOOK_CLOSE_RETRY_TIMES() {
            return BOOK_BOOK_CLOSE_RETRY_TIMES;
        }

        public void setBOOK_BOOK_CLOSE_RETRY_TIMES(String BOOK_BOOK_CLOSE_RETRY_TIMES) {
            this.BOOK_BOOK_CLOSE_RETRY_TIMES = BOOK_BOOK_CLOSE_RETRY_TIMES;
        }

        public String getSHARE_SHARE_BOOK_READING_URL() {
            return SHARE_SHARE_BOOK_READING_URL;
        }

        public void setSHARE_SHARE_BOOK_READING_URL(String SHARE_SHARE_BOOK_READING_URL) {
            // Overwrites the stored value without checks; passing null returns the field to its
            // unset state.
            this.SHARE_SHARE_BOOK_READING_URL = SHARE_SHARE_BOOK_READING_URL;
        }
    }
}
