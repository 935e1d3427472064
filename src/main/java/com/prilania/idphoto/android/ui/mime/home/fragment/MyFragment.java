/*
 * Builds the profile page: four clickable rows and a banner slot, with the fragment itself as
 * click listener and onClick picking a screen by view id. The privacy row opens the agreement
 * screen, passing its type and two display names as Intent extras. The feedback and about rows
 * open their screens through skipAct, and the VIP row does nothing. The banner is loaded under
 * "MyFragmentBanner" in initView and destroyed under the same name in onDestroy.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.viterbibi.module_common.activity.AboutActivity;
import com.viterbibi.module_common.activity.FeedbackActivity;
import com.viterbibi.module_common.activity.UserPrivacyOrAgreementActivity;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;

public class MyFragment extends BaseFragment {

    private String TAG = MyFragment.class.getSimpleName();

    @BindView(R.id.ll_my_privacy)
    LinearLayout llPrivacy;//隐私政策
    @BindView(R.id.ll_my_opinion)
    LinearLayout llOpinion;//意见反馈
    @BindView(R.id.ll_my_aboutus)
    LinearLayout llAboutUs;//关于我们
    @BindView(R.id.ll_my_vip)
    LinearLayout llVip;//VIP

    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_my;
    }

    @Override
    public void initView() {
        AdShowUtils.getInstance().loadBannerAd(getActivity(),"MyFragmentBanner",layoutAd);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the same name initView used, so the banner loaded there is the one released
        // here.
        AdShowUtils.getInstance().destroyBanner("MyFragmentBanner");
    }
    @Override
    public void bindEvent() {
        //隐私协议
        llPrivacy.setOnClickListener(this);
        //意见反馈
        llOpinion.setOnClickListener(this);
        //关于我们
        llAboutUs.setOnClickListener(this);
        //VIP
        llVip.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_privacy://隐私协议
                Intent intentPrivacy = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                // The type extra is the enum constant's name as a string, so the receiving screen
                // gets text rather than the enum value.
                intentPrivacy.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intentPrivacy.putExtra("replayCompanyName", "示例公司");
                intentPrivacy.putExtra("replayAppName", "一寸个人证件照");
                startActivity(intentPrivacy);

                break;
            case R.id.ll_my_opinion://意见反馈
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_my_aboutus://关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_my_vip://VIP

                break;

        }
    }


}
