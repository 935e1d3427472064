/*
 * Has no layout. onCreate at once sends the camera app a new cache file, and a successful result
 * passes the card on under makeCard and the file under path before the screen closes.
 */
package com.prilania.idphoto.android.ui.mime.camera;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.prilania.idphoto.android.base.BaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;

import java.io.File;

/**
 * Takes the photo for the Card given as "card" with the phone's camera app, then opens
 * MakeActivity with it; a cancelled capture just closes this screen.
 */
public class HeadPortraitCameraActivity extends BaseActivity {

    private static final int REQUEST_CAPTURE = 1;

    private Card card;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = (Card) getIntent().getSerializableExtra("card");
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        // A millisecond timestamp as the name keeps each capture apart from earlier ones in
        // cache/camera.
        photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for this package whose paths cover the
        // cache camera folder, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        // Lets the camera app write the picture through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("makeCard", card);
            bundle.putString("path", photoFile.getAbsolutePath());
            skipAct(MakeActivity.class, bundle);
        }
        finish();
    }

    /**
     * setContentView is never called here, so BaseActivity never runs this or bindEvent.
     */
    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
