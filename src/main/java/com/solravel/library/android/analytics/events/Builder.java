package com.solravel.library.android.analytics.events;

import android.os.Bundle;

/**
 * An analytics event: its name and its parameters, as they are handed to the analytics service.
 */
public abstract class Builder {

    private final String name;
    /**
     * Filled through put; getParameters returns this same Bundle, so a caller's changes reach the
     * event.
     */
    private final Bundle parameters = new Bundle();

    protected Builder(String name) {
        this.name = name;
    }

    protected void put(String key, String value) {
        parameters.putString(key, value);
    }

    public String getName() {
        return name;
    }

    public Bundle getParameters() {
        return parameters;
    }
}
