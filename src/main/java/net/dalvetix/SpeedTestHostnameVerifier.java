/*
 * Accepts a hostname only when the SSL session is still valid and the platform's default
 * HttpsURLConnection hostname verifier agrees. It logs true or false under the download task's
 * logTag, and keeps the task just for that tag.
 */
package net.dalvetix;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// 2. Класс для реализации кастомного проверщика хоста
public final class SpeedTestHostnameVerifier implements HostnameVerifier {
    public final DownloadTask downloader;

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (session.isValid() && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {

            Log.i(downloader.logTag, "verify: true");
            return true;
        }
        Log.i(downloader.logTag, "verify: false");


        return false;
    }


    public SpeedTestHostnameVerifier(DownloadTask downloadTask) {
        this.downloader = downloadTask;
    }
}
