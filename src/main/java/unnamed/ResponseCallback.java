/*
 * Reports a tagged request's result: the body and headers, or a failure message.
 */
package unnamed;

import java.util.HashMap;

public interface ResponseCallback {
    public void onSuccess(String tag, String result, HashMap header);
    public void onFailure(String tag, String result);
}
