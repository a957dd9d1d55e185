/*
 * Shows coupons with one layout chosen for the whole adapter by type: type 0 inflates
 * item_youhuiquan, and any other value inflates item_youhuiquan_yiyong. Each row shows the name,
 * red amount, a validity range, the amount and the description. A click reports the coupon, its
 * position and tag 0.
 */
package com.ps.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.YouHuiQuan;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<YouHuiQuan> {
    //0-可用 ， 1-已用
    int type;

    public CouponAdapter(int type) {
        this.type = type;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, YouHuiQuan coupon, List<Object> payloads) {

    }

    @Override
    public void onBindItem(final BaseViewHolder holder, final YouHuiQuan coupon) {
        holder.getView(R.id.name, TextView.class).setText(coupon.getName());
        holder.getView(R.id.redAmount,TextView.class).setText(coupon.getRedAmount());
        // The range is addTime and expiredTime joined by " 至 ", shown as received with no date
        // formatting.
        holder.getView(R.id.addTime, TextView.class).setText(coupon.getAddTime()+" 至 "+coupon.getExpiredTime());
        // Appending "" makes a String, so setText receives text to display whatever type getAmount
        // returns.
        holder.getView(R.id.amount, TextView.class).setText(coupon.getAmount()+"");
        holder.getView(R.id.description, TextView.class).setText(coupon.getDescription());
        if (hasOnItemClickListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(coupon, holder.getAdapterPosition(), 0, v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the constructor's type fixes the layout for every row, so showing
        // both layouts takes two adapters.
        View view = type == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youhuiquan, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youhuiquan_yiyong, parent, false);
        return new BaseViewHolder(view);
    }

}
