/*
 * Builds rows for MoreAppModel entries. The binding lives in a static helper so Adapter_Slider can
 * bind BannerAd pages, which extend MoreAppModel, the same way.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.MoreAppModel;

import java.util.ArrayList;

/**
 * The more-apps entries: icon and name; a tap opens the app's link.
 */
public class Adapter_MoreApp extends Adapter_Base<MoreAppModel> {

    public Adapter_MoreApp(Context context, ArrayList<MoreAppModel> list) {
        super(context, list);
    }

    @Override
    protected void bind(ItemHolder holder, MoreAppModel item, int position) {
        show(context, holder, item);
    }

    static void show(Context context, ItemHolder holder, MoreAppModel item) {
        Glide.with(context).load(item.getPicture()).into(holder.ivPicture);
        holder.tvTitle.setText(item.getName());
        // ACTION_VIEW on the parsed link lets the system choose a handler; if no app can handle
        // it, startActivity throws ActivityNotFoundException.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()))));
    }
}
