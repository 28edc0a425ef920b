package com.solravel.library.android.analytics.events;

/**
 * An event named by its category, with the action and the label as parameters.
 */
public class EventBuilder extends Builder {

    public EventBuilder(String category, String action, String label) {
        // The category is the event name, not a parameter.
        super(category);
        put("action", action);
        put("label", label);
    }
}
