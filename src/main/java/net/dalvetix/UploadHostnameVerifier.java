/*
 * Applies the same valid-session and default-verifier check as the download verifier, but logs a
 * fixed tag before checking and never logs the outcome.
 */
package net.dalvetix;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class UploadHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Log.i("trust_manager_tags", "verify upload: ");
        return session.isValid() && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
