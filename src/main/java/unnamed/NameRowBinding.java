/*
 * Binds a single name row. inflate creates the tree from a fixed layout resource, and bind finds
 * the container and the name text below the root by id, throwing if either is missing. NameAdapter
 * uses the container for clicks and the text view for the name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NameRowBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public final TextView nameText;

    private NameRowBinding(LinearLayout rootView, LinearLayout container,
            TextView nameText) {
        this.rootView = rootView;
        this.container = container;
        this.nameText = nameText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static NameRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NameRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached even when attachToRoot is true; the addView below then
        // needs a non-null root.
        View root_ = inflater.inflate(2131296257, root, false);
        if (attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    public static NameRowBinding bind(View rootView) {
        // The root must be a LinearLayout; otherwise this cast throws before any lookup.
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout container = (LinearLayout) findChildViewById(rootView, 2131165251);
        TextView nameText = (TextView) findChildViewById(rootView, 2131165287);
        if (container == null || nameText == null) {
            throw new IllegalStateException("Required views are missing");
        }
        return new NameRowBinding(root, container, nameText);
    }

    // Searches only the children of the given view, not the view itself
    private static View findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Searches each child and its subtree in order; the root view itself is skipped.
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
