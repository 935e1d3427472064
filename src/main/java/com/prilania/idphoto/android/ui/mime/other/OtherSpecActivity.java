/*
 * Shows five pages of other specs in a ViewPager, with a row of five tabs under it whose highlight
 * follows the current page. initView builds the five fragments, reads the starting page from the
 * "index" intent extra (0 when absent), installs the adapter and the page listener, then moves to
 * that page. bindEvent routes the tab rows to onClick. Both tab taps and page changes end in
 * showBottom, which greys every tab through hideBottom and then highlights one. The tab views are
 * filled by the binding class, so they must be bound before these methods touch them.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherSpecActivity extends WrapperBaseActivity {

    /**
     * Filled once by tabData. Position i holds the fragment created with index i, and the adapter
     * shows the pages in this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager mVp;

    /**
     * The starting page taken from the intent. It is not updated as the user moves between pages.
     */
    private int curIndex;

    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;


    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_three)
    TextView tvThree;


    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.tv_four)
    TextView tvFour;

    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.tv_five)
    TextView tvFive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherspec);
    }

    @Override
    public void initView() {
        initToolBar("其他规格");

        // The fragments must exist before the adapter is built from mFragments.
        tabData();
        curIndex = getIntent().getIntExtra("index",0);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(adapter);

        // Every page change, whether from a swipe or a tab tap, goes through showBottom here.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added before this call, so moving to a page other than the current one
        // fires onPageSelected and highlights that page's tab.
        mVp.setCurrentItem(curIndex);


    }

    @Override
    public void bindEvent() {

        // Each row's clicks reach this activity's onClick, so the activity itself serves as the
        // View.OnClickListener.
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llFive.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    /**
     * Tab row N selects page N. showBottom may run twice when the page changes, which does no harm
     * because it resets every tab first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_one:
                showBottom(0);
                mVp.setCurrentItem(0);
                break;

                case R.id.ll_two:
                    showBottom(1);
                    mVp.setCurrentItem(1);
                break;

                    case R.id.ll_three:
                        showBottom(2);
                        mVp.setCurrentItem(2);
                break;

                        case R.id.ll_four:
                            showBottom(3);
                            mVp.setCurrentItem(3);
                break;

                            case R.id.ll_five:
                                showBottom(4);
                                mVp.setCurrentItem(4);
                break;
        }
    }

    private void showBottom(int position) {

        // Resetting all five first leaves only the chosen tab highlighted. A position outside 0..4
        // leaves every tab grey.
        hideBottom();
        switch (position){
            case 0:
                // The selected look is the second background drawable with blue text. hideBottom
                // applies the first drawable with grey text.
                llOne.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_two));
                tvOne.setTextColor(getResources().getColor(R.color.colorBlue));

                break;

                case 1:
                    llTwo.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_two));
                    tvTwo.setTextColor(getResources().getColor(R.color.colorBlue));
                break;

                    case 2:
                        llThree.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_two));
                        tvThree.setTextColor(getResources().getColor(R.color.colorBlue));
                break;

                        case 3:
                            llFour.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_two));
                            tvFour.setTextColor(getResources().getColor(R.color.colorBlue));
                break;

                            case 4:
                                llFive.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_two));
                                tvFive.setTextColor(getResources().getColor(R.color.colorBlue));
                break;
        }

    }

    private void hideBottom() {
        // Applies the unselected look to every tab before showBottom picks one.
        tvOne.setTextColor(getResources().getColor(R.color.colorGrey));
        tvTwo.setTextColor(getResources().getColor(R.color.colorGrey));
        tvThree.setTextColor(getResources().getColor(R.color.colorGrey));
        tvFour.setTextColor(getResources().getColor(R.color.colorGrey));
        tvFive.setTextColor(getResources().getColor(R.color.colorGrey));


        llOne.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_one));
        llTwo.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_one));
        llThree.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_one));
        llFour.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_one));
        llFive.setBackground(getResources().getDrawable(R.mipmap.background_other_bottom_one));
    }


    private void tabData() {

        // Each fragment receives its page position as its index, and OtherSpecFragment uses that
        // index to choose its card list.
        mFragments.add(OtherSpecFragment.newInstance(0));
        mFragments.add(OtherSpecFragment.newInstance(1));
        mFragments.add(OtherSpecFragment.newInstance(2));
        mFragments.add(OtherSpecFragment.newInstance(3));
        mFragments.add(OtherSpecFragment.newInstance(4));

    }
}
