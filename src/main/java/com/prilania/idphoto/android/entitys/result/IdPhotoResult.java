package com.prilania.idphoto.android.entitys.result;

/**
 * The server's answer: code 0 with data, or another code with msg.
 */
public class IdPhotoResult {

    private int code;
    private String msg;
    private PKDataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PKDataBean getData() {
        return data;
    }
}
