package com.prilania.idphoto.android.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiWrapper {

    interface ApiService {
        @POST
        Observable<Object> commonRequest_base(@Url String url, @Body Object body);
    }

    private static ApiWrapper instance;

    private final ApiService service;

    private ApiWrapper() {
        // Every call names its full URL, so the base URL is never used.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiWrapper getInstance() {
        if (instance == null) {
            instance = new ApiWrapper();
        }
        return instance;
    }

    /**
     * Posts body as JSON to url on an io thread; the answer arrives on the main thread.
     */
    public Observable<Object> commonRequest_base(String url, Object body) {
        return service.commonRequest_base(url, body).observeOn(AndroidSchedulers.mainThread());
    }
}
