/*
 * Gson fills id and name; drawableCount is set in code afterwards and read by Adapter_CategoryList
 * as a list index. Serializable lets it be passed as an intent extra.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

import java.io.Serializable;

/**
 * A template category. drawableCount is the index of its tile colour, set by Activity_CategoryList.
 */
public class VideoCategoryData implements Serializable {
    int id;
    String name;
    int drawableCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawableCount() {
        return drawableCount;
    }

    public void setDrawableCount(int drawableCount) {
        this.drawableCount = drawableCount;
    }
}
