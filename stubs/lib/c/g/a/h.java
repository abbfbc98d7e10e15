// Stand-in for ZXingLite 1.x CaptureHelper (obfuscated c.g.a.h; not served). The camera is a device,
// so there is no preview: what the camera sees is the picture file named by the system property
// "siter.camera" (set by the start or the test), read when scanning starts; decode(bitmap) reads a QR
// code (or any zxing core format) from it and passes the text to the callback while the screen is
// resumed.
package c.g.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import com.king.zxing.ViewfinderView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumMap;
import java.util.Map;

public class h {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View torchView;
    private p callback;
    /** Options the screen sets (b, d, e, f): recorded; the stand-in has no beeper, vibrator or camera. */
    private final boolean[] options = new boolean[4];
    private boolean continuous = true;
    private boolean created;
    private boolean resumed;
    private boolean done;

    public h(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.torchView = torchView;
    }

    /** setOnCaptureCallback(callback) */
    public h a(p callback) {
        this.callback = callback;
        return this;
    }

    /** continuousScan(continuous): false stops after the first result until the next resume. */
    public h a(boolean continuous) {
        this.continuous = continuous;
        return this;
    }

    public h b(boolean on) {
        options[0] = on;
        return this;
    }

    public h d(boolean on) {
        options[1] = on;
        return this;
    }

    public h e(boolean on) {
        options[2] = on;
        return this;
    }

    public h f(boolean on) {
        options[3] = on;
        return this;
    }

    /** onCreate() */
    public void b() {
        created = true;
        if (torchView != null) {
            torchView.setVisibility(View.INVISIBLE);
        }
    }

    /** onResume(): start scanning; the camera's first frame (the "siter.camera" picture) comes after. */
    public void e() {
        resumed = created;
        done = false;
        if (viewfinderView != null) {
            viewfinderView.invalidate();
        }
        String picture = System.getProperty("siter.camera");
        if (resumed && picture != null && surfaceView != null) {
            surfaceView.post(() -> decode(frame(picture)));
        }
    }

    /** onPause(): stop scanning. */
    public void d() {
        resumed = false;
    }

    /** onDestroy() */
    public void c() {
        resumed = false;
        created = false;
        callback = null;
    }

    /** The picture in front of the camera; null when there is none. */
    private static Bitmap frame(String path) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads a code from the picture. While scanning, a result goes to the callback (once, unless
     * continuous). Returns the text, or null when the picture holds no readable code.
     */
    public String decode(Bitmap picture) {
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
        String text = result.getText();
        if (resumed && !done && callback != null && !activity.isFinishing()) {
            done = !continuous;
            callback.a(text);
        }
        return text;
    }
}
