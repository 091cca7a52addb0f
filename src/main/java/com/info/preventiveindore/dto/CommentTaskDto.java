/*
 * Holds a task comment list response: a Result status and a list of entries, each with a date,
 * text and author. The list field is named TaskComment while its accessors and element class say
 * ComplaintComment. A field-based JSON mapper matches the key TaskComment, not the accessor name.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class CommentTaskDto {

    /**
     * Result : Success
     */

    private String Result;
    private List<ComplaintComment> TaskComment;

    public List<ComplaintComment> getComplaintComment() {
        return TaskComment;
    }

    public void setComplaintComment(List<ComplaintComment> TaskComment) {
        this.TaskComment = TaskComment;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * This nested ComplaintComment is a separate class from CommentDto.ComplaintComment and
     * carries only date, comment and author.
     */
    public static class ComplaintComment {
        /**
         * CommentDate : 3/13/2017 3:16:00 PM
         * Comment :  Complaint start Comment
         */

        private String CommentDate;
        private String Comment;
        private String PostedBy;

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
