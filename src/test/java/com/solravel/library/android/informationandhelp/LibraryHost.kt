package com.solravel.library.android.informationandhelp

import androidx.appcompat.app.AppCompatActivity
import com.flipboard.bottomsheet.BottomSheetLayout
import com.solravel.library.android.informationandhelp.manager.SocialManager
import com.solravel.library.android.informationandhelp.sheet.SocialBottomSheet
import org.robolectric.Robolectric

/** The library's singletons keep the first activity they get: cleared, they take the next one. */
fun resetLibrarySingletons() {
    for (singleton in listOf(SocialManager::class.java, SocialBottomSheet::class.java)) {
        // The private static field "instance" is cleared by reflection, so renaming it breaks
        // this. The receiver is null because the field is static.
        singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/** A plain activity whose content is the bottom sheet SocialBottomSheet looks up. */
fun libraryHost(): AppCompatActivity {
    resetLibrarySingletons()
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // Replaces the content after setup. The id must be R.id.bottomsheet for the sheet to find it.
    activity.setContentView(BottomSheetLayout(activity, null).apply { id = R.id.bottomsheet })
    return activity
}
