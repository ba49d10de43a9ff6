/*
 * Bundles what a grid lookup returns: the cabin, the grid and the book in it, each as a nested
 * bean, plus a distance flag. Every class here is a plain mutable bean with no logic. Each nested
 * object stays null until its setter is called.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

/**
 * The cabin, grid and book found behind a grid number. It is Serializable, nested beans included,
 * because the rent screens pass it on in an Intent.
 */
public class QueryBookInfoInGridResponseData implements Serializable {

    /**
     * Any of the three beans can be null when the reply omits it, so callers check before
     * dereferencing.
     */
    private BookCabinBean bookCabin;
    private BookGridBean bookGrid;
    private BookInfoBean bookInfo;
    /**
     * True when the user is too far from the cabin. The JSON key is "isFaraway"; fastjson matches
     * it to setFaraway.
     */
    private boolean isFaraway;

    public BookCabinBean getBookCabin() {
        return bookCabin;
    }

    public void setBookCabin(BookCabinBean bookCabin) {
        this.bookCabin = bookCabin;
    }

    public BookGridBean getBookGrid() {
        return bookGrid;
    }

    public void setBookGrid(BookGridBean bookGrid) {
        this.bookGrid = bookGrid;
    }

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Because the getter is isFaraway and the setter is setFaraway, bean tools see a boolean
     * property named faraway. Renaming either method changes that property name.
     */
    public boolean isFaraway() {
        return isFaraway;
    }

    public void setFaraway(boolean faraway) {
        isFaraway = faraway;
    }

    /**
     * The cabin, with its key and its cabin number as two separate text identifiers.
     */
    public static class BookCabinBean implements Serializable {
        private String keyID;
        private String cabinNo;

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public String getCabinNo() {
            return cabinNo;
        }

        public void setCabinNo(String cabinNo) {
            this.cabinNo = cabinNo;
        }
    }

    /**
     * The grid, with its own key and bookStockKeyID. Like every nested bean it must stay
     * Serializable, because a field type that is not Serializable makes writing the Intent extra
     * throw.
     */
    public static class BookGridBean implements Serializable {
        private String keyID;
        private String bookStockKeyID;

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public String getBookStockKeyID() {
            return bookStockKeyID;
        }

        public void setBookStockKeyID(String bookStockKeyID) {
            this.bookStockKeyID = bookStockKeyID;
        }
    }

    /**
     * The book, shaped as BookOrderInfoResponseData's BookInfoBean plus summary and catalog. Price
     * is in cents; score is numeric text out of 10.
     */
    public static class BookInfoBean implements Serializable {
        private String keyID;
        private String bookName;
        private String bookAuthor;
        private String publisher;
        /**
         * pubDate is kept as raw text, and no format is imposed here.
         */
        private String pubDate;
        /**
         * score is text such as "8.6", so it must be parsed before any arithmetic.
         */
        private String score;
        /**
         * scoreNum is an int kept apart from score, and like the other ints it reads 0 when
         * missing.
         */
        private int scoreNum;
        private int bookPages;
        /**
         * A price of 2590 stands for 25.90 in the main currency unit.
         */
        private int bookPrice;
        /**
         * There are two image URLs of different sizes, and either may be null when the reply
         * leaves it out.
         */
        private String bookImgLargeUrl;
        private String bookImgMiddleUrl;
        private String bookSummary;
        private String catalog;

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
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

        public int getBookPages() {
            return bookPages;
        }

        public void setBookPages(int bookPages) {
            this.bookPages = bookPages;
        }

        public int getBookPrice() {
            return bookPrice;
        }

        public void setBookPrice(int bookPrice) {
            this.bookPrice = bookPrice;
        }

        public String getBookImgLargeUrl() {
            return bookImgLargeUrl;
        }

        public void setBookImgLargeUrl(String bookImgLargeUrl) {
            this.bookImgLargeUrl = bookImgLargeUrl;
        }

        public String getBookImgMiddleUrl() {
            return bookImgMiddleUrl;
        }

        public void setBookImgMiddleUrl(String bookImgMiddleUrl) {
            this.bookImgMiddleUrl = bookImgMiddleUrl;
        }

        public String getBookSummary() {
            return bookSummary;
        }

        public void setBookSummary(String bookSummary) {
            this.bookSummary = bookSummary;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }
    }
}
