package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel;

/**
 * One "bannerAds" entry of the config; it holds the same fields as a more-apps entry.
 */
public class BannerAd extends MoreAppModel {
}
