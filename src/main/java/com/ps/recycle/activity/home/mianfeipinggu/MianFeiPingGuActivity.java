/*
 * Shows the free-evaluation screen: each question group becomes a flow layout of selectable option
 * tags. It renders first from the cached "evaluate" JSON, then again when the presenter delivers
 * the loaded list. On submit it collects one option id per group (several, comma-joined, for the
 * last group) into an AssessRequest and hands it to the presenter. renderEvaluates keeps
 * evaluateViews in the same order as evaluates and tags each flow layout with its index; submit
 * relies on both. A success from the presenter ends in navigateToApply, which moves on to the
 * sell-application screen.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.CacheUtils;
import com.ps.mvp.util.DeviceUtils;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.shenqingchushou.ShenQingChuShouActivity;
import com.ps.recycle.data.bean.Evaluate;

import java.util.ArrayList;
import java.util.List;

public class MianFeiPingGuActivity extends BaseActivity implements MianFeiPingGuContract.View {
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.phone_type)
    TextView phone_type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced as a whole on every render; submit walks it by index alongside evaluateViews.
     */
    List<Evaluate> evaluates;
    List<View> evaluateViews;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A null argument means fall back to the cache. Both lists and the content container are
     * rebuilt from scratch, so the network result replaces the cached render and clears any
     * options already checked. Any exception is printed and leaves the screen partly built.
     */
    public void renderEvaluates(ArrayList<Evaluate> evaluatesArrayList) {
        evaluateViews = new ArrayList<>();
        evaluates = new ArrayList<>();
        content.removeAllViews();
        try {
            if (evaluatesArrayList == null) {
                String jsonStr = CacheUtils.getString("evaluate");
                // The anonymous TypeToken subclass keeps the ArrayList<Evaluate> element type,
                // which Gson needs to build Evaluate objects rather than maps.
                evaluates = new Gson().fromJson(jsonStr, new TypeToken<ArrayList<Evaluate>>() {
                }.getType());
            } else {
                evaluates = evaluatesArrayList;
            }

            for (int i = 0; i < evaluates.size(); i++) {
                Evaluate e = evaluates.get(i);
                View view = getLayoutInflater().inflate(R.layout.evaluate, null);
                evaluateViews.add(view);
                ((TextView) view.findViewById(R.id.name)).setText((i + 1) + "." + e.getName());
                AutoFlowLayout wrap = (AutoFlowLayout) view.findViewById(R.id.flow_layout);
                // The Integer tag i is how submit finds this layout again, via findViewWithTag(i)
                // on the matching evaluateViews entry.
                wrap.setTag(i);
                wrap.setAdapter(new FlowAdapter<Evaluate.ListBean>(e.getList()) {
                    @Override
                    public View getView(int position) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.special_item, null);
                        TextView item = (TextView) view.findViewById(R.id.item);
                        item.setText(getItem(position).getParamsName());
                        // The option id is stored as the tag; submit sends this tag, not the
                        // displayed name.
                        item.setTag(getItem(position).getId());
                        return view;
                    }
                });
                // the last group allows several choices
                if (i == evaluates.size() - 1)
                    wrap.setMultiChecked(true);
                content.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            // An extra line after the groups shows the serial number. Its "PHONE_STATE" tag lets
            // both this method and the permission callback find it.
            TextView phone_status = new TextView(getContext());
            phone_status.setTextColor(AppContext.getColor2(R.color.text_black_color));


            phone_status.setTag("PHONE_STATE");

            content.addView(phone_status, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Filled now only when gPhoneState() returns true; otherwise it stays blank unless
            // onGranted fills it later.
            if (gPhoneState())
                ((TextView) content.findViewWithTag("PHONE_STATE")).setText("本机序列号：" + DeviceUtils.getSerialNumber(getContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void showEvaluates(ArrayList<Evaluate> evaluateArrayList) {
        renderEvaluates(evaluateArrayList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mian_fei_ping_gu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarBuilder.with(this)
                .setTitle("检测评估")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The layout's existing text is used as a format template, and the phone model replaces
        // its placeholder.
        phone_type.setText(String.format(phone_type.getText().toString(), DeviceUtils.getPhoneModel()));
        // Renders the cached groups at once, so the screen has content before the network reply
        // arrives.
        renderEvaluates(null);
        // On grant, fills the serial number line that renderEvaluates added; denial leaves it
        // blank.
        permissionCallback = new BaseFragment.PermissionCallback() {
            @Override
            public void onGranted() {
                ((TextView) content.findViewWithTag("PHONE_STATE")).setText("本机序列号：" + DeviceUtils.getSerialNumber(getContext()));
            }

            @Override
            public void onDenied() {
            }
        };
        ((MianFeiPingGuContract.Presenter) getPresenter()).loadEvaluates();
    }

    public MianFeiPingGuContract.Presenter providePresenter() {
        return new MianFeiPingGuPresenter(ProviderFactory.createLoadEvaluatesUseCase(), ProviderFactory.createSubmitAssessUseCase());
    }


    @Override
    public void navigateToApply() {
        // Finishing after the start means back navigation does not return to this form.
        openActivity(ShenQingChuShouActivity.class);
        finish();
    }

    @OnClick(R.id.submit)
    void submit() {
        // Built up group by group. Nothing is sent unless every group in evaluates has at least
        // one checked option.
        AssessRequest recheckTheParameterDTO = new AssessRequest();
        try {
            for (int i = 0; i < evaluates.size(); i++) {
                Evaluate e = evaluates.get(i);
                // Index i pairs the data group with the view built for it in renderEvaluates; the
                // tag lookup matches the Integer set on the flow layout.
                AutoFlowLayout wrap = (AutoFlowLayout) evaluateViews.get(i).findViewWithTag(i);
                List<View> views = wrap.getCheckedViews();
                // List.remove(Object) drops only the first null entry, if there is one.
                views.remove(null);
                // Validation stops at the first empty group, names it in the message, and sends
                // nothing.
                if (views ==null|| views.size() == 0) {
                    showMessage("必须选择" + e.getName());
                    return;
                }
                StringBuffer sb = new StringBuffer();
                // For the last group the tags are joined with commas and the trailing comma is
                // removed. For example, tags 3 and 7 give "3,7," and then "3,7". Other groups send
                // only the first checked view's tag.
                if (i == evaluates.size() - 1) {
                    for (View view : views) {
                        TextView item = (TextView) view.findViewById(R.id.item);
                        sb.append(item.getTag().toString());
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                } else
                    sb.append(((TextView) views.get(0).findViewById(R.id.item)).getTag().toString());
                LogUtils.d(sb.toString());

                // Maps the group index to its slot; indexes above 7 fall through and are not
                // stored.
                switch (i) {
                    case 0:
                        recheckTheParameterDTO.setChoice0(sb.toString());
                        break;
                    case 1:
                        recheckTheParameterDTO.setChoice1(sb.toString());
                        break;
                    case 2:
                        recheckTheParameterDTO.setChoice2(sb.toString());
                        break;
                    case 3:
                        recheckTheParameterDTO.setChoice3(sb.toString());
                        break;
                    case 4:
                        recheckTheParameterDTO.setChoice4(sb.toString());
                        break;
                    case 5:
                        recheckTheParameterDTO.setChoice5(sb.toString());
                        break;
                    case 6:
                        recheckTheParameterDTO.setChoice6(sb.toString());
                        break;
                    case 7:
                        recheckTheParameterDTO.setChoice7(sb.toString());
                        break;

                }

            }
            // The serial number is read again at submit time rather than taken from the label.
            recheckTheParameterDTO.setSerialNumber(DeviceUtils.getSerialNumber(getContext()));
            ((MianFeiPingGuContract.Presenter) getPresenter()).submitAssess(recheckTheParameterDTO);

        } catch (Exception e) {
            // Failures are only printed; the user sees no message and no request is sent.
            e.printStackTrace();
        }
    }


}
