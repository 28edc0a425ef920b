package com.galnelor.app.android.soundeffects3.common.managers.analytics

/**
 * The prompts that AnalyticsManager can ask HomeActivity to open.
 */
enum class DialogType {
    /**
     * These names are part of the stored "valid_" keys, so renaming one forgets whether that
     * prompt was validated.
     */
    RateApp, ShareApp, SocialNetwork
}
