/*
 * Builds the home page: two three-column grids of Card entries, filled from getListHomeSpec and
 * getListHomeCer, plus a custom-size row and a banner slot. initView fills both lists and adapters
 * and loads a banner and an interstitial ad. bindEvent then attaches the item clicks, so initView
 * must have run first or the adapters are null. A tapped Card is put in a Bundle that opens the
 * size explanation screen, except the one spec card that opens the other-spec screen. onDestroy
 * releases both ads with the same keys initView loaded them under.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;
import com.prilania.idphoto.android.base.BaseRecylerAdapter;
import com.prilania.idphoto.android.common.CardDataProvider;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.adapter.HomeRecyGirdAdapter;
import com.prilania.idphoto.android.ui.mime.custom.CustomSizeActivity;
import com.prilania.idphoto.android.ui.mime.other.OtherSpecActivity;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;
import com.prilania.idphoto.android.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * This per-instance tag is also the key the interstitial ad is fetched and destroyed by, so
     * initView and onDestroy depend on it staying the same.
     */
    private String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.rv_hot_size)
    RecyclerView rvHotSize;//网格列表控件
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;//网格列表控件
    @BindView(R.id.ll_home_custom)
    LinearLayout llCustom;//跳往自定义的布局
    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;

    private HomeRecyGirdAdapter menuAdapter;
    private HomeRecyGirdAdapter hotMenuAdapter;
    /**
     * Each adapter shows its own list, and click positions index back into that same list, so the
     * two must stay in step.
     */
    private List<Card> specMenuList;
    private List<Card> menuList;//证件照

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_home;
    }

    @Override
    public void initView() {
        // With three columns, a list of seven cards lays out as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3); // 第二个参数为列数
        // Fixed size tells the RecyclerView that adapter changes will not alter its own
        // dimensions, so it can skip relayout for them.
        rvHotSize.setHasFixedSize(true);
        rvHotSize.setLayoutManager(layoutManager);
        rvHotSize.setNestedScrollingEnabled(false);
        rvHotSize.addItemDecoration(new ItemDecorationPading(2));
        specMenuList = new ArrayList<>();
        // The cards are copied into a new ArrayList, so the adapter holds its own list rather than
        // the one the provider returned.
        specMenuList.addAll(CardDataProvider.getListHomeSpec());
        menuAdapter = new HomeRecyGirdAdapter(mContext, specMenuList, R.layout.list_item_homemenu);
        rvHotSize.setAdapter(menuAdapter);


        rvHot.setHasFixedSize(true);
        GridLayoutManager layoutManagerHot = new GridLayoutManager(getActivity(), 3); // 第二个参数为列数
        rvHot.setLayoutManager(layoutManagerHot);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.addItemDecoration(new ItemDecorationPading(2));
        menuList = new ArrayList<>();
        menuList.addAll(CardDataProvider.getListHomeCer());
        hotMenuAdapter = new HomeRecyGirdAdapter(mContext, menuList, R.layout.list_item_homemenu);
        rvHot.setAdapter(hotMenuAdapter);

        // The banner goes into layoutAd under the name "HomeFragmentBanner", which onDestroy
        // passes to destroyBanner.
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "HomeFragmentBanner", layoutAd);
        // The interstitial key is looked up by TAG and then used to load the ad.
        String interstitalAdKey = AdShowUtils.getInstance().getInterstitialAdKey(TAG);
        AdShowUtils.getInstance().loadInterstitialAD(getActivity(), interstitalAdKey);

    }

    @Override
    public void bindEvent() {
        llCustom.setOnClickListener(this);
        menuAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes specMenuList, the list the adapter was built with; the card with
                // id 10086 leads to OtherSpecActivity instead of the size page.
                if (specMenuList.get(position).getId() == 10086) {
                    // 点击了其他 规格
                    skipAct(OtherSpecActivity.class);
                } else {
                    startSize(specMenuList.get(position));
                }
            }

        });
        // Every tap in the second grid opens the size screen, because this grid has no special
        // card id.
        hotMenuAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startSize(menuList.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_custom://自定义照片尺寸
                skipAct(CustomSizeActivity.class);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ads are released after super.onDestroy, using the same TAG and banner name they
        // were loaded with.
        AdShowUtils.getInstance().destoryInterstitalAd(TAG);
        AdShowUtils.getInstance().destroyBanner("HomeFragmentBanner");
    }
    /**
     * Both grids use this method. SizeExplainActivity receives the card under the key "cardSize",
     * not the "card" key MainActivity uses for the camera screen.
     */
    private void startSize(Card card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardSize", card);
        skipAct(SizeExplainActivity.class, bundle);
    }

}
