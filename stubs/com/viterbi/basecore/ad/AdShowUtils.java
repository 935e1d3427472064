/*
 * Stand-in for the ad SDK, which is not rebuilt: it shows no ads. The splash listener is handed on
 * at once, a reward video reports a load error (so the flows that wait on it go on), and banners
 * and interstitials show nothing.
 */
package com.viterbi.basecore.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdShowUtils {

    public interface SplashAdListener {
        void jumpToMainScene();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdLoadError();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    private static final AdShowUtils INSTANCE = new AdShowUtils();

    public static AdShowUtils getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.jumpToMainScene();
    }

    public void loadBannerAd(Activity activity, String key, ViewGroup container) {
    }

    public void destroyBanner(String key) {
    }

    public String getInterstitialAdKey(String tag) {
        return tag;
    }

    public void loadInterstitialAD(Activity activity, String key) {
    }

    public void destoryInterstitalAd(String key) {
    }

    public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        listener.onAdLoadError();
    }
}
