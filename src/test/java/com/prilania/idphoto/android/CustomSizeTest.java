/*
 * Drives CustomSizeActivity through its millimetre and pixel tabs, the field clear buttons, the
 * linked width and height fields and the submit checks. It reads toasts from ShadowToast and
 * started intents through Screens.nextStarted.
 */
package com.prilania.idphoto.android;

import static com.prilania.idphoto.android.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.custom.CustomSizeActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomSizeTest {

    private CustomSizeActivity custom;
    private EditText width;
    private EditText height;

    /**
     * A fresh activity before each test, so text typed in one test never carries into the next.
     */
    @Before
    public void open() {
        custom = Robolectric.buildActivity(CustomSizeActivity.class).setup().get();
        width = custom.findViewById(R.id.et_px_width);
        height = custom.findViewById(R.id.et_px_height);
    }

    @Test
    public void tabsSwitchPanelsAndClearButtonsEmptyTheirFields() {
        int blue = custom.getColor(R.color.colorBlue);
        custom.findViewById(R.id.tv_mm).performClick();
        assertEquals(View.VISIBLE, custom.findViewById(R.id.ll_mm).getVisibility());
        assertEquals(View.GONE, custom.findViewById(R.id.ll_px).getVisibility());
        // Each tab tap also turns that tab's text blue.
        assertEquals(blue, ((TextView) custom.findViewById(R.id.tv_mm)).getCurrentTextColor());
        custom.findViewById(R.id.tv_px).performClick();
        assertEquals(View.GONE, custom.findViewById(R.id.ll_mm).getVisibility());
        assertEquals(View.VISIBLE, custom.findViewById(R.id.ll_px).getVisibility());
        assertEquals(blue, ((TextView) custom.findViewById(R.id.tv_px)).getCurrentTextColor());

        EditText mmWidth = custom.findViewById(R.id.et_mm_width);
        mmWidth.setText("25");
        // Each clear icon empties only its own field; shown here for the millimetre and pixel
        // widths.
        custom.findViewById(R.id.iv_mm_width).performClick();
        assertEquals("", mmWidth.getText().toString());
        width.setText("295");
        custom.findViewById(R.id.iv_px_width).performClick();
        assertEquals("", width.getText().toString());
    }

    @Test
    public void oneInchInPixelsOpensTheSizePageWithItsCard() {
        // Typing one pixel field fills the other by the 1.4 ratio. A height of 413 gives a width
        // of 295, and a width of 295 gives back 413, since 295 × 1.4 = 413.
        height.setText("413");
        assertEquals("295", width.getText().toString());
        width.setText("295");
        assertEquals("413", height.getText().toString());

        custom.findViewById(R.id.ll_submit).performClick();
        // The size page receives a Card under cardSize that carries both the pixel size and the
        // 25×35 millimetre size.
        Card card = (Card) nextStarted().getSerializableExtra("cardSize");
        assertEquals("自定义尺寸", card.getName());
        assertEquals(10010, card.getId());
        assertEquals(295, card.getwPx());
        assertEquals(413, card.gethPx());
        assertEquals(25, card.getW());
        assertEquals(35, card.getH());
    }

    @Test
    public void emptyOffRatioAndUnderOneInchSizesAreRefused() {
        // Each case is a height and the toast it must raise: empty, an off-ratio 415, and 364,
        // which is below one inch.
        String[][] cases = {{"", "宽高不能为0"}, {"415", "像素高度应该是宽度的1.4倍"},
                {"364", "当前宽高小于一寸照宽高,请重新输入正确的宽高"}};
        for (String[] refused : cases) {
            height.setText(refused[0]);
            custom.findViewById(R.id.ll_submit).performClick();
            // The height is the assertion message, so a failure names its case.
            assertEquals(refused[0], refused[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submits may start another screen.
        assertNull(nextStarted());
    }
}
