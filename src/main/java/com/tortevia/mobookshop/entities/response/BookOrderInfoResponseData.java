/*
 * Models an order-list reply at three levels: an outer object with a pay timestamp, a size counter
 * and a list of entries; each entry (BookOrderListBean) with rent and return locations, money
 * amounts, status fields and an embedded BookInfoBean with the book's details. All three levels
 * are plain mutable beans. Getters return the stored references, and setters store what they are
 * given, with no copying, validation or derived values. Unlike the request beans, none of them
 * implements Serializable. Int fields default to 0 and String or object fields default to null, so
 * a reader must test absence differently for each.
 */
package com.tortevia.mobookshop.entities.response;

import java.util.List;

/**
 * 作用：订单信息Bean
 */

public class BookOrderInfoResponseData {

    /**
     * Kept as a String, so no time format or zone is enforced, and whatever text is set is
     * returned as-is.
     */
    private String payTimeStamp;
    /**
     * An int counter stored independently of BookOrderList. Nothing here updates it when the list
     * changes, so it can differ from getBookOrderList().size(), and it reads 0 when never set.
     */
    private int size;
    /**
     * The field name starts with a capital B, while the accessors are getBookOrderList and
     * setBookOrderList. JavaBeans introspection derives the property name bookOrderList from the
     * accessors, but anything that reads fields directly sees BookOrderList. Renaming the field or
     * the accessors therefore changes the name each mechanism uses.
     */
    private List<BookOrderListBean> BookOrderList;

    public String getPayTimeStamp() {
        return payTimeStamp;
    }

