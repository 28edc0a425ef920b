// Replacement for flipboard bottomsheet's MenuSheetView: a titled grid of a menu's items; a click goes to the listener.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuSheetView extends LinearLayout {

    /**
     * Only GRID exists here; the library's MenuType also has LIST.
     */
    public enum MenuType {
        GRID
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final MenuBuilder menu;
    private final OnMenuItemClickListener listener;
    private final GridLayout items;

    /**
     * menuType is ignored here, so items are always laid out in the three-column grid.
     */
    public MenuSheetView(Context context, MenuType menuType, CharSequence title, OnMenuItemClickListener listener) {
        super(context);
        this.menu = new MenuBuilder(context);
        this.listener = listener;
        items = SheetItems.grid(this, title);
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        updateMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    /** Rebuilds the item views from the menu, so titles and icons set after inflateMenu show. */
    public void updateMenu() {
        items.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView view = SheetItems.item(getContext(), item.getTitle(), item.getIcon());
            view.setOnClickListener(v -> listener.onMenuItemClick(item));
            items.addView(view);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateMenu();
    }
}
