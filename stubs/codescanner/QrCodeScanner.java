// Small stand-in for the code-scanner library: only what this app uses, written for this project.
package codescanner;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.example.wifianalyzerv2.qrscannerview.ScannerViewCustom;
import com.google.zxing.BarcodeFormat;

import java.io.IOException;
import java.util.List;

/**
 * Runs the back camera's preview into a {@link ScannerViewCustom} and decodes QR codes from the
 * preview frames. Meant to be used from the main thread.
 */
@SuppressWarnings("deprecation") // android.hardware.Camera
public final class QrCodeScanner {
    private static final String TAG = "QrCodeScanner";

    /** Formats decoded by default: QR codes only. */
    public static final List<BarcodeFormat> DEFAULTS = List.of(BarcodeFormat.QR_CODE);

    /** Guards creation of the decoder and the hand-over of {@link #decodeCallback}. */
    public final Object initLock = new Object();

    public volatile DecodeCallback decodeCallback;
    public volatile DecoderWrapper decoderWrapper;
    /** True once the camera is open and the decoder exists. */
    public volatile boolean initialized;
    /** True while the camera preview runs. */
    public volatile boolean previewActive;
    /** Zoom as last set (clamped). */
    public int zoom;
    public boolean flashEnabled;

    private final ScannerViewCustom scannerView;
    private Camera camera;
    private boolean surfaceReady;

    private final Camera.PreviewCallback previewCallback = (data, cam) -> {
        DecoderWrapper wrapper = decoderWrapper;
        if (wrapper != null && previewActive) {
            // Decodes on the camera callback thread, where the library hands frames to its own
            // decoder thread.
            wrapper.onFrame(data);
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            // A preview started before the surface existed begins once it is attached.
            if (camera != null) {
                attachSurface(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            // The camera must stop drawing into a surface that is going away.
            if (camera != null) {
                stopPreview(true);
                attachSurface(null);
            }
        }
    };

    public QrCodeScanner(Activity activity, ScannerViewCustom scannerView) {
        this.scannerView = scannerView;
        scannerView.getHolder().addCallback(surfaceCallback);
    }

    /** Opens the camera if needed, starts the preview and (re)enables decoding. */
    public void startPreview() {
        if (camera == null && !openCamera()) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        DecoderWrapper wrapper;
        synchronized (initLock) {
            wrapper = decoderWrapper;
            if (wrapper == null) {
                wrapper = new DecoderWrapper(camera, new Decoder(DEFAULTS, decodeCallback),
                        size.width, size.height);
                decoderWrapper = wrapper;
            } else {
                wrapper.frameWidth = size.width;
                wrapper.frameHeight = size.height;
            }
            initialized = true;
        }
        wrapper.decoder.resume();
        SurfaceHolder holder = scannerView.getHolder();
        if (surfaceReady || isValid(holder)) {
            attachSurface(holder);
        }
        camera.setPreviewCallback(previewCallback);
        try {
            camera.startPreview();
            previewActive = true;
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera preview could not start", e);
        }
    }

    /**
     * Stops the preview; the camera stays open.
     *
     * @param internal the library's flag for stops it makes itself; it changes nothing here
     */
    public void stopPreview(boolean internal) {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "Camera preview could not stop", e);
            }
        }
        previewActive = false;
    }

    /** Stops the preview and releases the camera. */
    public void releaseResources() {
        stopPreview(true);
        Camera open = camera;
        camera = null;
        synchronized (initLock) {
            decoderWrapper = null;
            initialized = false;
        }
        if (open != null) {
            open.setPreviewCallback(null);
            open.release();
        }
    }

    /** Sets the zoom, clamped to 0..maxZoom (0..100 while no camera tells its maximum). */
    public void setZoom(int zoom) {
        Camera cam = camera;
        Camera.Parameters params = cam != null ? cam.getParameters() : null;
        boolean supported = params != null && params.isZoomSupported();
        int max = supported ? params.getMaxZoom() : 100;
        this.zoom = Math.max(0, Math.min(zoom, max));
        if (supported) {
            params.setZoom(this.zoom);
            applyParameters(cam, params);
        }
    }

    /** Turns the torch on or off when the camera has one. */
    public void setFlashEnabled(boolean on) {
        flashEnabled = on;
        Camera cam = camera;
        if (cam == null) {
            return;
        }
        Camera.Parameters params = cam.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = params.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            applyParameters(cam, params);
        }
    }

    // Opens the first back camera and applies zoom and flash.
    private boolean openCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera could not be opened", e);
            camera = null;
        }
        if (camera == null) {
            return false;
        }
        // No focus mode is set, unlike the library, which enables auto focus by default.
        setZoom(zoom);
        setFlashEnabled(flashEnabled);
        return true;
    }

    private void attachSurface(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Preview display could not be set", e);
        }
    }

    private static boolean isValid(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        return surface != null && surface.isValid();
    }

    private static void applyParameters(Camera cam, Camera.Parameters params) {
        try {
            cam.setParameters(params);
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera parameters rejected", e);
        }
    }
}
