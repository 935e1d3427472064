/*
 * Builds LauncherActivity under Robolectric while IdPhotoServer listens on port 8090, then prints
 * the activity and dialog classes. It draws the activity's decor view into a bitmap, draws any
 * dialog's decor view over it, and writes the result as a PNG.
 */
package com.prilania.idphoto.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.prilania.idphoto.android.ui.mime.LauncherActivity;

import idphoto.server.IdPhotoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with the ID-photo server stand-in on the app's default
 * address, prints what it shows and writes target/launcher.png. Run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Started before the activity so that requests made during launch find it. The finally
        // block stops it even when drawing or writing fails, which frees the port.
        IdPhotoServer server = new IdPhotoServer(8090);
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // Runs queued main-looper work, so a dialog shown after setup exists before
            // getLatestDialog looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("Activity: " + launcher.getClass().getName());
            System.out.println("Dialog: " + (dialog == null ? "none" : dialog.getClass().getName()));

            View screen = launcher.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            screen.draw(canvas);
            if (dialog != null) {
                View window = dialog.getWindow().getDecorView();
                // The dialog has its own window outside the activity's view tree, so it is drawn
                // separately and shifted to the centre: a 480-wide screen and a 400-wide dialog
                // shift it 40 px.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            // A relative path, resolved against the working directory, so it needs a target folder
            // there.
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/launcher.png");
        } finally {
            server.stop();
        }
    }
}
