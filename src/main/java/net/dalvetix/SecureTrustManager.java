/*
 * Checks server certificate chains and logs each step under the logTag of the DownloadTask it
 * holds. A null or empty chain or auth type is rejected with IllegalArgumentException. The
 * auth-type and validity checks build a CertificateException and catch it in place, so they only
 * log. The accept-or-reject decision comes from the platform's default X509 trust manager, which
 * throws when the chain is not trusted.
 */
package net.dalvetix;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.CertificateException;

// 1. Класс для кастомной валидации сертифика
public final class SecureTrustManager implements X509TrustManager {
    public final DownloadTask downloader;

    /**
     * Only logs and throws nothing, so no client chain is refused.
     */
    @Override
    public final void checkClientTrusted(X509Certificate[] certificate, String authType) {
        // Client-side validation not implemented as this is a client-side TrustManager
        Log.i(downloader.logTag, "checkClientTrusted: " + authType + "");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificate, String authType)
            throws java.security.cert.CertificateException {
        Log.i(downloader.logTag, "checkServerTrusted: " + authType + "");
        if (certificate == null || certificate.length == 0) {
            throw new IllegalArgumentException("Certificate is null or empty");
        }
        if (authType == null || authType.length() == 0) {
            throw new IllegalArgumentException("Authtype is null or empty");
        }
        // Auth types outside these four only produce a log line and a stack trace.
        if (!authType.equalsIgnoreCase("ECDHE_RSA")
                && !authType.equalsIgnoreCase("ECDHE_ECDSA")
                && !authType.equalsIgnoreCase("RSA")
                && !authType.equalsIgnoreCase("ECDSA")) {
            try {
                Log.i(downloader.logTag, "checkServerTrusted: inTry" + authType + "");
                throw new CertificateException("Certificate is not trust");
            } catch (CertificateException e) {
                Log.i(downloader.logTag, "Exception: " + e.getMessage() + "");
                e.printStackTrace();
            }
        }
        try {
            // Checks only the leaf certificate's dates; a failure is logged the same way and does
            // not stop the call.
            certificate[0].checkValidity();
        } catch (Exception e) {
            try {
                Log.i(downloader.logTag, "Excp: " + e.getMessage() + "");
                throw new CertificateException("Certificate is not valid or trusted");
            } catch (CertificateException certificateError) {
                Log.i(downloader.logTag, "Exception: " + certificateError.getMessage() + "");
                certificateError.printStackTrace();
            }
        }
        // Check the chain against the platform trust store
        platformTrustManager().checkServerTrusted(certificate, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so no accepted issuers are advertised.
        X509Certificate[] issuers = new X509Certificate[0];
        Log.i(downloader.logTag, "getAcceptedIssuers: " + issuers + "");
        return issuers;
    }

    // Default X509 trust manager of the platform
    static X509TrustManager platformTrustManager() throws java.security.cert.CertificateException {
        // Builds a new factory on each call, initialised with a null KeyStore so it loads the
        // system default trust store, and returns its first X509TrustManager. Setup errors are
        // wrapped in CertificateException so callers see one checked type.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new java.security.cert.CertificateException(e);
        }
        throw new java.security.cert.CertificateException("No platform trust manager");
    }

    public SecureTrustManager(DownloadTask downloadTask) {
        this.downloader = downloadTask;
    }
}
