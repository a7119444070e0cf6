/*
 * Binds a detail screen layout. inflate creates the view tree from a fixed layout resource, and
 * bind looks up each child view by id and stores it in a final field. bind throws if any looked-up
 * view is absent, so a built DetailBinding never holds a null view. Lookups go through
 * findChildViewById, which searches only below the root; the root itself is kept as rootView and
 * returned by getRoot. Callers read the public fields to fill in text, images, the forecast list
 * and the buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class DetailBinding {
    /**
     * The top of the inflated tree; bind requires it to be a LinearLayout.
     */
    public final LinearLayout rootView;

    public final TextView dateText;

    public final LinearLayout currentLayout;

    public final TextView dayText;

    public final TextView feelsLikeText;

    public final ListView forecastList;

    public final LinearLayout headerLayout;

    public final LinearLayout humidityLayout;

    public final TextView temperatureRangeText;

    public final TextView nightText;

    public final TextView todayTab;

    public final LinearLayout pressureLayout;

    public final LinearLayout sectionLayout;

    public final LinearLayout sunriseLayout;

    public final TextView sunriseText;

    public final LinearLayout sunsetLayout;

    public final TextView sunsetText;

    public final TextView cityText;

    public final TextView titleText;

    public final TextView uvText;

    public final TextView tomorrowTab;

    public final LinearLayout windLayout;

    public final ImageView weatherIcon;

    public final Button citySelector;

    public final Button followButton;

    public final LinearLayout weatherCard;

    public final LinearLayout forecastCard;

    /**
     * The parameter order differs from the field order, and bind passes its arguments in this
     * parameter order. A new view must go in the same place in both.
     */
    private DetailBinding(LinearLayout rootView, LinearLayout currentLayout,
            TextView dateText, LinearLayout headerLayout,
            LinearLayout humidityLayout, TextView dayText,
            TextView feelsLikeText, LinearLayout pressureLayout,
            LinearLayout sectionLayout, TextView temperatureRangeText,
            ImageView weatherIcon, TextView nightText,
            LinearLayout sunriseLayout, TextView todayTab,
            TextView sunriseText, TextView sunsetText,
            LinearLayout sunsetLayout, LinearLayout windLayout,
            TextView cityText, TextView titleText,
            TextView uvText, TextView tomorrowTab,
            ListView forecastList, Button citySelector,
            Button followButton, LinearLayout weatherCard,
            LinearLayout forecastCard) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.currentLayout = currentLayout;
        this.dayText = dayText;
        this.feelsLikeText = feelsLikeText;
        this.forecastList = forecastList;
        this.headerLayout = headerLayout;
        this.humidityLayout = humidityLayout;
        this.temperatureRangeText = temperatureRangeText;
        this.nightText = nightText;
        this.todayTab = todayTab;
        this.pressureLayout = pressureLayout;
        this.sectionLayout = sectionLayout;
        this.sunriseLayout = sunriseLayout;
        this.sunriseText = sunriseText;
        this.sunsetLayout = sunsetLayout;
        this.sunsetText = sunsetText;
        this.cityText = cityText;
        this.titleText = titleText;
        this.uvText = uvText;
        this.tomorrowTab = tomorrowTab;
        this.windLayout = windLayout;
        this.weatherIcon = weatherIcon;
        this.citySelector = citySelector;
        this.followButton = followButton;
        this.weatherCard = weatherCard;
        this.forecastCard = forecastCard;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML are not resolved
     * against any container.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach; attaching is done by hand below, while root
        // still serves as the parent for layout params. If attachToRoot is true, root must be
        // non-null or addView throws.
        View root_ = inflater.inflate(2131296259, root, false);
        if (attachToRoot) {
            root.addView(root_);
        }
        // Binding runs after any attach, so if a view is missing, the tree is already inside root
        // when bind throws.
        return bind(root_);
    }

    /**
     * Each lookup is cast to its expected type before the null check, so a view of the wrong type
     * throws ClassCastException, while a missing view is caught by the check below.
     */
    public static DetailBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout currentLayout = (LinearLayout) findChildViewById(rootView, 2131165253);
        TextView dateText = (TextView) findChildViewById(rootView, 2131165287);
        LinearLayout headerLayout = (LinearLayout) findChildViewById(rootView, 2131165262);
        LinearLayout humidityLayout = (LinearLayout) findChildViewById(rootView, 2131165251);
        TextView dayText = (TextView) findChildViewById(rootView, 2131165231);
        TextView feelsLikeText = (TextView) findChildViewById(rootView, 2131165228);
        LinearLayout pressureLayout = (LinearLayout) findChildViewById(rootView, 2131165248);
        LinearLayout sectionLayout = (LinearLayout) findChildViewById(rootView, 2131165254);
        TextView temperatureRangeText = (TextView) findChildViewById(rootView, 2131165260);
        ImageView weatherIcon = (ImageView) findChildViewById(rootView, 2131165240);
        TextView nightText = (TextView) findChildViewById(rootView, 2131165232);
        LinearLayout sunriseLayout = (LinearLayout) findChildViewById(rootView, 2131165256);
        TextView todayTab = (TextView) findChildViewById(rootView, 2131165237);
        TextView sunriseText = (TextView) findChildViewById(rootView, 2131165225);
        TextView sunsetText = (TextView) findChildViewById(rootView, 2131165186);
        LinearLayout sunsetLayout = (LinearLayout) findChildViewById(rootView, 2131165261);
        LinearLayout windLayout = (LinearLayout) findChildViewById(rootView, 2131165255);
        TextView cityText = (TextView) findChildViewById(rootView, 2131165288);
        TextView titleText = (TextView) findChildViewById(rootView, 2131165289);
        TextView uvText = (TextView) findChildViewById(rootView, 2131165290);
        TextView tomorrowTab = (TextView) findChildViewById(rootView, 2131165291);
        ListView forecastList = (ListView) findChildViewById(rootView, 2131165257);
        Button citySelector = (Button) findChildViewById(rootView, 2131165299);
        Button followButton = (Button) findChildViewById(rootView, 2131165300);
        LinearLayout weatherCard = (LinearLayout) findChildViewById(rootView, 2131165301);
        LinearLayout forecastCard = (LinearLayout) findChildViewById(rootView, 2131165302);
        // Every looked-up view is required; a single null rejects the whole layout.
        if (currentLayout == null || dateText == null || headerLayout == null || humidityLayout == null
                || dayText == null || feelsLikeText == null || pressureLayout == null || sectionLayout == null
                || temperatureRangeText == null || weatherIcon == null || nightText == null || sunriseLayout == null
                || todayTab == null || sunriseText == null || sunsetText == null || sunsetLayout == null
                || windLayout == null || cityText == null || titleText == null || uvText == null
                || tomorrowTab == null || forecastList == null || citySelector == null
                || followButton == null || weatherCard == null || forecastCard == null) {
            throw new IllegalStateException("Required views are missing");
        }
        return new DetailBinding(root, currentLayout, dateText, headerLayout, humidityLayout, dayText,
                feelsLikeText, pressureLayout, sectionLayout, temperatureRangeText, weatherIcon, nightText,
                sunriseLayout, todayTab, sunriseText, sunsetText, sunsetLayout, windLayout,
                cityText, titleText, uvText, tomorrowTab, forecastList, citySelector,
                followButton, weatherCard, forecastCard);
    }

    // Searches only the children of the given view, not the view itself
    private static View findChildViewById(View rootView, int id) {
        // A plain View has no children to search, so null is returned and bind then throws.
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int index = 0; index < group.getChildCount(); index++) {
                // findViewById checks each child and its whole subtree, so a match anywhere below
                // the root is found. Children are tried in order, and if an id repeats, the first
                // match wins.
                View found = group.getChildAt(index).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
            // Reached when no child subtree holds the id, including when the root has no children.
            return null;
        }
        return null;
    }
}
