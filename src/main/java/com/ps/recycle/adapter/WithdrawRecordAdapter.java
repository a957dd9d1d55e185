/*
 * Shows withdrawal records in the single item_tixianjilu layout. Each row shows the amount, a
 * status label, the type, the account, the nickname and a formatted apply time. Status "0" maps to
 * the first label, and any other value maps to the second.
 */
package com.ps.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.InviteDraw;

import java.util.Date;
import java.util.List;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<InviteDraw> {

    /**
     * This payload overload does nothing; all setup is in the two-argument onBindItem.
     */
    @Override
    public void onBindItem(BaseViewHolder holder, InviteDraw inviteDraw, List<Object> payloads) {

    }

    @Override
    public void onBindItem(BaseViewHolder holder, InviteDraw inviteDraw) {
         holder.getView(R.id.tixianjine, TextView.class).setText(inviteDraw.getAmount());
        // equals is called on getStatus, so the status must not be null. "1", "2" or any other
        // value that is not "0" shows the same second label.
        holder.getView(R.id.zhuangtai, TextView.class).setText(inviteDraw.getStatus().equals("0")?"申请提现":"已打款");
        holder.getView(R.id.shoukuanfangshi, TextView.class).setText(inviteDraw.getType());
        holder.getView(R.id.zhanghao, TextView.class).setText(inviteDraw.getAccount());
        holder.getView(R.id.xingming, TextView.class).setText(inviteDraw.getNickname());
        // applyTime is wrapped in a Date and then formatted by TimeUtils.date2String. The other fields are shown as
        // received.
        holder.getView(R.id.shenqingshijian, TextView.class).setText(TimeUtils.date2String(new Date(inviteDraw.getApplyTime())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses item_tixianjilu.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tixianjilu, parent, false));
    }

}
