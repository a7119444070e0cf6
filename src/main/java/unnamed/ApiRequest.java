/*
 * Holds one request's Activity and its header and param maps. getParams and getHeaders return the
 * maps themselves, so callers fill them and then call send, which hands the request to the shared
 * ApiClient.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;

public class ApiRequest {

    private Activity activity;
    private HashMap params = new HashMap<>();
    private HashMap headers = new HashMap<>();

    private int bodyType = 0;// 0 => form data / 1 => json

    public ApiRequest(Activity activity) {

        this.activity = activity;

    }

    public Activity getActivity() {

        return this.activity;

    }

    public HashMap getHeaders() {

        return this.headers;

    }

    public HashMap getParams() {

        return this.params;

    }

    public int getBodyType() {

        return this.bodyType;

    }

    /**
     * The Activity is used later to post the result back onto its UI thread.
     */
    public void send(String method, String url, String tag, ResponseCallback callback){

        ApiClient.getInstance().send(this, method, url, tag, callback);

    }

}
