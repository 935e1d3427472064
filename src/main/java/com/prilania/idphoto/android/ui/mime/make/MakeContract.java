/*
 * Declares the make screen and its presenter: getCardBg takes an IdPhotoParameter, and
 * getCardBgSuccess hands the view a PKDataBean.
 */
package com.prilania.idphoto.android.ui.mime.make;

import com.prilania.idphoto.android.entitys.request.IdPhotoParameter;
import com.prilania.idphoto.android.entitys.result.PKDataBean;

public interface MakeContract {

    interface View {
        void getCardBgSuccess(PKDataBean data);

        void hideLoading();

        void showLoadingDialog();
    }

    interface Presenter {
        void getCardBg(IdPhotoParameter parameter);
    }
}
