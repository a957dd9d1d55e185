/*
 * Shows invitation records in the single item_yaoqing layout, copying four fields of each
 * InviteBean into text views: to_mobile, sys_type, status and project_amt. Values are displayed
 * exactly as received, with no formatting or mapping, and rows have no click handling.
 */
package com.ps.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.UserInvite;

import java.util.List;

public class InviteListAdapter extends BaseRecyclerAdapter<UserInvite.InviteBean> {

    /**
     * This payload overload does nothing; view setup is in the two-argument onBindItem below.
     */
    @Override
    public void onBindItem(BaseViewHolder holder, UserInvite.InviteBean invite, List<Object> payloads) {

    }

    @Override
    public void onBindItem(BaseViewHolder holder, UserInvite.InviteBean invite) {
        holder.getView(R.id.shoujihao, TextView.class).setText(invite.getTo_mobile());
        holder.getView(R.id.leixing, TextView.class).setText(invite.getSys_type());
        holder.getView(R.id.yaoqingzhuangtai, TextView.class).setText(invite.getStatus());
        holder.getView(R.id.jiangjin, TextView.class).setText(invite.getProject_amt());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yaoqing, parent, false));
    }

}
