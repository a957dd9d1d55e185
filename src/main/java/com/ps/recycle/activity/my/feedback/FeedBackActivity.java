/*
 * Collects a feedback report made of one checked problem type, a description and one picked image,
 * and sends it through the presenter. A tap on any grid item opens the picture selector.
 * onActivityResult stores the picked media, shows it in the grid and records the first item's
 * path. The submit click checks the type, the description and the image path in that order.
 * uploadAndSubmit then compresses and Base64-encodes the image on a background thread and calls
 * the presenter's submit, and onSubmitSuccess shows a toast and finishes the activity.
 */
package com.ps.recycle.activity.my.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.ItemActionListener;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.BitmapUtils;
import com.ps.mvp.util.InputMethodUtils;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.adapter.AddImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements FeedBackContract.FeedBackView {
    /**
     * Six labels in display order. The flow layout tags each label with its index plus one, so the
     * type sent is "1" to "6"; for example, the fourth label sends "4".
     */
    public static final String[] FEEDBACK_TYPES;

    static {
        FEEDBACK_TYPES = new String[]{"人脸识别", "个人认证", "手机运营商", "银行卡绑定", "审核问题", "其他"};
    }

    /**
     * Shows the picked image through AddImageAdapter in a three-column grid.
     */
    @BindView(R.id.gridview_view)
    RecyclerView gridView;

    AddImageAdapter imageAdapter;
    /**
     * Holds the picker's last result. It is handed back to the picker through selectionMedia on
     * the next launch.
     */
    List<LocalMedia> selectedMedia;

    /**
     * Single-choice list of FEEDBACK_TYPES; submit reads the type from the first checked view.
     */
    @BindView(R.id.autoflow)
    AutoFlowLayout autoFlowLayout;

    /**
     * Description text; its length feeds the count label and it is read again when compression
     * finishes.
     */
    @BindView(R.id.miaoshu)
    EditText miaoshu;

    @BindView(R.id.count)
    TextView count;

    /**
     * Holds the output of BitmapUtils.bitmapToBase64 for the last compressed image. It is set just
     * before the presenter is called.
     */
    String imageBase64;
    /**
     * Path of the first picked media item. It starts empty and is replaced on every picker result.
     * submit() checks it with StringUtils.isEmpty before anything is sent.
     */
    String localImagePath = "";


    private void uploadAndSubmit(StringBuffer type) {
        // When StringUtils.isEmpty(localImagePath) is true, nothing runs and no loading message appears.
        if (!StringUtils.isEmpty(localImagePath)) {
            // params[0] is the image path and params[1] is the type string. The type is passed
            // through in the result array so onPostExecute gets both values together.
            new AsyncTask<String, Integer, String[]>() { //图片压缩

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Runs on the UI thread before compression starts. The presenter's callbacks
                    // hide this message on success and on error.
                    showLoadingMessage("正在提交中...");
                }

                @Override
                protected String[] doInBackground(String... params) { //完成压缩调用下列回调
                    // Loads the bitmap from the path, shrinks it with compressToSize using the
                    // limit 600, then encodes it as Base64.
                    return new String[]{BitmapUtils.bitmapToBase64(
                            BitmapUtils.compressToSize(ImageUtils.getBitmap(params[0]), 600)),
                            params[1]};
                }

                @Override
                protected void onPostExecute(String[] result) {
                    super.onPostExecute(result);
                    // The description is read here, after compression, so text edited while the
                    // task ran is what gets sent.
                    imageBase64 = result[0];
                    ((FeedBackContract.FeedBackPresenter) getPresenter())
                            .submit(result[1], miaoshu.getText().toString(), imageBase64);
                }
            }.execute(localImagePath, type.toString());
        }
    }

    /**
     * Wires the character counter, the image grid and the type selector; onCreate calls it once.
     */
    private void initViews() {
        miaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the label after every edit; for example, 37 characters show "37/200".
                FeedBackActivity.this.count.setText(s.toString().length() + "/" + "200");
            }
        });
        imageAdapter = new AddImageAdapter();
        imageAdapter.setActivity(this);
        // Every item opens the selector, whatever its position.
        imageAdapter.setOnItemActionListener(new ItemActionListener<LocalMedia>() {
            @Override
            public void onItemClick(LocalMedia data, int position, int itemViewType, View view) {
                openImageSelector();//跳转到图片选择器
            }
        });
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        gridView.setItemAnimator(new DefaultItemAnimator());
        gridView.setAdapter(imageAdapter);

        // Single choice, so picking a type unchecks the one chosen before.
        autoFlowLayout.setMultiChecked(false);
        autoFlowLayout.setAdapter(new FlowAdapter<String>(FEEDBACK_TYPES) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(FeedBackActivity.this.getContext())
                        .inflate(R.layout.special_biankuang_item, null);
                TextView textView = (TextView) view.findViewById(R.id.item);
                textView.setText(FEEDBACK_TYPES[position]);
                textView.setSelected(false);
                // submit reads this tag back as the type; "其他" at index 5 gets tag 6.
                textView.setTag(position + 1);
                return view;
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected boolean isToolbarRequired() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar and enables keyboard handling so the description
        // field stays usable while typing.
        immersionBar.titleBar(findViewById(R.id.toolbar))
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectedMedia and localImagePath as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: // 图片选择
                    showLoading(R.string.loading);
                    // With maxSelectNum(1) the list holds at most one item. The get(0) calls below
                    // expect it to hold at least one.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setData(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    hideLoading();
                    // Which accessor supplies the path, getCompressPath() or getPath(), depends on
                    // isCompressed() of the first item.
                    if (selectedMedia.get(0).isCompressed())
                        localImagePath = selectedMedia.get(0).getCompressPath();
                    else
                        localImagePath = selectedMedia.get(0).getPath();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this).setTitle("意见反馈").setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Starts as an empty list so the first picker launch receives a non-null list through
        // .selectionMedia(selectedMedia).
        selectedMedia = new ArrayList<LocalMedia>();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Input method views are cleared before the base class tears down the activity.
        InputMethodUtils.clearInputMethodViews(this);
        super.onDestroy();
    }

    // opens the picture selector; the result arrives in onActivityResult with request code 188
    public void openImageSelector() {
        // maxSelectNum(1) limits the grid and localImagePath to a single image; compress(true)
        // lets the result carry a compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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
                .forResult(188);
    }

    public FeedBackContract.FeedBackPresenter buildPresenter() {
        // Builds the presenter around the use case that ProviderFactory supplies; createPresenter
        // delegates here.
        return new FeedBackPresenterImpl(ProviderFactory.createFeedBackUseCase());
    }

    @Override
    public void onSubmitSuccess() {
        // The presenter calls this after the use case emits a result.
        showToast("反馈成功！");
        finish();
    }

    @OnClick({R.id.submit})
    void submit() {
        // Checks run in order: type, then description, then image. The first failure shows its
        // toast and returns; with no type and an empty description, only "请选择问题类型" appears.
        List<View> checkedViews = autoFlowLayout.getCheckedViews();
        checkedViews.remove(null);
        if (checkedViews == null || checkedViews.size() == 0) {
            showToast("请选择问题类型");
            return;
        }
        View checkedView = checkedViews.get(0);
        // Reads the tag set in getView, for example "3" for the third label.
        StringBuffer type = new StringBuffer().append(((TextView) checkedView.findViewById(R.id.item)).getTag().toString());
        if (StringUtils.isEmpty(miaoshu.getText().toString())) {
            showToast("请输入问题描述");
            return;
        }
        if (StringUtils.isEmpty(localImagePath)) {
            showToast("请上传问题截图");
            return;
        }
        //submit the uploaded picture
        uploadAndSubmit(type);
    }
}
