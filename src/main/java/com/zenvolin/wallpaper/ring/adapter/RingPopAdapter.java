/*
 * Shows a list of Ring objects with a single view type, inflating the same item layout for every
 * row and setting each row's text from the ring's id. Positions map straight to data, with no
 * header row or offset.
 */
package com.zenvolin.wallpaper.ring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belvotia.appbaselibrary.adpater.FZBaseAbstractAdapter;
import com.belvotia.appbaselibrary.viewholder.FZBaseViewHolder;
import com.belvotia.appnetworklibrary.bean.Ring;
import com.zenvolin.wallpaper.R;

public class RingPopAdapter extends FZBaseAbstractAdapter<Ring> {

    public RingPopAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets the same holder and layout.
        return new RingPopItemViewHolder(mLayoutInflater.inflate(R.layout.adapter_ring_pop_item_viewholder, parent, false), this);
    }

    static class RingPopItemViewHolder extends FZBaseViewHolder<Ring> {

        @BindView(R.id.item_text)
        TextView mTextView;

        private RingPopAdapter mAdapter;

        public RingPopItemViewHolder(View itemView, RingPopAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindViewData(Ring data) {
            // Uses the data passed in rather than looking it up by position.
            mTextView.setText(data.getId());
        }
    }
}
