package com.solravel.library.android.analytics.events;

/**
 * An event named by its category telling which social network was opened.
 */
public class SocialBuilder extends Builder {

    public SocialBuilder(String category, Social social) {
        super(category);
        put("action", "social");
        // For example SNAP_CHAT gives "snap_chat"; the underscore stays.
        put("label", social.name().toLowerCase());
    }
}
