/*
 * Detail screen for one order. onCreate takes the Order passed in the "data" extra and asks the
 * presenter for its detail by orderId. showOrderDetail fills the text fields and enables the two
 * action buttons only for certain statuses. The buttons and the agreement link then act on the
 * Order from the extra, not on the loaded detail: submit hands on its orderId and closes this
 * screen, zhanqi routes by isCc, and xieyi opens a web page built from the current user and the
 * order.
 */
package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.FormatUtils;
import com.ps.mvp.util.DeviceUtils;
import com.ps.mvp.util.NumberFormatUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.ShenQingZhanQiActivity;
import com.ps.recycle.activity.my.huishoudan.shenqingzhanqi.YuZhanQiZhiFuActivity;
import com.ps.recycle.activity.my.shuhuiqueren.ShuHuiQueRenActivity;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.Order;
import com.ps.recycle.data.bean.OrderDetail;
import com.ps.recycle.web.CommonWebViewActivity;

public class HuiShouXiangDanActivity extends BaseActivity implements HuiShouXiangDanContract.HuiShouXiangDanView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.huishoujine)
    TextView huishoujine;
    @BindView(R.id.daozhangdingjin)
    TextView daozhangdingjin;
    @BindView(R.id.daozhangyufukuan)
    TextView daozhangyufukuan;
    @BindView(R.id.daozhangyinhangka)
    TextView daozhangyinhangka;
    @BindView(R.id.zhanghuxingming)
    TextView zhanghuxingming;
    @BindView(R.id.yingshujine)
    TextView yingshujine;
    @BindView(R.id.shuhuishijian)
    TextView shuhuishijian;
    @BindView(R.id.weiyuetianshu)
    TextView weiyuetianshu;
    @BindView(R.id.weiyuejine)
    TextView weiyuejine;
    @BindView(R.id.daishuhuijine)
    TextView daishuhuijine;
    @BindView(R.id.huishoushijian)
    TextView huishoushijian;
    @BindView(R.id.huishoudanhao)
    TextView huishoudanhao;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.zhanqi)
    Button zhanqi;
    @BindView(R.id.cl_shuhui)
    ConstraintLayout linearShuhui;
    /**
     * Set once in onCreate from the intent; the click handlers below read it.
     */
    Order order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hui_shou_xiang_dan;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("回收详单")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        order = (Order) getIntent().getSerializableExtra("data");
        // Without an Order in the extra no detail is requested, and the fields stay as the layout
        // leaves them.
        if (order != null) {
            ((HuiShouXiangDanContract.HuiShouXiangDanPresenter) getPresenter()).loadOrderDetail(order.getOrderId());
        }
    }


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    @OnClick(R.id.submit)
    void submit() {
        openActivity(ShuHuiQueRenActivity.class, order.getOrderId());
        // Finishing here means that going back from the next screen skips this one.
        finish();
    }

    @OnClick(R.id.xieyi)
    void xieyi() {
        // md5Sign comes from MD5Util using the same userId, orderId and protocolType "1" that go
        // into the query, so those values must change together; the device name goes last.
        openActivity(CommonWebViewActivity.class, BaseApi.SERVER_URL + String.format("protocol/getProtocolHtml?apiVersion=%s&devName=%s&userId=%s&orderId=%s&protocolType=%s&md5Sign=%s&iphoneName=%s", "1.0", "Android", Aapplication.currentUser.userId, order.getOrderId(), "1", MD5Util.getMD5(Aapplication.currentUser.userId, order.getOrderId(), "1"), DeviceUtils.getDeviceName()));
    }

    /**
     * Builds the presenter with the detail use case from ProviderFactory; createPresenter
     * delegates here.
     */
    public HuiShouXiangDanContract.HuiShouXiangDanPresenter newPresenter() {
        return new HuiShouXiangDanPresenterImpl(ProviderFactory.createOrderDetailUseCase());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;

        // Plain amount fields go through formatAmount, which never parses, so any text is shown as
        // it arrives.
        huishoujine.setText(formatAmount(orderDetail.getBorrowAmt()));
        // Both derived amounts parse borrowAmt as a double, reading null or empty as 0. For "1000"
        // this line shows 1000/2 and the next shows 1000/4, each formatted by
        // NumberFormatUtils.formatDecimal. A non-numeric value makes parseDouble throw.
        daozhangyufukuan.setText(NumberFormatUtils.formatDecimal(Double.parseDouble(StringUtils.isEmpty(orderDetail.getBorrowAmt()) ? "0" : orderDetail.getBorrowAmt()) / 2) + "元");
        daozhangdingjin.setText(NumberFormatUtils.formatDecimal(Double.parseDouble(StringUtils.isEmpty(orderDetail.getBorrowAmt()) ? "0" : orderDetail.getBorrowAmt()) / 4.) + "元");
        daozhangyinhangka.setText(FormatUtils.formatBankCard(orderDetail.getBankCard()));
        zhanghuxingming.setText(orderDetail.getRealName());
        yingshujine.setText(formatAmount(orderDetail.getRepayAmt()));
        shuhuishijian.setText(orderDetail.getRepayDate());
        weiyuetianshu.setText(orderDetail.getExpireDays() + "天");
        weiyuejine.setText(formatAmount(orderDetail.getExpireAmt()));
        daishuhuijine.setText(formatAmount(orderDetail.getSurplusRepayAmt()));
        huishoushijian.setText(orderDetail.getOrderDate());
        huishoudanhao.setText(orderDetail.getOrderId());

        // submit and zhanqi share one rule: each is enabled only when status is exactly "5" or
        // "13", and disabled when it is null, empty or anything else.
        String status = orderDetail.getStatus();
        if (StringUtils.isEmpty(status)) {
            submit.setEnabled(false);
        } else {
            if (status.equals("5") || status.equals("13")) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        }
        if (StringUtils.isEmpty(status)) {
            zhanqi.setEnabled(false);
        } else {
            if (status.equals("5") || status.equals("13")) {
                zhanqi.setEnabled(true);
            } else {
                zhanqi.setEnabled(false);
            }
        }

    }

    OrderDetail orderDetail;


    @OnClick(R.id.zhanqi)
    void zhanqi() {
        // Routing uses isCc from the list's Order. "Y" opens YuZhanQiZhiFuActivity with "yuzhanqi"
        // set to "yuqi" and the Order under "data"; "N" opens ShenQingZhanQiActivity; null or any
        // other value does nothing.
        String isCc = order.getIsCc();
        if (isCc != null) {
            if (isCc.equals("Y")) {
                Intent intent = new Intent(this, YuZhanQiZhiFuActivity.class);
                intent.putExtra("yuzhanqi", "yuqi");
                intent.putExtra("data", order);
                startActivity(intent);

            } else if (isCc.equals("N")) {
                openActivity(ShenQingZhanQiActivity.class, order);
            }
        }
    }

    /**
     * Null or empty amounts show as "0元"; any other value gets "元" appended with no number
     * formatting.
     */
    public String formatAmount(String amount) {
        return StringUtils.isEmpty(amount) ? "0元" : amount + "元";
    }
}
