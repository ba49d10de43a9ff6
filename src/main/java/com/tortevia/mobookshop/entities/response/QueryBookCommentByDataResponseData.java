/*
 * Holds a page of book comments returned by a comment query: a timestamp, a size value and a list
 * of comment entries. Each entry can carry a nested comment object with the same fields except
 * bookComment and userIsLike, which gives a two-level structure. All three classes are
 * Serializable holders whose accessors store and return values without copying or checking them.
 * Callers walk from getBookCommentInfo() into each entry and, where one is set, into its
 * getBookComment().
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * 查询根据相关信息查询评论响应报文的t字段内容
 */

public class QueryBookCommentByDataResponseData implements Serializable {

    /**
     * The outer class declares no serialVersionUID, so Java computes one from the class structure;
     * adding, removing or retyping a member changes that value and makes earlier serialized forms
     * unreadable. The same applies to both nested classes.
     */
    private long timeStamp;
    /**
     * size is stored separately from the list and nothing here keeps it equal to
     * bookCommentInfo.size(); it reads 0 when never set, even if the list holds entries.
     */
    private int size;
    /**
     * Starts null, so a holder with no entries may contain either null or an empty list, and
     * readers should handle both. For the whole object to serialize, the list's runtime class and
     * every element must be Serializable, because the List interface does not guarantee it.
     */
    private List<BookCommentInfoBean> bookCommentInfo;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this holder.
     */
    public List<BookCommentInfoBean> getBookCommentInfo() {
        return bookCommentInfo;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list also show up here.
     */
    public void setBookCommentInfo(List<BookCommentInfoBean> bookCommentInfo) {
        this.bookCommentInfo = bookCommentInfo;
    }

    /**
     * One comment entry. Counters such as followNum, likeNum, reportNum and shareNum are int and
     * read 0 when unset; nothing here increments them or bounds their values.
     */
    public static class BookCommentInfoBean implements Serializable {

        private long addTime;
        private String addUser;
        /**
         * An optional nested comment that stays null unless set, so readers must check before
         * calling its getters. Its class is Serializable, which is required because this
         * non-transient field is serialized along with the entry.
         */
        private BookCommentBean bookComment;
        private String bookInfoKeyID;
        private String bookStockKeyID;
        private String commentContent;
        private String commentHeadImg;
        private String commentNickName;
        /**
         * commentTime, addTime and modifyTime are long values kept as received, with no conversion
         * in this class.
         */
        private long commentTime;
        private String commentUserID;
        private String compID;
        /**
         * followCommentID and followNum are independent values; nothing here ties the count to any
         * list of follow-up comments.
         */
        private String followCommentID;
        private int followNum;
        private String keyID;
        private int likeNum;
        private long modifyTime;
        private String modifyUser;
        private int reportNum;
        private int shareNum;
        /**
         * This is an int rather than a boolean, and it exists only on the entry class, not on
         * BookCommentBean; any int value is accepted without a check.
         */
        private int userIsLike;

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

        public BookCommentBean getBookComment() {
            return bookComment;
        }

        public void setBookComment(BookCommentBean bookComment) {
            this.bookComment = bookComment;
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

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentHeadImg() {
            return commentHeadImg;
        }

        public void setCommentHeadImg(String commentHeadImg) {
            this.commentHeadImg = commentHeadImg;
        }

        public String getCommentNickName() {
            return commentNickName;
        }

        public void setCommentNickName(String commentNickName) {
            this.commentNickName = commentNickName;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(long commentTime) {
            this.commentTime = commentTime;
        }

        public String getCommentUserID() {
            return commentUserID;
        }

        public void setCommentUserID(String commentUserID) {
            this.commentUserID = commentUserID;
        }

        public String getCompID() {
            return compID;
        }

        public void setCompID(String compID) {
            this.compID = compID;
        }

        public String getFollowCommentID() {
            return followCommentID;
        }

        public void setFollowCommentID(String followCommentID) {
            this.followCommentID = followCommentID;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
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

        public int getReportNum() {
            return reportNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getUserIsLike() {
            return userIsLike;
        }

        public void setUserIsLike(int userIsLike) {
            this.userIsLike = userIsLike;
        }

        /**
         * Declared inside BookCommentInfoBean, so code refers to it as
         * BookCommentInfoBean.BookCommentBean; because it is static, it holds no link to an
         * enclosing entry and can be created on its own.
         */
        public static class BookCommentBean implements Serializable {

            /**
             * Mirrors the entry's fields except bookComment and userIsLike, so a nested comment
             * cannot carry a further nested comment and the chain stops after one level.
             */
            private long addTime;
            private String addUser;
            private String bookInfoKeyID;
            private String bookStockKeyID;
            private String commentContent;
            private String commentHeadImg;
            private String commentNickName;
            private long commentTime;
            private String commentUserID;
            private String compID;
            private String followCommentID;
            private int followNum;
            private String keyID;
            private int likeNum;
            private long modifyTime;
            private String modifyUser;
            private int reportNum;
            private int shareNum;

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

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentHeadImg() {
                return commentHeadImg;
            }

            public void setCommentHeadImg(String commentHeadImg) {
                this.commentHeadImg = commentHeadImg;
            }

            public String getCommentNickName() {
                return commentNickName;
            }

            public void setCommentNickName(String commentNickName) {
                this.commentNickName = commentNickName;
            }

            public long getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(long commentTime) {
                this.commentTime = commentTime;
            }

            public String getCommentUserID() {
                return commentUserID;
            }

            public void setCommentUserID(String commentUserID) {
                this.commentUserID = commentUserID;
            }

            public String getCompID() {
                return compID;
            }

            public void setCompID(String compID) {
                this.compID = compID;
            }

            public String getFollowCommentID() {
                return followCommentID;
            }

            public void setFollowCommentID(String followCommentID) {
                this.followCommentID = followCommentID;
            }

            public int getFollowNum() {
                return followNum;
            }

            public void setFollowNum(int followNum) {
                this.followNum = followNum;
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

            public int getReportNum() {
                return reportNum;
            }

            public void setReportNum(int reportNum) {
                this.reportNum = reportNum;
            }

            public int getShareNum() {
                return shareNum;
            }

            /**
             * Like every setter in these classes, it stores the value unchanged, so negative
             * counts are accepted.
             */
            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }
        }
    }
}
