/*
 * Binds MyModifyActivity's annotated fields to the views in source and wires the five row clicks.
 * The constructor looks up each required view by id and casts it to the field's type. For each
 * clickable row it also keeps the raw View and installs a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind reverses all of this: it nulls every field on the activity, detaches
 * the five listeners and drops the held views. It works once only; a second call throws.
 */
package com.ps.recycle.activity.my.mymodify;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means unbind has already run.
     */
    private MyModifyActivity target;

    /**
     * Raw row views kept so unbind can remove their listeners without reading them back from the
     * activity.
     */
    private View rlAvatarView;
    private View rlNicknameView;
    private View rlSexView;
    private View rlBirthdayView;
    private View rlAddressView;

    /**
     * target is final because each anonymous click listener captures it to call onViewClicked.
     */
    public MyModifyActivity_ViewBinding(final MyModifyActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable row between its lookup, cast and listener
        // setup.
        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the description string names the field in that error.
        target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        // Lookup and cast are split for the clickable rows so the uncast View can be stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
        target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        rlAvatarView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Nickname row, bound in the same lookup, cast, store and listener order as the avatar
        // row.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivRightArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow2, "field 'ivRightArrow2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
        target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
        rlNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Sex row, bound the same way; its listener also forwards to the shared onViewClicked.
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.ivRightArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow3, "field 'ivRightArrow3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Birthday row, bound the same way as the rows above.
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.ivRightArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow4, "field 'ivRightArrow4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        rlBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Address row, the last of the five clickable rows; its View is stored in rlAddressView
        // for unbind.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivRightArrow5 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow5, "field 'ivRightArrow5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is cleared before any other work, so a
        // repeated unbind finds null and throws.
        MyModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the activity keeps no view references
        // after unbinding.
        target.titleContentTv = null;
        target.toolbar = null;
        target.ivAvatar = null;
        target.ivRightArrow = null;
        target.rlAvatar = null;
        target.tvNickname = null;
        target.ivRightArrow2 = null;
        target.rlNickname = null;
        target.tvSex = null;
        target.ivRightArrow3 = null;
        target.rlSex = null;
        target.tvBirthday = null;
        target.ivRightArrow4 = null;
        target.rlBirthday = null;
        target.tvAddress = null;
        target.ivRightArrow5 = null;
        target.rlAddress = null;

        // Removing each listener also drops the anonymous listener's captured reference to the
        // activity.
        rlAvatarView.setOnClickListener(null);
        rlAvatarView = null;
        rlNicknameView.setOnClickListener(null);
        rlNicknameView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
    }
}
