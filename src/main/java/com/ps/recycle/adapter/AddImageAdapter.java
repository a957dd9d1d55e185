/*
 * Shows picked local images with one trailing upload cell. The item count is the data size plus
 * one, the last position loads the shangchuan image, and every other position loads its LocalMedia
 * file through Glide. setActivity must be called before binding, because each Glide load is
 * started from that activity.
 */
package com.ps.recycle.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.recycle.R;

import java.io.File;
import java.util.List;

public class AddImageAdapter extends BaseRecyclerAdapter<LocalMedia> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * This payload overload does nothing; all view setup is in the two-argument onBindItem.
     */
    @Override
    public void onBindItem(BaseViewHolder holder, LocalMedia media, List<Object> payloads) {

    }

    /**
     * The last position always shows the shangchuan upload image instead of the media. Other rows
     * load the file at media.getPath().
     */
    @Override
    public void onBindItem(final BaseViewHolder holder, final LocalMedia media) {

        // The position is read from the holder rather than from media, because the trailing cell
        // has no data entry of its own. With three images, positions 0 to 2 show files and
        // position 3 shows the upload image.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            Glide.with(activity).load(R.mipmap.shangchuan).into(holder.getView(R.id.image, ImageView.class));
        } else {
            Glide.with(activity).load(new File(media.getPath())).into(holder.getView(R.id.image, ImageView.class));
        }
        if (hasOnItemClickListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the bound media, the current adapter position and 0; the
                    // same call is wired for the upload cell as for the images.
                    onItemClickListener.onItemClick(media, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });
        }
    }

    // one extra item at the end for the upload button
    @Override
    public int getItemCount() {
        super.getItemCount();
        // Null data still yields one row, the upload cell.
        return getData() != null ? getData().size() + 1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false);
        return new BaseViewHolder(view);
    }

}
