/*
 * Binds one forecast row layout. inflate creates the tree from a fixed layout resource, and bind
 * looks up the container, the icon and three text views below the root by id. bind throws if any
 * of them is missing, so every public field of a built binding is non-null. ForecastAdapter
 * inflates one of these for each row it shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ForecastItemBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public final ImageView iconView;

    public final TextView locationText;

    public final TextView maxText;

    public final TextView minText;

    /**
     * The parameters come in a different order from the field declarations; bind passes its
     * arguments in this parameter order, so keep the two in step.
     */
    private ForecastItemBinding(LinearLayout rootView, LinearLayout container,
            ImageView iconView, TextView locationText,
            TextView maxText, TextView minText) {
        this.rootView = rootView;
        this.container = container;
        this.iconView = iconView;
        this.locationText = locationText;
        this.maxText = maxText;
        this.minText = minText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ForecastItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForecastItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated unattached; when attachToRoot is true, root must be
        // non-null for the addView below.
        View root_ = inflater.inflate(2131296267, root, false);
        if (attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    /**
     * The root must be a LinearLayout or the cast throws; a looked-up view of the wrong type also
     * throws ClassCastException before the null check runs.
     */
    public static ForecastItemBinding bind(View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout container = (LinearLayout) findChildViewById(rootView, 2131165251);
        TextView locationText = (TextView) findChildViewById(rootView, 2131165258);
        ImageView iconView = (ImageView) findChildViewById(rootView, 2131165241);
        TextView maxText = (TextView) findChildViewById(rootView, 2131165259);
        TextView minText = (TextView) findChildViewById(rootView, 2131165263);
        if (container == null || locationText == null || iconView == null || maxText == null
                || minText == null) {
            throw new IllegalStateException("Required views are missing");
        }
        return new ForecastItemBinding(root, container, iconView, locationText,
                maxText, minText);
    }

    // Searches only the children of the given view, not the view itself
    private static View findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Each child's subtree is searched in order and the first match is returned; the
                // root itself is never matched.
                View found = group.getChildAt(index).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return null;
    }
}
