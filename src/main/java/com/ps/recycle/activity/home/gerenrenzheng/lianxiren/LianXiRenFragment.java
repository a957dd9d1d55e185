/*
 * Emergency-contact form with two contact slots, each having a name, a phone number and a
 * relationship. Tapping a name opens the contact picker with request code 101 or 102, and
 * onActivityResult fills the matching slot from the returned Taxpayer. The relationship options
 * come from the "relationship" dictionary loaded on view creation; showDictionary stores them in
 * static arrays that the two relation dialogs read. The getters expose the current field text for
 * the form's submission.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.Dictionary;
import com.ps.recycle.data.bean.Taxpayer;

import java.util.List;

public class LianXiRenFragment extends BaseFragment implements LianXiRenContract.LianXiRenView {
    // 联系人1
    @BindView(R.id.name1)
    TextView name1;
    // 联系人1手机
    @BindView(R.id.phoneNumber1)
    TextView phoneNumber1;
    // 与联系人1关系
    @BindView(R.id.relation1)
    TextView relation1;
    /**
     * Static, so these arrays are shared by every instance of the fragment and outlive any one of
     * them.
     */
    public static String[] allRelations;
    /**
     * Holds the first four entries of allRelations, in the same order, so its indexes match
     * allRelations for positions 0 to 3.
     */
    public static String[] primaryRelations;

    // 联系人2
    @BindView(R.id.name2)
    TextView name2;
    // 与联系人2关系
    @BindView(R.id.relation2)
    TextView relation2;
    // 联系人2手机
    @BindView(R.id.phoneNumber2)
    TextView phoneNumber2;

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showDictionary(String dictType,List<Dictionary> list) {
        // The first four entries become the short list; e.g. six entries give allRelations indexes
        // 0 to 5 and primaryRelations indexes 0 to 3.
        int len = 4;
        // A null or empty list leaves both arrays as they were; dictType is not read.
        if (list!=null && list.size()!=0){
            allRelations = new String[list.size()];
            primaryRelations = new String[len];
            for (int i = 0;i< len;i++){
                primaryRelations[i] = list.get(i).getDicValue();
            }
            for (int i = 0;i<list.size();i++){
                allRelations[i] = list.get(i).getDicValue();
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lian_xi_ren;
    }

    public String getName1(){
        return name1.getText().toString();
    }

    public String getPhoneNumber1(){
        return phoneNumber1.getText().toString();
    }

    public String getRelation1(){
        return relation1.getText().toString();
    }

    public String getName2(){
        return name2.getText().toString();
    }

    public String getRelation2(){
        return relation2.getText().toString();
    }

    public String getPhoneNumber2(){
        return phoneNumber2.getText().toString();
    }

    public LianXiRenContract.LianXiRenPresenter buildPresenter(){
        // Uses XuanZeLianXiRenPresenter with the use case built by ProviderFactory.
        return new XuanZeLianXiRenPresenter(ProviderFactory.createXuanZeLianXiRenUseCase());
    }

    @OnClick(R.id.name1)
    void name1(){
        Intent intent = new Intent(getActivity(),XuanZeLianXiRenActivity.class);
        // Request code 101 marks slot 1; onActivityResult uses it to pick which fields to fill.
        startActivityForResult(intent,101);
    }

    @OnClick(R.id.name2)
    void name2(){
        Intent intent = new Intent(getActivity(),XuanZeLianXiRenActivity.class);
        startActivityForResult(intent,102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel, back or any other non-OK result returns here and leaves the slots unchanged.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        // Read with the same "data" key that ContactsIndexFragment uses for the chosen entry.
        Taxpayer taxpayer = (Taxpayer) data.getSerializableExtra("data");
        switch (requestCode){
            case 101:
                name1.setText(taxpayer.getTaxpayerName());
                // The pattern removes all whitespace, so "12 34 56" is stored as "123456".
                phoneNumber1.setText(taxpayer.getPhoneNumber().replaceAll("\\s*",""));
                break;
            case 102:
                name2.setText(taxpayer.getTaxpayerName());
                phoneNumber2.setText(taxpayer.getPhoneNumber().replaceAll("\\s*",""));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LianXiRenContract.LianXiRenPresenter) getPresenter()).loadDictionary("relationship");
    }

    @OnClick(R.id.relation1)
    void relation1(){
        // Slot 1 offers only the short list of four options.
        ActionSheetDialog dialog = new ActionSheetDialog(getContext(), primaryRelations,null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null).cancelText("取消").show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Reads allRelations even though the sheet shows primaryRelations; because the
                    // first four entries are the same, the text set matches the option tapped.
                    relation1.setText(allRelations[position]);
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.relation2)
    void relation2(){
        // Slot 2 offers the full list, and the click below indexes the same array.
        ActionSheetDialog dialog = new ActionSheetDialog(getContext(), allRelations,null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null).cancelText("取消").show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    relation2.setText(allRelations[position]);
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
