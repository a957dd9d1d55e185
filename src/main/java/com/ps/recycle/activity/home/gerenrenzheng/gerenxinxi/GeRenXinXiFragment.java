/*
 * Personal-information form with three free-text fields and three pick-from-list fields whose
 * options come from server dictionaries. On view creation it loads "education"; each result
 * callback stores its list, builds a parallel String array of display values, and requests the
 * next type, so the loads run in the order education, marriage, children. Tapping a list field
 * opens an action sheet over that array, and the chosen value is written back into the TextView.
 * The getters expose the current field text to whatever collects the form.
 */
package com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi;

import android.content.Context;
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
import com.ps.recycle.data.bean.Dictionary;

import java.util.List;

/**
 * 个人信息-表单
 */
public class GeRenXinXiFragment extends BaseFragment implements GeRenXinXiContract.GeRenXinXiView {
    // qq
    @BindView(R.id.qq)
    EditText qq;
    // 邮箱
    @BindView(R.id.youxiang)
    EditText youxiang;
    // 常用地址
    @BindView(R.id.changyongdizhi)
    EditText changyongdizhi;
    // 学历
    @BindView(R.id.xueli)
    TextView xueli;
    /**
     * Kept in step with educationOptions: index i in the array is the display value of element i
     * here.
     */
    List<Dictionary> educationList;
    public String[] educationOptions;
    // 婚姻
    @BindView(R.id.hunyin)
    TextView hunyin;
    public String[] marriageOptions;
    List<Dictionary> marriageList;
    // 子女
    @BindView(R.id.zinv)
    TextView zinv;
    public String[] childrenOptions;
    List<Dictionary> childrenList;
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * The dictType string decides which list is filled, and so which TextView its options later
     * feed; an unmatched type is ignored. The next type is requested only from inside the previous
     * result, because the presenter calls dispose on its shared use case before each load.
     */
    @Override
    public void onDictionaryLoaded(String dictType, List<Dictionary> list) {
        if (dictType.equals("education")){
            educationList = list;
            // The array size is the list size, so an empty list gives a zero-length array, and the
            // tap handler then reloads instead of opening a dialog.
            educationOptions = new String[educationList.size()];
            for (int i = 0;i<educationList.size();i++){
                educationOptions[i] = educationList.get(i).getDicValue();
            }
            ((GeRenXinXiContract.GeRenXinXiPresenter) getPresenter()).loadDictionary("marriage");
        }else if (dictType.equals("marriage")){
            marriageList = list;
            marriageOptions = new String[marriageList.size()];
            for (int i = 0;i<marriageList.size();i++){
                marriageOptions[i] = marriageList.get(i).getDicValue();
            }
            ((GeRenXinXiContract.GeRenXinXiPresenter) getPresenter()).loadDictionary("children");
        }else if (dictType.equals("children")){
            childrenList = list;
            childrenOptions = new String[childrenList.size()];
            for (int i = 0;i<childrenList.size();i++){
                childrenOptions[i] = childrenList.get(i).getDicValue();
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        // Builds a new presenter wired to a fresh dictionary use case from ProviderFactory.
        return buildPresenter();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ge_ren_xin_xi;
    }

    /**
     * Each getter returns the field's current text; an untouched picker returns whatever text the
     * layout gave it.
     */
    public String getQq(){
        return qq.getText().toString();
    };

    public String getYouxiang(){
        return youxiang.getText().toString();
    };

    public String getChangyongdizhi(){
        return changyongdizhi.getText().toString();
    };

    public String getXueli(){
        return xueli.getText().toString();
    };

    public String getHunyin(){
        return hunyin.getText().toString();
    };

    public String getZinv(){
        return zinv.getText().toString();
    };

    public GeRenXinXiContract.GeRenXinXiPresenter buildPresenter(){
        return new GeRenXinXiPresenterImpl(ProviderFactory.createGeRenXinXiDictionaryUseCase());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((GeRenXinXiContract.GeRenXinXiPresenter) getPresenter()).loadDictionary("education");
    }

    @OnClick(R.id.xueli)
    void xueli(){
        // With no options yet, or an empty list, a tap only retries the load; the user must tap
        // again once the data has arrived.
        if (educationOptions == null || educationOptions.length <= 0){
            ((GeRenXinXiContract.GeRenXinXiPresenter) getPresenter()).loadDictionary("education");
            return;
        }
        showOptionDialog(educationOptions,"education");
    }

    @OnClick(R.id.hunyin)
    void hunyin(){
        if (marriageOptions == null || marriageOptions.length <= 0){
            ((GeRenXinXiContract.GeRenXinXiPresenter) getPresenter()).loadDictionary("marriage");
            return;
        }
        showOptionDialog(marriageOptions,"marriage");
    }

    @OnClick(R.id.zinv)
    void zinv(){
        if (childrenOptions == null || childrenOptions.length <= 0){
            ((GeRenXinXiContract.GeRenXinXiPresenter) getPresenter()).loadDictionary("children");
            return;
        }
        showOptionDialog(childrenOptions,"children");
    }


    /**
     * 选项对话框
     */
    public void showOptionDialog(String[] options, final String dictType){
        // The dialog shows the options in array order, so the position clicked indexes the same
        // array.
        ActionSheetDialog dialog = new ActionSheetDialog(getContext(), options,null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null).cancelText("取消").show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // dictType selects the target field: for example, position 2 under "marriage"
                    // writes options[2] into hunyin. Any other type string changes no field but
                    // still dismisses the dialog.
                    switch (dictType){
                        case "education":
                            xueli.setText(options[position]);
                            break;
                        case "marriage":
                            hunyin.setText(options[position]);
                            break;
                        case "children":
                            zinv.setText(options[position]);
                            break;
                    }
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
