/*
 * Splash screen that gates startup on a stored privacy-consent flag. On first run it shows a
 * consent dialog: accepting initializes third-party SDKs, checks permissions and stores consent,
 * while declining exits the process. Once consent already exists or permissions resolve, start
 * waits one second and loads a splash ad into layoutAd. The ad's callback then opens MainActivity
 * and finishes this screen.
 */
package com.prilania.idphoto.android.ui.mime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbibi.module_common.activity.UserPrivacyOrAgreementActivity;
import com.viterbibi.module_common.dialog.PermissionsDialog;
import com.viterbibi.module_common.utils.SharedPreferencesUtil;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.App;
import com.prilania.idphoto.android.base.BaseActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.utils.PermissionUtil;
import com.prilania.idphoto.android.utils.ToastUtils;

public class LauncherActivity extends BaseActivity {


    /**
     * Filled by LauncherActivity_ViewBinding, which throws if this id is missing from the inflated
     * layout.
     */
    @BindView(R.id.tv_launcher_title)
    TextView tv_launcher_title;

    /**
     * Container the splash ad draws into; it is emptied before this activity finishes.
     */
    private FrameLayout layoutAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Must follow setContentView so the ad container exists in the inflated layout.
        layoutAd = findViewById(R.id.layout_ad);
        tv_launcher_title.setText("一寸个人证件照");
        permissionsCheck();
    }

    private void permissionsCheck() {
        // The consent flag comes from shared preferences; false routes to the dialog, while true
        // goes straight to the delayed start without re-checking permissions.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            toNext();
        }
    }

    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // SDKs are initialized only after the user agrees; consent is then saved so later
                // launches skip the dialog.
                App.getInstance().initThirdSdk();
                checkPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining ends the whole process with status 0 rather than just closing this
                // activity.
                System.exit(0);
            }

            @Override
            public void onYinsi() {
                // Both links open the same activity with the dialog left showing; only the "type"
                // extra differs, privacy here and agreement below.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例开发者");
                intent.putExtra("replayAppName", "一寸个人证件照");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例开发者");
                intent.putExtra("replayAppName", "一寸个人证件照");
                startActivity(intent);
            }
        }).show();
    }

    /**
     * 检查并获取权限
     */
    private void checkPermissions() {
        // When getAllPermissions returns false nothing starts here, and startup continues from
        // onRequestPermissionsResult.
        if (PermissionUtil.getAllPermissions(this)) {
            start();
        }
    }

    private void toNext() {
        start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; start runs whether or not permissions were granted, and
        // a denial only adds a toast asking the user to grant them manually.
        if (requestCode == 1) {
            if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                start();
            } else {
                ToastUtils.showShort("请手动授权.");
                start();
            }
        }
    }

    private void start() {
        // A Handler built without a Looper binds to the calling thread's looper, so toMain runs on
        // the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //从闪屏页跳转到首页
                try {
                    toMain();
                } catch (Exception e) {
                    // An exception from ad loading is printed and swallowed, which leaves the
                    // splash screen showing.
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    public void toMain() {
        AdShowUtils.getInstance().loadSplashAd(this, layoutAd, new AdShowUtils.SplashAdListener() {
            @Override
            public void jumpToMainScene() {
                toMainAfterAD();
            }
        });
    }

    private void toMainAfterAD() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if(layoutAd != null){
            layoutAd.removeAllViews();
        }
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * Empty hooks required by BaseActivity; this screen does its setup in onCreate.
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
