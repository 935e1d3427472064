/*
 * Reads the card from the cardSize extra and shows its name and both sizes. On a take-photo tap it
 * hands the card on as card to HeadPortraitCameraActivity, once the camera permission check
 * succeeds.
 */
package com.prilania.idphoto.android.ui.mime.size;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.utils.PermissionManager;

/**
 * Shows the size of the Card given as "cardSize" and opens the camera for it.
 */
public class SizeExplainActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_size_name)
    TextView tvName;
    @BindView(R.id.tv_size_mm)
    TextView tvMm;
    @BindView(R.id.tv_size_px)
    TextView tvPx;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;

    private Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView binds the views and then runs initView and bindEvent, so card is set
        // before any tap.
        setContentView(R.layout.activity_size_explain);
    }

    @Override
    public void initView() {
        initToolBar("尺寸说明");
        // Callers must put a Card under cardSize, since the next lines read it without a null
        // check.
        card = (Card) getIntent().getSerializableExtra("cardSize");
        tvName.setText(card.getName());
        tvMm.setText("照片尺寸：" + card.getW() + "×" + card.getH() + "mm");
        // For the one-inch card this reads 像素尺寸：295×413px.
        tvPx.setText("像素尺寸：" + card.getwPx() + "×" + card.gethPx() + "px");
    }

    @Override
    public void bindEvent() {
        tvTakePhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_take_photo) {
            // Like the main screen's add button, the camera opens only once the camera may be used.
            PermissionManager.requestPermissions(this, isPermissionGranted -> {
                // A refused permission just leaves the user on this screen.
                if (!isPermissionGranted) return;
                Bundle bundle = new Bundle();
                // The key here is card, the one HeadPortraitCameraActivity reads, unlike cardSize
                // above.
                bundle.putSerializable("card", card);
                skipAct(HeadPortraitCameraActivity.class, bundle);
            }, Manifest.permission.CAMERA);
        }
    }
}
