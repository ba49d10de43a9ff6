/*
 * Wraps a single BookSocialBean that records one book's descriptive text and its social counters
 * as plain fields. The outer object only stores and returns that bean reference. The bean exposes
 * each of its twenty-one fields through a getter that returns it and a setter that overwrites it,
 * with no checks or derived values. Both classes implement Serializable, and every bean field is a
 * String or a primitive.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

public class QueryBookSocialResponseData implements Serializable {

    /**
     * Null until setBookSocial runs; getBookSocial hands back the same object that was set, so
     * changes made through it are visible here.
     */
    private BookSocialBean bookSocial;

    public BookSocialBean getBookSocial() {
        return bookSocial;
    }

    public void setBookSocial(BookSocialBean bookSocial) {
        this.bookSocial = bookSocial;
    }

    /**
     * Static nested class, so it can exist and be serialized without an outer instance.
     */
    public static class BookSocialBean implements Serializable {

        private long addTime;
        private String addUser;
        private String bookAuthor;
        private String bookImgLargeUrl;
        private String bookInfoKeyID;
        private String bookOriName;
        /**
         * commentNum, likeNum, readNum, shareNum and readHours are ints that start at 0 and take
         * any int value, including negatives, since no setter checks the range.
         */
        private int commentNum;
        /**
         * isClosed and userIsLike are ints, not booleans; the class stores whatever value it is
         * given and does not interpret it.
         */
        private int isClosed;
        private String isbn;
        private String keyID;
        private int likeNum;
        /**
         * modifyTime and addTime are independent longs defaulting to 0, and no ordering between
         * them is enforced.
         */
        private long modifyTime;
        private String modifyUser;
        private String publisher;
        private int readHours;
        private int readNum;
        private int shareNum;
        private String subTitle;
        private int userIsLike;
        private String series;
        /**
         * bookName and bookOriName are separate strings; nothing here fills one from the other, so
         * either may be null while the other is set.
         */
        private String bookName;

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

        public String getBookAuthor() {
            return bookAuthor;
        }

        public void setBookAuthor(String bookAuthor) {
            this.bookAuthor = bookAuthor;
        }

        public String getBookImgLargeUrl() {
            return bookImgLargeUrl;
        }

        public void setBookImgLargeUrl(String bookImgLargeUrl) {
            this.bookImgLargeUrl = bookImgLargeUrl;
        }

        public String getBookInfoKeyID() {
            return bookInfoKeyID;
        }

        public void setBookInfoKeyID(String bookInfoKeyID) {
            this.bookInfoKeyID = bookInfoKeyID;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookOriName() {
            return bookOriName;
        }

        public void setBookOriName(String bookOriName) {
            this.bookOriName = bookOriName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(int isClosed) {
            this.isClosed = isClosed;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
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

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public int getReadHours() {
            return readHours;
        }

        public void setReadHours(int readHours) {
            this.readHours = readHours;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getUserIsLike() {
            return userIsLike;
        }

        public void setUserIsLike(int userIsLike) {
            this.userIsLike = userIsLike;
        }
    }
}
