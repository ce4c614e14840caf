/*
 * Binds the rows of a MediaStore audio cursor to list items that show title, artist and duration.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.zenvolin.wallpaper.R;

import java.util.Locale;

/**
 * 本地歌曲列表：每行显示标题、歌手和时长
 */
public class AudioListAdapter extends CursorAdapter {

    public AudioListAdapter(Context context, Cursor c) {
        // Flags are 0, so no content observer is registered and the list changes only when a new
        // cursor is swapped in.
        super(context, c, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_audio_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Duration is read in milliseconds and cut to whole seconds, then shown as mm:ss: 215900
        // ms gives 215 s, printed as 03:35, and a song of 100 minutes or more prints three minute
        // digits.
        long seconds = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000;
        ((TextView) view.findViewById(R.id.audio_title)).setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
        ((TextView) view.findViewById(R.id.audio_artist)).setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
        ((TextView) view.findViewById(R.id.audio_duration)).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
