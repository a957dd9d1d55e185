/*
 * Shows recycle orders in the single item_huishoudan2 layout. fillOrderViews writes the order id,
 * date, amounts and repay date into text views, then picks a state label and background from
 * showStatus. It also wires a click that reports the order with tag 0. Only status C gets
 * img_huishoudan_bg; every other status, including an empty or unknown one, gets the gray
 * background.
 */
package com.ps.recycle.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Order;

import java.util.List;

public class RecycleOrderAdapter extends BaseRecyclerAdapter<Order> {

    private void fillOrderViews(final BaseViewHolder holder, final Order order) {
        holder.getView(R.id.huishoudanhao, TextView.class).setText("回收单号:" + order.getOrderId());
        holder.getView(R.id.huishoushijian, TextView.class).setText(order.getOrderDate());
        // getBorrowAmt feeds both huishoujine and the shuhuibenjin line. The following lines put a
        // caption and a newline before the value, so caption and value sit on two lines.
        holder.getView(R.id.huishoujine, TextView.class).setText(order.getBorrowAmt());
        holder.getView(R.id.weiyuejine, TextView.class).setText("违约金(元)\n" + order.getExpireAmt());
        holder.getView(R.id.shuhuibenjin,TextView.class).setText("赎回本金(元)\n"+order.getBorrowAmt());
        holder.getView(R.id.shuhuiriqi,TextView.class).setText("赎回日期\n"+order.getRepayDate());
       //  C : "赎回",-
        // D : "已赎回",
        // A B : "申请中",
        // G : "赎回中",
        // H : "放款中",
        if(!StringUtils.isEmpty(order.getShowStatus()) && order.getShowStatus().equals("C")) {
            holder.getView(R.id.tv_state,TextView.class).setText("赎回");
            holder.getView(R.id.constraint_layout, ConstraintLayout.class).setBackgroundResource(R.mipmap.img_huishoudan_bg);

        }else if(!StringUtils.isEmpty(order.getShowStatus()) && order.getShowStatus().equals("D")) {
            holder.getView(R.id.tv_state,TextView.class).setText("已赎回");
            holder.getView(R.id.constraint_layout, ConstraintLayout.class).setBackgroundResource(R.mipmap.img_huishoudan_bg_gray);
        }else if(!StringUtils.isEmpty(order.getShowStatus()) && (order.getShowStatus().equals("A") ||order.getShowStatus().equals("B"))) {
            // Both A and B show this same label.
            holder.getView(R.id.tv_state,TextView.class).setText("申请中");
            holder.getView(R.id.constraint_layout, ConstraintLayout.class).setBackgroundResource(R.mipmap.img_huishoudan_bg_gray);
        }else if(!StringUtils.isEmpty(order.getShowStatus()) && order.getShowStatus().equals("G")) {
            holder.getView(R.id.tv_state,TextView.class).setText("赎回中");
            holder.getView(R.id.constraint_layout, ConstraintLayout.class).setBackgroundResource(R.mipmap.img_huishoudan_bg_gray);
        }else if(!StringUtils.isEmpty(order.getShowStatus()) && order.getShowStatus().equals("H")) {
            holder.getView(R.id.tv_state,TextView.class).setText("放款中");
            holder.getView(R.id.constraint_layout, ConstraintLayout.class).setBackgroundResource(R.mipmap.img_huishoudan_bg_gray);
        }else {
            // A null or empty showStatus fails every earlier isEmpty check, so it lands here
            // without equals ever being called on it; an unlisted code such as "E" lands here too.
            holder.getView(R.id.tv_state,TextView.class).setText("失败");
            holder.getView(R.id.constraint_layout, ConstraintLayout.class).setBackgroundResource(R.mipmap.img_huishoudan_bg_gray);
        }



        if (hasOnItemClickListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the item's current place.
                    // holder.itemView is passed as the clicked view.
                    onItemClickListener.onItemClick(order, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });
        }
    }

    @Override
    public void onBindItem(BaseViewHolder holder, Order order, List<Object> payloads) {

    }

    @Override
    public void onBindItem(BaseViewHolder holder, Order order) {
        fillOrderViews(holder, order);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class; buildViewHolder below inflates the same layout for any type
        // this returns.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // case 0 and default share one body, so every viewType maps to item_huishoudan2.
        switch (viewType) {
            case 0:
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huishoudan2, parent, false);
                return new BaseViewHolder(view);
        }
    }

}
