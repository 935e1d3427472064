package com.prilania.idphoto.android.common;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.entitys.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Standard ID-photo sizes in mm, with their pixels at 300 dpi.
 */
public class CardDataProvider {

    private static Card card(int id, String name, int w, int h) {
        Card card = new Card();
        card.setId(id);
        card.setName(name);
        card.setW(w);
        card.setH(h);
        card.setwPx(Math.round(w * 300 / 25.4f));
        card.sethPx(Math.round(h * 300 / 25.4f));
        card.setResIcon(R.mipmap.aa_paishe_guige);
        return card;
    }

    private static List<Card> list(Card... cards) {
        return new ArrayList<>(Arrays.asList(cards));
    }

    /**
     * The common sizes; the first is the one the main screen's add button photographs, and the
     * card with id 10086 leads to the other sizes.
     */
    public static List<Card> getListHomeSpec() {
        return list(card(1, "一寸", 25, 35), card(2, "小一寸", 22, 32), card(3, "大一寸", 33, 48),
                card(4, "二寸", 35, 49), card(5, "小二寸", 35, 45), card(10086, "其他规格", 0, 0));
    }

    /**
     * Popular certificates.
     */
    public static List<Card> getListHomeCer() {
        return list(card(11, "身份证", 26, 32), card(12, "护照", 33, 48), card(13, "驾驶证", 22, 32),
                card(14, "社保卡", 26, 32), card(15, "教师资格证", 25, 35), card(16, "英语四六级", 33, 48));
    }

    /**
     * 常用: the common sizes.
     */
    public static List<Card> getListOne() {
        return list(card(21, "一寸", 25, 35), card(22, "小一寸", 22, 32), card(23, "大一寸", 33, 48),
                card(24, "二寸", 35, 49), card(25, "小二寸", 35, 45));
    }

    /**
     * 考试: exams.
     */
    public static List<Card> getListTwo() {
        return list(card(31, "国家公务员考试", 25, 35), card(32, "英语四六级考试", 33, 48),
                card(33, "研究生考试", 33, 48), card(34, "普通话水平测试", 33, 48));
    }

    /**
     * 证件: identity documents.
     */
    public static List<Card> getListThree() {
        return list(card(41, "身份证", 26, 32), card(42, "社保卡", 26, 32), card(43, "驾驶证", 22, 32),
                card(44, "护照", 33, 48));
    }

    /**
     * 签证: visas.
     */
    public static List<Card> getListFour() {
        return list(card(51, "美国签证", 51, 51), card(52, "日本签证", 45, 45), card(53, "韩国签证", 35, 45),
                card(54, "泰国签证", 35, 45));
    }

    /**
     * 职业资格: professional qualifications.
     */
    public static List<Card> getListFive() {
        return list(card(61, "教师资格证", 25, 35), card(62, "执业药师", 25, 35), card(63, "导游证", 33, 48),
                card(64, "会计资格证", 25, 35));
    }
}
