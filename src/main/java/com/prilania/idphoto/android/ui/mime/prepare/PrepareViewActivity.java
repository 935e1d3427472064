/*
 * Reads the filePath and card extras that show packs, shows the decoded photo with the card's name
 * and sizes, and saves the photo by copying the file.
 */
package com.prilania.idphoto.android.ui.mime.prepare;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.entitys.result.PKDataBean;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;
import com.prilania.idphoto.android.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Shows the finished photo with its card's name and size; its save button copies the photo into
 * MakeActivity.ZJZ_SAVE_DIR.
 */
public class PrepareViewActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_prepare)
    ImageView ivPhoto;
    @BindView(R.id.tv_prepare_info)
    TextView tvInfo;
    @BindView(R.id.tv_prepare_save)
    TextView tvSave;

    private String filePath;

    /**
     * cls lets a caller open this screen or a subclass of it; data, card and color go into the
     * Intent as Serializable values, which PKDataBean, Card and ColorEntity are.
     */
    public static void show(Context context, String filePath, PKDataBean data, Card card, ColorEntity color,
                            boolean hadMake, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("filePath", filePath);
        intent.putExtra("data", data);
        intent.putExtra("card", card);
        intent.putExtra("color", color);
        intent.putExtra("hadMake", hadMake);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_view);
    }

    @Override
    public void initView() {
        initToolBar("预览");
        // initView runs from setContentView after binding, so the bound views exist here.
        filePath = getIntent().getStringExtra("filePath");
        Card card = (Card) getIntent().getSerializableExtra("card");
        // decodeFile returns null for an unreadable file, which leaves the image view empty.
        ivPhoto.setImageBitmap(BitmapFactory.decodeFile(filePath));
        // For the one-inch card this reads 一寸  25×35mm  295×413px.
        tvInfo.setText(card.getName() + "  " + card.getW() + "×" + card.getH() + "mm  "
                + card.getwPx() + "×" + card.gethPx() + "px");
    }

    @Override
    public void bindEvent() {
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_prepare_save) {
            File dir = new File(MakeActivity.ZJZ_SAVE_DIR);
            // The copy keeps the source file's name, so with REPLACE_EXISTING a second save of the
            // same photo overwrites the first copy.
            File saved = new File(dir, new File(filePath).getName());
            try {
                // mkdirs does nothing when the folder exists; if the copy still fails, the
                // IOException leads to the failure toast instead.
                dir.mkdirs();
                Files.copy(new File(filePath).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
                ToastUtils.showShort("已保存到" + saved.getAbsolutePath());
            } catch (IOException e) {
                ToastUtils.showShort("保存失败");
            }
        }
    }
}
