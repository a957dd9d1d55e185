/*
 * Lists bank cards followed by one add-card row. The last position gets view type 1 and every
 * earlier position type 0. buildViewHolder inflates item_yinhangka or item_tianjiayinhangka by
 * that type, and onBindItem either fills a card row or only wires a click on the extra row. Card
 * rows show the bank name, the card number formatted by FormatUtils and a logo picked from the
 * bank name.
 */
package com.ps.recycle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ps.mvp.base.BaseRecyclerAdapter;
import com.ps.mvp.base.BaseViewHolder;
import com.ps.mvp.util.FormatUtils;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.BankCardModel;

import java.util.List;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardModel> {

    // one extra item at the end for "add bank card"
    @Override
    public int getItemCount() {
        return data != null ? data.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With two cards the count is 3, so positions 0 and 1 are type 0 and position 2 is type 1.
        // With null data, the single row is type 1.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, BankCardModel bankCard, List<Object> payloads) {

    }

    /**
     * Picks a logo by substring tests in a fixed order, and the first match wins, so the order
     * matters. For example, a name containing both 中国 and 农业 gets nongye, because 农业 is tested
     * first. A name that matches nothing keeps the gongshang default. bankName must not be null.
     */
    int getBankLogoRes(String bankName) {

        int res = R.mipmap.gongshang;
        // The do-while(false) body runs once. It lets the 北京 branch break out to the shared return
        // of res, while every other branch returns directly.
        do {
            if (bankName.contains("北京")) {
                res = R.mipmap.beijing;
                break;
            }

            if (bankName.contains("储蓄")) {
                return R.mipmap.chuxu;

            }

            if (bankName.contains("工商")) {
                return R.mipmap.gongshang;

            }

            if (bankName.contains("光大")) {
                return R.mipmap.guangda;

            }

            if (bankName.contains("广发")) {
                return R.mipmap.guangfa;

            }
            if (bankName.contains("华夏")) {
                return R.mipmap.huaxia;

            }

            if (bankName.contains("建设")) {
                return R.mipmap.jianshe;

            }
            if (bankName.contains("交通")) {
                return R.mipmap.jiaotong;

            }


            if (bankName.contains("民生")) {
                return R.mipmap.minsheng;

            }
            if (bankName.contains("农业")) {
                return R.mipmap.nongye;

            }


            if (bankName.contains("平安")) {
                return R.mipmap.pingan;

            }

            if (bankName.contains("浦发")) {
                return R.mipmap.pufa;

            }
            if (bankName.contains("兴业")) {
                return R.mipmap.xingye;

            }

            if (bankName.contains("招商")) {
                return R.mipmap.zhaoshang;

            }

            if (bankName.contains("中国")) {
                return R.mipmap.zhongguo;

            }
            if (bankName.contains("中信")) {
                return R.mipmap.zhongxin;
            }
        } while (false);
        return res;
    }

    @Override
    public void onBindItem(final BaseViewHolder holder, final BankCardModel bankCard) {
        // The type is recomputed from the holder's current position, so this branch matches the
        // layout that buildViewHolder chose for the same type.
        if (getItemViewType(holder.getAdapterPosition()) == 0) {
            holder.getView(R.id.bank_name, TextView.class).setText(bankCard.getBankName());
            holder.getView(R.id.bank_card, TextView.class).setText(FormatUtils.formatBankCard(bankCard.getBankCard()));
            holder.getView(R.id.yinhangka, ImageView.class).setImageResource(getBankLogoRes(bankCard.getBankName()));
            if (hasOnItemClickListener()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(bankCard, holder.getAdapterPosition(), 0, holder.itemView);
                    }
                });
            }
        } else {
            if (hasOnItemClickListener()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra row reports -1 as the third listener argument, while card rows
                        // report 0; this lets the listener tell the add-card row from a card.
                        onItemClickListener.onItemClick(bankCard, holder.getAdapterPosition(), -1, holder.itemView);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yinhangka, parent, false));
        }

        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tianjiayinhangka, parent, false));
    }

}
