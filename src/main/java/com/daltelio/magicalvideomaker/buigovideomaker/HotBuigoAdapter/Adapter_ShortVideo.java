/*
 * Builds rows for Videoitem. A tap starts ActivityVerticalPlayer with the whole list and the
 * tapped index, so the player can move between neighbours. The list goes as a Serializable extra,
 * which is why Videoitem implements Serializable.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity.ActivityVerticalPlayer;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.Videoitem;

import java.util.ArrayList;

/**
 * Short videos: picture and name; a tap plays the list in ActivityVerticalPlayer from that video.
 */
public class Adapter_ShortVideo extends Adapter_Base<Videoitem> {

    public Adapter_ShortVideo(Context context, ArrayList<Videoitem> list) {
        super(context, list);
    }

    @Override
    protected void bind(ItemHolder holder, Videoitem item, int position) {
        Glide.with(context).load(item.getImage()).into(holder.ivPicture);
        holder.tvTitle.setText(item.getName());
        // The cast holds because the constructor only accepts an ArrayList, and the position is
        // the one captured at bind time.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ActivityVerticalPlayer.class)
                .putExtra("itemsList", (ArrayList<Videoitem>) list)
                .putExtra("position", position)));
    }
}
