/*
 * Takes a photo path and a Card from the launching intent, sends the picture to the server through
 * MakePresenter and shows the returned image. The user can then re-request it with another
 * background colour or hzType, change two beauty levels, and save it with stickers drawn in. Each
 * request builds an IdPhotoParameter on an io thread: it rotates the file by its EXIF degree if
 * needed, compresses it and Base64-encodes it, then hands it to presenter.getCardBg. Success comes
 * back to getCardBgSuccess, which stores the bitmap and reapplies non-default beauty levels.
 * Saving waits on a reward ad callback, merges the stickers into a copy, writes it to the cache
 * directory and opens PrepareViewActivity.
 */
package com.prilania.idphoto.android.ui.mime.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.entitys.ColorEntity;
import com.prilania.idphoto.android.entitys.MyFilter;
import com.prilania.idphoto.android.entitys.request.IdPhotoParameter;
import com.prilania.idphoto.android.entitys.result.PKDataBean;
import com.prilania.idphoto.android.ui.mime.prepare.PrepareViewActivity;
import com.prilania.idphoto.android.utils.BitmapUtils;
import com.prilania.idphoto.android.utils.FileUtil;
import com.prilania.idphoto.android.utils.ImageUtil;
import com.prilania.idphoto.android.utils.Matrix3;
import com.prilania.idphoto.android.utils.ToastUtils;
import com.prilania.idphoto.android.widget.view.ImageViewTouch;
import com.prilania.idphoto.android.widget.view.ImageViewTouchBase;
import com.prilania.idphoto.android.widget.view.MakeBottom;
import com.prilania.idphoto.android.widget.view.PhotoFrame;
import com.prilania.idphoto.android.widget.view.StickerItem;
import com.prilania.idphoto.android.widget.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.apache.commons.codec.binary.Base64;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MakeActivity extends WrapperBaseActivity<MakeContract.Presenter> implements MakeContract.View, MakeBottom.Callback {

    public static final String ZJZ_SAVE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "证件照";

    /**
     * Also used as the key for the interstitial ad that getCardBgSuccess loads and onDestroy
     * destroys.
     */
    private String TAG = MakeActivity.class.getSimpleName();

    private Card curCard;//当前尺寸
    /**
     * Its colour string, with '#' removed, is sent as both the background and the print background
     * on each request; onBgColorConfirm replaces it and requests again.
     */
    private ColorEntity curColorBg=ColorEntity.getDefault();//当前背景

    /**
     * Kept so that a new server image gets the same levels again; getCardBgSuccess reapplies them
     * only when they differ from these starting values 0 and 1.
     */
    private int mopiPro=0;//磨皮程度
    private int meiBaiPro=1;//美白程度
    /**
     * Set by onStickerCheck(type, index); once it is non-empty, background requests also send it
     * as the dress, so a colour change keeps the chosen outfit.
     */
    private String hzType;

    @BindView(R.id.iv_main)
    ImageViewTouch mainImage;//主图片
    @BindView(R.id.photo_frame)
    PhotoFrame mPhotoFrame;
    @BindView(R.id.bottom_make)
    MakeBottom makeBottom;
    @BindView(R.id.sticker_panel)
    StickerView mStickerView;

    /**
     * Replaced by each server image and each beauty result; doSave draws the stickers on a copy.
     */
    private Bitmap curBitmap;//当前处理的图片（最后保存用）
    /**
     * Beauty processing always starts from this bitmap, not from curBitmap, so moving the sliders
     * again does not stack effects on top of each other.
     */
    private Bitmap mCurOriginBitmap;//当前的原始图片(处理滤镜前的)
    private String mPath;

    /**
     * Null until the first server success; onSave refuses to save while it is null, and it is
     * passed on to PrepareViewActivity.
     */
    private PKDataBean curIdPhotoResult;

    /**
     * Set true once an outfit request is handed to the presenter, a beauty result is shown, or a
     * sticker is merged in doSave; forwarded to PrepareViewActivity.
     */
    boolean hadMake=false;//是否做过图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make);

    }
    @Override
    public void initView() {
        initToolBar("编辑");

        showRightTitle("保存");
        getRightTitle().setTextColor(
                mContext.getResources().getColor(R.color.colorBlue));

        initApi();
        createPresenter(new MakePresenter(this));

        // The intent must carry a Card under makeCard and a file path under path; curCard is
        // dereferenced right below and in every request.
        curCard= (Card) getIntent().getSerializableExtra("makeCard");
        mPath=getIntent().getStringExtra("path");
        // Each side is labelled in mm, or in px when its mm value is 0; for example w=0 and
        // wPx=295 gives 295px on both width labels.
        mPhotoFrame.setText(curCard.getW()==0?curCard.getwPx()+"px":curCard.getW()+"mm",
                curCard.getW()==0?curCard.getwPx()+"px":curCard.getW()+"mm",
                curCard.getH()==0?curCard.gethPx()+"px":curCard.getH()+"mm",
                curCard.getH()==0?curCard.gethPx()+"px":curCard.getH()+"mm");

        makeBottom.setEvent(this);

        // The first request uses the default background and no dress, since hzType is still null.
        requestImgBg(mPath);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial ad loaded under the same TAG key in getCardBgSuccess.
        AdShowUtils.getInstance().destoryInterstitalAd(TAG);
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_right) {//保存
            onSave();
        }
    }



    /**
     * Builds the request on an io thread and delivers it on the main thread, where onNext hides
     * the dialog and passes the parameter to the presenter for the network call. Rotation,
     * compression and file-read failures all end in onError with a toast.
     */
    private void requestImgBg( String path){//请求背景,初始化背景
        showLoadingDialog();
        Observer<IdPhotoParameter> observer = new Observer<IdPhotoParameter>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Log.d(TAG, "requestImgBg error:"+e.getMessage());

                ToastUtils.showShort("图片异常（建议更换图片）");

            }

            @Override
            public void onNext(IdPhotoParameter data) {
                hideLoading();
                presenter.getCardBg(data);
            }
        };
        Observable.create(new Observable.OnSubscribe<IdPhotoParameter>() {
            @Override
            public void call(Subscriber<? super IdPhotoParameter> subscriber) {


                IdPhotoParameter parameter=new IdPhotoParameter();
                String bgColorStr=curColorBg.getColor().replace("#","");//背景
                parameter.setBgColor(bgColorStr);

                // 300 dpi with the card's mm size; a card given only in px sends its 0 mm values
                // here. The print sheet is fixed at 150 x 210 mm.
                parameter.setDpi(300);
                parameter.setMmHeight(curCard.getH());//高宽mm
                parameter.setMmWidth(curCard.getW());
                parameter.setPrintMmHeight(210);//相纸高宽mm
                parameter.setPrintMmWidth(150);
                parameter.setPrintBgColor(bgColorStr);//打印背景色
                if(!TextUtils.isEmpty(hzType)){
                    parameter.setDress(hzType);
                }
                String imgPath=path;

                // When EXIF reports a rotation, the decoded image is rotated and written to a
                // timestamped JPEG in the cache's CompressCache folder. That copy is compressed
                // instead of the original, so the server gets an upright picture.
                int degree= BitmapUtils.readPictureDegree(path);
                if (degree != 0) {
                    try {
                        Bitmap bitmap=BitmapUtils.rotaingImageView(degree,BitmapFactory.decodeFile(path));
                        File outputDir=new File(mContext.getCacheDir().getPath()+File.separator+
                                "CompressCache");
                        if(!outputDir.exists()){
                            outputDir.mkdir();
                        }
                        File outputFile = new File(outputDir.getAbsolutePath(), File.separator+System.currentTimeMillis() + ".jpg");

                        imgPath=outputFile.getAbsolutePath();
                        FileUtil.saveBitmapToFile(bitmap,imgPath);//解决图片被自动旋转问题
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    }
                }


                // Compression runs asynchronously; the subscriber is completed from its callbacks,
                // not from call() itself.
                EasyImgCompress.withSinglePic(mContext, imgPath)
                        .maxPx(4000)  //优先压缩到分辨率
                        .maxSize(10 * 1024) //优先压缩到10M
                        .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File compressFile) {

                                // The file length is cast to int to size the buffer, and the whole
                                // compressed file is Base64-encoded into the request.
                                int size = (int) compressFile.length();

                                byte[] data = new byte[size];
                                try {
                                    FileInputStream in = new FileInputStream(compressFile);

                                    in.read(data);
                                    in.close();
                                    String encodedImage = new String(Base64.encodeBase64(data));
                                    parameter.setBase64(encodedImage);

                                    subscriber.onNext(parameter);
                                    subscriber.onCompleted();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // The library's error string is wrapped in an Exception so it
                                // reaches the same onError toast as the other failures.
                                subscriber.onError(new Exception(error));
                            }
                        })
                        .start();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same pipeline as requestImgBg, except the dress is always set to type and a successful build
     * marks hadMake. It still uses curColorBg, so the outfit and the colour combine.
     */
    private void requestImgHz(String path,String type){//请求换装
        showLoadingDialog();
        Observer<IdPhotoParameter> observer = new Observer<IdPhotoParameter>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

                ToastUtils.showShort("图片异常（建议更换图片）");
            }

            @Override
            public void onNext(IdPhotoParameter data) {
                hideLoading();
                presenter.getCardBg(data);
                // hadMake is set when the parameter is handed to the presenter, before the server
                // has answered.
                hadMake=true;

            }
        };
        Observable.create(new Observable.OnSubscribe<IdPhotoParameter>() {
            @Override
            public void call(Subscriber<? super IdPhotoParameter> subscriber) {


                IdPhotoParameter parameter=new IdPhotoParameter();
                String bgColorStr=curColorBg.getColor().replace("#","");//背景
                parameter.setBgColor(bgColorStr);

                parameter.setDpi(300);
                parameter.setMmHeight(curCard.getH());//高宽mm
                parameter.setMmWidth(curCard.getW());
                parameter.setPrintMmHeight(210);//相纸高宽mm
                parameter.setPrintMmWidth(150);
                parameter.setPrintBgColor(bgColorStr);//打印背景色
                parameter.setDress(type);

                String imgPath=path;

                int degree= BitmapUtils.readPictureDegree(path);
                if (degree != 0) {
                    try {
                        Bitmap bitmap=BitmapUtils.rotaingImageView(degree,BitmapFactory.decodeFile(path));
                        File outputDir=new File(mContext.getCacheDir().getPath()+File.separator+
                                "CompressCache");
                        if(!outputDir.exists()){
                            outputDir.mkdir();
                        }
                        File outputFile = new File(outputDir.getAbsolutePath(), File.separator+System.currentTimeMillis() + ".jpg");

                        imgPath=outputFile.getAbsolutePath();
                        FileUtil.saveBitmapToFile(bitmap,imgPath);//解决图片被自动旋转问题
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    }
                }

                EasyImgCompress.withSinglePic(mContext, imgPath)
                        .maxPx(4000)  //优先压缩到分辨率
                        .maxSize(10 * 1024) //优先压缩到10M
                        .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File compressFile) {

                                int size = (int) compressFile.length();

                                byte[] data = new byte[size];
                                try {
                                    FileInputStream in = new FileInputStream(compressFile);

                                    in.read(data);
                                    in.close();
                                    String encodedImage = new String(Base64.encodeBase64(data));
                                    parameter.setBase64(encodedImage);

                                    subscriber.onNext(parameter);
                                    subscriber.onCompleted();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                subscriber.onError(new Exception(error));
                            }
                        })
                        .start();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getCardBgSuccess(PKDataBean data) {//获取成功
        // Replaced on each success, so saving and the next screen always use the latest server
        // result.
        curIdPhotoResult=data;//更换当前结果
        String bg=data.getIdPhotoImage();
        // The image address from the result is loaded as a Bitmap and shown through a
        // CustomTarget.
        Glide.with(mContext).asBitmap().load(bg).error(R.mipmap.moren)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mainImage.setImageBitmap(resource, new ImageViewTouchBase.CallBack() {
                            @Override
                            public void onSucc() {
                                // Zooming to the minimum scale over 500 ms fits the whole photo in
                                // view once the bitmap is set.
                                float scale = mainImage.getMinScale();
                                mainImage.setVisibility(View.VISIBLE);
                                mainImage.zoomTo(scale, 500);

                                // Both fields point at the same server bitmap until a beauty pass
                                // replaces curBitmap.
                                mCurOriginBitmap=resource;
                                curBitmap=resource;

                                // Example: sliders left at mopi 3 and meibai 1 before a colour
                                // change, so the new image is smoothed again at level 3.
                                if(mopiPro!=0||meiBaiPro!=1){
                                    bitmapBeauty(mopiPro,meiBaiPro);//再处理下图片的滤镜
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        // An interstitial ad is loaded after every successful result, keyed by TAG.
        String videoKey=AdShowUtils.getInstance().getInterstitialAdKey(TAG);
        AdShowUtils.getInstance().loadInterstitialAD(this,videoKey);

    }

    @Override
    public void onFuzFunClick() {


    }

    @Override
    public void onGuangXiaoProgress(float mopiNum, float meiBaiNum) {

    }

    @Override
    public void onProgressChange(int mopi, int meibai) {
        // Levels are stored before processing so that a later server image can be processed again
        // with them.
        this.mopiPro=mopi;
        this.meiBaiPro=meibai;
        bitmapBeauty(mopi,meibai);
    }

    @Override
    public void onFilterConfirm(MyFilter filter) {

    }

    @Override
    public void onStickerClear() {

    }

    @Override
    public void onStickerCheck(String isNew) {

    }

    @Override
    public void onStickerCheck(String type, int index) {
        // Stored so that later background-colour requests keep sending this dress.
        this.hzType=type;

        requestImgHz(mPath,type);

    }

    @Override
    public void onSizeConfirm(Card newCard) {

    }

    @Override
    public boolean onBgColorConfirm(ColorEntity bgColor, int index) {
        // The new colour feeds both the background and the print background of the request started
        // here.
        this.curColorBg=bgColor;
        requestImgBg(mPath);
        return true;
    }


    private Bitmap getOriginBitmap() {
        return mCurOriginBitmap;
    }

    /**
     * Works on a mutable ARGB_8888 copy of mCurOriginBitmap on an io thread, so the origin stays
     * unprocessed. On the main thread the result is shown and becomes curBitmap, which doSave
     * merges stickers onto.
     */
    private void bitmapBeauty(int mopiprogress, int meiBaiProgress) {//处理磨皮美白
        showLoadingDialog();
        Observer<Bitmap> observer = new Observer<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();

                ToastUtils.showShort("图片异常（建议更换图片）");
            }

            @Override
            public void onNext(Bitmap data) {
                hideLoading();
                mainImage.setImageBitmap(data, new ImageViewTouchBase.CallBack() {
                    @Override
                    public void onSucc() {
                        float scale = mainImage.getMinScale();
                        mainImage.setVisibility(View.VISIBLE);
                        mainImage.zoomTo(scale, 500);

                        curBitmap = data;

                        hadMake=true;
                    }
                });
            }
        };
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap originBmp = getOriginBitmap();
                // Before any server image has loaded there is nothing to process, so the user gets
                // the error toast.
                if (originBmp == null) {
                    subscriber.onError(new NullPointerException("图片为空"));
                    return;
                }
                if (meiBaiProgress == 0 && mopiprogress == 0) {
                    subscriber.onNext(originBmp);
                }
                // The result is read back from retBmp after the PhotoProcessing call, so
                // processing runs on this mutable copy rather than on the origin.
                Bitmap retBmp = originBmp.copy(Bitmap.Config.ARGB_8888, true);
                retBmp = Bitmap.createBitmap(retBmp);
                PhotoProcessing.handleSmoothAndWhiteSkin(retBmp, mopiprogress, meiBaiProgress);
                subscriber.onNext(retBmp);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void onSave(){
        // Without a server result there is no photo to save.
        if(curIdPhotoResult==null){
            ToastUtils.showShort("没有选择照片无法进行保存");
            return;
        }

        if(curBitmap==null)return;


        // The save runs only when the reward ad fails to load or is closed; the other callbacks do
        // nothing.
        AdShowUtils.getInstance().loadRewardVideoAd(this, new AdShowUtils.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdLoadError() {
                doSave();
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                doSave();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }
        });

    }

    private void doSave() {//合成贴纸后保存
        // The view matrix maps image pixels to the screen, and sticker matrices are in screen
        // space. Each sticker matrix is therefore followed by the inverse of the image matrix so
        // it lands on the right image pixels. Example: with the image shown at scale 0.5, a
        // sticker at screen x 100 is drawn at image x 200.
        Matrix iMatrix = mainImage.getImageViewMatrix();
        // Canvas needs a mutable bitmap, so drawing goes into an ARGB_8888 copy and curBitmap
        // stays free of stickers, so a second save draws them once.
        Bitmap temp = Bitmap.createBitmap(curBitmap);
        Bitmap retBmp = temp.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(retBmp);
        float[] values = new float[9];
        iMatrix.getValues(values);
        // Inversion goes through the project's Matrix3 on the nine raw values, then back into an
        // android Matrix.
        Matrix3 m3Matrix = new Matrix3(values);
        Matrix3 invertMatrix = m3Matrix.inverseMatrix();
        Matrix invertMtr = new Matrix();
        invertMtr.setValues(invertMatrix.getValues());

        // 把贴纸转换为画布坐标系的bitmap
        LinkedHashMap<Integer, StickerItem> bank = mStickerView.getBank();
        // Stickers are drawn in the map's insertion order, so later ones cover earlier ones.
        for (Integer id : bank.keySet()) {
            //遍历
            StickerItem item = bank.get(id);
            // A copy, so the sticker keeps its place on screen and in the next save.
            Matrix itemMatrix = new Matrix(item.matrix);
            itemMatrix.postConcat(invertMtr);
            canvas.drawBitmap(item.bitmap, itemMatrix, null);

            // Any sticker present counts as an edit for PrepareViewActivity.
            hadMake=true;
        }

        // The image with the stickers drawn in is what gets written below.
        saveImageUrlToGallery(mContext, retBmp, new OnListener() {
            @Override
            public void onSuccess(String filePath) {

                // Passes the saved file path plus the current result, card, colour and hadMake to
                // the next screen.
                PrepareViewActivity.show(mContext,filePath,curIdPhotoResult,
                        curCard,
                        curColorBg,hadMake,
                        PrepareViewActivity.class);

            }

            @Override
            public void onFail() {
                ToastUtils.showShort("保存失败");
            }
        });

    }

    /**
     * Reports the saved file's path, or failure when the cache directory could not be created or
     * the bitmap write returned null.
     */
    public interface OnListener{
        void onSuccess(String file);
        void onFail();
    }

    // 图片保存到缓存目录
    private void saveImageUrlToGallery(Context context, Bitmap bitmap, OnListener listener) {
        // Writes on an io thread and reports on the main thread; a null File from the map step is
        // routed to onFail.
        Observable.just("").map(s -> {
            // The timestamped name makes each save a new file instead of overwriting the last one.
            String imageName = "JPEG_down" + System.currentTimeMillis() + ".jpg";

            File file = null;

            File fileNew=getCacheDir();
            boolean isDone = true;
            // mkdirs is tried only when the directory is missing; if it fails, the step returns
            // null.
            if (!fileNew.exists()) {
                isDone = fileNew.mkdirs();
            }
            if (isDone) {
                file = new File(fileNew, imageName);
            } else {
                return null;
            }

            return ImageUtil.saveBitmapFile(bitmap, file);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {

                    @Override
                    public void call(File file) {
                        if (file != null) {
                            listener.onSuccess(file.getAbsolutePath());
                        } else {
                            listener.onFail();
                        }
                    }
                });
    }
}
