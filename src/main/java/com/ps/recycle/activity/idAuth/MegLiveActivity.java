/*
 * Runs a standalone liveness check for an ID card recognized before this screen opens. The card
 * model comes in the launching intent's "data" extra, and onCreate immediately starts the
 * camera-then-storage permission chain leading to startDetect. Detection follows preDetect,
 * onPreStart and onPreFinish. onDetectFinish then hands the result to uploadFaceData, which passes
 * it with the card model to the presenter's recognizeFace. onVerifySuccess enables submit and
 * marks the current user as authenticated. Submit then opens the next screen, and tapping the face
 * area starts detection again.
 */
package com.ps.recycle.activity.idAuth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.ToastUtils;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.GeRenRenZhengActivity;
import com.ps.recycle.data.bean.ConfirmIdModel;

public class MegLiveActivity extends BaseActivity implements DetectCallback, PreCallback, IdAuthContract.View {
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.iv_face_real)
    ImageView ivFaceReal;
    @BindView(R.id.constraint_layout1)
    ConstraintLayout constraintLayout1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_passport_num)
    TextView tvPassportNum;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Assigned in startDetect and used by onPreFinish to begin the actual detection.
     */
    MegLiveManager liveManager;
    String contentType = "application/octet-stream";
    /**
     * One shared instance: each uploadFaceData call overwrites the liveness data and model of the
     * previous call.
     */
    IdAuthState authData = new IdAuthState();

    /**
     * Read from the intent in onCreate. While it is null, startDetect does nothing, so neither the
     * permission chain nor a tap on the face area starts detection.
     */
    private ConfirmIdModel confirmIdModel;

    /**
     * Returns a copy of the current user's creditStatus with one position replaced. For example,
     * "0010" with index 0 and '1' gives "1010". The caller must assign the result back, and an
     * index past the end throws.
     */
    public static String setCharAt(int index, char c) {
        char[] symbols = Aapplication.getCurrentUser().creditStatus.toCharArray();
        symbols[index] = c;
        return new String(symbols);
    }

    /**
     * Called from onDetectFinish. The presenter call is posted through runOnUiThread, which runs
     * it at once if already on the UI thread.
     */
    private void uploadFaceData(String megliveData) {
        authData.setMegliveData(megliveData);
        authData.setModel(confirmIdModel);

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((IdAuthContract.Presenter) getPresenter()).recognizeFace(authData);
            }
        });
    }

    /**
     * On Android M and later, a missing camera permission is requested with code 100, and a
     * granted one moves on to storage. Earlier versions go straight to detection.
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
     * Shows a loading message, which onPreStart hides, and asks the SDK to prepare with the card's
     * bizToken. The SDK reports back to this activity's PreCallback methods.
     */
    private void startDetect() {
        if (confirmIdModel != null) {
            MegLiveActivity.this.showLoadingMessage("加载中");
            liveManager = MegLiveManager.getInstance();
            liveManager.preDetect(MegLiveActivity.this, confirmIdModel.bizToken, this);
        }
    }

    /**
     * Storage is requested with code 101. Once it is granted, or below Android M, detection
     * starts.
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
     * A denial ends the chain without a message. A later tap on the face area calls startDetect
     * directly, without checking permissions again.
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

    private void prepareViews() {

    }

    private void prepareData() {

    }

    /**
     * 标记实名认证已通过
     */
    private void markIdAuthenticated() {
        // Only position 0 of creditStatus changes, to '1', and status is set to "1" alongside it.
        Aapplication.getCurrentUser().creditStatus = MegLiveActivity.setCharAt(0, '1');
        Aapplication.getCurrentUser().status = "1";
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Does nothing here. This screen receives its card model from the launching intent rather than
     * from card recognition.
     */
    @Override
    public void showIdCardInfo(ConfirmIdModel confirmIdModel) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Shows the presenter's error text as a toast, and submit stays disabled.
     */
    @Override
    public void showError(String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_meglive;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    /**
     * Submit starts disabled, and only onVerifySuccess enables it. The next screen can therefore
     * be reached from here only after the face check passes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarBuilder.with(MegLiveActivity.this)
                .setTitle("人脸识别")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Must be read before checkCameraPermission, because startDetect needs it. A missing extra
        // leaves it null.
        confirmIdModel = (ConfirmIdModel) getIntent().getSerializableExtra("data");
        btnSubmit.setEnabled(false);

        checkCameraPermission();

        prepareViews();
        prepareData();
    }



    /**
     * Code 1000 means the detection succeeded, and its base64 payload is uploaded. Any other code
     * shows the SDK's message.
     */
    @Override
    public void onDetectFinish(String transactionId, int resultCode, String message, String base64) {
        if (resultCode == 1000) {
            uploadFaceData(base64);
        } else {
            ToastUtils.showToast(MegLiveActivity.this, message);
        }
    }

    /**
     * Code 1000 starts the real detection. Unlike the card screen, submit is not enabled here.
     */
    @Override
    public void onPreFinish(String token, int resultCode, String message) {
        if (resultCode == 1000) {
            liveManager.startDetect(this);
        } else {
            ToastUtils.showToast(this, message);
        }
    }

    /**
     * Hides the loading message from startDetect on the UI thread.
     */
    @Override
    public void onPreStart() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MegLiveActivity.this.hideLoading();
            }
        });
    }

    /**
     * The face area runs startDetect again, for example after a failed or denied attempt. Submit,
     * once enabled by onVerifySuccess, moves on and closes this screen.
     */
    @OnClick({R.id.btn_submit, R.id.constraint_layout1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraint_layout1:
                startDetect();
                break;
            case R.id.btn_submit:
                openActivity(GeRenRenZhengActivity.class);
                finish();
                break;
        }
    }

    /**
     * Built with both use cases, though this screen only calls recognizeFace.
     */
    public IdAuthContract.Presenter buildPresenter() {
        return new IdAuthPresenter(ProviderFactory.createIdAuthUseCase(), ProviderFactory.createFaceRecognizeUseCase());
    }

    /**
     * After the face check succeeds, enables submit and marks the local user as ID-authenticated.
     */
    @Override
    public void onVerifySuccess() {
        btnSubmit.setEnabled(true);
        ToastUtils.showToast(this, "认证成功");

        markIdAuthenticated();
    }
}
