/*
 * Supplies the pages of the looping banner slider, which LoopingPagerAdapter builds from the
 * context, the list and the infinite flag. Each page reuses the item_video layout and
 * Adapter_MoreApp's binding.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.BannerAd;
import com.daltelio.magicalvideomaker.buigovideomaker.R;

import java.util.ArrayList;

/**
 * The banner slider's pages: the banner's picture and name; a tap opens its link.
 */
public class Adapter_Slider extends LoopingPagerAdapter<BannerAd> {

    public Adapter_Slider(Context context, ArrayList<BannerAd> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    @Override
    protected View inflateView(ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.item_video, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition) {
        // A new ItemHolder wraps the page only to find its two views; no RecyclerView uses it.
        // listPosition indexes itemList directly.
        Adapter_MoreApp.show(context, new Adapter_Base.ItemHolder(convertView), itemList.get(listPosition));
    }
}
