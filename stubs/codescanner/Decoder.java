// Small stand-in for the code-scanner library: only what this app uses, written for this project.
package codescanner;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes NV21 preview frames with zxing. After the first hit it hands the result to
 * {@link #callback} on the main thread and pauses until {@link #resume()} is called.
 */
public final class Decoder {
    /** Who gets the result; may be swapped at any time. */
    public volatile DecodeCallback callback;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean paused;

    public Decoder(List<BarcodeFormat> formats, DecodeCallback callback) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        this.callback = callback;
    }

    /** Decodes one full NV21 frame; returns null when nothing is found. */
    public Result decode(byte[] frame, int width, int height) {
        if (frame == null || width <= 0 || height <= 0 || frame.length < width * height) {
            return null;
        }
        // Reads the whole frame unrotated, where the library first rotates it and crops it to the
        // viewfinder frame.
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null; // not found / bad checksum: wait for the next frame
        } finally {
            reader.reset();
        }
    }

    /**
     * Decodes a frame unless paused or nobody listens. On success pauses and posts the result
     * to the callback on the main thread. Returns true when a result was delivered.
     */
    public synchronized boolean processFrame(byte[] frame, int width, int height) {
        DecodeCallback target = callback;
        if (paused || target == null) {
            return false;
        }
        Result result = decode(frame, width, height);
        if (result == null) {
            return false;
        }
        paused = true;
        mainHandler.post(() -> target.onDecoded(result));
        return true;
    }

    /** Lets decoding run again after a hit. */
    public void resume() {
        paused = false;
    }
}
