/*
 * Shows a preview page for one video wallpaper picked in ShowListActivity. A still preview covers
 * the view until the streamed video renders its first frame, and then playback loops. Download
 * state is kept in SPUtils under the video id as a string key: the key's presence decides whether
 * the download or the set button shows, and a finished download writes it. Downloads go to a
 * "livevideo" folder as <id>.mp4 while a bar and a percentage text show progress. The set button
 * saves the URL and voice choice through SpUtil and installs whichever of the two wallpaper
 * services is not current.
 */
package com.zenvolin.wallpaper.livewallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenvolin.wallpaper.R;

import java.io.File;

public class TestActivity extends AppCompatActivity {

    private CustomVideoView mVideoView;
    private ProgressBar progressBar;
    private TextView txtDownloadProgress;
    private CustomImageView imageView;
    private TitleBar titleBar;
    private Button btnDownload;
    private AppCompatButton btnSet;
    /**
     * videoUrl, imageUrl and idName are filled from the intent extras by initData; idName is both
     * the preference key and the download file name.
     */
    String videoUrl;
    String imageUrl;
    int idName;
    SPUtils sp = SPUtils.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        /*设置对话框样式和主题*/
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        imageView = findViewById(R.id.placeholder);
        titleBar = findViewById(R.id.titleBarTest);
        btnDownload = findViewById(R.id.btn_Download);
        btnSet = findViewById(R.id.btn_Set);
        progressBar = findViewById(R.id.btn_DownloadProgressbar);
        txtDownloadProgress = findViewById(R.id.Detail_DownloadTexts);
        mVideoView = findViewById(R.id.view_video);
        // Must run before the check below, because it fills idName, which is the preference key
        // being tested.
        initData();
        // Only the key's presence is tested, not its value; onSuccess of a download writes it, so
        // a video downloaded earlier opens straight to the set button.
        if (sp.contains(String.valueOf(idName))){
            btnSet.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            txtDownloadProgress.setVisibility(View.GONE);

        }else {
            btnDownload.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            txtDownloadProgress.setVisibility(View.GONE);
            btnSet.setVisibility(View.GONE);
        }
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download button is hidden before the request starts, so it cannot start a
                // second download while one is running.
                btnDownload.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                txtDownloadProgress.setVisibility(View.VISIBLE);
                downloadVideo();

            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SpUtil spUtil = SpUtil.getInstance();
                // The URL is saved on every tap of the set button, before the menu is shown and
                // whatever is picked next.
                spUtil.setWallpaperPath(videoUrl);

