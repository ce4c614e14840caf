/*
 * Shows the rings of one discovery category and lets the user set the ring now playing as
 * ringtone, notification or alarm sound. onCreate reads the category from the intent and has a
 * presenter load its rings from the category's content address; results come back through
 * showLoadRingDiscoversSuccess or showError. Playback goes through the instance returned by
 * Player.getInstance, and EventBus string messages plus a self-rescheduling Runnable keep the
 * floating music menu's animation and progress bar in step with it. Setting a sound needs the
 * ring's audio already cached by the proxy cache server, whose file name generator is reused to
 * find the cached file.
 */
package com.zenvolin.wallpaper.ring.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cpacm.FloatingMusicMenu;
import com.danikula.videocache.HttpProxyCacheServer;
import com.belvotia.appbaselibrary.app.FZBaseApplication;
import com.belvotia.appbaselibrary.utils.FZFileHelper;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.belvotia.appnetworklibrary.bean.RingDiscover;
import com.belvotia.appnetworklibrary.mvp.ringdiscover.RingDiscoverContract;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zenvolin.wallpaper.AdsView;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.music.Player;
import com.zenvolin.wallpaper.ring.adapter.RingDisDetailAdapter;
import com.zenvolin.wallpaper.ring.mvp.RingDiscoverPresenter;
import com.zenvolin.wallpaper.utils.SetRingUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 铃声详情
 */

public class RingDisDetailActivity extends AppCompatActivity implements RingDiscoverContract.View, MediaPlayer.OnCompletionListener {

    @BindView(R.id.act_ring_dis_detail_floatmenu)
    FloatingMusicMenu mFloatingMusicMenu;
    @BindView(R.id.act_ring_dis_detail_recyclerview)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private RingDisDetailAdapter mAdapter;
    private Player mPlayer;
    private HttpProxyCacheServer proxyCacheServer;

