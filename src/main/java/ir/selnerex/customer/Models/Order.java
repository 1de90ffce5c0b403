/*
 * Holds one order's fields, filled in through the setters; getTotalPrice combines the two prices
 * into one string. Status, dates and step times stay as the server's text and are never parsed
 * here.
 */
package ir.selnerex.customer.Models;

/**
 * One order of the customer. Status is the server's code as text, "1" requested to "7" cancelled.
 * Prices are whole numbers; the total is the food price plus the delivery price.
 */
public class Order {

    private String mId;
    private String mCustomerAddress;
    /**
     * Kept as text, so compare it with equals against strings, not with ==.
     */
    private String mStatus;
    private String mProviderName;
    /**
     * Delivery price is an int and the food total a long, so their sum in getTotalPrice is
     * computed as a long.
     */
    private int mDeliveryPrice;
    private long mTotalFoodPrice;
    /**
     * Request, confirmed, preparing, send and payment times are all plain strings; no format is
     * checked here, and each stays null until its setter runs.
     */
    private String mRequestDate;
    private String mComment;
    private String mOrderNumber;
    private String mProviderId;
    private boolean mHasReview;
    private String mConfirmedTime;
    private String mPreparingTime;
    private String mSendTime;
    private String mPaymentDate;
    private boolean mPayInPlace;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCustomerAddress() {
        return mCustomerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        mCustomerAddress = customerAddress;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public void setProviderName(String providerName) {
        mProviderName = providerName;
    }

    public int getDeliveryPrice() {
        return mDeliveryPrice;
    }

    public void setDeliveryPrice(int deliveryPrice) {
        mDeliveryPrice = deliveryPrice;
    }

    public long getTotalFoodPrice() {
        return mTotalFoodPrice;
    }

    /**
     * Takes a double and keeps the nearest whole number: 12500.5 stores 12501 and 12500.4 stores
     * 12500.
     */
    public void setTotalFoodPrice(double totalFoodPrice) {
        mTotalFoodPrice = Math.round(totalFoodPrice);
    }

    public String getRequestDate() {
        return mRequestDate;
    }

    public void setRequestDate(String requestDate) {
        mRequestDate = requestDate;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public void setProviderId(String providerId) {
        mProviderId = providerId;
    }

    public boolean isHasReview() {
        return mHasReview;
    }

    public void setHasReview(boolean hasReview) {
        mHasReview = hasReview;
    }

    public String getConfirmedTime() {
        return mConfirmedTime;
    }

    public void setConfirmedTime(String confirmedTime) {
        mConfirmedTime = confirmedTime;
    }

    public String getPreparingTime() {
        return mPreparingTime;
    }

    public void setPreparingTime(String preparingTime) {
        mPreparingTime = preparingTime;
    }

    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        mSendTime = sendTime;
    }

    public String getPaymentDate() {
        return mPaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        mPaymentDate = paymentDate;
    }

    public boolean isPayInPlace() {
        return mPayInPlace;
    }

    public void setPayInPlace(boolean payInPlace) {
        mPayInPlace = payInPlace;
    }

    /**
     * Long plus int, then text: a food total of 12501 and a delivery price of 3000 give "15501".
     * Before any setter runs, both are zero and the result is "0".
     */
    public String getTotalPrice() {
        return String.valueOf(mTotalFoodPrice + mDeliveryPrice);
    }
}
