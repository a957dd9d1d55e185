/*
 * Instant-recycle screen: the presenter's refresh delivers products to showProducts, updateSummary
 * picks the first product and fills the amount, term, redeem date and prepay text, and, for a
 * logged-in user, a coupon list is then requested for that product's amount. A coupon picked in
 * YouHuiQuanKeYongActivity comes back through onActivityResult, and submit passes the product,
 * coupon count and chosen coupon to HuiShouQueRenActivity. Refresh runs on every resume and
 * whenever the fragment is shown again.
 */
package com.ps.recycle.activity.home.lijihuishou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.widget.GradientTextView;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.huishouqueren.HuiShouQueRenActivity;
import com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouContract.LiJiHuiShouPresenter;
import com.ps.recycle.activity.home.lijihuishou.LiJiHuiShouContract.LiJiHuiShouView;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanKeYongActivity;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Product;
import com.ps.recycle.data.bean.YouHuiQuan;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiJiHuiShouFragment extends BaseFragment implements LiJiHuiShouView {


    @BindView(R.id.huishoujine)
    GradientTextView huishoujine;
    @BindView(R.id.huishouqixian)
    GradientTextView huishouqixian;
    @BindView(R.id.shuhuiriqi)
    TextView shuhuiriqi;
    @BindView(R.id.lijidaozhang_value)
    TextView lijidaozhangValue;
    @BindView(R.id.lijihuishou)
    Button lijihuishou;
    @BindView(R.id.huishouqixian_tag)
    TextView huishouqixianTag;

    /**
     * Stays null until products arrive, which blocks both the coupon picker and submit.
     */
    Product selectedProduct = null;
    YouHuiQuan selectedCoupon = null;
    CommonListModel<YouHuiQuan> youHuiQuanList;
    List<Product> products;
    /**
     * Compared with Product.getDays in onViewCreated; the match only decides whether updateSummary
     * runs there, since updateSummary reselects the first product.
     */
    String defaultDays = "7";

    public LiJiHuiShouFragment() {
        // Required empty public constructor
    }


    /**
     * The presenter builds its ErrorConsumer from this context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showYouHuiQuanList(CommonListModel<YouHuiQuan> youHuiQuanList) {
        this.youHuiQuanList = youHuiQuanList;
    }

    /**
     * Fixed values; with these, the summary line reads "预付款500+定金250".
     */
    private int prepayAmount = 500;
    private int depositAmount = 250;

    @Override
    public void showProducts(List<Product> products) {
        this.products = products;
        List<String> titles = new ArrayList<>(products.size());
        for (Product product : products) {
            titles.add(product.getDays());
        }
        // The summary is refreshed before coupons are requested, so selectedProduct is already set
        // from the new list when it is read below.
        updateSummary();

        //** 加载优惠券列表 */
        if (selectedProduct != null) {
            // Coupons are fetched only for a logged-in user; otherwise youHuiQuanList stays null
            // and submit sends no count.
            if (Aapplication.isLoggedIn()) {
                ((LiJiHuiShouPresenter) getPresenter()).loadYouHuiQuanList("0", "1", "10", selectedProduct.getAmount());
            }
        }

    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lijihuishou;
    }

    /**
     * Set by the first updateSummary call, even one with an empty list, so that reloadIfLoaded
     * skips a refresh before any data has arrived.
     */
    boolean dataLoaded;


    public void reloadIfLoaded() {
        if (dataLoaded) {
            ((LiJiHuiShouPresenter) getPresenter()).refresh();
        }
    }

    /**
     * Takes the first product; with a null or empty list the "--" placeholders stay and
     * selectedProduct keeps its earlier value.
     */
    public void updateSummary() {
        dataLoaded = true;

        if (products != null && products.size() != 0) {
            selectedProduct = products.get(0);

            String amountText = selectedProduct.getAmount();
            // Drops a trailing ".00", so "1000.00" shows as "1000" while "1000.50" is shown
            // unchanged.
            if (amountText.endsWith(".00")) {
                amountText = amountText.substring(0,amountText.indexOf(".00"));
            }
            huishoujine.setText(amountText);
            huishouqixian.setText(selectedProduct.getDays());
            shuhuiriqi.setText("赎回日期:" + selectedProduct.getRedeem());
            lijidaozhangValue.setText("预付款" + prepayAmount + "+定金" + depositAmount);
        }
    }

    public LiJiHuiShouPresenter newPresenter() {
        // Wires the borrow, product and coupon use cases from ProviderFactory into one presenter.
        return new LiJiHuiShouPresenterImpl(ProviderFactory.createBorrowApplyUseCase(), ProviderFactory.createProductMsgUseCase(), ProviderFactory.createYouHuiQuanUseCase());
    }


    /**
     * Request 11 is the coupon picker started in onViewCreated, and the picked coupon arrives as
     * the serializable extra "data".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick keeps the previous coupon.
        if (resultCode == Activity.RESULT_OK) {
            // 优惠券选择结果
            if (requestCode == 11) {
                selectedCoupon = (YouHuiQuan) data.getSerializableExtra("data");
                ((TextView) getView().findViewById(R.id.youhuiquan)).setText(selectedCoupon.getName());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh only when the fragment becomes visible again.
        if (!hidden) {
            ((LiJiHuiShouPresenter) getPresenter()).refresh();
        }
    }

    @Override
    public void onResume() {
        // Refresh on every resume; the presenter disposes any product request still running before
        // it starts the next.
        super.onResume();
        ((LiJiHuiShouPresenter) getPresenter()).refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placeholders stay until updateSummary has a product to show.
        huishoujine.setText("--");
        huishouqixian.setText("--");
        shuhuiriqi.setText("赎回日期:--");
        lijidaozhangValue.setText("预付款--+定金--");
        // 选择优惠券: the pick comes back in onActivityResult as request 11
        view.findViewById(R.id.youhuiquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs the product amount, so taps are ignored until a product is
                // selected.
                if (selectedProduct != null) {
                    startActivityForResult(new Intent(getContext(), YouHuiQuanKeYongActivity.class).putExtra("isChose", true).putExtra("data", selectedProduct.getAmount()), 11);
                }
            }
        });

        if (products != null && products.size() != 0) {
            /** 获取默认的产品 7天 */
            for (Product product : products) {
                if (product.getDays().equals(defaultDays)) {
                    selectedProduct = product;
                }
            }
            if (selectedProduct != null) {
                updateSummary();
            }
        } else {
            ((LiJiHuiShouPresenter) getPresenter()).refresh();
        }
    }


    @OnClick(R.id.lijihuishou)
    void submit() {
        // The analytics event is sent before the product check, so it fires even when submit stops
        // early.
        MobclickAgent.onEvent(getContext(), "10006");
        if (selectedProduct == null) {
            showMessage("获取产品信息出错");
            return;
        }
        Intent intent = new Intent(getContext(), HuiShouQueRenActivity.class);
        intent.putExtra("data", selectedProduct);
        // The coupon count and the chosen coupon are added only when they exist.
        if (youHuiQuanList != null) {
            intent.putExtra("count", youHuiQuanList.getCount());
        }
        if (selectedCoupon != null) {
            intent.putExtra("youhuiquan", selectedCoupon);
        }
        startActivity(intent);
    }


}
