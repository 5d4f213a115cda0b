/*
 * Binds each ModelVideoList: Glide loads the picture address into the image, and a click hands
 * both the position and the template to the listener, which Activity_VideoList uses to start the
 * download screen.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoList;

import java.util.ArrayList;

/**
 * Video templates: picture and title; a tap goes to the listener.
 */
public class Adapter_ListOfVideo extends Adapter_Base<ModelVideoList> {
    private final VideoSelectListener listener;

    public interface VideoSelectListener {
        void onVideoSelectListener(int position, ModelVideoList modelVideoList);
    }

    public Adapter_ListOfVideo(ArrayList<ModelVideoList> list, Context context, VideoSelectListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    protected void bind(ItemHolder holder, ModelVideoList item, int position) {
        Glide.with(context).load(item.getPicture()).into(holder.ivPicture);
        holder.tvTitle.setText(item.getTitle());
        // The position is captured at bind time, so it matches the list only while items are not
        // moved without a rebind.
        holder.itemView.setOnClickListener(v -> listener.onVideoSelectListener(position, item));
    }
}
