/*
 * Runs the photo-making flow against a local IdPhotoServer started for each test on a free port.
 * The server's address is written into the app's default preferences, so MakeActivity sends its
 * requests there. Input photos are drawn on the fly as JPEG files, and the JSON bodies the server
 * received are read back from server.requests. Results arrive asynchronously, so they are waited
 * for with Screens.await rather than read at once.
 */
package com.prilania.idphoto.android;

import static com.prilania.idphoto.android.Screens.await;
import static com.prilania.idphoto.android.Screens.find;
import static com.prilania.idphoto.android.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prilania.idphoto.android.common.CardDataProvider;
import com.prilania.idphoto.android.entitys.Card;
import com.prilania.idphoto.android.ui.mime.camera.HeadPortraitCameraActivity;
import com.prilania.idphoto.android.ui.mime.home.MainActivity;
import com.prilania.idphoto.android.ui.mime.make.MakeActivity;
import com.prilania.idphoto.android.ui.mime.prepare.PrepareViewActivity;
import com.prilania.idphoto.android.widget.view.ImageViewTouch;
import com.prilania.idphoto.android.widget.view.StickerItem;
import com.prilania.idphoto.android.widget.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import idphoto.server.IdPhotoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Base64;

/** Taking the photo, having the server make it, beauty and saving, with the server stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class MakeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The first home spec, the one-inch card of 295×413 px and 25×35 mm.
     */
    private final Card oneInch = CardDataProvider.getListHomeSpec().get(0);
    private IdPhotoServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which port() reports. commit() writes
        // synchronously, so the address is in place before any activity starts.
        server = new IdPhotoServer(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_url", "http://127.0.0.1:" + server.port() + "/").commit();
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port.
        server.stop();
    }

    /** A portrait photo, a dark head on white; stored lying on its side with an EXIF rotation when rotated. */
    private File photo(boolean rotated) throws IOException {
        // Rotated photos are stored 400×300 with an EXIF rotate-90 tag, which describes the same
        // upright 300×400 portrait as the plain case.
        Bitmap bitmap = Bitmap.createBitmap(rotated ? 400 : 300, rotated ? 300 : 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(0xFF402010);
        // The disc's red channel, 0x40, is what the made photo's centre is checked against (below
        // 0x80).
        new Canvas(bitmap).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, 80, paint);
        File file = File.createTempFile("photo", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (rotated) {
            // The orientation tag is added only after the JPEG is fully written, since
            // ExifInterface edits an existing file.
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();
        }
        return file;
    }

    private File unreadablePhoto() throws IOException {
        File file = File.createTempFile("broken", ".jpg", app.getCacheDir());
        // Plain text bytes under a .jpg name, so decoding the image fails.
        Files.write(file.toPath(), "not a photo".getBytes());
        return file;
    }

    private MakeActivity open(Card card, File photo) {
        // MakeActivity reads the card from makeCard and the photo from path.
        Intent intent = new Intent(app, MakeActivity.class).putExtra("makeCard", card).putExtra("path", photo.getPath());
        return Robolectric.buildActivity(MakeActivity.class, intent).setup().get();
    }

    private static Bitmap shown(MakeActivity make) {
        Drawable drawable = ((ImageView) make.findViewById(R.id.iv_main)).getDrawable();
        // Null until a bitmap is shown, or while the view holds some other drawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static Bitmap awaitNewPhoto(MakeActivity make, Bitmap previous) throws InterruptedException {
        // Compares by identity: a result counts as new only once a different Bitmap object is
        // shown. A null previous waits for the first photo.
        await(() -> shown(make) != null && shown(make) != previous);
        return shown(make);
    }

    private static View bottom(MakeActivity make) {
        return make.findViewById(R.id.bottom_make);
    }

    @Test
    public void addButtonOpensTheCameraOnlyWithPermission() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_add).performClick();
        // The add button asks for permissions, and all three are refused with -1.
        ShadowActivity.PermissionsRequest refused = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions, new int[]{-1, -1, -1});
        // After the refusal, one more permission request intent is started and nothing after it,
        // so the camera stays closed.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());

        // After the same permissions are granted, a new MainActivity makes the same tap open the
        // camera with the one-inch card.
        shadowOf(app).grantPermissions(refused.requestedPermissions);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = nextStarted();
        assertEquals(HeadPortraitCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("一寸", ((Card) camera.getSerializableExtra("card")).getName());
    }

    @Test
    public void cameraPhotoIsUploadedUprightAndMadeOnBlue() throws Exception {
        Intent start = new Intent(app, HeadPortraitCameraActivity.class).putExtra("card", oneInch);
        HeadPortraitCameraActivity camera = Robolectric.buildActivity(HeadPortraitCameraActivity.class, start).setup().get();
        // The camera screen asks the system camera for a picture written to EXTRA_OUTPUT. The test
        // writes the rotated photo to that URI itself and then returns RESULT_OK.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(photo(true).toPath(), out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());

        // The camera screen finishes and hands over to MakeActivity, which is built here from the
        // intent it started.
        MakeActivity make = Robolectric.buildActivity(MakeActivity.class, nextStarted()).setup().get();
        Bitmap made = awaitNewPhoto(make, null);
        // The made photo has the card's pixel size. Pixel (2, 2) shows the blue background, and
        // (147, 206), the middle of 295×413, falls on the dark head.
        assertEquals(295, made.getWidth());
        assertEquals(413, made.getHeight());
        assertEquals(0xFF438EDB, made.getPixel(2, 2));
        assertTrue(Color.red(made.getPixel(147, 206)) < 0x80);
        JsonObject request = server.requests.get(0);
        // The server gets the colour without the leading hash, along with the millimetre width.
        assertEquals("438EDB", request.get("bgColor").getAsString());
        assertEquals(25, request.get("mmWidth").getAsInt());
        // The uploaded JPEG is 300×400, so the app applied the EXIF rotation before uploading.
        byte[] jpeg = Base64.getDecoder().decode(request.get("base64").getAsString());
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(300, uploaded.getWidth());
        assertEquals(400, uploaded.getHeight());
        // The frame labels give the card's millimetre sizes.
        assertNotNull(find(make.findViewById(R.id.photo_frame), TextView.class, "25mm"));
        assertNotNull(find(make.findViewById(R.id.photo_frame), TextView.class, "35mm"));
    }

    @Test
    public void colourAndClothingAreRequestedAndTheDressIsKept() throws Exception {
        MakeActivity make = open(oneInch, photo(false));
        Bitmap first = awaitNewPhoto(make, null);
        // No clothing is requested until one is chosen.
        assertFalse(server.requests.get(0).has("dress"));

        find(bottom(make), TextView.class, "男装").performClick();
        Bitmap dressed = awaitNewPhoto(make, first);
        assertEquals("man", server.requests.get(1).get("dress").getAsString());

        // A later colour change keeps the chosen dress in the request, and the new background is
        // the requested red.
        find(bottom(make), TextView.class, "红底").performClick();
        Bitmap red = awaitNewPhoto(make, dressed);
        JsonObject last = server.requests.get(2);
        assertEquals("D9001B", last.get("bgColor").getAsString());
        assertEquals("man", last.get("dress").getAsString());
        assertEquals(0xFFD9001B, red.getPixel(2, 2));
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        // A card with pixel sizes but no millimetre sizes; the server refuses it, and the app
        // shows the refusal message as a toast.
        Card sizeless = new Card();
        sizeless.setwPx(295);
        sizeless.sethPx(413);
        open(sizeless, photo(false));
        await(() -> "照片尺寸无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreadablePhotoIsReportedAndCannotBeSaved() throws Exception {
        MakeActivity make = open(oneInch, unreadablePhoto());
        // The bad file is caught before any upload, and save then refuses with a toast and starts
        // nothing.
        await(() -> "图片异常（建议更换图片）".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests.isEmpty());
        make.findViewById(R.id.tv_title_right).performClick();
        assertEquals("没有选择照片无法进行保存", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void beautyStartsFromTheServerPhotoEveryTime() throws Exception {
        MakeActivity make = open(oneInch, photo(false));
        Bitmap original = awaitNewPhoto(make, null);
        // Children 2 and 3 are the smoothing and whitening slider rows, matching MakeBottom's row
        // order.
        ViewGroup bottom = (ViewGroup) bottom(make);
        find(bottom.getChildAt(2), SeekBar.class, null).setProgress(5);
        Bitmap smoothed = awaitNewPhoto(make, original);
        find(bottom.getChildAt(3), SeekBar.class, null).setProgress(5);
        Bitmap both = awaitNewPhoto(make, smoothed);
        // The expected image is the server's original with both levels applied once. Matching it
        // shows that whitening was not stacked on the already smoothed image.
        Bitmap expected = original.copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.handleSmoothAndWhiteSkin(expected, 5, 5);
        assertTrue(expected.sameAs(both));
        assertFalse(original.sameAs(both));

        find(bottom, TextView.class, "红底").performClick();
        // The new red photo gets beauty again: whitening lifts red above the plain 0xD9 while
        // green stays 0.
        await(() -> Color.red(shown(make).getPixel(2, 2)) > 0xD9 && Color.green(shown(make).getPixel(2, 2)) == 0);
    }

    /** Taps save and returns the preview that it starts. */
    private static Intent save(MakeActivity make) throws InterruptedException {
        make.findViewById(R.id.tv_title_right).performClick();
        // A one-slot array lets the lambda keep the intent that nextStarted consumes.
        Intent[] preview = new Intent[1];
        await(() -> (preview[0] = nextStarted()) != null);
        return preview[0];
    }

    private static Bitmap saved(MakeActivity make) throws InterruptedException {
        // Decodes the image file that the preview intent names in filePath.
        return BitmapFactory.decodeFile(save(make).getStringExtra("filePath"));
    }

    @Test
    public void saveOpensThePreviewWhichSavesIntoTheAlbum() throws Exception {
        MakeActivity make = open(oneInch, photo(false));
        awaitNewPhoto(make, null);
        Intent preview = save(make);
        assertEquals(PrepareViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("一寸", ((Card) preview.getSerializableExtra("card")).getName());

        PrepareViewActivity prepare = Robolectric.buildActivity(PrepareViewActivity.class, preview).setup().get();
        prepare.findViewById(R.id.tv_prepare_save).performClick();
        // Saving copies the preview file into ZJZ_SAVE_DIR under the same name, still 295 px wide,
        // and toasts the absolute path.
        File saved = new File(MakeActivity.ZJZ_SAVE_DIR, new File(preview.getStringExtra("filePath")).getName());
        assertEquals(295, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("已保存到" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingTwiceDrawsEachStickerOnceWhereItStands() throws Exception {
        MakeActivity make = open(oneInch, photo(false));
        awaitNewPhoto(make, null);
        StickerItem sticker = new StickerItem();
        sticker.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        sticker.bitmap.eraseColor(Color.GREEN);
        // Starts from the photo's view matrix, so preTranslate(100, 100) puts the sticker's corner
        // at photo pixel (100, 100). In the saved photo the sticker then covers 100 to 119, with
        // (110, 110) inside it.
        sticker.matrix.set(((ImageViewTouch) make.findViewById(R.id.iv_main)).getImageViewMatrix());
        sticker.matrix.preTranslate(100, 100);
        // A copy of the placement, compared after both saves.
        Matrix placed = new Matrix(sticker.matrix);
        ((StickerView) make.findViewById(R.id.sticker_panel)).getBank().put(1, sticker);

        Bitmap first = saved(make);
        // The pixel is nearly pure green, so the sticker is drawn at its photo position.
        assertTrue(Color.green(first.getPixel(110, 110)) > 0xE0 && Color.red(first.getPixel(110, 110)) < 0x20);
        // A second save gives an identical image, so the sticker is not drawn twice, and its
        // matrix is left as it was.
        assertTrue(first.sameAs(saved(make)));
        assertEquals(placed, sticker.matrix);
    }
}
