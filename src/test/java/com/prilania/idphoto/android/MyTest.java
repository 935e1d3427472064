/*
 * Robolectric tests that open the main screen, switch to the My tab, then click rows there and
 * check which screen each one starts and what that screen shows. openMyPage runs before every
 * test, so each test starts from a fresh MainActivity with the My tab already showing. openRow
 * takes the next intent the application recorded through Screens.nextStarted, checks its target
 * class, and builds that activity from the same intent, so any extras the row put in reach the
 * screen.
 */
package com.prilania.idphoto.android;

import static com.prilania.idphoto.android.Screens.find;
import static com.prilania.idphoto.android.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.viterbibi.module_common.activity.AboutActivity;
import com.viterbibi.module_common.activity.FeedbackActivity;
import com.viterbibi.module_common.activity.UserPrivacyOrAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rows of the My page. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    private MainActivity main;

    @Before
    public void openMyPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        // Runs the work the tab click posted to the main looper, so the rows exist before a test
        // clicks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T openRow(int row, Class<T> screen) {
        main.findViewById(row).performClick();
        // If the click started no activity this is null, and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the row's own intent, so extras such as the policy type and names are read by
        // the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity) {
        // With null text, find returns the first TextView in depth-first order, which on these
        // screens is the whole shown text.
        return find(activity.getWindow().getDecorView(), TextView.class, null).getText().toString();
    }

    @Test
    public void privacyRowOpensThePolicyWithTheAppsNames() {
        String policy = text(openRow(R.id.ll_my_privacy, UserPrivacyOrAgreementActivity.class));
        // The policy text is the failure message, so a mismatch shows what the screen actually
        // displayed.
        assertTrue(policy, policy.startsWith("隐私政策") && policy.contains("示例公司") && policy.contains("一寸个人证件照"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndThanksForANote() {
        FeedbackActivity feedback = openRow(R.id.ll_my_opinion, FeedbackActivity.class);
        Button submit = find(feedback.getWindow().getDecorView(), Button.class, "提交");
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Blank input only toasts; the form must stay open.
        assertFalse(feedback.isFinishing());

        // find returns the first EditText, the form's only input.
        find(feedback.getWindow().getDecorView(), EditText.class, null).setText("希望多些背景色");
        submit.performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutRowShowsTheAppNameAndVersion() {
        // Expects the app label and versionName joined by a newline and the version prefix.
        assertEquals("一寸个人证件照\n版本 1.0", text(openRow(R.id.ll_my_aboutus, AboutActivity.class)));
    }
}
