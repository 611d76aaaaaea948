// Small stand-in for the code-scanner library: only what this app uses, written for this project.
package codescanner;

import com.google.zxing.Result;

/** Receives a decoded code. Called on the main thread. */
public interface DecodeCallback {
    /**
     * Unlike the library, which calls it on its own decoder thread.
     */
    void onDecoded(Result result);
}
