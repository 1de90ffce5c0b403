package ir.selnerex.customer.Models;

/**
 * One line of an order's receipt. Price and count are kept as the server's text.
 */
public class FoodDetail {

    private String mName;
    private String mPrice;
    private String mCount;

    public FoodDetail(String name, String price, String count) {
        mName = name;
        mPrice = price;
        mCount = count;
    }

    public String getName() {
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getCount() {
        return mCount;
    }
}
