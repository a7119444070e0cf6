/*
 * Binds a profile screen layout. inflate creates the tree from a fixed layout resource, and bind
 * finds the header, footer, circular avatar, title, list and web view below the root by id. Every
 * lookup must succeed or bind throws, so callers can use the public fields without null checks.
 * The root is returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding {
    public final LinearLayout rootView;

    public final CircleImageView avatar;

    public final LinearLayout footer;

    public final LinearLayout header;

    public final ListView list;

    public final TextView title;

    public final WebView webView;

    /**
     * The constructor takes header and footer before avatar, unlike the field order; bind passes
     * its arguments in this order, so keep the two in step.
     */
    private ProfileBinding(LinearLayout rootView, LinearLayout header,
            LinearLayout footer, CircleImageView avatar,
            TextView title, ListView list, WebView webView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.footer = footer;
        this.header = header;
        this.list = list;
        this.title = title;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches the layout; the addView below does that when asked, and it
        // requires a non-null root.
        View root_ = inflater.inflate(2131296266, root, false);
        if (attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    public static ProfileBinding bind(View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout header = (LinearLayout) findChildViewById(rootView, 2131165251);
        LinearLayout footer = (LinearLayout) findChildViewById(rootView, 2131165252);
        // The layout must declare the circleimageview library's CircleImageView for this id, or
        // the cast throws.
        CircleImageView avatar = (CircleImageView) findChildViewById(rootView, 2131165230);
        TextView title = (TextView) findChildViewById(rootView, 2131165287);
        ListView list = (ListView) findChildViewById(rootView, 2131165257);
        WebView webView = (WebView) findChildViewById(rootView, 2131165298);
        if (header == null || footer == null || avatar == null || title == null || list == null
                || webView == null) {
            throw new IllegalStateException("Required views are missing");
        }
        return new ProfileBinding(root, header, footer, avatar, title, list,
                webView);
    }

    // Searches only the children of the given view, not the view itself
    private static View findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Children are searched in order along with their subtrees; the first match wins,
                // and the root itself is never a match.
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
