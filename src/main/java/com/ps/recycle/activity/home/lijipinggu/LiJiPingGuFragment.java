/*
 * Evaluation entry screen: updateSubmitButton sets the submit button's label and enabled state
 * from the current user's status, and runs on every resume and whenever the fragment is shown
 * again. submit sends a user who is not logged in to login and sends a user with status 0, 1 or 3
 * to the first auth step not yet done. Statuses 7 and 9 show a failure dialog, both when the
 * button is refreshed and when it is tapped.
 */
package com.ps.recycle.activity.home.lijipinggu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.util.TypeTextUtil;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.GeRenRenZhengActivity;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.AddBankCardActivity;
import com.ps.recycle.activity.home.gerenrenzheng.yunyingshang.YunYingShangActivity;
import com.ps.recycle.activity.home.mianfeipinggu.MianFeiPingGuActivity;
import com.ps.recycle.activity.home.shenhezhong.ShenHeZhongActivity;
import com.ps.recycle.activity.idAuth.IdAuthenticationActivity;
import com.ps.recycle.activity.login.LoginActivity;
import com.ps.recycle.data.bean.UserModel;

public class LiJiPingGuFragment extends BaseFragment implements PingGuContract.PingGuView {
    @BindView(R.id.type_text)
    TextView type_text;
    @BindView(R.id.submit)
    Button submit;

    public LiJiPingGuFragment() {
        // Required empty public constructor
    }


    @Override
    public Context getContext() {
        return getActivity();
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
        return R.layout.fragment_lijipinggu;
    }

    /**
     * Set by the first updateSubmitButton call, so refreshIfInitialized does nothing until the
     * views have been filled once.
     */
    boolean initialized;

    public void refreshIfInitialized() {
        if (initialized) {
            updateSubmitButton();
        }
    }

    public PingGuContract.PingGuPresenter newPresenter() {
        return new PingGuPresenterImpl(ProviderFactory.createPingGuUseCase());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateSubmitButton();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        updateSubmitButton();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    boolean viewCreated = false;

    /**
     * Statuses "5" and unlisted values leave the button as it was; "0" enables it and keeps its
     * current text.
     */
    private void updateSubmitButton() {
        initialized = true;
        if (Aapplication.currentUser != null) {
            switch (Aapplication.currentUser.status) {
                case "0":
                    submit.setEnabled(true);
                    break;
                case "1":
                case "3":
                    submit.setEnabled(true);
                    submit.setText("继续评估");
                    break;

                case "4":
                    submit.setEnabled(true);
                    submit.setText("审核中");
                    break;
                case "5":

                    break;
                case "7":
                case "9":
                    // Because this also runs on every resume, a user with status 7 or 9 sees the
                    // dialog each time the screen returns.
                    showFailDialog();
                    submit.setText("拒绝回收");
                    submit.setEnabled(false);
                    break;
                default:
                    break;

            }

        } else {
            submit.setEnabled(true);
            submit.setText("立即评估 马上回收");
        }

        // The type text is set on every path, logged in or not.
        type_text.setText(TypeTextUtil.getTypeText());

    }

    /**
     * Touching outside does not close this dialog; its own submit button dismisses it.
     */
    void showFailDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_AppCompat_TranslucentWindow);
        View dialogView = View.inflate(getContext(), R.layout.dialog_fail, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @OnClick(R.id.submit)
    void submit() {
        // Uses isLoggedIn here, while updateSubmitButton checks currentUser directly.
        if (Aapplication.isLoggedIn()) {
            UserModel userModel = Aapplication.getCurrentUser();
            switch (userModel.status) {
                case "0":
                case "1":
                case "3":
                    // 按顺序跳转到第一个未完成的认证步骤
                    if (!userModel.isSesameAuth()) {
                        openActivity(MianFeiPingGuActivity.class);
                    } else {
                        if (!userModel.isIdAuth()) {
                            openActivity(IdAuthenticationActivity.class);
                        } else {
                            if (!userModel.isAuthPersonalInfo()) {
                                openActivity(GeRenRenZhengActivity.class);
                            } else {
                                if (!userModel.isCarrieroperator()){
                                    openActivity(YunYingShangActivity.class);
                                }else{
                                    if (!userModel.isAuthBindBank()) {
                                        openActivity(AddBankCardActivity.class);
                                    } else {
                                        openActivity(ShenHeZhongActivity.class);
                                    }
                                }
                            }
                        }
                    }

                    break;
                case "4":
                    openActivity(ShenHeZhongActivity.class);
                    break;
                // Status 5 and unlisted statuses open nothing.
                case "5":

                    break;
                case "7":
                case "9":
                    showFailDialog();
                    break;
                default:
                    break;

            }

        } else {
            openActivity(LoginActivity.class);
        }
    }


}
