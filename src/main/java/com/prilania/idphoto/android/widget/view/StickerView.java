package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Draws the stickers of its bank over the photo, in the order they were added.
 */
public class StickerView extends View {

    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }
}
