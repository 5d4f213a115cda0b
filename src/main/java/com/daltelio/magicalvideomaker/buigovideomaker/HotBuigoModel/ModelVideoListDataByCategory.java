/*
 * Gson fills data and then Data's two lists by field name; a missing key leaves that field null,
 * so callers check getData and each list before use.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

import java.util.ArrayList;

/**
 * The API's template answer: {"data": {"templatesList": [...], "categoryList": [...]}}.
 */
public class ModelVideoListDataByCategory {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        ArrayList<ModelVideoList> templatesList;
        ArrayList<VideoCategoryData> categoryList;

        public ArrayList<ModelVideoList> getTemplatesList() {
            return templatesList;
        }

        public ArrayList<VideoCategoryData> getCategoryList() {
            return categoryList;
        }
    }
}
