/*
 * Lets the user pick one image from the gallery or camera and submits it as a payment voucher.
 * openPicker starts the picker with request code 188. onActivityResult takes the first result,
 * shows it, Base64-encodes a compressed copy and passes it with the intent's "data" extra to the
 * presenter's submitVoucher. When the presenter reports success through onPaySuccess, the screen
 * opens SuccessActivity and closes itself. selectedMedia is shared between the result handler and
 * the picker so the picker reopens with the last selection.
 */
package com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.BitmapUtils;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.SuccessActivity;

import java.util.List;

public class ZhiFuFangShiActivity extends BaseActivity implements ZhiFuFangShiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_image)
    ImageView select_image;

    /**
     * Base64 text of the compressed bitmap, set on each successful pick just before it is
     * submitted.
     */
    String imageData;
    /**
     * Last list returned by the picker, and fed back into selectionMedia on the next openPicker
     * call.
     */
    List<LocalMedia> selectedMedia;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, so the concrete presenter and its use case are chosen in one
        // place.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_fang_shi;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // immersionBar comes from BaseActivity; titleBar(toolbar) is applied after the base setup
        // so the toolbar is laid out for the immersive status bar.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, so the old image, imageData and selectedMedia
        // stay unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 188://回调图片数据
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                String path = "";
                // Only the first selected item is used. Which of its two paths is taken depends on
                // its isCompressed() flag.
                if (selectedMedia.get(0).isCompressed())
                    path = selectedMedia.get(0).getCompressPath();
                else
                    path = selectedMedia.get(0).getPath();
                // An empty path skips display and submission, so no request is sent without an
                // image.
                if (!StringUtils.isEmpty(path)) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    select_image.setImageBitmap(bitmap);
                    // The full bitmap is shown, but only the copy from compressToSize(bitmap, 600)
                    // is encoded and uploaded.
                    imageData = BitmapUtils.bitmapToBase64(BitmapUtils.compressToSize(bitmap, 600));
                    ((ZhiFuFangShiContract.Presenter) getPresenter()).submitVoucher(getIntent().getStringExtra("data"), imageData);
                }
                break;
        }
    }

    @OnClick(R.id.select_image)
    void select_image() {
        // Each tap reopens the picker, and each successful pick triggers a new submission.
        openPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("其他支付方式")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    public ZhiFuFangShiContract.Presenter newPresenter() {
        // The use case comes from ProviderFactory, which supplies its API dependency.
        return new ZhiFuFangShiPresenter(ProviderFactory.createZhiFuFangShiUseCase());
    }

    /**
     * The trailing forResult(188) sets the request code that onActivityResult switches on.
     */
    public void openPicker() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .forResult(188);// 图片回调 code值
    }

    @Override
    public void onPaySuccess() {
        // finish() follows so that Back from the success screen does not return to this screen.
        openActivity(SuccessActivity.class, 1);
        finish();
    }
}
