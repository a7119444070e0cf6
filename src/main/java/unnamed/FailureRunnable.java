/*
 * When run, delivers a network failure to the ResponseCallback, which HttpResponseCallback
 * schedules on the request Activity's UI thread. Only the exception's message is passed on, and
 * that message may be null.
 */
package unnamed;

import java.io.IOException;

class FailureRunnable implements Runnable {

    final HttpResponseCallback owner;
    private final ResponseCallback callback;
    private final String tag;
    private final IOException e;


    FailureRunnable (HttpResponseCallback owner, ResponseCallback callback, String tag, IOException e) {

        this.owner = owner;
        this.callback = callback;
        this.tag = tag;
        this.e = e;

    }

    @Override
    public void run() {

        // send response result
        callback.onFailure(tag, e.getMessage());

    }

}
