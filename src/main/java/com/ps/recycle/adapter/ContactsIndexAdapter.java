/*
 * Binds Taxpayer entries to an indexed list from the indexablerv library. The library asks for
 * title holders for index headers and content holders for entries, and each bind method casts to
 * the holder type that its create method made. Headers show the index text; entries show the
 * taxpayer name in tv_title and the phone number in tv_content.
 */
package com.ps.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.recycle.R;
import com.ps.recycle.data.bean.Taxpayer;
import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactsIndexAdapter extends IndexableAdapter<Taxpayer> {
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comtacts_title, viewGroup, false);
        return new IndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contacts_content, viewGroup, false);
        return new ContactContentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on the library passing back only holders made by
        // onCreateTitleViewHolder. A content holder arriving here would throw ClassCastException.
        IndexHolder indexHolder = (IndexHolder) holder;
        indexHolder.indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Taxpayer entity) {
        ContactContentHolder contactContentHolder = (ContactContentHolder) holder;
        contactContentHolder.titleView.setText(entity.getTaxpayerName());
        contactContentHolder.contentView.setText(entity.getPhoneNumber());
    }

    /**
     * Looks up tv_index once, when the holder is created, so binding only sets text.
     */
    private class IndexHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Finds tv_title and tv_content once, when the holder is created, and reuses them for every
     * bind.
     */
    private class ContactContentHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView contentView;

        public ContactContentHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
