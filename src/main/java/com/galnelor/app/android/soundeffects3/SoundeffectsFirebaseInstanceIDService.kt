/*
 * Handles Firebase instance ID token refreshes. It fetches the new token, logs it and passes it to
 * a private method, in that order.
 */
package com.galnelor.app.android.soundeffects3

import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class SoundeffectsFirebaseInstanceIDService : FirebaseInstanceIdService() {

    companion object {
        private const val TAG = "SoundeffectsFirebaseInstanceIDService"
    }

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        // The non-null assertion makes this throw if no token is available yet.
        val refreshedToken = FirebaseInstanceId.getInstance().token!!
        Log.d(TAG, "Refreshed token: " + refreshedToken)
        sendRegistrationToServer(refreshedToken)
    }

    private fun sendRegistrationToServer(token: String) {
    }

}
