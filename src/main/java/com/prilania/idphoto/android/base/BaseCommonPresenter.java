package com.prilania.idphoto.android.base;

import com.google.gson.Gson;
import com.prilania.idphoto.android.api.ApiWrapper;
import com.prilania.idphoto.android.api.SimpleMyCallBack;
import com.prilania.idphoto.android.utils.ToastUtils;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BaseCommonPresenter<V> {

    protected V view;
    protected ApiWrapper mApiWrapper = ApiWrapper.getInstance();
    protected Gson mGson = new Gson();
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /**
     * Hands each result to the callback; an error or the end of the request hides the view's
     * loading dialog, and an error is also shown as a toast.
     */
    protected Subscriber<Object> newMySubscriber(SimpleMyCallBack callBack) {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.showShort("网络异常,请稍后重试");
            }

            @Override
            public void onNext(Object data) {
                callBack.onNext(data);
            }
        };
    }

    private void hideLoading() {
        if (view instanceof WrapperBaseActivity) {
            ((WrapperBaseActivity<?>) view).hideLoadingDialog();
        }
    }
}
