package ir.selnerex.customer.Models;

/**
 * An image of the home slider and where tapping it leads; linkType says what kind of link it is.
 */
public class SliderItem {

    public String imageUrl;
    public String link;
    public String linkType;

    public SliderItem(String imageUrl, String link, String linkType) {
        this.imageUrl = imageUrl;
        this.link = link;
        this.linkType = linkType;
    }
}
