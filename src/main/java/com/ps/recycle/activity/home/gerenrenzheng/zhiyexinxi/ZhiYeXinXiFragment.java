/*
 * Fills a job and employer form whose two picker fields take their choices from server
 * dictionaries. When the view is created the presenter loads "job_level". showDictionaries turns
 * that result into labels and then chains a load of "m_income", so one request sequence fills both
 * pickers. Tapping a picker field opens an action sheet if its labels are ready, or restarts that
 * chain otherwise. The employer location returns from AddressActivity under request code 11, and
 * the public getters let callers read each field's current text.
 */
package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.address.AddressActivity;
import com.ps.recycle.data.bean.Dictionary;

import java.util.List;

public class ZhiYeXinXiFragment extends BaseFragment implements ZhiYeXinXiContract.ZhiYeXinXiView {
    @BindView(R.id.zhiyejibie)
    TextView zhiyejibie;
    @BindView(R.id.yueshouru)
    TextView     yueshouru;
    @BindView(R.id.danweimingcheng)
    EditText     danweimingcheng;
    @BindView(R.id.danweisuozaidi)
    TextView     danweisuozaidi;
    @BindView(R.id.danweixiangxidizhi)
    EditText     danweixiangxidizhi;
    @BindView(R.id.danweidianhua)
    EditText     danweidianhua;
    /**
     * Picker labels, index-aligned with jobLevelList and incomeLevelList; they stay null until the
     * matching dictionary result arrives.
     */
    public String[]      jobLevels;
    public String[]      incomeLevels;
    /**
     * Lists kept from the last result of each type; the label arrays above are rebuilt from them
     * entry by entry.
     */
    List<Dictionary>     jobLevelList;
    List<Dictionary>     incomeLevelList;

    /**
     * Returns the host activity, which the action sheet and the presenter's ErrorConsumer use as
     * context; it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void showDictionaries(String dictType, List<Dictionary> basicList) {
        // Any type other than "job_level" is treated as the income list, so only these two types
        // may reach this method.
        if (dictType.equals("job_level")) {
            jobLevelList = basicList;
            jobLevels = new String[jobLevelList.size()];
            // Copies each entry's getDicValue into the labels: for 3 entries the array has length
            // 3, and picker position i maps to jobLevelList.get(i). The income list is requested
            // next, which is why a single job_level load fills both arrays.
            for (int i = 0; i < jobLevelList.size(); i++) {
                jobLevels[i] = jobLevelList.get(i).getDicValue();
            }
            ((ZhiYeXinXiContract.ZhiYeXinXiPresenter) getPresenter()).loadDictionaries("m_income");
        } else {
            incomeLevelList = basicList;
            incomeLevels = new String[incomeLevelList.size()];
            for (int i = 0; i < incomeLevelList.size(); i++) {
                incomeLevels[i] = incomeLevelList.get(i).getDicValue();
            }
        }
    }

    /**
     * Shows items in a sheet without a title. Picking position p writes items[p] into the TextView
     * that dictType selects, then closes the sheet; an unknown dictType only closes it.
     */
    public void showPicker(final String[] items, final String dictType) {
        ActionSheetDialog dialog = new ActionSheetDialog(getContext(), items, null);

        dialog
                .isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null)
                .cancelText("取消").show();
        // Tapping outside the sheet closes it and leaves both fields unchanged.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An exception from setting the text or dismissing is printed and swallowed, and
                // the sheet stays open.
                try {
                    switch (dictType) {
                        case "job_level":
                            zhiyejibie.setText(items[position]);
                            break;
                        case "m_income":
                            yueshouru.setText(items[position]);
                            break;
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The presenter comes from newPresenter, which takes its use case from ProviderFactory.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * The chosen address comes back in onActivityResult under request code 11.
     */
    @OnClick(R.id.danweisuozaidi)
    void danweisuozaidi() {
        startActivityForResult(new Intent(getContext(), AddressActivity.class), 11);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhi_ye_xin_xi;
    }

    /**
     * 获取职业信息
     */
    public String getJobLevel() {
        return zhiyejibie.getText().toString();
    }

    /**
     * 获取月收入
     */
    public String getIncome() {
        return yueshouru.getText().toString();
    }


    /**
     * 获取公司名称
     */
    public String getCompanyName() {
        return danweimingcheng.getText().toString();
    }

    /**
     * 获取公司所在地
     *
     * @return 公司所在地
     */
    public String getCompanyAddress() {
        return danweisuozaidi.getText().toString();
    }

    /**
     * 获取公司详细地址
     *
     * @return 公司详细地址
     */
    public String getCompanyDetailAddress() {
        return danweixiangxidizhi.getText().toString();
    }

    /**
     * 获取公司电话
     *
     * @return 公司电话
     */
    public String getCompanyPhone() {
        return danweidianhua.getText().toString();
    }

    /**
     * When labels exist the picker opens. A null or empty array triggers a reload instead, and the
     * user must tap again after the result arrives.
     */
    @OnClick(R.id.zhiyejibie)
    void zhiyejibie() {
        if (jobLevels != null && jobLevels.length > 0) {
            showPicker(jobLevels, "job_level");
        } else {
            ((ZhiYeXinXiContract.ZhiYeXinXiPresenter) getPresenter()).loadDictionaries("job_level");
        }
    }

    @OnClick(R.id.yueshouru)
    void yueshouru() {
        // A null or empty array means the chained load has not finished or returned no entries.
        if (incomeLevels != null && incomeLevels.length > 0) {
            showPicker(incomeLevels, "m_income");
        } else {
            // loading job levels first also loads the income list afterwards
            ((ZhiYeXinXiContract.ZhiYeXinXiPresenter) getPresenter()).loadDictionaries("job_level");
        }
    }

    public ZhiYeXinXiContract.ZhiYeXinXiPresenter newPresenter() {
        return new ZhiYeXinXiPresenterImpl(ProviderFactory.createZhiYeXinXiUseCase());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and request code 11 must match; the address is read from the "data"
        // extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            danweisuozaidi.setText(data.getStringExtra("data"));
        }
    }

    /**
     * Loading starts as soon as the view exists, so the pickers are usually ready before the first
     * tap.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ZhiYeXinXiContract.ZhiYeXinXiPresenter) getPresenter()).loadDictionaries("job_level");
    }
}
