package com.solravel.library.android.analytics.events;

/**
 * The social networks an event can name.
 */
public enum Social {
    /**
     * SocialBuilder sends the lowercased constant name, so renaming a constant changes the
     * reported label.
     */
    FACEBOOK, TWITTER, GOOGLE_PLUS, INSTAGRAM, PINTEREST, YOUTUBE, SNAP_CHAT, VK, TWITCH
}
