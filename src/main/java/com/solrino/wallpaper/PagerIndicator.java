/*
 * Draws a centred row of dots whose size comes from the view's height. setCount and setSelection
 * only store a value and invalidate, so the next onDraw repaints with it. A selection outside
 * 0..count-1 leaves every dot grey.
 */
package com.solrino.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per wallpaper, centred in a row; the dot of the shown page is white, the others grey.
 */
public class PagerIndicator extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int count;
    int selection;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        // Dots are 2r wide with centres 4r apart, so the row spans (2·count−1)·2r. For example,
        // height 40, width 200 and count 3 give r=10 and a row of 100, so the first centre is at
        // 60 and the others at 100 and 140. A count of 0 draws nothing.
        float left = (getWidth() - (count * 2 - 1) * 2 * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
