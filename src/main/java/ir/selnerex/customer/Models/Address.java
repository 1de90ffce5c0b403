/*
 * A mutable holder for one user's saved addresses, the areas open for delivery, the selected area
 * and the delivery options (cash, free-delivery limit, scheduling days and hours). Area implements
 * Parcelable so it can travel in intents or bundles. UserAddresses and Address itself do not.
 */
package ir.selnerex.customer.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Address {

    private List<UserAddresses> mUserAddresses;
    private List<Area> mAvailableAreas;

    /**
     * Until a setter runs, these keep Java defaults: false, 0 and null lists.
     */
    boolean mCashSupport;
    int mFreeDeliveryLimit;

    boolean mScheduled;
    List<String> mDays;
    List<String> mTodayHour;
    List<String> mNextDayHour;

    /**
     * Starts null and changes only through setSelectedArea.
     */
    Area mSelectedArea;

    public Area getSelectedArea() {
        return mSelectedArea;
    }

    public void setSelectedArea(Area selectedArea) {
        mSelectedArea = selectedArea;
    }

    public Address() {
    }

    /**
     * Sets only the two lists. Every other field keeps its default value.
     */
    public Address(List<UserAddresses> userAddresses, List<Area> availableAreas) {
        mUserAddresses = userAddresses;
        mAvailableAreas = availableAreas;
    }

    public List<UserAddresses> getUserAddresses() {
        return mUserAddresses;
    }

    public void setUserAddresses(List<UserAddresses> userAddresses) {
        mUserAddresses = userAddresses;
    }

    public List<Area> getAvailableAreas() {
        return mAvailableAreas;
    }

    public void setAvailableAreas(List<Area> availableAreas) {
        mAvailableAreas = availableAreas;
    }

    public boolean isCashSupport() {
        return mCashSupport;
    }

    public void setCashSupport(boolean cashSupport) {
        mCashSupport = cashSupport;
    }

    public int getFreeDeliveryLimit() {
        return mFreeDeliveryLimit;
    }

    public void setFreeDeliveryLimit(int freeDeliveryLimit) {
        mFreeDeliveryLimit = freeDeliveryLimit;
    }

    public boolean isScheduled() {
        return mScheduled;
    }

    public void setScheduled(boolean scheduled) {
        mScheduled = scheduled;
    }

    public List<String> getDays() {
        return mDays;
    }

    public void setDays(List<String> days) {
        mDays = days;
    }

    public List<String> getTodayHour() {
        return mTodayHour;
    }

    public void setTodayHour(List<String> todayHour) {
        mTodayHour = todayHour;
    }

    public List<String> getNextDayHour() {
        return mNextDayHour;
    }

    public void setNextDayHour(List<String> nextDayHour) {
        mNextDayHour = nextDayHour;
    }

    public static class Area implements Parcelable{

        public String areaId;
        public String areaName;
        /**
         * The cost is held as text, not as a number.
         */
        public String cost;

        public Area() {

        }

        public Area(String areaId, String areaName, String cost) {
            this.areaId = areaId;
            this.areaName = areaName;
            this.cost = cost;
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them (id, name, cost).
         * Changing the order in one method without the other swaps the values.
         */
        protected Area(Parcel in) {
            areaId = in.readString();
            areaName = in.readString();
            cost = in.readString();
        }
        
        public static final Creator<Area> CREATOR = new Creator<Area>() {
            @Override
            public Area createFromParcel(Parcel in) {
                return new Area(in);
            }

            @Override
            public Area[] newArray(int size) {
                return new Area[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaId);
            dest.writeString(areaName);
            dest.writeString(cost);
        }
    }

    public static class UserAddresses {
        public String addressId;
        public String areaId;
        public String addresName;
        public String areaName;

        /**
         * areaName is not a constructor argument and stays null unless it is assigned afterwards.
         */
        public UserAddresses(String addressId, String addresName, String areaId) {
            this.addressId = addressId;
            this.addresName = addresName;
            this.areaId = areaId;
        }
    }
}
