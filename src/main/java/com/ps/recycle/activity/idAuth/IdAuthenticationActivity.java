/*
 * Runs a two-step identity check: the user scans both sides of an ID card, the images are sent for
 * recognition, and a liveness check then confirms the face. Tapping either card area opens the
 * card scanner, and onActivityResult keeps each side as compressed Base64. submitAuthInfo sends
 * both through the presenter once both exist. The recognized ConfirmIdModel arrives in
 * showIdCardInfo, which starts a camera-then-storage permission chain leading to startDetect,
 * preDetect, onPreFinish and the detection whose data uploadFaceData hands back to the presenter.
 * onVerifySuccess sets authPassed and marks the current user as authenticated, after which the
 * submit button moves on to the next screen.
 */
package com.ps.recycle.activity.idAuth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.BitmapUtils;
import com.ps.mvp.util.ToastUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.GeRenRenZhengActivity;
import com.ps.recycle.data.bean.ConfirmIdModel;
import com.ps.recycle.data.risk.RiskManageApi;
import com.umeng.analytics.MobclickAgent;

public class IdAuthenticationActivity extends BaseActivity implements
        DetectCallback, PreCallback, IdAuthContract.View {

    @BindView(R.id.iv_photo_front)
    ImageView ivPhotoFront;
    @BindView(R.id.tv_photo_front)
    TextView tvPhotoFront;
    @BindView(R.id.iv_real_photo_front)
    ImageView ivRealPhotoFront;
    @BindView(R.id.constraint_layout1)
    ConstraintLayout constraintLayout1;
    @BindView(R.id.iv_photo_background)
    ImageView ivPhotoBackground;
    @BindView(R.id.tv_photo_background)
    TextView tvPhotoBackground;
    @BindView(R.id.iv_real_photo_background)
    ImageView ivRealPhotoBackground;
    @BindView(R.id.constraint_layout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_passport_num)
    TextView tvPassportNum;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * True only after onVerifySuccess, and showError resets it. submit() reads it to choose
     * between opening the next screen and resending the card images.
     */
    private boolean authPassed;

    private final boolean ready = true;

    /**
     * Base64 of the compressed back and front card images, filled by onActivityResult for side 1
     * and side 0. submitAuthInfo sends nothing until both are non-empty.
     */
    private String backImageBase64;
    private String frontImageBase64;

    /**
     * Assigned in startDetect. onPreFinish calls startDetect on it, so that callback relies on
     * preDetect having been issued from there first.
     */
    MegLiveManager liveManager;

    IdAuthState authData = new IdAuthState();

    /**
     * Card result stored by showIdCardInfo. Until it is set, startDetect does nothing, and its
     * bizToken is what preDetect receives.
     */
    private ConfirmIdModel confirmIdModel;

    /**
     * Returns a copy of the current user's creditStatus with one position replaced, and
     * creditStatus itself is untouched until the caller assigns the result. For example, "0010"
     * with index 0 and '1' gives "1010". An index at or past the string's length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String setCharAt(int index, char c) {
        char[] symbols = Aapplication.getCurrentUser().creditStatus.toCharArray();
        symbols[index] = c;
        return new String(symbols);
    }

    /**
     * Reports the license check from its worker thread. The hide and the toast run through
     * runOnUiThread because they touch views, and the hide removes the loading indicator that
     * checkLicense shows.
     */
    private void notifyAuthResult(final boolean ret) {
        //refresh ui
        IdAuthenticationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IdAuthenticationActivity.this.hideLoading();
                if (ret) {
                    IdAuthenticationActivity.this.showToast("授权成功");
                } else {
                    IdAuthenticationActivity.this.showToast("授权失败");
                }
            }
        });
    }

    /**
     * Called from onDetectFinish with the liveness data. It pairs that data with the recognized
     * card model so the presenter's face recognition gets both.
     */
    private void uploadFaceData(String megliveData) {
        // authData is one shared instance, so each call overwrites the liveness data and model of
        // the previous one.
        authData.setMegliveData(megliveData);
        authData.setModel(confirmIdModel);

        // runOnUiThread runs the block at once when already on the UI thread and otherwise queues
        // it there.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((IdAuthContract.Presenter) getPresenter()).recognizeFace(authData);
            }
        });
    }

    /**
     * 校验授权
     */
    private void checkLicense() {
        // The indicator stays up until notifyAuthResult hides it, whether the license check passed
        // or not.
        showLoading(R.string.authing);
        // The license steps run on a new thread, and their only way back to the UI is
        // notifyAuthResult.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ret = false;
                Manager manager = new Manager(getContext());
                IDCardQualityLicenseManager idcardLicenseManager = new IDCardQualityLicenseManager(
                        IdAuthenticationActivity.this.getContext());
                manager.registerLicenseManager(idcardLicenseManager);

                final String uuid = "com.ps.recycle";
                manager.takeLicenseFromNetwork(uuid);
                // A positive value from checkCachedLicense counts as licensed. Zero or any
                // negative value counts as failure.
                if (idcardLicenseManager.checkCachedLicense() > 0)
                    ret = true;
                else
                    ret = false;
                notifyAuthResult(ret);
            }
        }).start();
    }

    /**
     * For a user who is already ID-authenticated, this enables submit, relabels it and shows the
     * stored name and ID number. Otherwise submit stays disabled as onCreate left it.
     */
    private void restoreAuthState() {
        if (null != Aapplication.getCurrentUser() && Aapplication.getCurrentUser().isIdAuth()) {
            submit.setEnabled(true);
            submit.setText("下一步");
            fillUserInfo();
        }
    }

    /**
     * 标记实名认证已通过
     */
    private void markIdAuthenticated() {
        // Assigning setCharAt's result is what changes creditStatus: position 0 becomes '1' and
        // every other position keeps its value.
        Aapplication.getCurrentUser().creditStatus = IdAuthenticationActivity.setCharAt(0, '1');
        Aapplication.getCurrentUser().status = "1";
    }

    /**
     * First link of the permission chain. On Android M and later, a missing camera permission is
     * requested with code 100, and a granted one moves on to the storage check. Before M, runtime
     * permission requests do not apply, so detection starts directly.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        100);
            } else {
                checkStoragePermission();
            }
        } else {
            startDetect();
        }

    }

    /**
     * Second link: storage is requested with code 101 if missing. Once it is granted, or below
     * Android M, detection starts.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            } else {
                startDetect();
            }
        } else {
            startDetect();
        }

    }

    /**
     * A denial, or an empty result from a cancelled request, ends the chain without starting
     * detection or telling the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted camera goes on to the storage check, and granted storage starts detection.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 100) {
                checkStoragePermission();
            } else if (requestCode == 101) {
                startDetect();
            }
        }
    }

    /**
     * Does nothing until showIdCardInfo has stored the card model. Otherwise it shows a loading
     * message, which onPreStart hides, and asks the liveness SDK to prepare with the model's
     * bizToken. Passing this as the PreCallback routes the outcome to onPreStart and onPreFinish.
     */
    private void startDetect() {
        if (confirmIdModel != null) {
            Log.e("IdAuthentication", "beginDetect方法开始");
            IdAuthenticationActivity.this.showLoadingMessage("加载中");
            liveManager = MegLiveManager.getInstance();
            liveManager.preDetect(IdAuthenticationActivity.this, confirmIdModel.bizToken, this);
            Log.e("IdAuthentication", "beginDetect方法结束");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Receives the recognized card. It shows the name and ID number, copies them into the static
     * current user, keeps the model, then starts the permission chain toward liveness detection.
     */
    @Override
    public void showIdCardInfo(ConfirmIdModel confirmIdModel) {
        Log.e("IdAuthentication", "IDCardAuthSuccess方法开始");
        Log.e("IdAuthentication", confirmIdModel.toString());

        MobclickAgent.onEvent(getContext(), "10002", "success");

        this.tvPassportNum.setText(confirmIdModel.idCard);
        this.tvName.setText(confirmIdModel.realName);

        // Writes the static currentUser field directly, so it must be non-null by now.
        Aapplication.currentUser.idCard = confirmIdModel.idCard;
        Aapplication.currentUser.realName = confirmIdModel.realName;
        // Must be stored before checkCameraPermission, because startDetect returns without doing
        // anything while confirmIdModel is null.
        this.confirmIdModel = confirmIdModel;

        checkCameraPermission();
        Log.e("IdAuthentication", "IDCardAuthSuccess方法结束");

    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Clearing authPassed means the next submit tap resends the card images instead of leaving the
     * screen.
     */
    @Override
    public void showError(String errorMessage) {
        authPassed = false;
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_authentication2;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    /**
     * Handles a card scan result, then calls submitAuthInfo for every result, including a
     * cancelled scan or another request code. As a result, a hint toast appears while either side
     * is still missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9999 && resultCode == RESULT_OK) {
            // Both scanner launches in onClick share request code 9999. This extra tells the sides
            // apart, and a missing extra reads as 0, the front.
            int side = data.getIntExtra("side", 0);
            byte[] idcardImg = data.getByteArrayExtra("idcardImg");
            Bitmap bmp = BitmapFactory.decodeByteArray(idcardImg, 0, idcardImg.length);

            bmp = BitmapUtils.compressToSize(bmp, 600);

            // Side 0 updates the front preview and Base64, and side 1 updates the back. Any other
            // side value is decoded and then dropped.
            switch (side) {
                case 0://正面
                    ivPhotoFront.setImageBitmap(bmp);
                    frontImageBase64 = BitmapUtils.bitmapToBase64(bmp);
                    MobclickAgent.onEvent(getContext(), "10009", "success");
                    break;
                case 1://背面
                    ivPhotoBackground.setImageBitmap(bmp);
                    backImageBase64 = BitmapUtils.bitmapToBase64(bmp);
                    MobclickAgent.onEvent(getContext(), "10008", "success");
                    break;
            }
        }
        //如果两张图片都拍完了，立即提交识别
        submitAuthInfo();
    }

    /**
     * Needs a logged-in user. A user who is already ID-authenticated is sent to the next screen
     * and this one closes. Otherwise the tapped area opens the card scanner for side 0 or side 1,
     * with request code 9999, which onActivityResult matches.
     */
    @OnClick({R.id.constraint_layout1, R.id.constraint_layout2})
    public void onClick(View view) {
        if (!checkLogin()) return;

        if (null != Aapplication.getCurrentUser() && Aapplication.getCurrentUser().isIdAuth()) {
            showToast("您已提交过审核，无需再审核");
            openActivity(GeRenRenZhengActivity.class);
            finish();
            return;
        }

        switch (view.getId()) {
            case R.id.constraint_layout1: {
                MobclickAgent.onEvent(getContext(), "10008");
                Intent frontScanIntent = new Intent(this, IDCardScanActivity.class);
                frontScanIntent.putExtra("isvertical", true);
                frontScanIntent.putExtra("side", 0);
                startActivityForResult(frontScanIntent, 9999);
            }
            break;
            case R.id.constraint_layout2: {
                MobclickAgent.onEvent(getContext(), "10009");
                Intent backScanIntent = new Intent(this, IDCardScanActivity.class);
                backScanIntent.putExtra("isvertical", true);
                backScanIntent.putExtra("side", 1);
                startActivityForResult(backScanIntent, 9999);
            }
            break;
        }
    }

    /**
     * Submit starts disabled, and restoreAuthState, onPreFinish and onVerifySuccess are what
     * enable it. The license check runs in the background while restoreAuthState fills the fields
     * for a user who already passed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarBuilder.with(this)
                .setTitle("身份认证")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        submit.setEnabled(false);

        checkLicense();
        restoreAuthState();
        checkLogin();
    }

    /**
     * Result code 1000 is treated as a successful detection, and its base64 payload goes to
     * uploadFaceData. Any other code just shows the SDK's message.
     */
    @Override
    public void onDetectFinish(String transactionId, int resultCode, String message, String base64) {
        if (resultCode == 1000) {
            uploadFaceData(base64);
        } else {
            ToastUtils.showToast(this, message);
        }
    }

    /**
     * On code 1000 preparation succeeded and the actual detection starts. Submit is enabled either
     * way. After a failure authPassed is still false, so tapping submit resends the card images.
     */
    @Override
    public void onPreFinish(String token, int resultCode, String message) {
        if (resultCode == 1000) {
            liveManager.startDetect(this);
        } else {
            ToastUtils.showToast(this, message);
        }
        submit.setEnabled(true);
    }

    /**
     * Hides the loading message from startDetect. The hide goes through runOnUiThread since it
     * touches views.
     */
    @Override
    public void onPreStart() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IdAuthenticationActivity.this.hideLoading();
            }
        });
    }

    /**
     * Shows the name and ID number kept on the current user, which restoreAuthState needs for a
     * returning user.
     */
    void fillUserInfo() {
        tvPassportNum.setText(Aapplication.getCurrentUser().getIdCard());
        tvName.setText(Aapplication.getCurrentUser().getRealName());
    }

    /**
     * Checks the front image first, then the back, and toasts a hint for the first one missing.
     * With both present, it sends them as one IdAuthParams to the presenter's recognizeIdCard.
     */
    public void submitAuthInfo() {
        if (StringUtils.isEmpty(frontImageBase64)) {
            showToast(getString(R.string.bank_card_info_hint));
        } else if (StringUtils.isEmpty(backImageBase64)) {
            showToast(getString(R.string.front_card_info_hint));
        } else {
            MobclickAgent.onEvent(getContext(), "10002");
            IdAuthParams authParams = new IdAuthParams();
            authParams.setCardFrontImg(frontImageBase64);
            authParams.setCardBackImg(backImageBase64);

            ((IdAuthContract.Presenter) getPresenter()).recognizeIdCard(authParams);
        }
    }

    /**
     * One presenter serves both steps. It gets the card-recognition use case and the
     * face-recognition use case, matching recognizeIdCard and recognizeFace.
     */
    public IdAuthContract.Presenter buildPresenter() {
        return new IdAuthPresenter(ProviderFactory.createIdAuthUseCase(), ProviderFactory.createFaceRecognizeUseCase());
    }

    /**
     * Once liveness has been verified, the button leaves for the next screen. Before that it
     * resends the card images, which also brings up the missing-image hints.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        if (authPassed) {
            openActivity(GeRenRenZhengActivity.class);
            finish();
        } else {
            submitAuthInfo();
        }
    }

    /**
     * Called after the face check succeeds. It calls RiskManageApi.uploadLbs, enables submit and
     * sets authPassed so the next tap moves on, then marks the local user as ID-authenticated.
     */
    @Override
    public void onVerifySuccess() {
        RiskManageApi.uploadLbs(this, 3);
        submit.setEnabled(true);
        authPassed = true;
        ToastUtils.showToast(this, "认证成功");

        markIdAuthenticated();
    }
}
