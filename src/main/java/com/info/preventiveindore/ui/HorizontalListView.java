/*
 * Shows every item of an adapter side by side in one scrollable row. setAdapter asks the adapter
 * for each view without recycling and adds it to the single LinearLayout child.
 */
package com.info.preventiveindore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal row of an adapter's views (the forms' few attachment thumbnails), scrolled sideways.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // The adapter isn't observed, so after its data changes setAdapter must be called again to
        // rebuild the row.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }
}
