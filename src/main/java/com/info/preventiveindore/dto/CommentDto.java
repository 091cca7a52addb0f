/*
 * Holds a complaint comment list response: a Result status and a list of ComplaintComment entries,
 * each with a date, comment text, author and photo value, all as strings.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class CommentDto {

    /**
     * Result : Success
     */

    private String Result;
    private List<ComplaintComment> ComplaintComment;

    public List<ComplaintComment> getComplaintComment() {
        return ComplaintComment;
    }

    public void setComplaintComment(List<ComplaintComment> ComplaintComment) {
        this.ComplaintComment = ComplaintComment;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public static class ComplaintComment {
        /**
         * CommentDate : 3/13/2017 3:16:00 PM
         * Comment :  Complaint start Comment
         */

        private String CommentDate;
        private String Comment;
        private String PostedBy;
        /**
         * CommentPhoto and PostedBy have no sample values. They are plain strings and stay null
         * when never set.
         */
        private String CommentPhoto;

        public String getCommentPhoto() {
            return CommentPhoto;
        }

        public void setCommentPhoto(String commentPhoto) {
            CommentPhoto = commentPhoto;
        }

        public String getPostedBy() {
            return PostedBy;
        }

        public void setPostedBy(String postedBy) {
            PostedBy = postedBy;
        }

        public String getCommentDate() {
            return CommentDate;
        }

        public void setCommentDate(String CommentDate) {
            this.CommentDate = CommentDate;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }
    }
}