                // The target is the service other than the current one: if SERVICE_2 is current,
                // DynamicWallpaper1 is installed; in any other case, including SERVICE_1,
                // DynamicWallpaper2 is.
                if (WallpaperUtil.getCurrentService(TestActivity.this).equals(ConstantUtil.SERVICE_2)) {
                    String[] stringItems = {"保留背景音乐", "消除背景音乐"};
                    BottomMenu.show(TestActivity.this,stringItems , new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Both items record the service before calling setToWallPaper; index 0
                            // keeps sound (voice true) and index 1 mutes it (voice false).
                            switch (index) {
                                case 0:
                                    spUtil.setCurrentService(ConstantUtil.SERVICE_1);
                                    DynamicWallpaper1.setToWallPaper(TestActivity.this, DynamicWallpaper1.class);
                                    spUtil.setWallpaperVoice(true);
                                    break;
                                case 1:
                                    spUtil.setCurrentService(ConstantUtil.SERVICE_1);
                                    DynamicWallpaper1.setToWallPaper(TestActivity.this, DynamicWallpaper1.class);
                                    spUtil.setWallpaperVoice(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setTitle("请选择背景音乐模式！");
                } else {
                    String[] stringItems = {"保留背景音乐", "消除背景音乐"};
                    BottomMenu.show(TestActivity.this,stringItems , new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Mirrors the branch above, with SERVICE_2 and DynamicWallpaper2 as
                            // the target.
                            switch (index) {
                                case 0:
                                    spUtil.setCurrentService(ConstantUtil.SERVICE_2);
                                    DynamicWallpaper2.setToWallPaper(TestActivity.this, DynamicWallpaper2.class);
                                    spUtil.setWallpaperVoice(true);
                                    break;
                                case 1:
                                    spUtil.setCurrentService(ConstantUtil.SERVICE_2);
                                    DynamicWallpaper2.setToWallPaper(TestActivity.this, DynamicWallpaper2.class);
                                    spUtil.setWallpaperVoice(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setTitle("请选择背景音乐模式！");
                }
            }
        });
    }

    private void initData(){
        // Expects the bundle built by ShowListActivity; without extras, bundle is null and the
        // reads below throw.
        Bundle bundle = this.getIntent().getExtras();
        imageUrl = bundle.getString("image_url");
        videoUrl = bundle.getString("video_url");
        idName = bundle.getInt("_id");
        // The preview goes into the view that covers the video until its first frame renders.
        Glide.with(TestActivity.this).load(imageUrl).into(imageView);
        startPlay();
    }
    /**
     * The playback position in milliseconds, saved in onPause and onStop; 0 means nothing to
     * restore, so the seeks are skipped.
     */
    private int mCurrentPosition;


    private void startPlay(){
        /*播放*/

        mVideoView.setVideoPath(videoUrl);
        // Playback streams straight from videoUrl; the downloaded file is not used for this
        // preview.
        mVideoView.start();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Plays at half volume on both channels and loops.
                mp.setVolume(0.5f, 0.5f);
                mp.setLooping(true);
                // 以下代码能够消除播放前与播放完成后的黑屏
                if (mCurrentPosition != 0) {
                    // When the player is prepared again, it resumes from the position saved at the
                    // last pause or stop.
                    mVideoView.seekTo(mCurrentPosition);
                }

                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // On the first rendered frame the background is cleared and the preview
                        // image hidden, so the still stays until real video shows; returning true
                        // marks the event handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                            mVideoView.setBackgroundColor(Color.TRANSPARENT);
                            imageView.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Setting the path again restarts the stream from the beginning.
                mVideoView.setVideoPath(videoUrl);
                //播放结束后再次播放
                mVideoView.start();
            }
        });
    }

    private void downloadVideo(){
        // The activity is the tag, so cancelTag(this) in onDestroy stops this download.
        OkGo.<File>get(videoUrl)
                .tag(this)
                .execute(new FileCallback(getFilePath(TestActivity.this,"livevideo"),"/"+idName+".mp4") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e("TestActss","key下载成功为："+"："+idName+"value为："+ConstantUtil.REQUEST_SUCCESS);
                        // This id-keyed entry is what onCreate checks the next time this video's
                        // page opens.
                        sp.put(String.valueOf(idName),ConstantUtil.REQUEST_SUCCESS);
                        // Rebuilds the same path as the download target, used here only for the
                        // log.
                        String filePath = getFilePath(TestActivity.this,"livevideo")+"/"+idName+".mp4";
                        Log.e("路径为:",""+filePath);
                        progressBar.setVisibility(View.GONE);
                        txtDownloadProgress.setVisibility(View.GONE);
                        btnSet.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The download button comes back so the user can try again; no status key
                        // is written.
                        Toast.makeText(TestActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        txtDownloadProgress.setVisibility(View.GONE);
                        btnDownload.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        long total = progress.totalSize;
                        long currentSize = progress.currentSize;                  //当前已下载的字节数
                        // The bar works in bytes, with the total as its max and the bytes received
                        // as its progress.
                        progressBar.setMax((int) total);
                        progressBar.setProgress((int) currentSize);
                        // The percent text cuts the float at its last dot: a fraction of 0.456
                        // gives "45.6" and then "45", shown as 45%.
                        String m = String.valueOf(progress.fraction*100);
                        String str = m.substring(0, m.lastIndexOf("."));
                        txtDownloadProgress.setText("已下载："+str+"%");
                    }
                });
    }


    /**
     * Uses the app-specific external directory when external storage is mounted, otherwise the
     * internal files directory plus name. It creates the folder if needed and returns the path
     * with no trailing separator, so callers add "/" and the file name.
     */
    public static String getFilePath(Context context,String name){
        String rootPath ;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            rootPath = context.getExternalFilesDir(name).getAbsolutePath();

        }else {
            rootPath = context.getFilesDir()+File.separator+name;
        }
        File file = new File(rootPath);
        if (!file.exists()){
            file.mkdirs();
        }
        Log.e("TestAct", "路径为："+rootPath);
        return rootPath;
    }
    /**
     * Returns true only if <id>.mp4 exists in the livevideo folder; any exception gives false.
     */
    public boolean fileIsExists(){
        try{
            String fileName = idName+".mp4";
            String filePath = getFilePath(TestActivity.this,"livevideo");
            //用于获取文件的信息
            File f=new File(filePath,"/"+fileName);
            Log.e("TestAct", "路径为 s："+f);
            if(!f.exists()){
                return false;
            }
        }catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Opens the home screen by starting an ACTION_MAIN intent with CATEGORY_HOME.
     */
    public static void goHome(Activity activity) {
        Intent homeIntent = new Intent();
        homeIntent.setAction(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(homeIntent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses, its position is saved for onResume, and the preview image covers the
        // view again.
        mVideoView.pause();
        mCurrentPosition = mVideoView.getCurrentPosition();
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved position of 0 does not restart playback here; this also happens if the pause
        // came at the very start.
        if (mCurrentPosition != 0) {
            mVideoView.seekTo(mCurrentPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause steps, taking the position again after this pause.
        mVideoView.pause();
        mCurrentPosition = mVideoView.getCurrentPosition();
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running download tagged with this activity; stopPlayback runs only if the
        // video is still playing.
        OkGo.getInstance().cancelTag(this);
        if (mVideoView.isPlaying()){
            mVideoView.stopPlayback();
        }
    }
}
