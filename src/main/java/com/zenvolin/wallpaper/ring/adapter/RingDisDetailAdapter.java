/*
 * Lists Ring items in a RecyclerView and drives the shared Player from row taps. Each Ring carries
 * a play flag that bindViewData turns into a play or pause icon. A tap either pauses the ring
 * being played or starts the tapped one, marks it as the only playing ring and redraws every row.
 * Each action posts "button_pause" or "button_play" on the default EventBus.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.zenvolin.wallpaper.R;
import com.zenvolin.wallpaper.music.Player;

import org.greenrobot.eventbus.EventBus;

public class RingDisDetailAdapter extends FZBaseAbstractAdapter<Ring> {

    /**
     * Set from Player.getInstance on each tap.
     */
    private Player mPlayer;
    private Context mContext;

    public RingDisDetailAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RingDisDetailViewHolder(mLayoutInflater.inflate(R.layout.adapter_ring_dis_detail_item, parent, false), this);
    }


    /**
     * Clears the play flag of every ring, skipping null entries; rows show the play icon only
     * after the adapter is redrawn.
     */
    public void setAllDataNoSing() {

        for (Ring ring : mDataList) {
            if (ring != null) {
                ring.setPlay(false);
            }

        }

    }

    /**
     * Compares by reference: the ring object passed in gets its flag set, and every other entry is
     * cleared.
     */
    private void setOtherPause(Ring ring) {
        for (int i = 0; i < mDataList.size(); i++) {
            if(mDataList.get(i)!=ring){
                mDataList.get(i).setPlay(false);
            }else{
                mDataList.get(i).setPlay(true) ;
            }

        }
    }


    public class RingDisDetailViewHolder extends FZBaseViewHolder<Ring>
            implements View.OnClickListener {

        @BindView(R.id.adapter_ring_detail_name)
        TextView mName;
        @BindView(R.id.adapter_ring_detail_duration)
        TextView mDuration;
        @BindView(R.id.adapter_ring_detail_button)
        ImageView mImageView;
        @BindView(R.id.ll_content)
        RelativeLayout mLayout;
        private RingDisDetailAdapter mAdapter;


        public RingDisDetailViewHolder(View itemView, RingDisDetailAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            // Only the row layout listens for clicks, and onClick acts only on the ll_content id.
            mLayout.setOnClickListener(this);
        }

        @Override
        public void bindViewData(Ring ring) {

            mName.setText(ring.getName());
            mDuration.setText(ring.getDuration());

            if (!ring.isPlay()) {
                mImageView.setImageResource(R.drawable.act_ring_dis_detail_item_play);
            } else {
                mImageView.setImageResource(R.drawable.act_ring_dis_detail_item_pause);
            }

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.ll_content:

                    Ring itemData = mAdapter.getItemData(getLayoutPosition());

                    mPlayer = Player.getInstance();

                    // Pauses only when audio is playing and the playing ring is the very same Ring
                    // object as this row; otherwise the tap starts this row.
                    if (mPlayer.isPlaying()
                            && mPlayer.getPlayingRing() == itemData) {

                        mPlayer.pause();
                        itemData.setPlay(false);
                        mImageView.setImageResource(R.drawable.act_ring_dis_detail_item_play);

                        EventBus.getDefault().post("button_pause");

                    } else {

                        // A tap on a paused ring also lands here; play(Ring) clears the paused
                        // state, so the ring reloads and restarts from the beginning instead of
                        // resuming.
                        Ring ring = mDataList.get(getLayoutPosition());

                        mPlayer.play(ring);
                        setOtherPause(ring);
                        // Redraws all rows, so the icon of the ring that was playing before turns
                        // back to play.
                        mAdapter.notifyDataSetChanged();

                        EventBus.getDefault().post("button_play");

                    }

                    break;
                default:
                    break;
            }

        }


    }


}
