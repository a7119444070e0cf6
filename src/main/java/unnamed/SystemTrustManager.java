/*
 * Checks certificate chains by passing each check to the platform's default X509 trust manager,
 * which the constructor finds once. ApiClient installs this class in its TLS context, so the
 * server chains accepted here are those the system trust store accepts.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager {

    final ApiClient owner;
    private final X509TrustManager systemManager;


    SystemTrustManager (ApiClient owner) throws GeneralSecurityException {

        this.owner = owner;

        // Delegate to the platform's default trust store
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default certificates.
        factory.init((KeyStore) null);

        X509TrustManager found = null;
        // The first X509TrustManager the factory returns is used; trust managers of other kinds
        // are skipped.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Throwing here stops construction; in ApiClient the exception lands in its catch block.
        if (found == null) {
            throw new GeneralSecurityException("No X509TrustManager available");
        }
        this.systemManager = found;

    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {

        return systemManager.getAcceptedIssuers();

    }

}
