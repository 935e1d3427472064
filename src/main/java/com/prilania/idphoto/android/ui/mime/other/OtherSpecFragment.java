/*
 * Shows one page of the other-spec screen as a vertical list of cards chosen by the page index.
 * Tapping a card opens SizeExplainActivity with that card. The index is stored in the fragment
 * arguments. initView reads it back through getData, fills mData, and then builds the adapter over
 * that same list, so the data is loaded before the adapter exists. A click looks up its card in
 * mData by adapter position.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseFragment;
import com.prilania.idphoto.android.base.BaseRecylerAdapter;
import com.prilania.idphoto.android.common.CardDataProvider;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.adapter.CardAdapter;
import com.prilania.idphoto.android.ui.mime.size.SizeExplainActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherSpecFragment extends BaseFragment {


    CardAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    /**
     * The adapter is handed this same list object, and getData appends to it.
     */
    protected List<Card> mData = new ArrayList<>();


    private int index;

    /**
     * The system uses this constructor when it re-creates the fragment. The index then comes from
     * the saved arguments.
     */
    public OtherSpecFragment() {
    }

    public OtherSpecFragment(int index) {
        this.index = index;
        // Kept in the arguments, so a fragment that the system re-creates gets its index back.
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    public static OtherSpecFragment newInstance(int position) {

        return new OtherSpecFragment(position);
    }

    @Override
    public void initView() {
        getData();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);

        adapter = new CardAdapter(mContext, mData, R.layout.list_item_card);
        mRv.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // The whole card is passed under "cardSize". putSerializable accepting it means
                // Card is Serializable.
                bundle.putSerializable("cardSize",mData.get(position));
                skipAct(SizeExplainActivity.class,bundle);
            }
        });
    }


    @Override
    public void bindEvent() {

    }


    private void getData() {
        // The index is read from the arguments rather than the field, so it is also right after
        // re-creation through the empty constructor. requireArguments throws if no arguments were
        // set.
        index = requireArguments().getInt("index");
        // Maps page to list as follows: 0 to one, 1 to three, 2 to two, 3 to five, and any other
        // value to four. addAll appends, so each call adds the cards again.
        if (index == 0) {
            mData.addAll(CardDataProvider.getListOne());
        } else if (index == 1) {
            mData.addAll(CardDataProvider.getListThree());
        } else if (index == 2) {
            mData.addAll(CardDataProvider.getListTwo());
        }else if (index == 3){

            mData.addAll(CardDataProvider.getListFive());
        }else {
            mData.addAll(CardDataProvider.getListFour());
        }

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_otherspec;
    }

    @Override
    public void onClick(View v) {

    }
}
