package com.prilania.idphoto.android.entitys;

/**
 * A photo filter offered by MakeBottom; the edit screen offers none yet.
 */
public class MyFilter {
}
