/*
 * Feeds a ListView with forecast rows, where each item is a HashMap read by key. getView builds a
 * new ForecastItemBinding on every call, ignoring the view passed in for reuse, and fills in
 * location, icon, max and min from the item.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.brivevik.watcher.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ForecastAdapter extends BaseAdapter {

    final MainActivity activity;
    /**
     * Items must be HashMaps holding "location", "icon", "max" and "min"; a missing key throws
     * NullPointerException when toString is called on its value.
     */
    ArrayList data;


    public ForecastAdapter (MainActivity activity, ArrayList data) {

            this.activity = activity;
            this.data = data;

    }

    @Override
    public int getCount() {

        return data.size();

    }

    @Override
    public HashMap getItem(int i) {

        return (HashMap) data.get(i);

    }

    @Override
    public long getItemId(int i) {

        return i;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ForecastItemBinding binding = ForecastItemBinding.inflate(activity.getLayoutInflater());
        View vi = binding.getRoot();

        binding.locationText.setText(((HashMap) data.get(position)).get("location").toString());

        // The icon value is inserted into a fixed image URL, and Glide loads that image
        // asynchronously into iconView using the application context.
        Glide.with(activity.getApplicationContext()).load(Uri.parse("https://ligate.vm.co.mz/_next/image?url=/assets/weather-icons/64x64/" + ((HashMap) data.get(position)).get("icon").toString() + "&w=128&q=75")).into(binding.iconView);

        binding.maxText.setText(((HashMap) data.get(position)).get("max").toString());

        binding.minText.setText(((HashMap) data.get(position)).get("min").toString());

        return vi;

    }

}
