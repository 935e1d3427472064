/*
 * Has only setters because Gson reads the fields directly, so the fields reach the JSON under
 * these exact names.
 */
package com.prilania.idphoto.android.entitys.request;

/**
 * The JSON body sent to the ID-photo server; base64 is the photo itself.
 */
public class IdPhotoParameter {

    /**
     * An int left unset is sent as 0, while an unset String stays null and a default Gson leaves
     * it out of the JSON.
     */
    private String bgColor;
    private int dpi;
    private int mmHeight;
    private int mmWidth;
    private int printMmHeight;
    private int printMmWidth;
    private String printBgColor;
    private String dress;
    private String base64;

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setMmHeight(int mmHeight) {
        this.mmHeight = mmHeight;
    }

    public void setMmWidth(int mmWidth) {
        this.mmWidth = mmWidth;
    }

    public void setPrintMmHeight(int printMmHeight) {
        this.printMmHeight = printMmHeight;
    }

    public void setPrintMmWidth(int printMmWidth) {
        this.printMmWidth = printMmWidth;
    }

    public void setPrintBgColor(String printBgColor) {
        this.printBgColor = printBgColor;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
