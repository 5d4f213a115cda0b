/*
 * Serializable so a list can travel in an intent, and Gson also writes and reads it for the
 * "MyFave" preference by field name, so renaming a field breaks favourites already saved. The
 * constructor leaves like false; only setLike changes it.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

import java.io.Serializable;

/**
 * A short video: its video address, picture and name, and whether it is in the favourites.
 */
public class Videoitem implements Serializable {
    String video;
    String image;
    String name;
    boolean like;

    public Videoitem(String video, String image, String name) {
        this.video = video;
        this.image = image;
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
