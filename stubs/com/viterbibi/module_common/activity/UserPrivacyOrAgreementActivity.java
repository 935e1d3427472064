/*
 * Stand-in for the maker's common module (no registry serves it): shows the privacy policy or
 * the user agreement ("type"), naming the app and the company it is given.
 */
package com.viterbibi.module_common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        if (PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"))) {
            text.setText("隐私政策\n\n" + app + "由" + company + "提供。拍摄证件照时使用相机，保存照片时使用存储；"
                    + "您的照片只发送给证件照服务用于制作，不作他用。");
        } else {
            text.setText("用户协议\n\n欢迎使用" + app + "。本应用由" + company + "提供，"
                    + "您同意本协议后即可使用证件照的拍摄、制作和保存服务。");
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