    /**
     * Category passed in under the key "ring_dis"; when the intent carries none it stays null and
     * no rings are loaded.
     */
    private RingDiscover extras;
    /**
     * Delay in milliseconds between progress bar updates, so the bar moves once a second.
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 1000;
    protected Handler mHandler = new Handler();

    /**
     * Progress loop: each run updates the menu's bar and posts itself again, so it keeps going
     * only while the player is playing and the computed value stays in range.
     */
    protected Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                float current = mPlayer.getProgress();
                // Percentage of the track played, for example progress 15 of duration 60 gives
                // 0.25 * 100 = 25.
                int progress = (int) (current / mPlayer.getDuration() * 100);
                // An out-of-range value leaves the bar unchanged and does not reschedule, which
                // ends the loop until onMessageEvent posts it again.
                if (progress >= 0 && progress <= 100) {
                    mFloatingMusicMenu.setProgress(progress);
                    mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                }
            }
        }
    };

    @BindView(R.id.button_alarm)
    FloatingActionButton buttonAlarm;
    @BindView(R.id.button_notification)
    FloatingActionButton buttonNotification;

    /**
     * Views must be bound before initView touches the toolbar, and getData must run first so
     * initView can see the category and start loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_dis_detail);
        ButterKnife.bind(this);
        getData(this);
        initView();
        setPermission();
    }

    /**
     * From API 23 on, writing system settings needs a per-app grant, so the system screen for it
     * is opened when missing; click checks the grant again before setting a sound.
     */
    private void setPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void getData(Context context) {
        extras = getIntent().getParcelableExtra("ring_dis");
    }


    protected DisplayImageOptions options;

    private void initView() {

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.drawable_drawable)    // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.drawable_drawable)  // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.drawable_drawable)       // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                          // 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//缩放
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .handler(new android.os.Handler())          // 可以不写，默认，用来处理图片
                .build();

        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingDisDetailActivity.this.onBackPressed();
            }
        });
        // The presenter is only created when a category arrived, so onDestroy must null-check it.
        if (extras != null) {
            presenter = new RingDiscoverPresenter(this, extras.getContentUrl());
            presenter.loadRingDiscovers(this);
        }


    }

    /**
     * Runs from onStart, so it runs on each start and reattaches the completion listener to the
     * player each time the activity becomes visible; getAdapter keeps the same adapter across
     * calls.
     */
    private void initData() {
        mPlayer = Player.getInstance();
        mPlayer.getMediaPlayer().setOnCompletionListener(this);
        proxyCacheServer = FZBaseApplication.getProxy(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        getAdapter();
        mAdapter.addItems(null);
        mRecyclerView.setAdapter(getAdapter());
    }


    /**
     * Redraws every row so the play marks reflect any change made while the activity was hidden.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mAdapter != null) {
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        }
    }

    /**
     * Registration here is paired with unregistering in onStop, so events arrive only while the
     * activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the progress loop, releases the player and clears every row's playing mark through the
     * adapter.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mProgressCallback);
        if (mPlayer != null || mPlayer.isPlaying()) {
            mPlayer.releasePlayer();
            if (mAdapter != null) {
                mAdapter.setAllDataNoSing();

            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Unsubscribing the presenter drops its pending loads so no result is delivered to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }


    /**
     * "button_play" and "button_pause" start or stop the menu's animation; any other message,
     * while the player is playing, resets the bar to 0 and restarts the progress loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg.equals("button_play")) {
            mFloatingMusicMenu.start();
        } else if (msg.equals("button_pause")) {
            mFloatingMusicMenu.stop();
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mFloatingMusicMenu.setClickable(true);
                mFloatingMusicMenu.setProgress(0);
                // Removing the pending run first keeps only one loop alive; posting without it
                // would stack loops and update the bar more than once a second.
                mHandler.removeCallbacks(mProgressCallback);
                mHandler.post(mProgressCallback);
            }
        }

    }


    /**
     * =======================================MVP========================
     **/

    private RingDiscoverPresenter presenter;

    /**
     * Replaces the whole list with the loaded rings; mAdapter is created by initData in onStart.
     */
    @Override
    public void showLoadRingDiscoversSuccess(List<Ring> discovers) {
        mAdapter.clearItems();
        mAdapter.addItems(discovers);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The error text is not shown; the user only sees the generic refresh failure message.
     */
    @Override
    public void showError(String error) {
        Toast.makeText(this, R.string.refresh_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the adapter on first use and hands back the same instance afterwards.
     */
    private RingDisDetailAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new RingDisDetailAdapter(this);
        }
        return mAdapter;
    }


    /**
     * Shared handler for the three sound buttons: it needs a ring in the player, its audio already
     * cached by the proxy, and on API 23 and later the write-settings grant; each missing
     * condition shows its own toast instead.
     */
    @OnClick({R.id.button_alarm, R.id.button_ringtone, R.id.button_notification})
    void click(View view) {
        if (mPlayer.getPlayingRing() != null) {
            String file_url = mPlayer.getPlayingRing().getUrl();
            String tag = mPlayer.getPlayingRing().getName();
            // 判断是否已经缓存
            if (proxyCacheServer.isCached(file_url)) {
                // Below API 23 no runtime grant exists, so the sound is set straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        Toast.makeText(this, getResources().getString(R.string.ring_dis_detail_noGran), Toast.LENGTH_SHORT).show();
                    } else {
                        doSwitch(view.getId(), tag, generate(file_url));
                    }
                } else {
                    doSwitch(view.getId(), tag, generate(file_url));
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.ring_dis_detail_loading), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.ring_sia_detail_play_first), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On API 23 and later it also needs read access to external storage; without it a toast is
     * shown and nothing is set. The button id picks the sound type: ringtone, notification or
     * alarm, each given the disk cache directory, the ring's name and the cached file name, then a
     * native ad is shown. Other ids do nothing.
     */
    private void doSwitch(int id, String tag, String file_url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "由于缺少必要权限，该功能无法使用，敬请谅解", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        switch (id) {
            case R.id.button_ringtone:
                SetRingUtils.setRingtone(RingtoneManager.TYPE_RINGTONE, FZFileHelper.getDiskCacheDir(this), tag, file_url);
                AdsView.showNative(this);
                break;
            case R.id.button_notification:
                SetRingUtils.setRingtone(RingtoneManager.TYPE_NOTIFICATION, FZFileHelper.getDiskCacheDir(this), tag, file_url);
                AdsView.showNative(this);
                break;
            case R.id.button_alarm:
                SetRingUtils.setRingtone(RingtoneManager.TYPE_ALARM, FZFileHelper.getDiskCacheDir(this), tag, file_url);
                AdsView.showNative(this);
                break;
            default:
                break;
        }
    }


    /**
     * Marks the bar as full, stops the animation, clears the play flag of the finished ring and
     * redraws the list.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mFloatingMusicMenu.setProgress(100);
        mFloatingMusicMenu.stop();
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            // Compares references, so only the very object the player took from this adapter's
            // list is matched; an equal copy would be left marked.
            if (mPlayer.getPlayingRing() == mAdapter.getDataList().get(i)) {
                mAdapter.getDataList().get(i).setPlay(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a file name, not an address; doSwitch pairs it with the disk cache directory.
     */
    public String generate(String url) {
        // 与缓存代理同一个文件名生成器，找到它缓存的文件
        return FZBaseApplication.getInstance().new MyFileNameGenerator().generate(url);
    }


}
