/*
 * Shows the personal verification screen, which hosts three form fragments in fixed containers and
 * sends all their fields as one PersonalAuthForm. onCreate adds the fragments on a fresh start,
 * and submit later finds them again by the same container ids, so the ids used in both places must
 * match. The form goes to the presenter made in createPresenter. When the save succeeds,
 * onSubmitSuccess sets the personal-info flag of the in-memory user and opens the carrier step.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi.GeRenXinXiFragment;
import com.ps.recycle.activity.home.gerenrenzheng.lianxiren.LianXiRenFragment;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.YunYingShangActivity;
import com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi.ZhiYeXinXiFragment;

/**
 * 个人认证：个人信息、职业信息和联系人三个表单，一次提交
 */
public class GeRenRenZhengActivity extends BaseActivity implements GeRenRenZhengContract.GeRenRenZhengView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpPresenter createPresenter() {
        // The presenter is built over the use case from ProviderFactory. submit casts
        // getPresenter() to GeRenRenZhengPresenter, so whatever is returned here must implement
        // that interface.
        return new PersonalAuthPresenterImpl(ProviderFactory.createPersonalAuthUseCase());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ge_ren_ren_zheng;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation icon only finishes this screen, so any form input not yet submitted is
        // dropped.
        ToolbarBuilder.with(this)
                .setTitle("个人认证")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, view -> finish());
        // After a restore the fragment manager brings the three forms back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_gerenxinxi, new GeRenXinXiFragment())
                    .add(R.id.fl_zhiyexinxi, new ZhiYeXinXiFragment())
                    .add(R.id.fl_lianxiren, new LianXiRenFragment())
                    .commit();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        FragmentManager fm = getSupportFragmentManager();
        // Each fragment is looked up by the container it was added to. This also finds the
        // instances that the fragment manager recreated after a restore.
        GeRenXinXiFragment geRen = (GeRenXinXiFragment) fm.findFragmentById(R.id.fl_gerenxinxi);
        ZhiYeXinXiFragment zhiYe = (ZhiYeXinXiFragment) fm.findFragmentById(R.id.fl_zhiyexinxi);
        LianXiRenFragment lianXiRen = (LianXiRenFragment) fm.findFragmentById(R.id.fl_lianxiren);
        PersonalAuthForm form = new PersonalAuthForm();
        form.qq = geRen.getQq();
        form.email = geRen.getYouxiang();
        form.address = geRen.getChangyongdizhi();
        form.education = geRen.getXueli();
        form.marriage = geRen.getHunyin();
        form.children = geRen.getZinv();
        form.occupation = zhiYe.getJobLevel();
        form.yearIncome = zhiYe.getIncome();
        form.company = zhiYe.getCompanyName();
        // AddressActivity returns "province city"
        String[] area = zhiYe.getCompanyAddress().split(" ", 2);
        form.province = area[0];
        form.city = area.length > 1 ? area[1] : "";
        form.detailAddress = zhiYe.getCompanyDetailAddress();
        form.companyTel = zhiYe.getCompanyPhone();
        form.relationship = lianXiRen.getRelation1();
        form.relationshipName = lianXiRen.getName1();
        form.relationshipTel = lianXiRen.getPhoneNumber1();
        form.socialRelation = lianXiRen.getRelation2();
        form.socialRelationName = lianXiRen.getName2();
        form.socialRelationTel = lianXiRen.getPhoneNumber2();
        ((GeRenRenZhengContract.GeRenRenZhengPresenter) getPresenter()).submitInfo(form);
    }

    @Override
    public void onSubmitSuccess() {
        // Marks the personal-info step in the in-memory user, then goes on to the carrier step.
        char[] flags = Aapplication.getCurrentUser().creditStatus.toCharArray();
        // Index 1 of creditStatus is the personal-info flag read by UserModel.isAuthPersonalInfo,
        // so that check turns true without reloading the user.
        flags[1] = '1';
        Aapplication.getCurrentUser().creditStatus = new String(flags);
        openActivity(YunYingShangActivity.class);
        // finish removes this screen from the back stack, so going back from the carrier step does
        // not return to the filled forms.
        finish();
    }
}
