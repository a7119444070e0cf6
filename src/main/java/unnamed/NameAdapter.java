/*
 * Feeds a ListView with name rows from a list of HashMaps. Each getView call inflates a new
 * NameRowBinding, shows the item's "name" in a bold font loaded from assets and attaches a click
 * listener to the row.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivevik.watcher.FollowActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class NameAdapter extends BaseAdapter {

    final FollowActivity activity;
    ArrayList data;


    public NameAdapter (FollowActivity activity, ArrayList data) {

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

        NameRowBinding binding = NameRowBinding.inflate(activity.getLayoutInflater());
        View vi = binding.getRoot();

        // The font is loaded from assets again on every getView call.
        Typeface myCustomFont = Typeface.createFromAsset(activity.getAssets(), "fonts/dev.ttf");

        binding.nameText.setTypeface(myCustomFont, Typeface.BOLD);

        binding.nameText.setText(((HashMap) data.get(position)).get("name").toString());

        // The listener receives this adapter and the row's position, not the item itself.
        binding.container.setOnClickListener(new NameClickListener(this, position));

        return vi;

    }

}