    public void setPayTimeStamp(String payTimeStamp) {
        this.payTimeStamp = payTimeStamp;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It is null until a list is set.
     */
    public List<BookOrderListBean> getBookOrderList() {
        return BookOrderList;
    }

    /**
     * Stores the given reference without copying. Passing null clears the list and leaves size
     * untouched.
     */
    public void setBookOrderList(List<BookOrderListBean> BookOrderList) {
        this.BookOrderList = BookOrderList;
    }

    /**
     * One order entry. Because it is a static nested class, it can be created on its own with its
     * implicit no-argument constructor, without an enclosing BookOrderInfoResponseData instance.
     */
    public static class BookOrderListBean {

        private String keyID;
        private String compID;
        private String compName;
        private String userID;
        private String userPhone;
        /**
         * bookInfoKeyID is stored separately from bookInfo.getKeyID(). The class never checks that
         * they match, so code that needs the book's key must choose which source to read.
         */
        private String bookInfoKeyID;
        private String bookStockKeyID;
        /**
         * rentTime and returnTime are free-form strings. No order between them is enforced, and
         * nothing here derives rentDayNum from them.
         */
        private String rentTime;
        private String returnTime;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit zero.
         */
        private int rentDayNum;
        /**
         * Rent and return use parallel field sets: city code and name, county, address, cabin ID
         * and number, grid ID and number, longitude and latitude. Each field is stored
         * independently, so return values can stay null while the rent side is filled.
         */
        private String rentCityCode;
        private String rentCityName;

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getRentCityName() {
            return rentCityName;
        }

        public void setRentCityName(String rentCityName) {
            this.rentCityName = rentCityName;
        }

        /**
         * This accessor pair sits above the declaration of returnCityName further down. Where a
         * field is declared in the class body does not matter to methods, so either part can be
         * moved freely.
         */
        public String getReturnCityName() {
            return returnCityName;
        }

        public void setReturnCityName(String returnCityName) {
            this.returnCityName = returnCityName;
        }

        private String returnCityName;
        private String rentCounty;
        private String rentAddr;
        private String rentCabinID;
        private String rentCabinNo;
        /**
         * Grid IDs and grid numbers are separate strings, and nothing here converts one into the
         * other.
         */
        private String rentGridID;
        private String rentGridNo;
        /**
         * Cabin coordinates are text, not numbers. No parsing or range check happens here, so
         * malformed values pass through unchanged.
         */
        private String rentCabinLongitude;
        private String rentCabinLatitude;
        private String returnCityCode;
        private String returnCounty;
        private String returnAddr;
        private String returnCabinID;
        private String returnCabinNo;
        private String returnGridID;
        private String returnGridNo;
        private String returnCabinLongitude;
        private String returnCabinLatitude;
        /**
         * Money amounts are plain ints with no unit conversion, and realPayMoney is not computed
         * from shouldPayMoney and reductionMoney. For example, setting 500, 100 and 300 leaves all
         * three exactly as set, even though 500 minus 100 is 400.
         */
        private int shouldPayMoney;
        private int reductionMoney;
        private int realPayMoney;
        private String feeDesc;
        /**
         * orderStatusID is a String while secondStatusID is an int, so an unset primary status
         * reads null but an unset secondary status reads 0. Each ID is kept apart from its name,
         * with no lookup between them.
         */
        private String orderStatusID;
        private String orderStatusName;
        private int secondStatusID;
        private String secondStatusName;
        private String exceptionDesc;
        /**
         * addUser, addTime, modifyUser and modifyTime here are independent of the same-named
         * fields in BookInfoBean, so setting one group leaves the other unchanged.
         */
        private String addUser;
        private String addTime;
        private String modifyUser;
        private String modifyTime;
        /**
         * Holds a reference to a nested BookInfoBean. It stays null unless set, so reading through
         * it needs a null check.
         */
        private BookInfoBean bookInfo;
        /**
         * isbn and bookName repeat fields inside bookInfo. Both copies are stored separately, so
         * they can disagree if only one is set.
         */
        private String isbn;
        private String bookName;
        /**
         * An int that defaults to 0. The code does not relate it to rentDayNum, and nothing here
         * converts between them.
         */
        private int rentBookTimeLength;
        /**
         * createTime and orderChangeTime are strings like the other timestamps, and the code does
         * not relate them to addTime or modifyTime.
         */
        private String createTime;
        private String orderChangeTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderChangeTime() {
            return orderChangeTime;
        }

        public void setOrderChangeTime(String orderChangeTime) {
            this.orderChangeTime = orderChangeTime;
        }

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

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
        public String getBookInfoKeyID() {
            return bookInfoKeyID;
        }

        public void setBookInfoKeyID(String bookInfoKeyID) {
            this.bookInfoKeyID = bookInfoKeyID;
        }

        public String getBookStockKeyID() {
            return bookStockKeyID;
        }

        public void setBookStockKeyID(String bookStockKeyID) {
            this.bookStockKeyID = bookStockKeyID;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getRentTime() {
            return rentTime;
        }

        public void setRentTime(String rentTime) {
            this.rentTime = rentTime;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public int getRentDayNum() {
            return rentDayNum;
        }

        public void setRentDayNum(int rentDayNum) {
            this.rentDayNum = rentDayNum;
        }

        public String getRentCityCode() {
            return rentCityCode;
        }

        public void setRentCityCode(String rentCityCode) {
            this.rentCityCode = rentCityCode;
        }

        public String getRentCounty() {
            return rentCounty;
        }

        public void setRentCounty(String rentCounty) {
            this.rentCounty = rentCounty;
        }

        public String getRentAddr() {
            return rentAddr;
        }

        public void setRentAddr(String rentAddr) {
            this.rentAddr = rentAddr;
        }

        public String getRentCabinID() {
            return rentCabinID;
        }

        public void setRentCabinID(String rentCabinID) {
            this.rentCabinID = rentCabinID;
        }

        public String getRentCabinNo() {
            return rentCabinNo;
        }

        public void setRentCabinNo(String rentCabinNo) {
            this.rentCabinNo = rentCabinNo;
        }

        public String getRentGridID() {
            return rentGridID;
        }

        public void setRentGridID(String rentGridID) {
            this.rentGridID = rentGridID;
        }

        public String getRentGridNo() {
            return rentGridNo;
        }

        public void setRentGridNo(String rentGridNo) {
            this.rentGridNo = rentGridNo;
        }

        public String getRentCabinLongitude() {
            return rentCabinLongitude;
        }

        public void setRentCabinLongitude(String rentCabinLongitude) {
            this.rentCabinLongitude = rentCabinLongitude;
        }

        public String getRentCabinLatitude() {
            return rentCabinLatitude;
        }

        public void setRentCabinLatitude(String rentCabinLatitude) {
            this.rentCabinLatitude = rentCabinLatitude;
        }

        public String getReturnCityCode() {
            return returnCityCode;
        }

        public void setReturnCityCode(String returnCityCode) {
            this.returnCityCode = returnCityCode;
        }

        public String getReturnCounty() {
            return returnCounty;
        }

        public void setReturnCounty(String returnCounty) {
            this.returnCounty = returnCounty;
        }

        public String getReturnAddr() {
            return returnAddr;
        }

        public void setReturnAddr(String returnAddr) {
            this.returnAddr = returnAddr;
        }

        public String getReturnCabinID() {
            return returnCabinID;
        }

        public void setReturnCabinID(String returnCabinID) {
            this.returnCabinID = returnCabinID;
        }

        public String getReturnCabinNo() {
            return returnCabinNo;
        }

        public void setReturnCabinNo(String returnCabinNo) {
            this.returnCabinNo = returnCabinNo;
        }

        public String getReturnGridID() {
            return returnGridID;
        }

        public void setReturnGridID(String returnGridID) {
            this.returnGridID = returnGridID;
        }

        public String getReturnGridNo() {
            return returnGridNo;
        }

        public void setReturnGridNo(String returnGridNo) {
            this.returnGridNo = returnGridNo;
        }

        public String getReturnCabinLongitude() {
            return returnCabinLongitude;
        }

        public void setReturnCabinLongitude(String returnCabinLongitude) {
            this.returnCabinLongitude = returnCabinLongitude;
        }

        public String getReturnCabinLatitude() {
            return returnCabinLatitude;
        }

        public void setReturnCabinLatitude(String returnCabinLatitude) {
            this.returnCabinLatitude = returnCabinLatitude;
        }

        /**
         * Returns the int exactly as set, with no reduction applied here.
         */
        public int getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(int shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public int getReductionMoney() {
            return reductionMoney;
        }

        public void setReductionMoney(int reductionMoney) {
            this.reductionMoney = reductionMoney;
        }

        /**
         * Not derived: it reflects only the last setRealPayMoney call, or 0 if there was none.
         */
        public int getRealPayMoney() {
            return realPayMoney;
        }

        public void setRealPayMoney(int realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public String getFeeDesc() {
            return feeDesc;
        }

        public void setFeeDesc(String feeDesc) {
            this.feeDesc = feeDesc;
        }

        public String getOrderStatusID() {
            return orderStatusID;
        }

        public void setOrderStatusID(String orderStatusID) {
            this.orderStatusID = orderStatusID;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        /**
         * Returns 0 when never set, unlike getOrderStatusID, which returns null.
         */
        public int getSecondStatusID() {
            return secondStatusID;
        }

        public void setSecondStatusID(int secondStatusID) {
            this.secondStatusID = secondStatusID;
        }

        public String getSecondStatusName() {
            return secondStatusName;
        }

        public void setSecondStatusName(String secondStatusName) {
            this.secondStatusName = secondStatusName;
        }

        public String getExceptionDesc() {
            return exceptionDesc;
        }

        public void setExceptionDesc(String exceptionDesc) {
            this.exceptionDesc = exceptionDesc;
        }

        public String getAddUser() {
            return addUser;
        }

        public void setAddUser(String addUser) {
            this.addUser = addUser;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * Returns the nested object itself, so changes made through it change this entry. It is
         * null until setBookInfo is called.
         */
        public BookInfoBean getBookInfo() {
            return bookInfo;
        }

        public void setBookInfo(BookInfoBean bookInfo) {
            this.bookInfo = bookInfo;
        }


        /**
         * Returns the value in whatever unit the setter was given, since this class adds no
         * conversion.
         */
        public int getRentBookTimeLength() {
            return rentBookTimeLength;
        }

        public void setRentBookTimeLength(int rentBookTimeLength) {
            this.rentBookTimeLength = rentBookTimeLength;
        }

        /**
         * Book details nested inside an order entry. Because it is static, it is created without
         * an enclosing entry, and one instance is shared by reference if the same object is set on
         * several entries.
         */
        public static class BookInfoBean {

            private String keyID;
            private String isbn;
            private String bookName;
            private String bookAuthor;
            private String bookTrans;
            /**
             * bookPrice is an int while priceCurrency is a separate String, and nothing here
             * combines or checks the two.
             */
            private int bookPrice;
            private String priceCurrency;
            private String publisher;
            private String pubDate;
            /**
             * bookPages is an int and reads 0 when unset.
             */
            private int bookPages;
            private String bookBinding;
            private String bookOriName;
            /**
             * The three image URL sizes are held as independent strings. None is derived from
             * another, so any of them may be null while the others are set.
             */
            private String bookImgSmallUrl;
            private String bookImgMiddleUrl;
            private String bookImgLargeUrl;
            /**
             * score is kept as text while scoreNum is an int, so an absent score reads null but an
             * absent scoreNum reads 0.
             */
            private String score;
            private int scoreNum;
            private String subTitle;
            private String series;
            private String infoProvider;
            /**
             * These four fields belong to the book record and are separate from the same-named
             * fields on BookOrderListBean.
             */
            private String addUser;
            private String addTime;
            private String modifyUser;
            private String modifyTime;

            public String getKeyID() {
                return keyID;
            }

            public void setKeyID(String keyID) {
                this.keyID = keyID;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getBookAuthor() {
                return bookAuthor;
            }

            public void setBookAuthor(String bookAuthor) {
                this.bookAuthor = bookAuthor;
            }

            public String getBookTrans() {
                return bookTrans;
            }

            public void setBookTrans(String bookTrans) {
                this.bookTrans = bookTrans;
            }

            public int getBookPrice() {
                return bookPrice;
            }

            public void setBookPrice(int bookPrice) {
                this.bookPrice = bookPrice;
            }

            public String getPriceCurrency() {
                return priceCurrency;
            }

            public void setPriceCurrency(String priceCurrency) {
                this.priceCurrency = priceCurrency;
            }

            public String getPublisher() {
                return publisher;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }

            public String getPubDate() {
                return pubDate;
            }

            public void setPubDate(String pubDate) {
                this.pubDate = pubDate;
            }

            public int getBookPages() {
                return bookPages;
            }

            public void setBookPages(int bookPages) {
                this.bookPages = bookPages;
            }

            public String getBookBinding() {
                return bookBinding;
            }

            public void setBookBinding(String bookBinding) {
                this.bookBinding = bookBinding;
            }

            public String getBookOriName() {
                return bookOriName;
            }

            public void setBookOriName(String bookOriName) {
                this.bookOriName = bookOriName;
            }

            public String getBookImgSmallUrl() {
                return bookImgSmallUrl;
            }

            public void setBookImgSmallUrl(String bookImgSmallUrl) {
                this.bookImgSmallUrl = bookImgSmallUrl;
            }

            public String getBookImgMiddleUrl() {
                return bookImgMiddleUrl;
            }

            public void setBookImgMiddleUrl(String bookImgMiddleUrl) {
                this.bookImgMiddleUrl = bookImgMiddleUrl;
            }

            public String getBookImgLargeUrl() {
                return bookImgLargeUrl;
            }

            public void setBookImgLargeUrl(String bookImgLargeUrl) {
                this.bookImgLargeUrl = bookImgLargeUrl;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getScoreNum() {
                return scoreNum;
            }

            public void setScoreNum(int scoreNum) {
                this.scoreNum = scoreNum;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getSeries() {
                return series;
            }

            public void setSeries(String series) {
                this.series = series;
            }

            public String getInfoProvider() {
                return infoProvider;
            }

            public void setInfoProvider(String infoProvider) {
                this.infoProvider = infoProvider;
            }

            public String getAddUser() {
                return addUser;
            }

            public void setAddUser(String addUser) {
                this.addUser = addUser;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getModifyUser() {
                return modifyUser;
            }

            public void setModifyUser(String modifyUser) {
                this.modifyUser = modifyUser;
            }

            /**
             * Returns this book's own modifyTime, not the enclosing entry's.
             */
            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }
        }
    }
}
