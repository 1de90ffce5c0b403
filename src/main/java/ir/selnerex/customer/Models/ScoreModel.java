/*
 * Holds one earned reward as a key, a title, a whole-number value and a comment, set field by
 * field.
 */
package ir.selnerex.customer.Models;

/**
 * A reward the customer has earned, as the server names and values it.
 */
public class ScoreModel {

    private String mKey;
    private String mTitle;
    /**
     * Stays 0 until setValue is called.
     */
    private int mValue;
    private String mComment;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }
}
