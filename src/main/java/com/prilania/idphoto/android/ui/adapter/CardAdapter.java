/*
 * Binds Card items into rows whose layout must hold the tv_name, tv_mm and tv_px text views, which
 * are looked up on every bind.
 */
package com.prilania.idphoto.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.BaseRecylerAdapter;
import com.prilania.idphoto.android.entitys.Card;

import java.util.List;

/**
 * A list row: the card's name, its size in mm and in px.
 */
public class CardAdapter extends BaseRecylerAdapter<Card> {

    public CardAdapter(Context context, List<Card> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * For the one-inch card the row reads 25×35mm and 295×413px; the × is the multiplication sign,
     * not the letter x.
     */
    @Override
    protected void convert(View itemView, Card item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tv_mm)).setText(item.getW() + "×" + item.getH() + "mm");
        ((TextView) itemView.findViewById(R.id.tv_px)).setText(item.getwPx() + "×" + item.gethPx() + "px");
    }
}
