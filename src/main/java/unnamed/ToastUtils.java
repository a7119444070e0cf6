package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast message on screen.
 *
 * It's static so we don't need to create an instance of the class,
 * instead we do like so: ToastUtils.showToast(context, "message")
 **/

public abstract class ToastUtils {

    /**
     * Must run on a thread with a Looper, normally the UI thread.
     */
    public static void showToast(Context context, String message) {

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

}
