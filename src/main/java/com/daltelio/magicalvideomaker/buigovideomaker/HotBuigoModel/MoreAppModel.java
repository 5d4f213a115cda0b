/*
 * Gson fills these fields by name. BannerAd inherits them, so both config lists share this shape
 * and Adapter_MoreApp.show.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

/**
 * One "moreApp" entry of the config: its picture, name and the link that a tap opens.
 */
public class MoreAppModel {
    String picture;
    String name;
    String link;

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
