/*
 * Holds a provider's menu data, mostly as plain strings, plus a list of group names and the foods,
 * with a getter and setter for each. The fields are public, so they can be set directly as well as
 * through the setters. getFoodGroups derives the distinct group names from the food list in the
 * order they first appear.
 */
package ir.selnerex.customer.Repository;

import ir.selnerex.customer.Models.Food;

import java.util.ArrayList;
import java.util.List;

public class ProviderMenuResponse {
    public String mName;
    public String mIsOpen;
    public String mType;
    public String mMeal;
    public String mFreeDeliveryThreshold;
    public String mSlagon;
    public String mAddress;
    public String mPhone;
    public String mMinSendCost;
    public List<String> mGroups;
    public String mAreas;
    public List<Food> mFoods;

    public List<String> getGroups() {
        return mGroups;
    }

    public void setGroups(List<String> mGroups) {
        this.mGroups = mGroups;
    }

    public String getFreeDeliveryThreshold() {
        return mFreeDeliveryThreshold;
    }

    public void setFreeDeliveryThreshold(String mFreeDeliveryThreshold) {
        this.mFreeDeliveryThreshold = mFreeDeliveryThreshold;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getIsOpen() {
        return mIsOpen;
    }

    public void setIsOpen(String mIsOpen) {
        this.mIsOpen = mIsOpen;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getMeal() {
        return mMeal;
    }

    public void setMeal(String mMeal) {
        this.mMeal = mMeal;
    }

    public String getSlagon() {
        return mSlagon;
    }

    public void setSlagon(String mSlagon) {
        this.mSlagon = mSlagon;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getMinSendCost() {
        return mMinSendCost;
    }

    public void setMinSendCost(String mMinSendCost) {
        this.mMinSendCost = mMinSendCost;
    }

    public String getAreas() {
        return mAreas;
    }

    public void setAreas(String mAreas) {
        this.mAreas = mAreas;
    }

    public List<Food> getFoods() {
        return mFoods;
    }

    public void setFoods(List<Food> mFoods) {
        this.mFoods = mFoods;
    }

    /**
     * Scans the foods and adds each group not yet in the list; mGroups is not used here. Example:
     * foods in groups A, B, A, C give [A, B, C]. A food with a null group adds one null entry, and
     * a null food list throws NullPointerException.
     */
    public ArrayList<String> getFoodGroups(){
        ArrayList<String> list = new ArrayList<>();
        for(Food f : getFoods()){
            if(!list.contains(f.getGroup())){
                list.add(f.getGroup());
            }
        }
        return list;
    }
}
