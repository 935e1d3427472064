/*
 * Hosts a two-page ViewPager with HomeFragment as page 0 and MyFragment as page 1, a bottom bar of
 * two tabs, and an add button. Tab taps move the pager. Every page change, whether from a tap or a
 * swipe, comes back through onPageSelected to showFra, which recolors the tab labels and swaps
 * their top icons. The add button first asks for storage and camera permissions, and only if they
 * are granted does it open the camera screen with the first home spec card.
 * MainActivity_ViewBinding fills the @BindView fields.
 */
package com.prilania.idphoto.android.ui.mime.home;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseActivity;
import com.prilania.idphoto.android.common.CardDataProvider;
import com.prilania.idphoto.android.ui.adapter.ViewPagerAdapter;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.ui.mime.home.fragment.HomeFragment;
import com.prilania.idphoto.android.ui.mime.home.fragment.MyFragment;
import com.prilania.idphoto.android.utils.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.iv_add)
    ImageView ivAdd;


    private HomeFragment homeFragment;
    private MyFragment mineFragment;

    /**
     * The order of this list sets the page indexes: home is 0 and my is 1, the same numbers used
     * in onClick and showFra.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        mineFragment = MyFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(mineFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // The listener is registered after setCurrentItem(0), so that first selection never
        // reaches showFra, and at start the tabs look however their views already look.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void bindEvent() {
        // The activity itself is the listener for all three views, and onClick tells them apart by
        // id.
        llHome.setOnClickListener(this);
        llMy.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_my:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_add:
                // If the permissions are denied, the flow ends silently. If they are granted, the
                // first card of getListHomeSpec is sent under the key "card", so that list must
                // hold at least one card or get(0) throws.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {

                    @Override
                    public void requestResult(boolean isPermissionGranted) {
                        if (!isPermissionGranted) return;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("card", CardDataProvider.getListHomeSpec().get(0));
                        skipAct(HeadPortraitCameraActivity.class,bundle);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This fires for swipes as well as tab taps, so the tab look follows the pager either way.
        showFra(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only positions 0 and 1 change anything. Each case makes one tab blue with its selected icon
     * and the other grey with its plain icon.
     */
    private void showFra(int position) {
        switch (position) {
            case 0:
                tvHome.setTextColor(getResources().getColor(R.color.colorBlue));
                Drawable drawable_home_select = mContext.getResources().getDrawable(R.mipmap.icon_home_house_select);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // is sized to its minimum width and height first.
                drawable_home_select.setBounds(0, 0, drawable_home_select.getMinimumWidth(), drawable_home_select.getMinimumHeight());
                tvHome.setCompoundDrawables(null, drawable_home_select, null, null);

                tvMy.setTextColor(getResources().getColor(R.color.colorGrey));
                Drawable drawable_my = mContext.getResources().getDrawable(R.mipmap.icon_home_my);
                drawable_my.setBounds(0, 0, drawable_my.getMinimumWidth(), drawable_my.getMinimumHeight());
                tvMy.setCompoundDrawables(null, drawable_my, null, null);

                break;
            case 1:
                tvHome.setTextColor(getResources().getColor(R.color.colorGrey));
                Drawable drawable_home = mContext.getResources().getDrawable(R.mipmap.icon_home_house);
                drawable_home.setBounds(0, 0, drawable_home.getMinimumWidth(), drawable_home.getMinimumHeight());
                tvHome.setCompoundDrawables(null, drawable_home, null, null);

                tvMy.setTextColor(getResources().getColor(R.color.colorBlue));
                Drawable drawable_my_select = mContext.getResources().getDrawable(R.mipmap.icon_home_my_select);
                drawable_my_select.setBounds(0, 0, drawable_my_select.getMinimumWidth(), drawable_my_select.getMinimumHeight());
                tvMy.setCompoundDrawables(null, drawable_my_select, null, null);

                break;
        }
    }

}
