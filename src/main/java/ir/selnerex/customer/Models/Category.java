package ir.selnerex.customer.Models;

/**
 * A category of the supermarket: its image is looked up by name on the server.
 */
public class Category {

    private String mId;
    private String mName;
    private String mImage;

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

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }
}
