/*
 * Holds one provider's list data and builds the address of its picture on the server from the id
 * alone. Gson reads and writes the fields directly, so the fields that have only a setter, such as
 * meal, isOpen and delivery by platform, still travel in the JSON.
 */
package ir.selnerex.customer.Models;

import ir.selnerex.customer.Utility.ProjectSettings;

/**
 * A restaurant or store of the provider list. It also travels as JSON (Gson) to the search screen.
 * Status and isOpen both hold the server's IsOpen text, such as "Open" or "Holiday".
 */
public class ProviderModel {

    private String mId;
    private String mName;
    private String mType;
    private String mMeal;
    private String mStatus;
    private String mIsOpen;
    /**
     * Score and count are kept as the text received, not as numbers.
     */
    private String mScore;
    private String mCount;
    private int mMaxDiscountPercent;
    /**
     * Both delivery flags stay false when nothing sets them, as Java booleans default to.
     */
    private boolean mDeliveryFree;
    private boolean mDeliveryByPlatform;
    private int mPrepareTimeMin;
    private int mPrepareTimeMax;

    /**
     * No-argument constructor for code that fills every field through the setters.
     */
    public ProviderModel() {
    }

    /**
     * The id alone is enough for getNetworkPhotoFileName and ProviderLab.getPhotoFile, which read
     * nothing else.
     */
    public ProviderModel(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setMeal(String meal) {
        mMeal = meal;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setIsOpen(String isOpen) {
        mIsOpen = isOpen;
    }

    public String getScore() {
        return mScore;
    }

    public void setScore(String score) {
        mScore = score;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String count) {
        mCount = count;
    }

    public int getMaxDiscountPercent() {
        return mMaxDiscountPercent;
    }

    public void setMaxDiscountPercent(int maxDiscountPercent) {
        mMaxDiscountPercent = maxDiscountPercent;
    }

    public boolean isDeliveryFree() {
        return mDeliveryFree;
    }

    public void setDeliveryFree(boolean deliveryFree) {
        mDeliveryFree = deliveryFree;
    }

    public void setDeliveryByPlatform(boolean deliveryByPlatform) {
        mDeliveryByPlatform = deliveryByPlatform;
    }

    public int getPrepareTimeMin() {
        return mPrepareTimeMin;
    }

    public void setPrepareTimeMin(int prepareTimeMin) {
        mPrepareTimeMin = prepareTimeMin;
    }

    public int getPrepareTimeMax() {
        return mPrepareTimeMax;
    }

    public void setPrepareTimeMax(int prepareTimeMax) {
        mPrepareTimeMax = prepareTimeMax;
    }

    /**
     * The provider's picture on the server, e.g. id 12 gives url + "content/images/providers/12.jpg?".
     */
    public String getNetworkPhotoFileName() {
        // A null id is concatenated as the text null, giving ".../providers/null.jpg?"; the
        // trailing ? is part of every address built here.
        return ProjectSettings.url + "content/images/providers/" + mId + ".jpg?";
    }
}
