/*
 * Builds a user screen with a static header and a menu. The header shows the user's name and
 * avatar and links to MyModifyActivity, GuanYuActivity, YinHangKaActivity and
 * HuiShouDanListActivity. onViewCreated appends menu rows built from three index-aligned arrays.
 * onResume reloads the header from Aapplication.currentUser each time the fragment returns, so
 * changes made elsewhere appear. Menu taps first check the login state and send a logged-out user
 * to LoginActivity. The presenter is created via ProviderFactory, but the fragment calls none of
 * its methods.
 */
package com.ps.recycle.activity.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.PhoneUtils;
import com.ps.mvp.widget.AppDialogHelper;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.login.LoginActivity;
import com.ps.recycle.activity.my.feedback.FeedBackActivity;
import com.ps.recycle.activity.my.guanyu.GuanYuActivity;
import com.ps.recycle.activity.my.huishoudan.HuiShouDanListActivity;
import com.ps.recycle.activity.my.mymodify.MyModifyActivity;
import com.ps.recycle.activity.my.yaoqing.YaoQingActivity;
import com.ps.recycle.activity.my.yinghangka.YinHangKaActivity;
import com.ps.recycle.activity.my.youhuiquan.YouHuiQuanActivity;
import com.ps.recycle.web.CommonWebViewActivity;

public class MyMainFragment extends BaseFragment implements MyContract.View{

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.phonenumber)
    TextView phonenumber;

    /**
     * iconResIds, titles and targetActivities are read by the same index, so all three must keep
     * the same length and order. titles.length drives the row loop.
     */
    int[] iconResIds={
        R.mipmap.changjianwenti,R.mipmap.yijianfankui,R.mipmap.yaoqing,R.mipmap.youhuiquan,R.mipmap.lianxikefu,R.mipmap.guanyuwomen
    };
    String[] titles={
        "常见问题","意见反馈","邀请有礼","我的优惠券","联系客服","关于我们"
    };

    /**
     * The null at index 4 is never opened, because that row is replaced by the inflated contact
     * layout, whose click shows the call dialog instead.
     */
    Class[] targetActivities={
        CommonWebViewActivity.class,FeedBackActivity.class,YaoQingActivity.class,YouHuiQuanActivity.class,null,GuanYuActivity.class
    };

    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_main;
    }

    /**
     * Fills the header only when logged in. When logged out, the name text and avatar keep
     * whatever they showed before.
     */
    void refreshUserInfo(){
        if(Aapplication.isLoggedIn()){
            // Shows realName when it is non-empty, otherwise the mobile number passed through
            // PhoneUtils.formatMobile.
            phonenumber.setText(StringUtils.isEmpty(Aapplication.currentUser.realName)? PhoneUtils.formatMobile(Aapplication.currentUser.mobile):Aapplication.currentUser.realName);

            // The launcher icon shows while the avatar loads and stays in its place if loading
            // fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.ic_launcher);
            options.error(R.mipmap.ic_launcher);

            // getView() is non-null here because refreshUserInfo is called from onResume, which
            // runs after the view has been created.
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(options)
                    .load(Aapplication.currentUser.headImg)
                    .into((ImageView) getView().findViewById(R.id.profile_image));
        }
    }


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Wires MyPresenter to a MyUseCase obtained from ProviderFactory. createPresenter delegates
     * here.
     */
    public MyContract.Presenter newPresenter(){
        return new MyPresenter(ProviderFactory.createMyUseCase());
    }

    /**
     * The header shortcuts open their screens directly, without the login check that the menu rows
     * apply.
     */
    @OnClick(R.id.profile_image)
    void modify(){
        super.openActivity(MyModifyActivity.class);
    }

    @OnClick(R.id.shezhi)
    void shezhi(){
        super.openActivity(GuanYuActivity.class);
    }


    @OnClick(R.id.tv_mybankcard)
    void mybankcard(){
        super.openActivity(YinHangKaActivity.class);
    }

    @OnClick(R.id.tv_myrecycle)
    void myrecycle(){
        super.openActivity(HuiShouDanListActivity.class);
    }

    /**
     * Refreshing here rather than once in onViewCreated picks up login or profile changes made
     * while another activity was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Each row fills the width and wraps its height. Dividers get their own 1dp-high params
        // further down.
        LinearLayout.LayoutParams rowParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < titles.length; i++) {
            TextView tv=new TextView(getContext());
            Drawable icon = AppContext.getResources2().getDrawable(iconResIds[i]);
            Drawable right = AppContext.getResources2().getDrawable(R.mipmap.right);
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so both
            // drawables are first sized to their minimum dimensions.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv.setCompoundDrawablePadding(AppContext.dp2px(6));
            tv.setTag(i);

            tv.setTextColor(AppContext.getColor2(R.color.text_black_color));
            tv.setTextSize(14);
            tv.setPadding(AppContext.dp2px(20),AppContext.dp2px(16),AppContext.dp2px(20),AppContext.dp2px(16));


            View line=new View(getContext());
            line.setBackgroundColor(getContext().getResources().getColor(R.color.line_gray_bg));

            // Copied into a final local so each anonymous listener captures its own iteration's
            // index rather than the loop variable.
            final int position=i;
            // The customer service entry uses its own layout and opens the call dialog
            if(i==titles.length-2){
                // Inflated with a null parent, so the root's own layout attributes are dropped and
                // rowParams supplies the size instead.
                final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.lianxikefu, null);
                content.addView(layout,rowParams);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppDialogHelper.showCallServerDialog(getContext(),true,"","",null);
                    }
                });
            }
            else {
                tv.setCompoundDrawables(icon, null, right, null);
                tv.setText(titles[i]);
                content.addView(tv,rowParams);
            }
            LinearLayout.LayoutParams lineParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AppContext.dp2px(1));
            // The listener is set on tv for every index, but at index 4 tv is never added to
            // content, so there only the inflated layout's listener can fire.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out tap goes to LoginActivity and opens nothing else.
                    if(!Aapplication.isLoggedIn()){
                        openActivity(LoginActivity.class);
                        return;
                    }
                    // Row 0 opens targetActivities[0] with the bundled qa.html asset URL. Other
                    // rows open by index with no extra data; for example, tapping row 3 opens
                    // targetActivities[3].
                    if(position==0){
                        MyMainFragment.super.openActivityWithUrl(targetActivities[position],"file:///android_asset/qa.html");
                    }else{
                        MyMainFragment.super.openActivity(targetActivities[position]);
                    }
                }
            });
            // A divider follows every row, including the last one and the inflated one, so the six
            // rows add twelve views to content.
            content.addView(line,lineParams);
        }

    }
}
