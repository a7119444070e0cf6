/*
 * Click handler bound to one row of a NameAdapter: it keeps that row's position and, on a tap,
 * toasts the item's "name" entry on the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Shows the tapped row's name.
 */
class NameClickListener implements View.OnClickListener {

    final NameAdapter owner;
    private final int position;


    NameClickListener (NameAdapter owner, int position) {

        this.owner = owner;
        this.position = position;

    }

    @Override
    public void onClick(View view) {

        ToastUtils.showToast(owner.activity, owner.getItem(position).get("name").toString());

    }

}
