/*
 * Checks that a TLS session's certificate matches the requested host by passing the check to the
 * platform's default HttpsURLConnection hostname verifier.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {

    final ApiClient owner;


    SystemHostnameVerifier (ApiClient owner) {

        this.owner = owner;

    }

    @Override
    public boolean verify(String hostname, SSLSession session) {

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

    }

}
