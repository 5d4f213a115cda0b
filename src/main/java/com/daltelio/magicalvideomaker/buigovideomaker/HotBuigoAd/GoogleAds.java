/*
 * A stateless singleton with three helpers: a VPN test that also opens ActivityVpnNetwork, an
 * interstitial that delegates to FbAds so both share one pending ad, and a banner view for the
 * caller to place.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity.ActivityVpnNetwork;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.google.android.gms.ads.AdView;

/**
 * The VPN check, the banner and the interstitial of the screens that use Google Mobile Ads.
 */
public class GoogleAds {
    private static GoogleAds instance;

    public static GoogleAds getInstance() {
        if (instance == null) {
            instance = new GoogleAds();
        }
        return instance;
    }

    public interface MyCallback {
        void callbackCall();
    }

    /**
     * True when the active network runs through a VPN; ActivityVpnNetwork is then shown.
     */
    public boolean isvpn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // capabilities may be null, for instance with no active network; the null check then
        // counts that as no VPN.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        boolean vpn = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        if (vpn) {
            // The screen opens as a side effect of the test; callers decide from the returned true
            // what else to stop.
            context.startActivity(new Intent(context, ActivityVpnNetwork.class));
        }
        return vpn;
    }

    public void displayInterstitial(Activity activity, MyCallback myCallback) {
        // The method reference adapts GoogleAds.MyCallback to FbAds.MyCallback, since both have
        // one no-argument method.
        FbAds.getInstance().displayInterstitial(activity, myCallback::callbackCall);
    }

    public View addbanner(Activity activity) {
        // The view is returned right after loading starts; the caller must add it to a layout for
        // it to show.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        adView.loadAd();
        return adView;
    }
}
