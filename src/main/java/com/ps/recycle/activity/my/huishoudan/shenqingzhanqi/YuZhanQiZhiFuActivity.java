/*
 * Payment screen with two modes picked by the "yuzhanqi" extra. In "yuqi" mode the "data" extra is
 * an Order, and the presenter loads overdue info that showYuQiDetail displays. In "zhanqi" mode it
 * is the QueRenZhanQiModel from the apply screen, shown at once along with the separate
 * delayOrderId extra. The submit click sends submitOverdue or submitZhanQi from whichever model
 * the mode filled, and onZhanQiSubmitted then opens SuccessActivity.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.MaskUtil;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.SuccessActivity;
import com.ps.recycle.data.bean.Order;
import com.ps.recycle.data.bean.QueRenZhanQiModel;
import com.ps.recycle.data.bean.ShenQingZhanQiModel;
import com.ps.recycle.data.bean.SubmitZhanQiModel;
import com.ps.recycle.data.bean.YuQiZhanShiModel;

import java.io.Serializable;

public class YuZhanQiZhiFuActivity extends BaseActivity implements ZhanQiContract.ZhanQiView {


    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.yingfujine)
    TextView yingfujine;
    @BindView(R.id.zhifuyinhangka)
    TextView zhifuyinhangka;
    @BindView(R.id.kaihuhang)
    TextView kaihuhang;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.shenfenzheng)
    TextView shenfenzheng;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Set only in "yuqi" mode, and queRenModel only in "zhanqi" mode; the other stays null.
     */
    Order order;
    QueRenZhanQiModel queRenModel;
    /**
     * Holds the last overdue details received, including null.
     */
    YuQiZhanShiModel yuQiModel;

    private String delayOrderId;
    /**
     * Value of the "yuzhanqi" extra, read in onCreate and again on every submit click to choose
     * the request.
     */
    private String payType;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void openPayPage(QueRenZhanQiModel queRenZhanQiModel) {

    }

    @Override
    public void showZhanQiDetail(ShenQingZhanQiModel shenQingZhanQiModel) {

    }

    @Override
    public void onZhanQiSubmitted(SubmitZhanQiModel submitZhanQiModel) {
        // SuccessActivity is opened on top; this screen is not finished here.
        openActivity(SuccessActivity.class);
    }

    @Override
    public void showYuQiDetail(YuQiZhanShiModel yuQiZhanShiModel) {
        // Assigned before the null check, so a null result clears any earlier details and makes
        // submit do nothing in "yuqi" mode.
        yuQiModel = yuQiZhanShiModel;
        if (yuQiZhanShiModel != null) {
            yingfujine.setText(yuQiZhanShiModel.getExpireAmt() + "元");
            // Bank card and id card numbers pass through MaskUtil before display, while bank name
            // and real name are shown as received.
            zhifuyinhangka.setText(MaskUtil.maskBankCard(yuQiZhanShiModel.getBankCard()));
            kaihuhang.setText(yuQiZhanShiModel.getBankName());
            xingming.setText(yuQiZhanShiModel.getRealName());
            shenfenzheng.setText(MaskUtil.maskIdCard(yuQiZhanShiModel.getIdCard()));
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yu_zhan_qi_zhi_fu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "yuqi": overdue payment for an order; "zhanqi": payment for a confirmed extension
        payType = getIntent().getStringExtra("yuzhanqi");
        // The extra's type is decided by payType, so it is cast only inside the matching branch.
        Serializable data = getIntent().getSerializableExtra("data");
        if(payType.equals("yuqi")){
            order = (Order) data;
        }else if(payType.equals("zhanqi")){
            queRenModel = (QueRenZhanQiModel) data;
            delayOrderId = getIntent().getStringExtra("delayOrderId");
        }

        // The toolbar title and the data source also follow payType: "yuqi" waits for the
        // presenter, while "zhanqi" fills the labels from the passed model without a request.
        if(payType.equals("yuqi")) {
            ToolbarBuilder.with(this)
                    .setTitle("逾期支付")
                    .setTitleColor(AppContext.getColor2(R.color.white))
                    .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            ((ZhanQiContract.ZhanQiPresenter) getPresenter()).loadOverdueInfo(order.getOrderId());
        }else if(payType.equals("zhanqi")){
            ToolbarBuilder.with(this)
                    .setTitle("展期支付")
                    .setTitleColor(AppContext.getColor2(R.color.white))
                    .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

            // These labels mirror showYuQiDetail, with the shouldPay amount in place of the expire
            // amount.
            yingfujine.setText(queRenModel.getShouldPay() + "元");
            zhifuyinhangka.setText(MaskUtil.maskBankCard(queRenModel.getBankCard()));
            kaihuhang.setText(queRenModel.getBankName());
            xingming.setText(queRenModel.getRealName());
            shenfenzheng.setText(MaskUtil.maskIdCard(queRenModel.getIdCard()));
        }
    }

    public ZhanQiContract.ZhanQiPresenter newPresenter() {
        // Built with the submit, overdue query and submit overdue use cases, the three presenter
        // calls this screen makes.
        return new ZhanQiApplyPresenter(
                ProviderFactory.createSubmitZhanQi(),
                ProviderFactory.createOverdueQuery(),
                ProviderFactory.createSubmitOverdue()
        );
    }


    @Override
    public void showLoading() {

    }

    /**
     * Only hideLoading reaches BaseActivity; the other loading-state callbacks leave the screen
     * unchanged.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void goBackToApply() {
        // order is set only in "yuqi" mode, so in "zhanqi" mode null is passed.
        openActivity(ShenQingZhanQiActivity.class, order);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // With no loaded model for the current mode, the click is ignored.
        if (payType.equals("yuqi")) {
            if (yuQiModel != null) {
                ((ZhanQiContract.ZhanQiPresenter) getPresenter()).submitOverdue(yuQiModel.getOrderId(), yuQiModel.getExpireAmt(), yuQiModel.getBankCard());
            }
        } else if (payType.equals("zhanqi")) {
            // The delay order id comes from the intent extra, not from queRenModel.
            if (queRenModel != null) {
                ((ZhanQiContract.ZhanQiPresenter) getPresenter()).submitZhanQi(queRenModel.getOrderId(), queRenModel.getShouldPay(), queRenModel.getBankCard(), delayOrderId);
            }
        }
    }
}
