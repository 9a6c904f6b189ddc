// Stand-in for com.budiyev.android.codescanner (code-scanner library, not available here): written from the app's callers.
// The camera is a device: frames come from the host through decode(Bitmap) (zxing) or decodeText(String), here or on
// the CodeScannerView; a result goes to the DecodeCallback on the main thread while the preview is started.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final Handler main = new Handler(Looper.getMainLooper());
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private ScanMode scanMode = ScanMode.SINGLE;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive, decoding;

    public CodeScanner(Context context, CodeScannerView view) {
        view.scanner = this;
    }

    public void setCamera(int cameraId) {
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setAutoFocusMode(AutoFocusMode mode) {
    }

    public void setScanMode(ScanMode mode) {
        scanMode = mode;
    }

    public void setAutoFocusEnabled(boolean enabled) {
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    /** There is no camera to fail, so the error callback is kept but never called. */
    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
        decoding = true;
    }

    public void releaseResources() {
        previewActive = false;
        decoding = false;
    }

    /** Decodes one frame with zxing; true when a code was found and passed to the DecodeCallback. */
    public boolean decode(Bitmap frame) {
        if (!previewActive || !decoding) return false;
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return deliver(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints));
        } catch (ReaderException e) {
            return false;
        }
    }

    /** Passes the text of a code as if it had been read from a QR code. */
    public boolean decodeText(String text) {
        if (!previewActive || !decoding) return false;
        return deliver(new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
    }

    private boolean deliver(Result result) {
        if (scanMode == ScanMode.SINGLE) decoding = false;
        DecodeCallback dc = decodeCallback;
        if (dc != null) main.post(() -> dc.onDecoded(result));
        return true;
    }
}
