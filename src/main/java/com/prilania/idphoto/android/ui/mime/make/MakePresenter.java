/*
 * Sends an IdPhotoParameter to the card background URL and passes the decoded result's data to the
 * view's getCardBgSuccess. A code of 0 counts as success, any other code shows the server's
 * message, and a null parse shows a fixed toast. The subscription is added to
 * mCompositeSubscription, which the base presenter holds.
 */
package com.prilania.idphoto.android.ui.mime.make;

import com.prilania.idphoto.android.api.SimpleMyCallBack;
import com.prilania.idphoto.android.api.VTBUrl;
import com.prilania.idphoto.android.base.BaseCommonPresenter;
import com.prilania.idphoto.android.entitys.request.IdPhotoParameter;
import com.prilania.idphoto.android.entitys.result.IdPhotoResult;
import com.prilania.idphoto.android.utils.ToastUtils;

import rx.Subscription;

public class MakePresenter extends BaseCommonPresenter<MakeContract.View> implements MakeContract.Presenter {

    public MakePresenter(MakeContract.View view) {
        super(view);
    }


    @Override
    public void getCardBg(IdPhotoParameter parameter) {
        view.showLoadingDialog();
        Subscription subscription = mApiWrapper.commonRequest_base(VTBUrl.getCardBgUrl(), parameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack() {
                    @Override
                    public void onNext(Object data) {
                        // The response arrives as a plain Object, so it is serialized back to JSON
                        // and parsed as the typed IdPhotoResult.
                        String json = mGson.toJson(data);
                        IdPhotoResult result = mGson.fromJson(json, IdPhotoResult.class);
                        if (result != null) {
                            // Only code 0 reaches the view; every other code just shows the
                            // server's message.
                            if (result.getCode() == 0) {//结果
                                view.getCardBgSuccess(result.getData());
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        } else {
                            ToastUtils.showShort("图片处理异常,请重试");
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);

    }
}
