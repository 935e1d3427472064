/*
 * An immutable colour that can travel as an Intent extra; getDefault builds a new instance holding
 * #438EDB on each call.
 */
package com.prilania.idphoto.android.entitys;

import java.io.Serializable;

/**
 * A background colour as "#RRGGBB".
 */
public class ColorEntity implements Serializable {

    private final String color;

    public ColorEntity(String color) {
        this.color = color;
    }

    public static ColorEntity getDefault() {
        return new ColorEntity("#438EDB");
    }

    public String getColor() {
        return color;
    }
}
