/*
 * Holds one page of comment records as plain data. The outer object carries a long timestamp, an
 * int size and a list of BookCommentInfoBean entries. Each entry may embed one BookCommentBean,
 * which holds the same comment fields except the like flag and the embedded reference. Every
 * member is a private field with a getter that returns it and a setter that overwrites it, so
 * nothing is validated, computed or copied. The outer class and both nested classes implement
 * Serializable, so a filled graph can be written with Java serialization if the concrete list
 * assigned to it is serializable too.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;
import java.util.List;

public class QueryBookCommentByHotResponseData implements Serializable {

    /**
     * Stored as a long and left at 0 until setTimeStamp runs; no unit or clock is applied here,
     * and the value is kept exactly as set.
     */
    private long timeStamp;
    /**
     * Kept independently of bookCommentInfo, because setSize and setBookCommentInfo never touch
     * each other: getSize can return, say, 20 while the list holds 5 entries or is null.
     */
    private int size;
    /**
     * Null until setBookCommentInfo is called; both an empty list and a null list are possible, so
     * callers must check before iterating.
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
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object's contents.
     */
    public List<BookCommentInfoBean> getBookCommentInfo() {
        return bookCommentInfo;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getBookCommentInfo.
     */
    public void setBookCommentInfo(List<BookCommentInfoBean> bookCommentInfo) {
        this.bookCommentInfo = bookCommentInfo;
    }

    /**
     * One comment entry; it is static, so it can be created and serialized without an enclosing
     * QueryBookCommentByHotResponseData instance.
     */
    public static class BookCommentInfoBean implements Serializable {

        private long addTime;
        private String addUser;
        /**
         * Optional embedded comment that stays null unless set; because BookCommentBean has no
         * such field of its own, nesting stops at one level.
         */
        private BookCommentBean bookComment;
        private String bookInfoKeyID;
        private String bookStockKeyID;
        private String commentContent;
        private String commentHeadImg;
        private String commentNickName;
        /**
         * commentTime, addTime and modifyTime are separate longs with no ordering enforced between
         * them, and each defaults to 0 when never set.
         */
        private long commentTime;
        private String commentUserID;
        private String compID;
        /**
         * Held as a plain string; nothing in this class looks up or links to the comment it names.
         */
        private String followCommentID;
        /**
         * followNum, likeNum, reportNum and shareNum are ints defaulting to 0, and their setters
         * accept any int, negatives included, with no range check.
         */
        private int followNum;
        private String keyID;
        private int likeNum;
        private long modifyTime;
        private String modifyUser;
        private int reportNum;
        private int shareNum;
        /**
         * An int rather than a boolean, present on this entry but not on BookCommentBean; the code
         * gives no meaning to particular values and only stores what is set.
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
         * Carries the same eighteen fields as BookCommentInfoBean except bookComment and
         * userIsLike, each with a plain getter and setter; it is static and Serializable so it can
         * travel inside an entry.
         */
        public static class BookCommentBean implements Serializable {

            /**
             * As in the enclosing entry, the long timestamps here default to 0 and the string
             * fields to null until their setters run.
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
            /**
             * These counters are stored independently of the enclosing entry's counters, so
             * setting likeNum on one does not change the other.
             */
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
             * Like every other setter here, it overwrites the field without checks, so a later
             * call simply replaces an earlier value.
             */
            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }
        }
    }
}
