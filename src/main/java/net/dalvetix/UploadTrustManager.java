/*
 * Checks server chains for uploads the same way as SecureTrustManager, but logs under a fixed tag
 * and prints stack traces instead of logging messages. A null or empty chain or auth type throws
 * IllegalArgumentException. The auth-type and validity checks catch their own exception and go on,
 * so acceptance rests on SecureTrustManager.platformTrustManager.
 */
package net.dalvetix;

import android.util.Log;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;
import javax.security.cert.CertificateException;

public final class UploadTrustManager implements X509TrustManager {
    /**
     * Logs and returns without throwing, so no client chain is refused.
     */
    @Override
    public final void checkClientTrusted(X509Certificate[] certificate, String authType) {
        // Reads the shared upload counter; the value is not used
        int transferred = ParallelSpeedTest.bytesTransferred;
        Log.i("trust_manager_tags", "checkClientTrusted: upload");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificate, String authType)
            throws java.security.cert.CertificateException {
        int transferred = ParallelSpeedTest.bytesTransferred;
        Log.i("trust_manager_tags", "checkServerTrusted: upload");
        if (certificate == null || certificate.length == 0) {
            throw new IllegalArgumentException("Certificate is null or empty");
        }
        if (authType == null || authType.length() == 0) {
            throw new IllegalArgumentException("Authtype is null or empty");
        }
        // An auth type outside these four only prints a stack trace.
        if (!authType.equalsIgnoreCase("ECDHE_RSA")
                && !authType.equalsIgnoreCase("ECDHE_ECDSA")
                && !authType.equalsIgnoreCase("RSA")
                && !authType.equalsIgnoreCase("ECDSA")) {
            try {
                throw new CertificateException("Certificate is not trust");
            } catch (CertificateException e) {
                e.printStackTrace();
            }
        }
        try {
            // Only the leaf certificate's dates are checked, and a failure is printed, not thrown.
            certificate[0].checkValidity();
        } catch (Exception e) {
            try {
                throw new CertificateException("Certificate is not valid or trusted");
            } catch (CertificateException certificateError) {
                certificateError.printStackTrace();
            }
        }
        // Check the chain against the platform trust store
        SecureTrustManager.platformTrustManager().checkServerTrusted(certificate, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so no accepted issuers are advertised.
        int transferred = ParallelSpeedTest.bytesTransferred;
        X509Certificate[] certificates = new X509Certificate[0];
        Log.i("trust_manager_tags", "getAcceptedIssuers: upload");
        return certificates;

    }
}
