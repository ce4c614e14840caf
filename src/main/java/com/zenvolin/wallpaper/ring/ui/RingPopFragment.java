/*
 * Lists the audio files on the device. The content resolver is taken in onCreate; once the view is
 * inflated and bound, an AsyncQueryHandler queries MediaStore off the main thread and hands the
 * cursor to the AudioListAdapter, which the ListView shows. The cursor belongs to the adapter,
 * which closes it when the view is destroyed.
 */
package com.zenvolin.wallpaper.ring.ui;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.music.Mp3Info;
import com.zenvolin.wallpaper.ring.adapter.AudioListAdapter;
import com.zenvolin.wallpaper.ring.adapter.RingPopAdapter;

import java.util.ArrayList;

public class RingPopFragment extends Fragment {
    @BindView(R.id.srl_allsongs_refresh)
    SwipeRefreshLayout mSrlAllsongsRefresh;
    @BindView(R.id.list_allsongs)
    ListView mList;
    @BindView(R.id.allsongs_progress)
    ProgressBar mAllsongsProgress;
    Unbinder unbinder;


    private RingPopAdapter mAdapter;
    private ArrayList<Mp3Info> mMp3Infos;
    private ContentResolver mResolver;
    private AudioListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken before any view exists, so querySongs has it ready.
        mResolver = getContext().getContentResolver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ring_pop, container, false);
        unbinder = ButterKnife.bind(this, v);
        initData();
        initView();
        return v;
    }


    /**
     * The adapter starts with no cursor, so the list is empty until the query returns.
     */
    private void initView() {
        adapter = new AudioListAdapter(getContext(), null);
        mList.setAdapter(adapter);
        querySongs(mResolver);
    }

    /**
     * The adapter goes in as the cookie and returns in onQueryComplete. The query reads id, file
     * path, title, artist, duration and album id of all external audio, with no filter and no sort
     * order.
     */
    private void querySongs(ContentResolver resolver) {
        AsyncQueryHandler queryHandler = new AsyncQueryHandler(resolver) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                // The cursor is closed here because no adapter will take it and it would otherwise
                // stay open.
                if (mAllsongsProgress == null) { // 视图已销毁
                    if (cursor != null) cursor.close();
                    return;
                }
                // swapCursor does not close any earlier cursor; the one kept is closed by
                // changeCursor in onDestroyView.
                mAllsongsProgress.setVisibility(View.GONE);
                ((AudioListAdapter) cookie).swapCursor(cursor);
            }
        };
        queryHandler.startQuery(0, adapter, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.ALBUM_ID},
                null, null, null);
    }

    private void initData() {


    }


    /**
     * After unbinding, mAllsongsProgress is null, so a query finishing later takes the
     * early-return branch that closes its cursor.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.changeCursor(null); // 关闭查询到的游标
        unbinder.unbind();
    }

}
