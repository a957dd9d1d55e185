/*
 * Screen for applying for a ZhanQi on one order. onCreate reads the Order from the "data" extra,
 * and each onStart asks the presenter for that order's apply info. showZhanQiDetail caches the
 * ShenQingZhanQiModel it receives and fills the labels. The cached model gates both clicks: submit
 * sends confirmZhanQi, openPayPage passes the confirm result on to YuZhanQiZhiFuActivity in
 * "zhanqi" mode, and the agreement link opens a signed server page in CommonWebViewActivity.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import android.content.Context;
import android.content.Intent;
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
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.data.BaseApi;
import com.ps.recycle.data.MD5Util;
import com.ps.recycle.data.bean.Order;
import com.ps.recycle.data.bean.QueRenZhanQiModel;
import com.ps.recycle.data.bean.ShenQingZhanQiModel;
import com.ps.recycle.data.bean.SubmitZhanQiModel;
import com.ps.recycle.data.bean.YuQiZhanShiModel;
import com.ps.recycle.web.CommonWebViewActivity;

public class ShenQingZhanQiActivity extends BaseActivity implements ZhanQiContract.ZhanQiView {


    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.huishoujine)
    TextView huishoujine;
    @BindView(R.id.zhanqifuwufei_tag)
    TextView zhanqifuwufeiTag;
    @BindView(R.id.zhanqifuwufei)
    TextView zhanqifuwufei;
    @BindView(R.id.zhinajin)
    TextView zhinajin;
    @BindView(R.id.zhanqidingdanhao)
    TextView zhanqidingdanhao;
    @BindView(R.id.zhanqishenqingshijian)
    TextView zhanqishenqingshijian;
    @BindView(R.id.zhanqidaoqiri)
    TextView zhanqidaoqiri;
    @BindView(R.id.huishoushijian)
    TextView huishoushijian;
    @BindView(R.id.huishoudanhao)
    TextView huishoudanhao;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Null when the "data" extra is absent; onStart and the submit click both check it.
     */
    private Order order;
    /**
     * Stays null until showZhanQiDetail gets a non-null model; both click handlers do nothing
     * without it.
     */
    private ShenQingZhanQiModel zhanQiModel;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void openPayPage(QueRenZhanQiModel queRenZhanQiModel) {
        // A null result opens nothing. The delay order id goes in its own extra, which the payment
        // screen reads separately from "data"; if no details were cached, that extra is left out
        // and reads as null there.
        if (queRenZhanQiModel != null) {
            Intent intent = new Intent(this, YuZhanQiZhiFuActivity.class);
            intent.putExtra("yuzhanqi", "zhanqi");
            if (zhanQiModel != null) {
                intent.putExtra("delayOrderId", zhanQiModel.getDelayOrderId());
            }
            intent.putExtra("data",queRenZhanQiModel);
            startActivity(intent);
        }
    }

    @Override
    public void showZhanQiDetail(ShenQingZhanQiModel shenQingZhanQiModel) {
        // The model is cached before the labels are set so the click handlers can read its ids; a
        // null model leaves the old one and the labels in place.
        if (shenQingZhanQiModel != null) {
            zhanQiModel = shenQingZhanQiModel;
            // Amounts are joined with the unit as received, with no number formatting.
            huishoujine.setText(shenQingZhanQiModel.getBorrowAmt() + "元");
            zhanqifuwufei.setText(shenQingZhanQiModel.getServeAmt() + "元");
            zhinajin.setText(shenQingZhanQiModel.getDelayLateAmt() + "元");
            zhanqidingdanhao.setText(shenQingZhanQiModel.getDelayOrderId());
            zhanqishenqingshijian.setText(shenQingZhanQiModel.getDelayApplyDate());
            zhanqidaoqiri.setText(shenQingZhanQiModel.getDelayArriveDate());
            huishoushijian.setText(shenQingZhanQiModel.getRepayDate());
            huishoudanhao.setText(shenQingZhanQiModel.getOrderId());
        }
    }

    /**
     * Payment-step callbacks do nothing on this screen.
     */
    @Override
    public void onZhanQiSubmitted(SubmitZhanQiModel submitZhanQiModel) {

    }

    @Override
    public void showYuQiDetail(YuQiZhanShiModel yuQiZhanShiModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shen_qing_zhan_qi;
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
                .setTitle("申请展期")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        order = (Order) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the details each time the screen
        // returns to view, for example after coming back from the payment screen.
        if (order != null) {
            ((ZhanQiContract.ZhanQiPresenter) getPresenter()).loadApplyInfo(order.getOrderId());
        }
    }

    @OnClick({R.id.xieyi, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // confirmZhanQi needs both ids, so the click is ignored until the details have
                // loaded.
                if (order != null && zhanQiModel != null) {
                    ((ZhanQiContract.ZhanQiPresenter) getPresenter()).confirmZhanQi(order.getOrderId(), zhanQiModel.getDelayOrderId());
                }
                break;
            case R.id.xieyi:
                if (zhanQiModel == null) {
                    break;
                }
                // Opens the extension agreement page, signed with the user id and both order ids;
                // the session goes in the page request's header, not in the url
                String orderId = zhanQiModel.getOrderId();
                String delayOrderId = zhanQiModel.getDelayOrderId();
                // The sign covers userId, orderId and delayOrderId in that order, which differs
                // from their order in the query.
                String signStr = MD5Util.getMD5(Aapplication.currentUser.userId, orderId, delayOrderId);
                String urlTemplate = "/protocol/getDelayProtocolHtml?apiVersion=%s&devName=%s&userId=%s&md5Sign=%s&delayOrderId=%s&orderId=%s";
                // With userId U, orderId A and delayOrderId D this yields
                // /protocol/getDelayProtocolHtml?apiVersion=1.0&devName=Android&userId=U&md5Sign=S&delayOrderId=D&orderId=A,
                // where S is the sign; values go in unencoded.
                String protocolPath = String.format(urlTemplate,
                        "1.0",
                        "Android",
                        Aapplication.currentUser.userId,
                        signStr,
                        delayOrderId,
                        orderId
                );
                // The server base url is prefixed here, so the template holds only the path.
                openActivity(CommonWebViewActivity.class, BaseApi.SERVER_URL + protocolPath);
                break;
        }
    }

    /**
     * Of the loading-state callbacks only hideLoading reaches BaseActivity; the others leave the
     * screen unchanged.
     */
    @Override
    public void showLoading() {

    }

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
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter here is built with only the apply and confirm use cases, matching the two
     * requests this screen makes; getPresenter() results are cast to ZhanQiPresenter on that
     * basis.
     */
    public ZhanQiContract.ZhanQiPresenter newPresenter() {
        return new ZhanQiApplyPresenter(
                ProviderFactory.createApplyZhanQi(),
                ProviderFactory.createConfirmZhanQi()
        );
    }

    @Override
    public void goBackToApply() {

    }
}
