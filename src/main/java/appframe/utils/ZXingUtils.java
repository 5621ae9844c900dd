/*
 * Draws ZXing bit matrices into bitmaps. encode turns content into a black-and-white ARGB bitmap
 * and returns null when ZXing refuses the input. createBarcode can reserve a band below a CODE_128
 * barcode and centre the text in it. createQRcodeImage sizes a QR code from its ImageView and sets
 * the result directly on it, so a failed encode clears the view.
 */
package appframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 条形码（CODE_128）与二维码生成
 */
public class ZXingUtils {

    //ImageView 尚未测量时二维码的边长（dp）
    private static final int QR_DEFAULT_SIZE_DP = 200;

    /**
     * 生成 width x height 的条形码；displayCode 为 true 时在条码下方写出内容。
     * 内容为空或不能编码（CODE_128 只收 ASCII）时返回 null
     */
    public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        if (TextUtils.isEmpty(contents) || width <= 0 || height <= 0) {
            return null;
        }
        Paint textPaint = null;
        int textAreaHeight = 0;
        if (displayCode) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                    context.getResources().getDisplayMetrics()));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The text band is the font's full top-to-bottom height plus 4 px of padding. If that
            // would use the whole bitmap, the band falls back to a third of it; for a height of 30
            // the band becomes 10 and the bars keep 20.
            textAreaHeight = (int) Math.ceil(fm.bottom - fm.top) + 4;
            if (textAreaHeight >= height) {
                textAreaHeight = height / 3;
            }
        }
        // The bars are encoded only into the height left above the text band. If encoding fails,
        // null comes back before any canvas is made.
        Bitmap barcode = encode(contents, BarcodeFormat.CODE_128, width, height - textAreaHeight, null);
        if (barcode == null || !displayCode) {
            return barcode;
        }
        // The combined bitmap starts white, so the text band has a background under the text.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is placed so the text is vertically centred in the band. Because ascent is
        // negative, subtracting (ascent + descent) / 2 moves the baseline down. With height 100, a
        // band of 26, ascent -15 and descent 4, the centre is at 87 and the baseline at 92.5.
        canvas.drawText(contents, width / 2f, height - textAreaHeight / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        return result;
    }

    /**
     * 生成二维码并显示在 target 上，边长取 target 的宽度（未测量时用默认大小）
     */
    public static void createQRcodeImage(String contents, ImageView target) {
        if (TextUtils.isEmpty(contents)) {
            target.setImageBitmap(null);
            return;
        }
        // An ImageView that has not been laid out reports 0. The 200dp fallback is converted to
        // pixels, giving 600 px at a density of 3.
        int size = Math.min(target.getWidth(), target.getHeight());
        if (size <= 0) {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, QR_DEFAULT_SIZE_DP,
                    target.getResources().getDisplayMetrics());
        }
        // UTF-8 lets non-ASCII content be encoded. Level M is a mid error-correction level, and
        // MARGIN 1 keeps a one-module quiet zone instead of the larger default border.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        target.setImageBitmap(encode(contents, BarcodeFormat.QR_CODE, size, size, hints));
    }

    private static Bitmap encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.d("ZXingUtils encode failed: " + e.getMessage());
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Pixels are filled row by row at index y * w + x, which matches the stride w given to
        // setPixels. Set modules become black and all others white.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
