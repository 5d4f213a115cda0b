/*
 * Plays a list of short videos, handed over in the launching intent, as a full-screen vertical
 * pager with one video per page, and lets the user like, download and share each one. onCreate
 * reads the list and start index, and marks entries whose video URL already appears in the
 * "MyFave" favourites JSON kept in SharedPreferences. A paging layout manager calls playVideo when
 * a page settles and releaseVideo when one leaves. The share, status and download buttons fill the
 * shared fields url, name and Action, then call download_Video, which acts on an already saved
 * file or starts DownloadFileFromURL; that task reads Action to choose its follow-up. On every
 * seventh playVideo call a Unity interstitial is tried, and its listener restarts the held
 * VideoView when the ad finishes.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.GoogleAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.EndlessRecyclerViewScrollListener;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.OnViewPagerListener;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.Videoitem;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ViewPagerLayoutManager;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page now playing in the videoView and imgPlay fields, so onResume and the ad listener
 * can restart it without looking up the pager again.
 */
public class ActivityVerticalPlayer extends AppCompatActivity {
    private static final String TAG = "ViewPagerActivity";

    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;

    AVLoadingIndicatorView avi, aviLoadMore;
    /**
     * Replaced in onCreate by the intent's list; the adapter binds from it and the like handler
     * flips the like flag on its items in place.
     */
    public ArrayList<Videoitem> arrayVideo = new ArrayList<>();
    private MyAdapter mAdapter;
    DonutProgress donut_progress;
    /**
     * These fields are read when used rather than captured per tap, so a second tap during a
     * download changes the file name the running task builds and the follow-up its onPostExecute
     * runs. Action "Wp" routes to set_Status_All, "Sp" to share_all, and any other value,
     * including the initial "share", to the plain "downloaded" toast.
     */
    String url = "", uri = "", name = "", Action = "share";
    /**
     * isins turns true once the pager has played a page, which is what makes videoView and imgPlay
     * non-null for onResume. isPlaying stays false after a user pause so onResume does not restart
     * a paused video.
     */
    boolean isins = false, isPlaying = true;

    int AdsTime = 0;
    UnityAdsListener unityAdsListener;

