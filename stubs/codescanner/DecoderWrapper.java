// Small stand-in for the code-scanner library: only what this app uses, written for this project.
package codescanner;

import android.hardware.Camera;

/** Ties an open camera to its decoder and the size of the frames it delivers. */
@SuppressWarnings("deprecation") // android.hardware.Camera
public final class DecoderWrapper {
    public final Camera camera;
    public final Decoder decoder;
    // Preview frame size, refreshed each time the preview starts.
    volatile int frameWidth;
    volatile int frameHeight;

    public DecoderWrapper(Camera camera, Decoder decoder, int frameWidth, int frameHeight) {
        this.camera = camera;
        this.decoder = decoder;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Hands one preview frame to the decoder. */
    boolean onFrame(byte[] frame) {
        return decoder.processFrame(frame, frameWidth, frameHeight);
    }
}
