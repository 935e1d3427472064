/*
 * Receives each result that BaseCommonPresenter's subscriber passes on from a request.
 */
package com.prilania.idphoto.android.api;

public interface SimpleMyCallBack {
    void onNext(Object data);
}
