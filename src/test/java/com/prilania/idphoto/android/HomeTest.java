/*
 * Checks that each way of choosing a size ends in the right screen with the right Card: the home
 * grids, the five-tab OtherSpecActivity pager and the size page's camera button. The tests share
 * one pattern. They tap a RecyclerView row, take the next started intent from Screens.nextStarted,
 * and assert its class and Card extra. Rows must be laid out, usually by idling the main looper,
 * before they can be tapped.
 */
package com.prilania.idphoto.android;

import static com.prilania.idphoto.android.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilania.idphoto.android.common.CardDataProvider;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.adapter.ViewPagerAdapter;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.ui.mime.custom.CustomSizeActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.other.OtherSpecActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a size: the home grids, the other-size tabs and the size page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Asserts that the next started intent targets screen and returns its Card extra under key.
     * When nothing was started the intent is null, and the test fails with a NullPointerException.
     */
    private static Card startedCard(Class<?> screen, String key) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (Card) intent.getSerializableExtra(key);
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // rows already on screen can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeGridsOpenTheSizePageOrTheOtherSizes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the grids bind their rows before their view holders are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView specs = main.findViewById(R.id.rv_hot_size);
        RecyclerView certificates = main.findViewById(R.id.rv_hot);
        // Both grids show every entry from CardDataProvider, and the first spec row is one inch.
        assertEquals(CardDataProvider.getListHomeSpec().size(), specs.getAdapter().getItemCount());
        assertEquals(CardDataProvider.getListHomeCer().size(), certificates.getAdapter().getItemCount());
        TextView firstName = specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("一寸", firstName.getText().toString());

        tap(specs, 1);
        assertEquals("小一寸", startedCard(SizeExplainActivity.class, "cardSize").getName());
        // The last spec row opens the other-size screen instead of a size page.
        tap(specs, specs.getAdapter().getItemCount() - 1);
        assertEquals(OtherSpecActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(certificates, 0);
        assertEquals("身份证", startedCard(SizeExplainActivity.class, "cardSize").getName());
        main.findViewById(R.id.ll_home_custom).performClick();
        assertEquals(CustomSizeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static void assertOnlyTabHighlighted(Activity activity, int index) {
        // Tab ids in page order, so index i matches pager page i; exactly one tab is blue and the
        // rest are grey.
        int[] tabs = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five};
        for (int i = 0; i < tabs.length; i++) {
            int colour = activity.getColor(i == index ? R.color.colorBlue : R.color.colorGrey);
            assertEquals("tab " + i, colour, ((TextView) activity.findViewById(tabs[i])).getCurrentTextColor());
        }
    }

    @Test
    public void otherSizeTabsFollowTapsAndSwipesAndOpenTheSizePage() {
        // The index extra picks the page shown first, here the third.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherSpecActivity.class).putExtra("index", 2);
        OtherSpecActivity other = Robolectric.buildActivity(OtherSpecActivity.class, intent).setup().get();
        ViewPager pager = other.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertOnlyTabHighlighted(other, 2);

        other.findViewById(R.id.ll_five).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertOnlyTabHighlighted(other, 4);
        // Changing the page directly, as a swipe would, must also move the highlight, so the
        // highlight follows page changes and not just taps.
        pager.setCurrentItem(1);
        assertOnlyTabHighlighted(other, 1);
        assertEquals("证件", text(other, R.id.tv_two));

        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's page 1 is a fragment whose root view is the RecyclerView; the idle above
        // creates that view.
        tap((RecyclerView) ((ViewPagerAdapter) pager.getAdapter()).getItem(1).getView(), 0);
        assertEquals("身份证", startedCard(SizeExplainActivity.class, "cardSize").getName());
    }

    @Test
    public void sizePageShowsItsCardAndOpensTheCamera() {
        Card card = CardDataProvider.getListHomeSpec().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SizeExplainActivity.class).putExtra("cardSize", card);
        SizeExplainActivity size = Robolectric.buildActivity(SizeExplainActivity.class, intent).setup().get();
        assertEquals("一寸", text(size, R.id.tv_size_name));
        assertTrue(text(size, R.id.tv_size_mm).endsWith("25×35mm"));
        assertTrue(text(size, R.id.tv_size_px).endsWith("295×413px"));

        // With camera permission already granted, the tap goes straight to the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        size.findViewById(R.id.tv_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera screen takes the card under card, not cardSize.
        assertEquals("一寸", startedCard(HeadPortraitCameraActivity.class, "card").getName());
    }

    @Test
    public void otherSizePagesKeepTheirListsWhenRecreated() {
        // recreate() destroys and rebuilds the activity. The FragmentManager restores the pages
        // under FragmentPagerAdapter's android:switcher tag format, and the restored page 1 must
        // still list its sizes.
        OtherSpecActivity other = Robolectric.buildActivity(OtherSpecActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = other.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        tap((RecyclerView) page.getView(), 0);
        assertEquals("身份证", startedCard(SizeExplainActivity.class, "cardSize").getName());
    }
}
