/*
 * A serializable photo size, so it can travel between screens as an Intent extra; the pixel size
 * is stored next to the millimetre size.
 */
package com.prilania.idphoto.android.entitys;

import java.io.Serializable;

/**
 * One photo size: w and h in mm, wPx and hPx in pixels.
 */
public class Card implements Serializable {

    private int id;
    private String name;
    /**
     * Millimetres; 0 for the card that leads to the other sizes.
     */
    private int w;
    private int h;
    /**
     * Pixels at 300 dpi, as CardDataProvider sets them: 25 mm gives round(25 × 300 / 25.4) =
     * round(295.3) = 295.
     */
    private int wPx;
    private int hPx;
    /**
     * Drawable id shown in the home grid.
     */
    private int resIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getwPx() {
        return wPx;
    }

    public void setwPx(int wPx) {
        this.wPx = wPx;
    }

    public int gethPx() {
        return hPx;
    }

    public void sethPx(int hPx) {
        this.hPx = hPx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }
}
