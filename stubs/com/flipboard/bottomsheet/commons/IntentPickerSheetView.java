// Replacement for flipboard bottomsheet's IntentPickerSheetView: a grid of the activities that resolve an intent, filtered and sorted as set; a click goes to the listener.
package com.flipboard.bottomsheet.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IntentPickerSheetView extends LinearLayout {

    public interface OnIntentPickedListener {
        void onIntentPicked(ActivityInfo activityInfo);
    }

    public interface Filter {
        boolean include(ActivityInfo info);
    }

    /** One activity that resolves the intent. */
    public static class ActivityInfo {
        public final Drawable icon;
        public final String label;
        public final ComponentName componentName;

        public ActivityInfo(Drawable icon, String label, ComponentName componentName) {
            this.icon = icon;
            this.label = label;
            this.componentName = componentName;
        }

        /** A copy of the intent aimed at this activity alone. */
        public Intent getConcreteIntent(Intent intent) {
            return new Intent(intent).setComponent(componentName);
        }
    }

    private final List<ActivityInfo> resolved = new ArrayList<>();
    private final OnIntentPickedListener listener;
    private final GridLayout items;
    private Filter filter;
    private Comparator<ActivityInfo> sortMethod;

    public IntentPickerSheetView(Context context, Intent intent, CharSequence title, OnIntentPickedListener listener) {
        super(context);
        this.listener = listener;
        items = SheetItems.grid(this, title);
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            resolved.add(new ActivityInfo(resolveInfo.loadIcon(packageManager),
                    resolveInfo.loadLabel(packageManager).toString(),
                    new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)));
        }
        showItems();
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        showItems();
    }

    public void setSortMethod(Comparator<ActivityInfo> sortMethod) {
        this.sortMethod = sortMethod;
        showItems();
    }

    private void showItems() {
        List<ActivityInfo> shown = new ArrayList<>();
        for (ActivityInfo info : resolved) {
            if (filter == null || filter.include(info)) shown.add(info);
        }
        if (sortMethod != null) Collections.sort(shown, sortMethod);
        items.removeAllViews();
        for (ActivityInfo info : shown) {
            TextView view = SheetItems.item(getContext(), info.label, info.icon);
            view.setOnClickListener(v -> listener.onIntentPicked(info));
            items.addView(view);
        }
    }
}
