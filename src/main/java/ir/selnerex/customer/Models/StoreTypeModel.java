package ir.selnerex.customer.Models;

import java.io.Serializable;

/**
 * A kind of store the provider list can be filtered by, with the Meal (its icon) of the first
 * provider of that kind.
 */
public class StoreTypeModel implements Serializable {

    private final String mType;
    private final String mMeal;

    public StoreTypeModel(String type, String meal) {
        mType = type;
        mMeal = meal;
    }

    public String getType() {
        return mType;
    }

    public String getMeal() {
        return mMeal;
    }
}
