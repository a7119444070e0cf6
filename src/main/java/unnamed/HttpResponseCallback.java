/*
 * Receives OkHttp's result on a background thread and moves it onto the request Activity's UI
 * thread. Failures are wrapped in FailureRunnable and responses in SuccessRunnable.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResponseCallback implements Callback {

    final ApiClient owner;
    private final ApiRequest request;
    private final ResponseCallback callback;
    private final String tag;


    HttpResponseCallback (ApiClient owner, ApiRequest request, ResponseCallback callback, String tag) {

        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.tag = tag;

    }

    @Override
    public void onFailure(Call call, final IOException e) {

        this.request.getActivity().runOnUiThread(new FailureRunnable(this, callback, tag, e));

    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {

        // The body is read and trimmed here, off the UI thread. The status code is not checked, so
        // any response that arrives goes to onSuccess.
        final String raw = response.body().string().trim();

        this.request.getActivity().runOnUiThread(new SuccessRunnable(this, response, callback, tag, raw));

    }

}
