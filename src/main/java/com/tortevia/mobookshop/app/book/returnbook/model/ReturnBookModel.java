/*
 * Holds one borrowed book's record: locker cabin and grid number, stock and info keys, order ID,
 * descriptive book data, lend date and rental length. It implements Serializable, so it can be
 * carried as an Intent extra or Bundle value. CurrentBorrowBookAdapter reads it to fill rows and
 * copies most fields into extras for the comment screen. Accessors are plain getters and setters
 * with no checks, so unset strings stay null and unset numbers stay 0.
 */
package com.tortevia.mobookshop.app.book.returnbook.model;

import java.io.Serializable;

/**
 * Every field is a String or primitive, so default Java serialization covers the whole object
 * without extra work.
 */
public class ReturnBookModel implements Serializable {

    /**
     * cabinKeyID
     */
    private String cabinKeyID;             //柜子Id
    /**
     * bookStockKeyID
     */
    private String bookStockKeyID;          //bookStockKeyID
    /**
     * bookInfoKeyID
     */
    private String bookInfoKeyID;           //bookInfoKeyID
    /**
     * gridNo
     */
    private String gridNo;                  //格子号码
    /**
     * orderID
     */
    private String orderID;                 //订单ID
    /**
     * bookName
     */
    private String bookName;                //书名
    /**
     * bookAuthor
     */
    private String bookAuthor;              //作者
    /**
     * bookPrice
     */
    private int bookPrice;                  //图书价格
    /**
     * publisher
     */
    private String publisher;               //出版社
    /**
     * bookImagePath
     */
    private String bookImagePath;           //图书图片
    /**
     * 借阅图书日期
     */
    private String rentBookDate;            //借阅图书日期

    /**
     * 发布日期
     */
    private String publieDate;

    /**
     * Sent to the comment screen as the int extra "bookPage".
     */
    private int bookPage;


    private int socreNum;

    /**
     * Sent to the comment screen as the float extra "bookScore".
     */
    private float score;

    /**
     * 借阅图书天、小时
     */
    private String rentBookLength;          //借阅天数、小时

    /**
     * Spelled publieDate here but sent to the comment screen under the key "publicDate".
     */
    public String getPublieDate() {
        return publieDate;
    }

    public void setPublieDate(String publieDate) {
        this.publieDate = publieDate;
    }

    public int getSocreNum() {
        return socreNum;
    }

    public void setSocreNum(int socreNum) {
        this.socreNum = socreNum;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }


    /**
     * The adapter parses this with DateUtils.SIMPLE_FORMAT, so a value in any other pattern breaks
     * the row's date conversion.
     */
    public String getRentBookDate() {
        return rentBookDate;
    }

    public void setRentBookDate(String rentBookDate) {
        this.rentBookDate = rentBookDate;
    }

    public int getBookPage() {
        return bookPage;
    }

    public void setBookPage(int bookPage) {
        this.bookPage = bookPage;
    }

    /**
     * The adapter parses this with Integer.valueOf as a count of hours; null or non-numeric text
     * throws NumberFormatException when the row is bound.
     */
    public String getRentBookLength() {
        return rentBookLength;
    }

    public void setRentBookLength(String rentBookLength) {
        this.rentBookLength = rentBookLength;
    }

    public String getBookImagePath() {
        return bookImagePath;
    }

    public void setBookImagePath(String bookImagePath) {
        this.bookImagePath = bookImagePath;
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

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getCabinKeyID() {
        return cabinKeyID;
    }

    public void setCabinKeyID(String cabinKeyID) {
        this.cabinKeyID = cabinKeyID;
    }

    public String getBookStockKeyID() {
        return bookStockKeyID;
    }

    public void setBookStockKeyID(String bookStockKeyID) {
        this.bookStockKeyID = bookStockKeyID;
    }

    public String getBookInfoKeyID() {
        return bookInfoKeyID;
    }

    public void setBookInfoKeyID(String bookInfoKeyID) {
        this.bookInfoKeyID = bookInfoKeyID;
    }

    public String getGridNo() {
        return gridNo;
    }

    public void setGridNo(String gridNo) {
        this.gridNo = gridNo;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * Prints every field, with unset strings shown as null, which makes it suitable for logging a
     * whole record.
     */
    @Override
    public String toString() {
        return "ReturnBookModel{" +
                "cabinKeyID='" + cabinKeyID + '\'' +
                ", bookStockKeyID='" + bookStockKeyID + '\'' +
                ", bookInfoKeyID='" + bookInfoKeyID + '\'' +
                ", gridNo='" + gridNo + '\'' +
                ", orderID='" + orderID + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookPrice=" + bookPrice +
                ", publisher='" + publisher + '\'' +
                ", bookImagePath='" + bookImagePath + '\'' +
                ", rentBookDate='" + rentBookDate + '\'' +
                ", publieDate='" + publieDate + '\'' +
                ", bookPage=" + bookPage +
                ", socreNum=" + socreNum +
                ", score=" + score +
                ", rentBookLength='" + rentBookLength + '\'' +
                '}';
    }
}
