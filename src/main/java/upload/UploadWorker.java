package upload;

import android.util.Log;

import net.dalvetix.ParallelSpeedTest;
import net.dalvetix.UploadHostnameVerifier;
import net.dalvetix.UploadTrustManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Posts about 1 MB of random bytes to url over HTTPS and adds every written chunk to
 * ParallelSpeedTest.bytesTransferred. Errors are logged and end the upload.
 */
public final class UploadWorker implements Runnable {
    public URL url;

    /**
     * 16 chunks of 64 KiB give 1,048,576 bytes, the exact length declared below.
     */
    static final int CHUNK_SIZE = 64 * 1024;
    static final int CHUNK_COUNT = 16;

    @Override
    public final void run() {
        HttpsURLConnection connection = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The trust manager ends with the platform trust store check.
            sslContext.init(null, new TrustManager[]{new UploadTrustManager()}, new SecureRandom());
            // An http:// URL fails this cast and ends up in the catch below.
            connection = (HttpsURLConnection) url.openConnection();
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            connection.setHostnameVerifier(new UploadHostnameVerifier());
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length mode streams the body without buffering it, so exactly this many bytes
            // must be written.
            connection.setFixedLengthStreamingMode(CHUNK_SIZE * CHUNK_COUNT);

            byte[] buffer = new byte[CHUNK_SIZE];
            // The same random buffer is written on every pass.
            new Random().nextBytes(buffer);
            OutputStream outputStream = connection.getOutputStream();
            for (int i = 0; i < CHUNK_COUNT; i++) {
                outputStream.write(buffer);
                outputStream.flush();
                // The counter is static and shared, so the update holds the ParallelSpeedTest
                // class lock; readers need that lock too.
                synchronized (ParallelSpeedTest.class) {
                    ParallelSpeedTest.bytesTransferred += buffer.length;
                }
            }
            outputStream.close();

            // Waits for the server's reply once the whole body has been sent.
            int responseCode = connection.getResponseCode();
            Log.i("trust_manager_tags", "upload response: " + responseCode);
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                // Read the short reply so the exchange completes
                try (InputStream inputStream = connection.getInputStream()) {
                    byte[] reply = new byte[1024];
                    while (inputStream.read(reply) != -1) {
                        // discard
                    }
                }
            }
        } catch (Exception e) {
            // Bytes already counted stay in bytesTransferred when the upload fails partway.
            Log.i("trust_manager_tags", "upload failed: " + e);
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike; connection stays null if setup failed before
            // openConnection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
