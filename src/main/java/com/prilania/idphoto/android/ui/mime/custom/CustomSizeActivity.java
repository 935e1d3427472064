/*
 * Lets the user enter a custom ID-photo size in pixels, keeps width and height at a 1 : 1.4 ratio,
 * and opens SizeExplainActivity with a Card built from the checked values. The two tabs switch
 * between a millimetre panel and a pixel panel, but only the pixel fields feed the result. Tapping
 * submit first requests a reward video ad, and validation only runs once the ad closes or fails to
 * load. The banner and interstitial ads loaded in initView are released in onDestroy under the
 * same keys.
 */
package com.prilania.idphoto.android.ui.mime.custom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;
import com.prilania.idphoto.android.utils.MathUtil;
import com.prilania.idphoto.android.utils.ToastUtils;

public class CustomSizeActivity extends WrapperBaseActivity {

    private String TAG = CustomSizeActivity.class.getSimpleName();

    /**
     * Shared by both pixel-field watchers so that a value set in code is not mirrored back; it is
     * true while waiting for user input and false while the other field's echo is expected.
     */
    private boolean flag = true;

    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.view_mm)
    View vMm;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.view_px)
    View vPx;
    @BindView(R.id.ll_mm)
    LinearLayout llMm;
    @BindView(R.id.ll_px)
    LinearLayout llPx;
    @BindView(R.id.iv_mm_width)
    ImageView ivMmWidth;
    @BindView(R.id.iv_mm_height)
    ImageView ivMmHeight;
    @BindView(R.id.iv_px_width)
    ImageView ivPxWidth;
    @BindView(R.id.iv_px_height)
    ImageView ivPxHeight;
    @BindView(R.id.et_mm_width)
    EditText etMmWidth;
    @BindView(R.id.et_mm_height)
    EditText etMmHeight;
    @BindView(R.id.et_px_width)
    EditText etPxWidth;
    @BindView(R.id.et_px_height)
    EditText etPxHeight;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Inflates the layout only; the bound views are used later by initView, bindEvent and onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_size);
    }

    @Override
    public void initView() {
        initToolBar("自定义尺寸");
        // The banner key must match the one passed to destroyBanner in onDestroy, and the
        // interstitial key is looked up from TAG, which onDestroy also uses.
        AdShowUtils.getInstance().loadBannerAd(CustomSizeActivity.this,"CustomSizeActivityBanner",layout_ad);
        //加载插屏
        String key = AdShowUtils.getInstance().getInterstitialAdKey(TAG);
        AdShowUtils.getInstance().loadInterstitialAD(CustomSizeActivity.this,key);
    }

    @Override
    public void bindEvent() {
        tvMm.setOnClickListener(this);
        tvPx.setOnClickListener(this);
        ivPxWidth.setOnClickListener(this);
        ivPxHeight.setOnClickListener(this);
        ivMmWidth.setOnClickListener(this);
        ivMmHeight.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // Typing a width sets the height to width × 1.4, and typing a height sets the width to
        // height ÷ 1.4, with the flag stopping the two fields from updating each other in a loop.
        etPxWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, for example after a clear button, changes neither the field nor the
                // flag.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (flag){
                        flag = false;
                        // For example, typing 295 sets the height to 413, which fires the height
                        // watcher while flag is false.
                        etPxHeight.setText((int)MathUtil.mul(Double.valueOf(editable.toString()),1.4, 0)+"");
                    }else {
                        // This branch consumes the echo from the other watcher's setText and
                        // re-arms the flag for the next user edit.
                        flag = true;
                    }
                }
            }
        });

        etPxHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (flag){
                        flag = false;
                        // For example, a height of 413 gives a width of 295.
                        etPxWidth.setText((int)MathUtil.div(Double.valueOf(editable.toString()),1.4, 0)+"");
                    }else {
                        flag = true;
                    }
                }
            }
        });
    }

    /**
     * Handles the tab switch, the four clear buttons and submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The active tab gets the blue text and underline, the other gets grey text with the
            // main-colour underline, and only the matching panel stays visible.
            case R.id.tv_mm:
                tvMm.setTextColor(getResources().getColor(R.color.colorBlue));
                vMm.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                tvPx.setTextColor(getResources().getColor(R.color.colorGrey6C7));
                vPx.setBackgroundColor(getResources().getColor(R.color.colorMain));
                llMm.setVisibility(View.VISIBLE);
                llPx.setVisibility(View.GONE);
                break;
            case R.id.tv_px:
                tvMm.setTextColor(getResources().getColor(R.color.colorGrey6C7));
                vMm.setBackgroundColor(getResources().getColor(R.color.colorMain));
                tvPx.setTextColor(getResources().getColor(R.color.colorBlue));
                vPx.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                llMm.setVisibility(View.GONE);
                llPx.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_px_width:
                // Setting empty text leaves the other field as it was, because the watchers ignore
                // empty input.
                etPxWidth.setText("");
                break;
            case R.id.iv_px_height:
                etPxHeight.setText("");
                break;
            case R.id.iv_mm_width:
                etMmWidth.setText("");
                break;
            case R.id.iv_mm_height:
                etMmHeight.setText("");
                break;
            case R.id.ll_submit:
                //显示激励广告
                AdShowUtils.getInstance().loadRewardVideoAd(CustomSizeActivity.this, new AdShowUtils.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdLoadError() {
                        startMakeIDPhoto();
                    }

                    @Override
                    public void onAdClose() {
                        startMakeIDPhoto();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Validates the pixel size and builds the Card that SizeExplainActivity receives under the key
     * "cardSize".
     */
    private void startMakeIDPhoto() {
        // The getters return "0" for empty fields, so an empty field reaches the zero check below
        // instead of failing to parse.
        int width = Integer.valueOf(getPxWidth());
        int height = Integer.valueOf(getPxHeight());
        if (width==0 || height==0){
            ToastUtils.showShort("宽高不能为0");
            return;
        }
        // The height must equal the width × 1.4 cast to int; for example, a width of 295 needs a
        // height of exactly 413.
        if ((int)MathUtil.mul(width,1.4, 0) != height){
            ToastUtils.showShort("像素高度应该是宽度的1.4倍");
            return;
        }

        // The millimetre width is derived from the pixel width at 300 dpi (11.8 px per mm). For
        // example, a width of 295 gives 25, and anything under 25 is rejected below.
        int mmWidth = (int) MathUtil.div(width,11.8,0);
        if (mmWidth < 25){
            ToastUtils.showShort("当前宽高小于一寸照宽高,请重新输入正确的宽高");
            return;
        }

        //对应的卡片去生成证件照
        Card cardBean = new Card();
        cardBean.setName("自定义尺寸");
        cardBean.setId(10010);
        cardBean.setW(mmWidth);
        // For example, an mmWidth of 25 gives 35.
        cardBean.setH((int)MathUtil.mul(mmWidth,1.4, 0));
        // The entered pixel values are stored unchanged next to the derived millimetre values.
        cardBean.setwPx(width);
        cardBean.sethPx(height);
        cardBean.setResIcon(R.mipmap.aa_paishe_guige);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardSize", cardBean);
        skipAct(SizeExplainActivity.class, bundle);
    }

    /**
     * These return the raw millimetre text with no fallback for empty input, unlike the pixel
     * getters.
     */
    private String getMmWidth(){
        return etMmWidth.getText().toString();
    }

    private String getMmHeight(){
        return etMmHeight.getText().toString();
    }

    /**
     * An empty field is returned as "0" so that Integer.valueOf in startMakeIDPhoto gets a number.
     */
    private String getPxWidth(){
        String width = etPxWidth.getText().toString();
        if (TextUtils.isEmpty(width)){
            width = "0";
        }
        return width;
    }

    private String getPxHeight(){
        if (TextUtils.isEmpty(etPxHeight.getText().toString())){
            return "0";
        }
        return etPxHeight.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial and banner ads under the keys used in initView.
        super.onDestroy();
        //销毁插屏
        AdShowUtils.getInstance().destoryInterstitalAd(TAG);
        AdShowUtils.getInstance().destroyBanner("CustomSizeActivityBanner");
    }
}
