/*
 * A plain holder that Gson fills by the field names title, picture and video; with no setters, its
 * values come only from JSON.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

/**
 * A video template: its title, thumbnail picture and video address.
 */
public class ModelVideoList {
    String title;
    String picture;
    String video;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }
}
