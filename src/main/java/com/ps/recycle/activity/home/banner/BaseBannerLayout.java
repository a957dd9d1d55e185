/*
 * A ViewFlipper whose children are built from the server's banner list. startBanner fetches the
 * list through BannerListUseCase, replaces all slides with image views that Glide loads, and then
 * starts automatic flipping. stopBanner stops the flipping and disposes of the use case. Request
 * errors go to ErrorConsumer, and the current slides stay as they are.
 */
package com.ps.recycle.activity.home.banner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.NoParams;
import com.ps.recycle.data.bean.BannerList;
import com.ps.recycle.web.CommonWebViewActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Home banner: loads the server's banners when started and shows one slide a banner, moving to the
 * next every few seconds. A slide with a url opens it in CommonWebViewActivity.
 */
public class BaseBannerLayout extends ViewFlipper {

    private BannerListUseCase bannerListUseCase;

    public BaseBannerLayout(Context context) {
        this(context, null);
    }

    public BaseBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between slides; at each change the old slide fades out and the new one fades in.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startBanner() {
        // The use case is created on the first start and reused by later starts.
        if (bannerListUseCase == null) {
            bannerListUseCase = ProviderFactory.createBannerListUseCase();
        }
        // Disposed before each execute, so a new start does not run alongside a request from an
        // earlier start on the same use case.
        bannerListUseCase.dispose();
        bannerListUseCase.execute(new Consumer<List<BannerList>>() {
            @Override
            public void accept(List<BannerList> banners) {
                showBanners(banners);
                startFlipping();
            }
        }, new ErrorConsumer(getContext()), new NoParams());
    }

    public void stopBanner() {
        stopFlipping();
        if (bannerListUseCase != null) {
            bannerListUseCase.dispose();
        }
    }

    private void showBanners(List<BannerList> banners) {
        // Old slides are removed, so a restart replaces the banners instead of adding to them; an
        // empty list leaves the flipper with no children.
        removeAllViews();
        // The placeholder image shows while a picture loads and also when it fails to load.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.banner_placeholder).error(R.mipmap.banner_placeholder);
        for (final BannerList banner : banners) {
            ImageView slide = new ImageView(getContext());
            slide.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(banner.getPicPath()).apply(options).into(slide);
            // Slides without a url get no click listener, so tapping them does nothing.
            if (!StringUtils.isEmpty(banner.getUrl())) {
                slide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url goes in the "data" extra, and the activity is started from this
                        // view's context.
                        getContext().startActivity(new Intent(getContext(), CommonWebViewActivity.class).putExtra("data", banner.getUrl()));
                    }
                });
            }
            addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
