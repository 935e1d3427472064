package com.prilania.idphoto.android.entitys.result;

import java.io.Serializable;

public class PKDataBean implements Serializable {

    /**
     * The URL of the photo the server made.
     */
    private String idPhotoImage;

    public String getIdPhotoImage() {
        return idPhotoImage;
    }
}
