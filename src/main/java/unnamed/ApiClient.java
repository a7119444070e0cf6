/*
 * Sends HTTP requests asynchronously through one shared OkHttp client and returns results through
 * a ResponseCallback. Callers reach send through the getInstance singleton. send turns an
 * ApiRequest's headers and params into an OkHttp request, as a query string, a form body or JSON,
 * and enqueues it. The client is built lazily on first use, with TLS checks handed to
 * SystemTrustManager and SystemHostnameVerifier. HttpResponseCallback handles completion, while
 * errors raised while building the request go straight to the callback.
 */
package unnamed;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ApiClient {

    /**
     * Built on first use by getClient and then reused for every call.
     */
    protected OkHttpClient client;

    private static ApiClient instance;

    /**
     * Builds the client only while the field is still null, so the TLS setup and timeouts are
     * applied once per ApiClient.
     */
    private OkHttpClient getClient() {

        if (this.client == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            try {
                // Create a trust manager backed by the system certificate store
                final TrustManager[] trustManagers = new TrustManager[] { new SystemTrustManager(this) };

                // Install the trust manager
                final SSLContext sslContext = SSLContext.getInstance("TLS");
                // The null first argument means no client certificate is offered; the trust
                // manager array decides which server chains are accepted.
                sslContext.init(null, trustManagers, new SecureRandom());

                // Create an ssl socket factory with our trust manager
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                // OkHttp needs the trust manager along with the socket factory; the cast holds
                // because the array holds a SystemTrustManager.
                builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);

                // Connects give up after 15 s, and reads and writes after 25 s each. These
                // settings sit in the same try, so if an earlier step throws, the exception is
                // dropped and the client is built from the plain builder without them.
                builder.connectTimeout(15000, TimeUnit.MILLISECONDS).readTimeout(25000, TimeUnit.MILLISECONDS).writeTimeout(25000, TimeUnit.MILLISECONDS).hostnameVerifier(new SystemHostnameVerifier(this));

            } catch(Exception ignore) {}

            client = builder.build();

        }

        return client;

    }

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized ApiClient getInstance() {

        if (instance == null) {

            instance = new ApiClient();

        }

        return instance;

    }

    /**
     * Returns at once; the response or network failure arrives later through HttpResponseCallback.
     * An exception thrown while building or enqueuing the request calls callback.onFailure
     * directly on the caller's thread.
     */
    public void send(ApiRequest apiRequest, String method, String url, String tag, ResponseCallback callback) {

        Request.Builder builder = new Request.Builder();

        Headers.Builder headerBuilder = new Headers.Builder();
        RequestBody body;

        if (apiRequest.getHeaders().size() > 0) {

            // Keys must be Strings; values become text through String.valueOf, so a null value is
            // sent as "null".
            for (Object requestHeader : apiRequest.getHeaders().entrySet()) {

                Map.Entry pair = (Map.Entry) requestHeader;

                headerBuilder.add((String) pair.getKey(), String.valueOf(pair.getValue()));

            }

        }

        try {

            // Body type 0 sends params as a query string for GET and as a URL-encoded form for any
            // other method.
            if (apiRequest.getBodyType() == 0) {

                if (method.equals("GET")) {

                    HttpUrl.Builder urlBuilder;

                    try {

                        // HttpUrl.parse returns null for a URL it cannot read, so newBuilder
                        // throws here; the rethrow puts the URL into the message that onFailure
                        // receives.
                        urlBuilder = HttpUrl.parse(url).newBuilder();

                    } catch (NullPointerException e) {

                        throw new NullPointerException("unexpected url: " + url);

                    }

                    if (apiRequest.getParams().size() > 0) {

                        for (Object param : apiRequest.getParams().entrySet()) {

                            Map.Entry pair = (Map.Entry) param;

                            // For example, params {"q": "a", "n": 3} on a GET add "?q=a&n=3", with
                            // OkHttp encoding the values.
                            urlBuilder.addQueryParameter((String) pair.getKey(), String.valueOf(pair.getValue()));

                        }

                    }

                    builder.url(urlBuilder.build()).headers(headerBuilder.build()).get();

                } else {

                    FormBody.Builder formBuilder = new FormBody.Builder();

                    if (apiRequest.getParams().size() > 0) {

                        for (Object param : apiRequest.getParams().entrySet()) {

                            Map.Entry pair = (Map.Entry) param;

                            formBuilder.add((String) pair.getKey(), String.valueOf(pair.getValue()));

                        }

                    }

                    body = formBuilder.build();

                    builder.url(url).headers(headerBuilder.build()).method(method, body);

                }

            } else {

                // Any other body type serialises the whole params map to one JSON object with
                // Gson.
                Gson gObj = new Gson();
                String data = gObj.toJson(apiRequest.getParams());

                body = RequestBody.create(MediaType.parse("application/json"), data);

                if (method.equals("GET")) {

                    // OkHttp rejects a body on GET, so the JSON built above is not sent in this
                    // branch.
                    builder.url(url).headers(headerBuilder.build()).get();

                } else {

                    builder.url(url).headers(headerBuilder.build()).method(method, body);

                }

            }

            Request request = builder.build();

            Call call = getClient().newCall(request);

            // Each call gets its own HttpResponseCallback holding the request, tag and callback,
            // so each reply is matched to the request that made it.
            call.enqueue(new HttpResponseCallback(this, apiRequest, callback, tag));

        } catch (Exception e) {

            callback.onFailure(tag, e.getMessage());

        }

    }

}
