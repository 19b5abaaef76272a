package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.CompanionAd;

/**
 * Companion ad model that fills the IMA CompanionAd interface from plain setters, so it can be
 * built without the SDK.
 */
public class STRCompanionAd implements CompanionAd {

    /**
     * Gets the API framework needed to show the companion ad.
     *
     * @return API framework needed to show the companion ad.
     */
    @Override
    public String getApiFramework() {
        return apiFramework;
    }

    /**
     * Gets the companion click-through URL.
     *
     * @return The companion click-through URL.
     */
    public String getCompanionClickThrough() {
        return companionClickThrough;
    }

    /**
     * Gets the pixel height of this companion slot.
     *
     * @return The height in pixels.
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Gets the actual creative load with tracking included within it.
     *
     * @return The actual creative load with tracking.
     */
    @Override
    public String getResourceValue() {
        return resourceValue;
    }

    /**
     * Not part of CompanionAd. It is only reachable through this class or its public field.
     */
    public String getStaticResource() {
        return staticResource;
    }

    /**
     * Gets the pixel width of this companion slot.
     *
     * @return The width in pixels.
     */
    @Override
    public int getWidth() {
        return width;
    }

    private String apiFramework;

    private int width;

    private int height;

    private String resourceValue;

    /**
     * Public and mutable, so it can be written directly as well as through the setter.
     */
    public String companionClickThrough;

    public String staticResource;

    /**
     * Sets the API framework needed to show the companion ad.
     *
     * @param apiFramework API framework needed to show the companion ad.
     */
    public void setApiFramework(String apiFramework) {
        this.apiFramework = apiFramework;
    }

    /**
     * Sets the companion click-through URL.
     *
     * @param companionClickThrough The companion click-through URL.
     */
    public void setCompanionClickThrough(String companionClickThrough) {
        this.companionClickThrough = companionClickThrough;
    }

    /**
     * Sets the pixel height of this companion slot.
     *
     * @param height The height in pixels.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Sets the actual creative load with tracking included within it.
     *
     * @param resourceValue The actual creative load with tracking.
     */
    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    /**
     * Sets the pixel width of this companion slot.
     *
     * @param width The width in pixels.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setStaticResource(String staticResource) {
        this.staticResource = staticResource;
    }

    /**
     * Leaves out companionClickThrough and staticResource, so two ads that differ only in those
     * print the same.
     */
    @Override
    public String toString() {
        return "STRCompanionAd{" +
                "apiFramework='" + apiFramework + '\'' +
                ", resourceValue='" + resourceValue + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
