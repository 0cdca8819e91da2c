/*
 * Click listener that shows the PopupMenu it was built with; MainActivity attaches it to a view in
 * onCreate.
 */
package com.solrino.wallpaper;

import android.view.View;
import android.widget.PopupMenu;

class MenuButtonListener implements View.OnClickListener {

    final MainActivity activity;
    final PopupMenu menu;

    MenuButtonListener(MainActivity mainActivity, PopupMenu popupMenu) {
        activity = mainActivity;
        menu = popupMenu;
    }

    @Override
    public void onClick(View view) {
        menu.show();
    }
}
