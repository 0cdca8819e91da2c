package com.diegocarloslima.byakugallery.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the byakugallery library's loader, which no registry serves. It decodes the whole
 * stream at once on the calling thread, where the library decodes in tiles.
 */
public class c_2 {
    /**
     * The library's set-up. Decoding on the calling thread needs none.
     */
    public static void a() {
    }

    /**
     * Shows the image decoded from the stream on the view, or the placeholder where nothing
     * decodes, then closes the stream and runs the listener, if any.
     */
    public static void a(ImageView view, InputStream stream, Drawable placeholder, Runnable listener) {
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(placeholder);
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.run();
        }
    }
}
