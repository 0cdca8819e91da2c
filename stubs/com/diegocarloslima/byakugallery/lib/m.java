package com.diegocarloslima.byakugallery.lib;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the byakugallery library's image view, which no registry serves: a plain
 * ImageView that c_2.a fills.
 */
public class m extends ImageView {
    public m(Context context) {
        super(context);
    }
}