    boolean isPageNext = true;
    /**
     * PlayPosition is the start index taken from the intent. AdsShow counts playVideo calls and is
     * reset to 0 on the seventh.
     */
    int PlayPosition = 0, AdsShow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with the screen kept on, because playback loops for as long as the user
        // watches.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_vertical_player);
        initView();
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        View adView = GoogleAds.getInstance().addbanner(this);
        bannerContainer.addView(adView);
        unityAdsListener = new UnityAdsListener();
        // The listener is added before initialize so no ready or finish callback from start-up is
        // missed.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, getString(R.string.unityid), false);
        // The intent must carry "itemsList" as an ArrayList of Videoitem; the loop below calls
        // size() on it with no null check.
        arrayVideo = (ArrayList<Videoitem>) getIntent().getSerializableExtra("itemsList");
        PlayPosition = getIntent().getIntExtra("position", 0);
        SharedPreferences pref = getSharedPreferences("Like", MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson returns null for the empty default string, which the check below turns into an
        // empty list.
        ArrayList<Videoitem> gift = gson.fromJson(pref.getString("MyFave", ""), new TypeToken<List<Videoitem>>() {
        }.getType());
        if (gift == null) {
            gift = new ArrayList<>();
        }
        // Marks each incoming item liked if any saved favourite has the same video URL, compared
        // case-insensitively. For example, with saved ".../A.mp4", the incoming ".../a.mp4" counts
        // as liked. The cost is the list size times the favourites size.
        for (int i = 0; i < arrayVideo.size(); i++) {
            String VideoUrl = arrayVideo.get(i).getVideo();
            boolean isFound = false;
            for (int j = 0; j < gift.size(); j++) {
                if (VideoUrl.equalsIgnoreCase(gift.get(j).getVideo())) {
                    isFound = true;
                    break;
                }
            }
            if (isFound) {
                arrayVideo.get(i).setLike(true);
            }
        }
        // Only jumps to the start page here; nothing plays until the pager reports onInitComplete.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(PlayPosition);
        initListener();
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Home opens the home screen and finishes this one, while the favourites and download
        // buttons leave this activity on the back stack, differing only in the "Fav" extra.
        findViewById(R.id.llHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityVerticalPlayer.this, ActivityShortVideoHome.class));
                finish();
            }
        });
        findViewById(R.id.llFav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityVerticalPlayer.this, ActivityDownload.class).putExtra("Fav", true));
            }
        });
        findViewById(R.id.llDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityVerticalPlayer.this, ActivityDownload.class).putExtra("Fav", false));
            }
        });

    }

    /**
     * Must run before initListener and before the listeners in onCreate, which use the views
     * stored here.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        avi = findViewById(R.id.avi);
        aviLoadMore = findViewById(R.id.aviLoadMOre);
        donut_progress = findViewById(R.id.donut_progress);
    }


    /**
     * Shows the loading indicator until the first playback reports info or prepared. Both the init
     * and the selection callbacks call playVideo(0), which ignores its argument and always works
     * on the RecyclerView's child 0, treated as the page in view once the pager settles.
     */
    private void initListener() {
        avi.setVisibility(View.VISIBLE);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                isins = true;
                Log.e(TAG, "onInitComplete");
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                // When paging forward, the page leaving is the first attached child (index 0);
                // when paging back it is the second (index 1).
                releaseVideo(isNext ? 0 : 1);

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                avi.setVisibility(View.VISIBLE);
                isins = true;
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // imgPlay still points at the previously played page here, so this hides that
                // page's play icon before playVideo reassigns the field.
                imgPlay.animate().alpha(0f).start();
                playVideo(0);
            }
        });
    }

    VideoView videoView;
    ImageView imgPlay;

    /**
     * Looks up the views of child 0, starts it or shows an ad, and then installs the listeners for
     * that page. For example, calls 1 to 6 start the video directly. Call 7 resets the counter
     * and, if an ad is ready, shows it and leaves the video stopped until onUnityAdsFinish starts
     * it. The one-element array lets the inner listener store the MediaPlayer.
     */
    private void playVideo(int position) {
        AdsShow = AdsShow + 1;
        View itemView = mRecyclerView.getChildAt(0);
        videoView = itemView.findViewById(R.id.video_view);
        imgPlay = itemView.findViewById(R.id.img_play);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView ivCricler = itemView.findViewById(R.id.ivCricler);
        RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];

        // If no ad is ready on the seventh call, that turn is used up anyway, so the next attempt
        // comes after seven more pages.
        if (AdsShow == 7) {
            AdsShow = 0;
            if (UnityAds.isReady()) {
                UnityAds.show(this);
            } else {
                videoView.start();
            }

        } else {
            videoView.start();
        }
        // The first info event hides the spinner, makes playback loop, and fades out the thumbnail
        // that was covering the VideoView. Returning false leaves the event to any other handling.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                avi.setVisibility(View.GONE);
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                imgThumb.animate().alpha(0).setDuration(200).start();
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                avi.setVisibility(View.GONE);
            }
        });
        // Tapping the page or the play icon toggles playback in the same way. isPlaying records
        // the user's choice for onResume, and a pause also stops the ivCricler animation, which is
        // not restarted here.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    ivCricler.clearAnimation();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    ivCricler.clearAnimation();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
        // Covers the case where start() is already playing on return, before either listener has
        // fired.
        if (videoView.isPlaying()) {
            avi.setVisibility(View.GONE);
        }

    }


    /**
     * Stops the leaving page's playback and puts its thumbnail back in front, so the page shows a
     * still image if it is scrolled back into view. Its play icon is hidden as well.
     */
    private void releaseVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgThumb.animate().alpha(1).start();
        imgPlay.animate().alpha(0f).start();
    }

    /**
     * Binds one full-screen page per item; its click handlers capture the bound position and read
     * arrayVideo again at click time.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;
        private boolean isLoading = false;

        public MyAdapter(RecyclerView recyclerView) {
        }

        public void setLoaded() {
            isLoading = false;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Binding loads the thumbnail and sets the video URI only; playback is left to
            // playVideo once the page becomes child 0.
            Glide.with(ActivityVerticalPlayer.this).load(arrayVideo.get(position).getImage()).into(holder.img_thumb);
            holder.videoView.setVideoURI(Uri.parse(arrayVideo.get(position).getVideo()));

            if (arrayVideo.get(position).isLike()) {
                holder.ivLike.setImageResource(R.drawable.ic_fill_like);
            } else {
                holder.ivLike.setImageResource(R.drawable.ic_tc_fav);
            }
            holder.tvWhatUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = arrayVideo.get(position).getVideo();
                    name = arrayVideo.get(position).getName();

                    // file name of the url without its extension
                    String startstring = url.substring(url.lastIndexOf("/") + 1);
                    // Cuts at the first dot of the last path segment, so "a/b/clip_01.mp4" gives
                    // "clip_01" and "a/b/clip.v2.mp4" gives "clip"; a segment with no dot stays whole.
                    String res = startstring.indexOf(".") < 0 ? startstring : startstring.substring(0, startstring.indexOf("."));
                    Log.e("res", res);
                    // The dotless file name replaces the item name set above, and download_Video
                    // builds the file app_name + name + ".mp4" from it, so "clip_01" becomes the
                    // app name followed by "clip_01.mp4".
                    name = res;

                    // "Wp" makes download_Video, or the finished download, send the file to the
                    // fixed app package in set_Status_All.
                    Action = "Wp";
                    download_Video();
                }

            });


            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = arrayVideo.get(position).getVideo();
                    name = arrayVideo.get(position).getName();

                    String startstring = url.substring(url.lastIndexOf("/") + 1);
                    String res = startstring.indexOf(".") < 0 ? startstring : startstring.substring(0, startstring.indexOf("."));
                    Log.e("res", res);
                    name = res;

                    // "Sp" routes to share_all, which lets the user pick any app that accepts a
                    // video.
                    Action = "Sp";
                    download_Video();
                }
            });
            holder.ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = arrayVideo.get(position).getVideo();
                    name = arrayVideo.get(position).getName();

                    String startstring = url.substring(url.lastIndexOf("/") + 1);
                    String res = startstring.indexOf(".") < 0 ? startstring : startstring.substring(0, startstring.indexOf("."));
                    Log.e("res", res);
                    name = res;

                    // An empty Action only downloads, and shows a toast if the file already
                    // exists.
                    Action = "";
                    download_Video();
                }
            });
            // Reloads the favourites from preferences on every tap, so changes saved by other
            // screens are seen. It then removes the first entry with the same URL, compared
            // case-insensitively, or appends the item, and writes the whole list back as JSON.
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isfav = false;

                    SharedPreferences pref = getSharedPreferences("Like", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    Gson gson = new Gson();
                    ArrayList<Videoitem> gift = gson.fromJson(pref.getString("MyFave", ""), new TypeToken<List<Videoitem>>() {
                    }.getType());
                    if (gift == null) {
                        gift = new ArrayList<>();
                    }

                    for (int i = 0; i < gift.size(); i++) {
                        String videoUrl = gift.get(i).getVideo();
                        if (videoUrl.equalsIgnoreCase(arrayVideo.get(position).getVideo())) {
                            // The loop breaks right after the removal, so the shifted indexes are
                            // never visited and at most one match is removed.
                            gift.remove(i);
                            arrayVideo.get(position).setLike(false);
                            holder.ivLike.setImageResource(R.drawable.ic_tc_fav);
                            isfav = true;
                            break;
                        }
                    }
                    if (!isfav) {
                        // The same object held in arrayVideo is appended with its like flag set,
                        // so the stored JSON also records it as liked.
                        Videoitem videoFav = arrayVideo.get(position);
                        videoFav.setLike(true);
                        gift.add(videoFav);
                        arrayVideo.get(position).setLike(true);
                        holder.ivLike.setImageResource(R.drawable.ic_fill_like);
                    }

                    editor.putString("MyFave", gson.toJson(gift)); // Storing the array list in Preferences
                    // commit writes synchronously on the UI thread; its boolean result is not
                    // checked.
                    editor.commit();

                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayVideo.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb;
            VideoView videoView;
            ImageView img_play;
            RelativeLayout rootView;
            ImageView ivCricler;
            ImageView tvWhatUp;
            ImageView ivShare;
            ImageView ivDownload;
            ImageView ivLike;
            TextView tvUserName;
            TextView tvTitle;
            TextView tvLike;
            TextView tvComment;
            TextView tvName;

            /**
             * Looks up every child view once per inflated page. playVideo and releaseVideo look up
             * the same ids again from the attached child instead of using the holder.
             */
            public ViewHolder(View view) {
                super(view);
                img_thumb = view.findViewById(R.id.img_thumb);
                videoView = view.findViewById(R.id.video_view);
                img_play = view.findViewById(R.id.img_play);
                rootView = view.findViewById(R.id.root_view);
                ivCricler = view.findViewById(R.id.ivCricler);
                tvWhatUp = view.findViewById(R.id.tvWhatUp);
                ivShare = view.findViewById(R.id.ivShare);
                ivDownload = view.findViewById(R.id.ivDownload);
                ivLike = view.findViewById(R.id.ivLike);
                tvUserName = view.findViewById(R.id.tvUserName);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvLike = view.findViewById(R.id.tvLike);
                tvComment = view.findViewById(R.id.tvComment);
                tvName = view.findViewById(R.id.tvName);
            }

        }
    }


    /**
     * On API 23 and above it returns true only if the permission is already granted. Otherwise it
     * fires the request and returns false, so download_Video does nothing for that tap. Below API
     * 23 the permission is granted at install, so it returns true.
     */
    boolean check_write_Permission() {
        // this function will check the External storage permission is granted or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(ActivityVerticalPlayer.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The target file is <external storage>/<app_name>/<app_name><name>.mp4. If it already exists,
     * no download is started and the Action branch runs at once; otherwise the download task's
     * onPostExecute runs the same branch.
     */
    void download_Video() { // this method will help to download the file from url.

        if (check_write_Permission()) {// checking permission
            File currFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name), getString(R.string.app_name) + name + ".mp4");
            if (currFile.exists()) {
                if (Action.equalsIgnoreCase("Wp")) {
                    set_Status_All("com.whatsapp");

                } else if (Action.equalsIgnoreCase("Sp")) {
                    share_all();
                } else {
                    Toast.makeText(this, "This Video Already Downloaded", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    // AsyncTask.execute runs tasks on one serial executor, so repeated taps queue
                    // downloads one after another.
                    new DownloadFileFromURL().execute(url); // start download


                } catch (Exception e) {
                    Toast.makeText(ActivityVerticalPlayer.this, "Not able to download", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * file is set to the target path in doInBackground and set to null on failure; onPostExecute
     * uses it as the success flag.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {  // async task to download files
        File file;

        /**
         * Before starting background thread
         * Show the download progress indicator
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            donut_progress.setVisibility(View.VISIBLE);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("Accept", "application/xml,text/xml,application/xhtml+xml");
                connection.connect();

                String extstoragedir = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
                File folder = new File(extstoragedir);
                try {
                    // mkdirs returns false, without throwing, when the folder already exists.
                    folder.mkdirs();
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), "error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                // Used as the denominator for the percentage below.
                int lengthOfFile = connection.getContentLength();
                // url.openStream opens a second connection, separate from the one measured above,
                // and that stream is the one actually read.
                input = new BufferedInputStream(url.openStream(), 8192);

                file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name), getString(R.string.app_name) + name + ".mp4");
                output = new FileOutputStream(file);

                // Each 1024-byte read publishes a percentage. For example, after 512,000 of
                // 2,048,000 bytes, (512000*100)/2048000 gives 25. Keeping total as a long stops
                // total*100 from overflowing on files over about 21 MB.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
                // A failed download leaves no partial file, so later taps download it again.
                if (file != null) file.delete();
                file = null;
            }

            return null;
        }


        @Override
        protected void onProgressUpdate(String... progress) {

            // The percentage arrives as a String because that is the task's progress type. Values
            // above 100, possible when more bytes arrive than were declared, are ignored.
            int downloadprogress = Integer.parseInt(progress[0]);
            if (downloadprogress <= 100) {
                donut_progress.setProgress(downloadprogress);
            }
        }


        @Override
        protected void onPostExecute(String file_url) {
            // Hidden before checking the result, so the indicator goes away on both success and
            // failure.
            donut_progress.setVisibility(View.GONE);
            // Runs after doInBackground returns even if it caught an exception, which leaves file
            // null.
            if (file == null) {
                Toast.makeText(ActivityVerticalPlayer.this, "Not able to download", Toast.LENGTH_SHORT).show();
            } else if (Action.equalsIgnoreCase("Wp")) {
                set_Status_All("com.whatsapp");

            } else if (Action.equalsIgnoreCase("Sp")) {
                share_all();
            } else {
                Toast.makeText(ActivityVerticalPlayer.this, "Video  Downloaded", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Rebuilds the same path download_Video uses from name, adding ".mp4" only if the path does
     * not already contain it anywhere. It sends the file with a caption to any app the system
     * offers for ACTION_SEND.
     */
    void share_all() {
        String myText = "Download and Share Unlimited Funny Video Status from this url: " + "https://play.google.com/store/apps/details?id=" + getPackageName();
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/" + getString(R.string.app_name) + name;
        if (!path.contains(".mp4"))
            path = path + ".mp4";
        File share_file = new File(path);
        if (share_file.exists()) {

            Uri uriToImage = null;
            try {

                // The check is strictly greater than LOLLIPOP, so API 21 still gets a plain file
                // URI. The authority, package name + ".provider", has to match a FileProvider
                // declared for this package, or getUriForFile throws and the catch falls back to a
                // file URI.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    uriToImage = FileProvider.getUriForFile(ActivityVerticalPlayer.this, getPackageName() + ".provider", share_file);
                } else {
                    uriToImage = Uri.fromFile(share_file);
                }


            } catch (Exception ex) {
                uriToImage = Uri.fromFile(share_file);
                ex.printStackTrace();
            }


            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            // The caption puts the file name first, with underscores shown as spaces, so "clip_01"
            // becomes "clip 01".
            myText = name.replace("_", " ") + "\n\n" + myText;

            sendIntent.putExtra(Intent.EXTRA_TEXT, myText);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            sendIntent.setType("video/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app can take the intent, the exception is swallowed and nothing is shown to
            // the user.
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            Toast.makeText(this, "Video Not yet Downloaded", Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Works like share_all, but setPackage limits the intent to the given app, and the caption is
     * not prefixed with the file name. Any failure to start, including that app being absent,
     * shows a toast.
     */
    void set_Status_All(String packagename) {
        String myText = "Download and Share Unlimited hot and funny Video from this url: " + "https://play.google.com/store/apps/details?id=" + getPackageName();
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/" + getString(R.string.app_name) + name;
        if (!path.contains(".mp4"))
            path = path + ".mp4";
        File share_file = new File(path);
        if (share_file.exists()) {
            Uri uriToImage = null;
            try {

                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    uriToImage = FileProvider.getUriForFile(ActivityVerticalPlayer.this, getPackageName() + ".provider", share_file);
                } else {
                    uriToImage = Uri.fromFile(share_file);
                }


            } catch (Exception ex) {
                uriToImage = Uri.fromFile(share_file);
                ex.printStackTrace();
            }


            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage(packagename);
            sendIntent.putExtra(Intent.EXTRA_TEXT, myText);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            sendIntent.setType("video/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(sendIntent);
            } catch (Exception ex) {
                Toast.makeText(this, "Please make sure the shared app is installed or not?", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Video Not Yet Downloaded", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * setListener replaces every registered Unity listener with this one. The video restarts only
     * after a page has been played and if the user had not paused it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UnityAds.setListener(unityAdsListener);
        if (isins) {
            imgPlay.animate().alpha(0f).start();
            if (isPlaying) {
                videoView.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener so the ad SDK no longer calls into this finished activity.
        UnityAds.removeListener(unityAdsListener);
    }

    /**
     * Only the finish callback acts; the ready, start and error callbacks and the toast helper do
     * nothing.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }

        /**
         * finishState is ignored, so a skipped, completed or failed ad resumes the video in the
         * same way.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Starts the page that waited for the ad, which is the last VideoView stored by
            // playVideo.
            videoView.start();
        }

        private void toast(String placementId, String s) {
        }
    }

}
