/*
 * Fills each row from a VideoCategoryData. The tile image is drawableList at the item's
 * drawableCount, so every drawableCount must lie within drawableList's size or bind throws
 * IndexOutOfBoundsException. For example, with four colours the values 0 to 3 work and 5 fails.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter;

import android.content.Context;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.VideoCategoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Category tiles in the colour drawableList gives at each item's drawableCount, with the name.
 */
public class Adapter_CategoryList extends Adapter_Base<VideoCategoryData> {
    private final List<Integer> drawableList;
    private final CategorySelectListener listener;

    public interface CategorySelectListener {
        void onCategorySelectListener(VideoCategoryData videoCategoryData);
    }

    public Adapter_CategoryList(Context context, ArrayList<VideoCategoryData> list, List<Integer> drawableList, CategorySelectListener listener) {
        super(context, list);
        this.drawableList = drawableList;
        this.listener = listener;
    }

    @Override
    protected void bind(ItemHolder holder, VideoCategoryData item, int position) {
        holder.ivPicture.setImageResource(drawableList.get(item.getDrawableCount()));
        holder.tvTitle.setText(item.getName());
        // Passes the item rather than the position, so the listener needs no list lookup.
        holder.itemView.setOnClickListener(v -> listener.onCategorySelectListener(item));
    }
}
