package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

/**
 * The videos saved in the app's folder: ActivityDownload without "Fav".
 */
public class Activity_MyVideo extends ActivityDownload {
}
