/*
 * Turns a string into a black-and-white QR code bitmap with ZXing, with an optional icon drawn in
 * the centre. createQrCode encodes at the requested size and passes the bit matrix through
 * trimMatrix, which cuts it down to the code itself. It then paints one pixel per bit and calls
 * overlayBitmap when an icon is given. A null or empty string and a ZXing WriterException both
 * yield null.
 */
package app.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码工具类
 */
public class QrCodeUtil {

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     */
    public static Bitmap createQrCode(String url, int width, int height, Bitmap icon) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level Q error correction recovers about a quarter of damaged codewords, so the code
            // can still be read with an icon covering its centre.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q); // 设置二维码容错率
            // Margin 0 asks for no quiet zone; trimMatrix then drops any blank padding that encode
            // adds to reach the requested size.
            hst.put(EncodeHintType.MARGIN, 0);
            // 参数顺序分别为：编码内容,编码类型,生成图片宽度,生成图片高度,设置参数
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            matrix = trimMatrix(matrix);
            // From here width and height are the trimmed code's own size, which can be smaller
            // than the width and height passed in.
            width = matrix.getWidth();
            height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set bits become opaque black and clear bits opaque white, stored row by
                        // row at index y*width+x, the stride setPixels is given below.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (icon != null) {
                qrBitmap = overlayBitmap(qrBitmap, icon);
            }
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getEnclosingRectangle gives {left, top, width, height} of the set bits, and the copy shifts
     * each bit by left and top. Example: a 210x210 matrix with the code at {5, 5, 200, 200} gives
     * a 200x200 matrix whose (0,0) is the source's (5,5).
     */
    public static BitMatrix trimMatrix(BitMatrix matrix) {
        int[] rect = matrix.getEnclosingRectangle();
        int resWidth = rect[2];
        int resHeight = rect[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rect[0], j + rect[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 在二维码的正中间放一个icon
     * @param qrImage   二维码解析成bitmap
     * @param iconImage icon的bitmap
     */
    public static Bitmap overlayBitmap(Bitmap qrImage, Bitmap iconImage) {
        int qrWidth, qrHeight, iconWidth, iconHeight;


        // A null or zero-size QR image gives null, and a null or zero-size icon returns the QR
        // image as it is; otherwise both are drawn onto a new bitmap, leaving the inputs
        // untouched.
        if (null == qrImage) {
            return null;
        }
        if (null == iconImage) {
            return qrImage;
        }
        qrWidth = qrImage.getWidth();
        qrHeight = qrImage.getHeight();

        iconWidth = iconImage.getWidth();
        iconHeight = iconImage.getHeight();
        if ((qrWidth == 0) || (qrHeight == 0)) {
            return null;
        } else if ((iconWidth == 0) || (iconHeight == 0)) {
            return qrImage;
        } else {
            // icon缩放到二维码宽度的1/5
            float scale = qrWidth * 1.0F / 5.0F / iconWidth;

            Bitmap resultBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(qrImage, 0, 0, null);
                // Scaling around the centre, then drawing the icon at its unscaled centred
                // position, lands it centred at the scaled size. Example: a QR 200 wide and an
                // icon 100 wide give scale 0.4, so the icon is drawn 40 pixels wide, and its
                // height shrinks by the same factor.
                canvas.scale(scale, scale, qrWidth / 2, qrHeight / 2);
                canvas.drawBitmap(iconImage, (qrWidth-iconWidth)/2, (qrHeight-iconHeight)/2, null);

                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                // Any exception while drawing returns null instead of a partly drawn image.
                resultBitmap = null;
                e.getStackTrace();
            }
            return resultBitmap;
        }

    }
}
