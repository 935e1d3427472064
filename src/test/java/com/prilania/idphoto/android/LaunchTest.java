/*
 * Follows the launcher through three starts: a first start, where a consent dialog leads to a
 * permission request and then to MainActivity; a start where permissions are refused; and a later
 * start with consent already stored. It then checks MainActivity's two bottom tabs. Dialog buttons
 * are found by their text with Screens.find, and started activities are read with
 * Screens.nextStarted.
 */
package com.prilania.idphoto.android;

import static com.prilania.idphoto.android.Screens.find;
import static com.prilania.idphoto.android.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prilania.idphoto.android.ui.mime.LauncherActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.viterbibi.module_common.activity.UserPrivacyOrAgreementActivity;
import com.viterbibi.module_common.dialog.PermissionsDialog;
import com.viterbibi.module_common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAsksConsentThenPermissionsThenOpensMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("一寸个人证件照", ((TextView) launcher.findViewById(R.id.tv_launcher_title)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no stored consent, the launcher opens a PermissionsDialog at once.
        assertTrue(dialog instanceof PermissionsDialog);

        // Each row holds the link text in the dialog, the type extra the link must send, and the
        // heading the opened page's text starts with.
        String[][] links = {{"《隐私政策》", "privacy", "隐私政策"}, {"《用户协议》", "agreement", "用户协议"}};
        for (String[] link : links) {
            find(dialog.getWindow().getDecorView(), TextView.class, link[0]).performClick();
            Intent intent = nextStarted();
            assertEquals(link[1], intent.getStringExtra("type"));
            UserPrivacyOrAgreementActivity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
            String text = find(page.getWindow().getDecorView(), TextView.class, null).getText().toString();
            // The page text must also name the developer and the app.
            assertTrue(text, text.startsWith(link[2]) && text.contains("示例开发者") && text.contains("一寸个人证件照"));
        }

        find(dialog.getWindow().getDecorView(), TextView.class, "同意").performClick();
        // Agreeing asks for permissions with request code 1, the same code
        // PermissionUtil.getAllPermissions passes.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Consent is stored as soon as the user agrees, before any permission answer.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every permission reads as
        // granted.
        launcher.onRequestPermissionsResult(1, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Moving the looper clock ahead by one second runs work delayed up to that long, which is
        // when MainActivity is started here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void deniedPermissionsStillOpenMainWithAToast() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "同意").performClick();
        String[] permissions = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        // -1 is PERMISSION_DENIED; the three entries match the three permissions PermissionUtil
        // asks for on a fresh start.
        launcher.onRequestPermissionsResult(1, permissions, new int[]{-1, -1, -1});
        // A refusal only adds a toast; the launch still goes on to MainActivity.
        assertEquals("请手动授权.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Storing consent first makes this start behave like any later launch.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // No dialog of any kind appears.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void mainTabsSwitchPagesAndColours() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        TextView home = main.findViewById(R.id.tv_home);
        TextView my = main.findViewById(R.id.tv_my);
        int blue = main.getColor(R.color.colorBlue);
        int grey = main.getColor(R.color.colorGrey);

        // Tapping a tab's container moves the ViewPager to that page, turns that tab's label blue
        // and turns the other grey.
        main.findViewById(R.id.ll_my).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(blue, my.getCurrentTextColor());
        assertEquals(grey, home.getCurrentTextColor());

        main.findViewById(R.id.ll_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(blue, home.getCurrentTextColor());
        assertEquals(grey, my.getCurrentTextColor());
    }
}
