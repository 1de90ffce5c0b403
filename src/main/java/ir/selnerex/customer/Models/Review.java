/*
 * Holds one review: a user name, a whole-number score, a comment and the review date as text, each
 * filled through its setter.
 */
package ir.selnerex.customer.Models;

/**
 * One customer's review of a provider.
 */
public class Review {

    private String mUserName;
    /**
     * Stays 0 until setScore runs.
     */
    private int mScore;
    private String mComment;
    private String mReviewDate;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getReviewDate() {
        return mReviewDate;
    }

    public void setReviewDate(String reviewDate) {
        mReviewDate = reviewDate;
    }
}
