/*
 * Builds its rows in code, in this order: a colour row, a clothing row, then the smoothing and
 * whitening sliders. Each row is a child LinearLayout, so the order fixes child indexes 0 to 3.
 * Taps and slider moves go to the Callback given through setEvent. The listeners call it without a
 * null check, so it must be set before the user touches the panel.
 */
package com.prilania.idphoto.android.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.entitys.MyFilter;

/**
 * The edit screen's bottom panel: background colours, clothing, and the smoothing and whitening
 * sliders.
 */
public class MakeBottom extends LinearLayout {

    /**
     * From this panel only onBgColorConfirm, onStickerCheck(String, int) and onProgressChange are
     * called, and the boolean that onBgColorConfirm returns is not read here.
     */
    public interface Callback {
        void onFuzFunClick();

        void onGuangXiaoProgress(float mopiNum, float meiBaiNum);

        void onProgressChange(int mopi, int meibai);

        void onFilterConfirm(MyFilter filter);

        void onStickerClear();

        void onStickerCheck(String isNew);

        void onStickerCheck(String type, int index);

        void onSizeConfirm(Card newCard);

        boolean onBgColorConfirm(ColorEntity bgColor, int index);
    }

    /**
     * COLORS with COLOR_NAMES, and DRESSES with DRESS_NAMES, are parallel arrays. The loop index
     * picks from both and is passed to the callback, so each pair must keep the same length and
     * order.
     */
    private static final String[] COLORS = {"#438EDB", "#FFFFFF", "#D9001B"};
    private static final String[] COLOR_NAMES = {"蓝底", "白底", "红底"};
    private static final String[] DRESSES = {"man", "woman", "child"};
    private static final String[] DRESS_NAMES = {"男装", "女装", "童装"};

    private Callback callback;
    private final SeekBar sbMopi;
    private final SeekBar sbMeibai;

    public MakeBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF2F2F2);
        LinearLayout colors = addRow();
        for (int i = 0; i < COLORS.length; i++) {
            // A fresh, effectively final copy of i on each pass, so every lambda reports its own
            // position.
            int index = i;
            TextView swatch = addButton(colors, COLOR_NAMES[i]);
            swatch.setBackgroundColor(Color.parseColor(COLORS[i]));
            // Index 1 is the white swatch, so it gets black text.
            swatch.setTextColor(i == 1 ? Color.BLACK : Color.WHITE);
            swatch.setOnClickListener(v -> callback.onBgColorConfirm(new ColorEntity(COLORS[index]), index));
        }
        LinearLayout dresses = addRow();
        for (int i = 0; i < DRESSES.length; i++) {
            int index = i;
            addButton(dresses, DRESS_NAMES[i]).setOnClickListener(v -> callback.onStickerCheck(DRESSES[index], index));
        }
        sbMopi = addSlider("磨皮", 0);
        sbMeibai = addSlider("美白", 1);
    }

    public void setEvent(Callback callback) {
        this.callback = callback;
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding and margins in this class are raw pixels, not dp.
        row.setPadding(8, 8, 8, 8);
        addView(row);
        return row;
    }

    private TextView addButton(LinearLayout row, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        // Zero width with weight 1 splits the row equally among its buttons.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(8, 0, 8, 0);
        row.addView(button, params);
        return button;
    }

    /**
     * Levels 0 to 10; every change reports both sliders.
     */
    private SeekBar addSlider(String label, int level) {
        LinearLayout row = addRow();
        TextView name = new TextView(getContext());
        name.setText(label);
        row.addView(name);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(10);
        // The level is set before the listener exists, so building the panel reports nothing to
        // the still-null callback.
        bar.setProgress(level);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads both bars rather than progress, so each report is the full pair. Moving
                // smoothing to 5 while whitening is at its start level sends (5, 1).
                callback.onProgressChange(sbMopi.getProgress(), sbMeibai.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }
}
