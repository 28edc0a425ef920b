// Part of the flipboard bottomsheet replacement: the title and item views that MenuSheetView and IntentPickerSheetView show.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SheetItems {

    private SheetItems() {
    }

    private static TextView title(Context context, CharSequence title) {
        TextView view = new TextView(context);
        int padding = dp(context, 16);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.DKGRAY);
        view.setText(title);
        return view;
    }

    /** Makes the sheet a white column of its title over a three-column grid, and returns the grid. */
    static GridLayout grid(LinearLayout sheet, CharSequence title) {
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(title(sheet.getContext(), title));
        GridLayout items = new GridLayout(sheet.getContext());
        items.setColumnCount(3);
        sheet.addView(items);
        return items;
    }

    /** The icon sits above the text and the three columns share the width. */
    static TextView item(Context context, CharSequence text, Drawable icon) {
        TextView view = new TextView(context);
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablePadding(padding);
        if (icon != null && icon.getBounds().isEmpty()) {
            int size = dp(context, 38);
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawablesRelative(null, icon, null, null);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        view.setLayoutParams(params);
        return view;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
