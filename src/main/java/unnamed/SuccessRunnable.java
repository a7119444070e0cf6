/*
 * When run on the UI thread, delivers a successful reply to the ResponseCallback, passing the body
 * text read earlier and a HashMap copy of the response headers.
 */
package unnamed;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

class SuccessRunnable implements Runnable {

    final HttpResponseCallback owner;
    private final Response response;
    private final ResponseCallback callback;
    private final String tag;
    private final String raw;

    SuccessRunnable (HttpResponseCallback owner, Response response, ResponseCallback callback, String tag, String raw) {

        this.owner = owner;
        this.response = response;
        this.callback = callback;
        this.tag = tag;
        this.raw = raw;

    }

    @Override
    public void run() {

        // retrieve response headers
        Headers headers = response.headers();
        HashMap responseHeaders = new HashMap();

        for (String name: headers.names()) {
            // OkHttp's get returns the last value for a name, so a header sent several times keeps
            // only its last value; a null value is stored as the text "null".
            responseHeaders.put(name, headers.get(name) != null ? headers.get(name) : "null");
        }

        // send response result and also the response headers
        callback.onSuccess(tag, raw, responseHeaders);

    }

}
