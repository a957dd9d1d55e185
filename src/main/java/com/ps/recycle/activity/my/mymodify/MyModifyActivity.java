/*
 * Profile-editing screen showing five rows (avatar, nickname, sex, birthday, address) inflated
 * from activity_my_modify. Views are injected into the annotated fields by
 * MyModifyActivity_ViewBinding, and taps on the five rows all go to one handler that switches on
 * the view id. The screen uses the shared empty presenter instead of a screen-specific one.
 */
package com.ps.recycle.activity.my.mymodify;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.recycle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyModifyActivity extends BaseActivity {
    /**
     * Bound fields are package-visible rather than private because MyModifyActivity_ViewBinding
     * assigns them directly and nulls them in unbind.
     */
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_right_arrow2)
    ImageView ivRightArrow2;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_right_arrow3)
    ImageView ivRightArrow3;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_right_arrow4)
    ImageView ivRightArrow4;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_right_arrow5)
    ImageView ivRightArrow5;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @Override
    public MvpPresenter createPresenter() {
        // Returns the static DomainHolder.EMPTY_PRESENTER instead of creating a presenter for this
        // screen.
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_modify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These five ids must match the rows MyModifyActivity_ViewBinding wires to onViewClicked; each
     * row gets its own debouncing listener there.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_nickname, R.id.rl_sex, R.id.rl_birthday, R.id.rl_address})
    public void onViewClicked(View view) {
        // One handler serves all five rows, so the tapped view's id picks the branch; every id in
        // the annotation has its own case.
        switch (view.getId()) {
            case R.id.rl_avatar:
                break;
            case R.id.rl_nickname:
                break;
            case R.id.rl_sex:
                break;
            case R.id.rl_birthday:
                break;
            case R.id.rl_address:
                break;
        }
    }
}
