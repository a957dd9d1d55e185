/*
 * Shows messages with a layout chosen by status and a type label. getItemViewType maps status "N"
 * to type 1 and anything else to 0, and buildViewHolder inflates item_message or item_message_yidu
 * by that type. onBindItem renders the content as HTML, then shows the type label and the time.
 * The label comes from getMessageTypeLabel, which maps the type codes to fixed text.
 */
package com.ps.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Message;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<Message> {

    /**
     * Codes "1" to "11" each map to one label; any other string, such as "12" or "", returns the
     * empty string. type must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getMessageTypeLabel(String type) {
        String typeLabel = "";
        switch (type) {
            case "1":
                typeLabel = "信息审核中";
                break;
            case "2":
                typeLabel = "信息认证失败";
                break;
            case "3":
                typeLabel = "借款申请取消成功";
                break;
            case "4":
                typeLabel = "申请审核失败";
                break;
            case "5":
                typeLabel = "打款成功";
                break;
            case "6":
                typeLabel = "扣款失败";
                break;
            case "7":
                typeLabel = "还款成功";
                break;
            case "8":
                typeLabel = "逾期提醒";
                break;
            case "9":
                typeLabel = "(个推)活动消息";
                break;
            case "10":
                typeLabel = "温馨提醒";
                break;
            case "11":
                typeLabel = "订单失效";
                break;
        }
        return typeLabel;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, Message message, List<Object> payloads) {

    }

    @Override
    public void onBindItem(BaseViewHolder holder, Message message) {
        holder.getView(R.id.msgcontent, TextView.class).setText(Html.fromHtml(message.getMsgContent()));
        // For an unknown code, only the prefix 类型： is shown, because the label is empty.
        holder.getView(R.id.msgtype, TextView.class).setText("类型：" + getMessageTypeLabel(message.getMsgType()));
        holder.getView(R.id.msgtime, TextView.class).setText(message.getMsgTime());
    }

    // 1 = unread ("N"), 0 = read
    @Override
    public int getItemViewType(int position) {

        // getStatus must not be null, because equals is called on it. The comparison is
        // case-sensitive, so "n" gets type 0.
        Message message = getData().get(position);
        return message.getStatus().equals("N") ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_yidu, parent, false);
                holder = new BaseViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
                holder = new BaseViewHolder(view);
                break;
            // getItemViewType returns only 0 or 1, so this branch is not reached through it; it
            // uses the same layout as type 1.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
                holder = new BaseViewHolder(view);
                break;
        }
        return holder;
    }
}
