/*
 * Carries one menu food between screens as a Parcelable and stores it as a Room row of the Basket
 * table. The Room constructor takes the menu data, while count and card visibility start at "0"
 * and false and change only through their setters. The Parcel constructor and writeToParcel move
 * all fourteen fields in one fixed order.
 */
package ir.selnerex.customer.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A food of a provider's menu, and a row of the basket: the food id is the key, so the same food
 * is one row whose count says how many are ordered. Price and count are kept as text.
 */
@Entity(tableName = "Basket")
public class Food implements Parcelable {

    @PrimaryKey
    @NonNull
    private String mId;
    private String mName;
    private String mContent;
    private String mPrice;
    private String mPicture;
    private String mGroup;
    private int mStatus;
    /**
     * Stored under the column mProviderId, the name any query on this field must use.
     */
    @ColumnInfo(name = "mProviderId")
    public int provider_id;
    private String mProviderName;
    private String mProviderType;
    private int mPercent;
    private String mOriginalPrice;
    /**
     * Text, so a count of two is "2"; any arithmetic on it must parse it first.
     */
    private String mCount = "0";
    private boolean mCardVisibility = false;

    public Food(@NonNull String id, String name, String content, String price, String picture, String group, int status,
                int provider_id, String providerName, String providerType, int percent, String originalPrice) {
        mId = id;
        mName = name;
        mContent = content;
        mPrice = price;
        mPicture = picture;
        mGroup = group;
        mStatus = status;
        this.provider_id = provider_id;
        mProviderName = providerName;
        mProviderType = providerType;
        mPercent = percent;
        mOriginalPrice = originalPrice;
    }

    /**
     * Ignored by Room, which builds rows through the other constructor. It reads fields in exactly
     * the order writeToParcel writes them, so a change to one must be made to the other, or the
     * fields shift into each other.
     */
    @Ignore
    protected Food(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mContent = in.readString();
        mPrice = in.readString();
        mPicture = in.readString();
        mGroup = in.readString();
        mStatus = in.readInt();
        provider_id = in.readInt();
        mProviderName = in.readString();
        mProviderType = in.readString();
        mPercent = in.readInt();
        mOriginalPrice = in.readString();
        mCount = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        mCardVisibility = in.readByte() != 0;
    }

    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel in) {
            return new Food(in);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mContent);
        dest.writeString(mPrice);
        dest.writeString(mPicture);
        dest.writeString(mGroup);
        dest.writeInt(mStatus);
        dest.writeInt(provider_id);
        dest.writeString(mProviderName);
        dest.writeString(mProviderType);
        dest.writeInt(mPercent);
        dest.writeString(mOriginalPrice);
        // Count and card visibility are written too, so a food passed between screens keeps the
        // basket state it had.
        dest.writeString(mCount);
        dest.writeByte((byte) (mCardVisibility ? 1 : 0));
    }

    @NonNull
    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getContent() {
        return mContent;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getPicture() {
        return mPicture;
    }

    /**
     * The enlarged image shown on tapping a food: the server serves one image per food.
     */
    public String getBigPicture() {
        return mPicture;
    }

    public String getGroup() {
        return mGroup;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getProvider_id() {
        return provider_id;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public String getProviderType() {
        return mProviderType;
    }

    public int getPercent() {
        return mPercent;
    }

    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public String getCount() {
        return mCount;
    }

    /**
     * Changes only this object; the stored row changes once the food is passed to
     * BasketRepository.update.
     */
    public void setCount(String count) {
        mCount = count;
    }

    public boolean getCardVisibility() {
        return mCardVisibility;
    }

    public void setCardVisibility(boolean cardVisibility) {
        mCardVisibility = cardVisibility;
    }
}
