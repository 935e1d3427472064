/*
 * Binds Card items into grid cells whose layout must hold an iv_icon image and a tv_name text,
 * which are looked up on every bind.
 */
package com.prilania.idphoto.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecylerAdapter;
import com.prilania.idphoto.android.entitys.Card;

import java.util.List;

/**
 * A grid cell: the card's icon and name.
 */
public class HomeRecyGirdAdapter extends BaseRecylerAdapter<Card> {

    public HomeRecyGirdAdapter(Context context, List<Card> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Every card built by CardDataProvider carries the same icon, so the cells differ only in
     * their names.
     */
    @Override
    protected void convert(View itemView, Card item) {
        ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(item.getResIcon());
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
    }
}
