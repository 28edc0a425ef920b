package com.solravel.library.android.informationandhelp

import androidx.appcompat.app.AppCompatActivity
import com.flipboard.bottomsheet.BottomSheetLayout
import com.solravel.library.android.informationandhelp.manager.SocialManager
import com.solravel.library.android.informationandhelp.sheet.SocialBottomSheet
import org.robolectric.Robolectric

/**
 * A plain activity whose content is the bottom sheet SocialBottomSheet looks up. The library's
 * singletons keep the first activity they get, so they are cleared to take this one.
 */
fun libraryHost(): AppCompatActivity {
    for (singleton in listOf(SocialManager::class.java, SocialBottomSheet::class.java)) {
        singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setContentView(BottomSheetLayout(activity).apply { id = R.id.bottomsheet })
    return activity
}
