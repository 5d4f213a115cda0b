/*
 * Inflates item_video for every row, looks up the two views once per holder, and passes the item
 * at the position to the subclass's bind, so subclasses only fill the holder and set the click.
 * The list is kept by reference, so the item count follows it and later changes need a notify call
 * to appear.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

import java.util.List;

/**
 * A list of items that each show a picture and a title (item_video).
 */
public abstract class Adapter_Base<T> extends RecyclerView.Adapter<Adapter_Base.ItemHolder> {
    protected final Context context;
    protected final List<T> list;

    Adapter_Base(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract void bind(ItemHolder holder, T item, int position);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
        // well would throw.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bind(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Public and static so Adapter_Slider can wrap a page view of the same layout.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView ivPicture;
        public final TextView tvTitle;

        public ItemHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.ivPicture);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }
}
