package com.galnelor.app.android.soundeffects3.common.event

/**
 * Types of the "SoundEvent" messages that the earlier screens post on the RxBus.
 */
enum class SoundEvent {
    /**
     * A plain enum with no payload: each event carries only which of these constants it is.
     */
    MODE, SEND_REFRESH, RECEIVE_REFRESH, NEXT_CATEGORY, UNLOCK
}
