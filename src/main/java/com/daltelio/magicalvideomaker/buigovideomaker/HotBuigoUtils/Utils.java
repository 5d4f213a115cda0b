/*
 * Stateless helpers: a connectivity test, a title filter and the grid setup that the list screens
 * share.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoUtils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Templates with these words in the title are not shown. */
    public static boolean isBlocked(String title) {
        // Plain case-sensitive substring tests: "Lockdown Special" is blocked, "lockdown special"
        // is not, and a null title throws.
        return title.contains("Corona") || title.contains("Virus") || title.contains("Tera Baap Aaya") || title.contains("Lockdown");
    }

    /** Shows the adapter in the screen's two-column rvList, or tvEmpty when it has nothing. */
    public static void showList(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView rvList = activity.findViewById(R.id.rvList);
        // Every call sets a new GridLayoutManager, so calling again replaces the previous layout
        // and adapter.
        rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        rvList.setAdapter(adapter);
        // The count is read right after setAdapter, so an adapter filled later leaves tvEmpty as
        // it was set here; callers pass the final list.
        activity.findViewById(R.id.tvEmpty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
