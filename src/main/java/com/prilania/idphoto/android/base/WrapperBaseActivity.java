package com.prilania.idphoto.android.base;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

/**
 * A BaseActivity whose layout includes layout_title_bar, with a presenter and a loading dialog.
 */
public abstract class WrapperBaseActivity<P> extends BaseActivity {

    protected P presenter;

    TextView tvTitle;
    TextView tvTitleRight;

    private ProgressDialog loadingDialog;

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenters share ApiWrapper.getInstance(), so there is nothing to set up here.
     */
    protected void initApi() {
    }

    protected void initToolBar(String title) {
        tvTitle.setText(title);
    }

    protected void showRightTitle(String title) {
        tvTitleRight.setText(title);
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    protected TextView getRightTitle() {
        return tvTitleRight;
    }

    /**
     * Clicks on the right title reach onClick with the id tv_title_right.
     */
    protected void setRightTitleOnClickListener() {
        tvTitleRight.setOnClickListener(this);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
