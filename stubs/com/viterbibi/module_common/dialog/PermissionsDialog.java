/*
 * Stand-in for the maker's common module (no registry serves it): the first-launch dialog that
 * asks the user to agree to the privacy policy and the user agreement.
 */
package com.viterbibi.module_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 16);
        TextView message = new TextView(context);
        message.setText("欢迎使用！请阅读《隐私政策》和《用户协议》。我们会申请相机和存储权限，用于拍摄、制作和保存证件照。");
        root.addView(message);
        addButton(root, "《隐私政策》", callback::onYinsi);
        addButton(root, "《用户协议》", callback::onXieyi);
        addButton(root, "同意", () -> {
            dismiss();
            callback.onYes();
        });
        addButton(root, "不同意", () -> {
            dismiss();
            callback.onNo();
        });
        setContentView(root);
    }

    private static void addButton(LinearLayout root, String text, Runnable action) {
        TextView button = new TextView(root.getContext());
        button.setText(text);
        button.setTextColor(0xFF438EDB);
        button.setPadding(0, 12, 0, 12);
        button.setOnClickListener(v -> action.run());
        root.addView(button);
    }
}
