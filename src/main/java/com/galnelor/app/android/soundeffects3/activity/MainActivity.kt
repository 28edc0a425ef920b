/*
 * Hosts the main screen, a view pager with a sounds page at index 0 and a keyboard page at index
 * 1, tied to a tab layout whose icons are recoloured on each page change. In release builds it
 * runs the consent helper and sets up an interstitial ad, which is shown when the sounds page is
 * selected and reloaded after each close. The toolbar menu is rebuilt whenever the page or the
 * list/photo mode changes, and each mode change is posted on the RxBus "SoundEvent" tag. It also
 * initialises the global image loader, subscribes to Firebase topics built from the device locale,
 * and applies keyboard defaults on first boot.
 */
package com.galnelor.app.android.soundeffects3.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem

import com.google.ads.consent.ConsentForm
import com.google.android.material.tabs.TabLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.hwangjr.rxbus.RxBus
import com.mikepenz.iconics.IconicsDrawable
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.SoundEffectsApplication
import com.galnelor.app.android.soundeffects3.common.event.SoundEvent
import com.galnelor.app.android.soundeffects3.help.HelpActivity
import com.galnelor.app.android.soundeffects3.information.InformationActivity
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment
import com.galnelor.app.android.soundeffects3.manager.SoundsManager
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsFragment
import com.galnelor.app.android.soundeffects3.sounds.viewmodels.SoundsViewModel
import com.galnelor.app.android.soundeffects3.utils.GdprHelper

import java.util.ArrayList
import java.util.Locale

import kotlin.Pair

class MainActivity : AppCompatActivity() {
    /**
     * These getters call findViewById on every access, so they only work after setContentView in
     * onCreate.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val viewPager get() = findViewById<ViewPager>(R.id.viewPager)
    private val tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
    private var form: ConsentForm? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Starts in PHOTO_MODE. The menu and the mode toggle both read and write this value.
     */
    private var _mode = Mode.PHOTO_MODE
    /**
     * Gives other code read-only access to the current Mode value.
     */
    val isModePhoto : Mode
        get() = _mode

    /**
     * Built when the activity is constructed, using the application context. It keeps a weak
     * memory cache, stores one size per image in memory and uses five loader threads.
     */
    private val config = ImageLoaderConfiguration.Builder(SoundEffectsApplication.context)
            .memoryCache(WeakMemoryCache())
            .denyCacheImageMultipleSizesInMemory()
            .threadPoolSize(5)
            .build()

    /**
     * RGB_565 uses two bytes per pixel instead of four, and IN_SAMPLE_INT downsamples images by
     * whole-number factors.
     */
    private val options = DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build()

    /**
     * Holds the SoundsViewModel from ViewModelProviders, which keeps it alive across configuration
     * changes of this activity.
     */
    private lateinit var _viewModel: ViewModel

    /**
     * The order of the pages matters: page selection and menu code treat position 0 as sounds and
     * position 1 as keyboard.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(SoundsFragment(), "Sounds")
        adapter.addFragment(KeyboardFragment(), "Keyboard")
        viewPager.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.app_name)
        toolbar.setNavigationIcon(R.mipmap.ic_launcher)

        _viewModel = ViewModelProviders.of(this).get(SoundsViewModel::class.java)

        setupViewPager(viewPager)
        tabLayout.setupWithViewPager(viewPager)

        // The keyboard tab starts white and the sounds tab grey, which matches the start on page 1
        // below.
        tabLayout.getTabAt(0)?.setIcon(IconicsDrawable(this,"cmd-library-music").color(Color.parseColor("#666666")).sizeDp(48))

        tabLayout.getTabAt(1)?.setIcon(IconicsDrawable(this,"cmd-keyboard").color(Color.WHITE).sizeDp(48))

        // Makes the volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

        //Setup ImageLoader
        ImageLoader.getInstance().init(config)

        // The infix `and` binds tighter than `!=`, so this tests whether the debuggable flag bit
        // is set. When true, no consent form or ads are used.
        val isDebug: Boolean = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        viewPager.currentItem = 1
        // The listener is added after the start page is set, so that first selection does not
        // reach it.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Position 0 highlights the sounds tab. In release builds the ad is shown only if it
            // has finished loading, and it relies on mInterstitialAd having been assigned in the
            // release branch below.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    tabLayout.getTabAt(0)?.setIcon(IconicsDrawable(this@MainActivity, "cmd-library-music").color(Color.WHITE).sizeDp(48))
                    tabLayout.getTabAt(1)?.setIcon(IconicsDrawable(this@MainActivity, "cmd-keyboard").color(Color.parseColor("#666666")).sizeDp(48))
                    if (!isDebug) {
                        if (mInterstitialAd!!.isLoaded) {
                            mInterstitialAd!!.show()
                        }
                    }
                } else {
                    tabLayout.getTabAt(0)?.setIcon(IconicsDrawable(this@MainActivity, "cmd-library-music").color(Color.parseColor("#666666")).sizeDp(48))
                    tabLayout.getTabAt(1)?.setIcon(IconicsDrawable(this@MainActivity, "cmd-keyboard").color(Color.WHITE).sizeDp(48))
                }
                // Makes onCreateOptionsMenu run again, so the menu file matches the new page.
                invalidateOptionsMenu()
            }
        })

        if (!isDebug) {
            val gdprHelper = GdprHelper(this)
            gdprHelper.initialise()

            MobileAds.initialize(applicationContext, "ca-app-pub-0000000000000000~0000000000")
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd!!.adUnitId =  "ca-app-pub-0000000000000000/0000000000"
            // Loading the next ad as soon as one closes means one may be ready for the next switch
            // to the sounds page.
            mInterstitialAd!!.adListener = object: AdListener() {
                override fun onAdClosed() {
                    requestNewInterstitial()
                }
            }

            requestNewInterstitial()
        }

        // Three-letter ISO codes are used, lowercased. For example, English in the United States
        // gives "eng" and "usa", so the topics are "language_eng" and "country_usa". An empty
        // code, such as a locale with no country, falls back to these defaults.
        var language = Locale.getDefault().isO3Language.toLowerCase();
        var country = Locale.getDefault().isO3Country.toLowerCase();
        if (language.isEmpty()) language = "eng"
        if (country.isEmpty()) country = "usa"
        Log.d("MainActivity", "Firebase Topic Language = " + language)
        Log.d("MainActivity", "Firebase Topic Country = " + country)
        FirebaseMessaging.getInstance().subscribeToTopic("language_" + language)
        FirebaseMessaging.getInstance().subscribeToTopic("country_" + country)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the flag is cleared after the defaults are set, so the
        // defaults are applied only once.
        if (SoundsManager.getInstance().isFirstBoot()) {
            SoundsManager.getInstance().setKeyboardDefault()
            SoundsManager.getInstance().setFirstBootFalse()
        }
    }

    /**
     * Both menu files must contain the help and about items, because findItem returning null would
     * make the icon assignment throw. The mode item is only touched on page 0, and its icon shows
     * the mode that a tap switches to: the photo mode shows a list icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (viewPager.currentItem == 1) menuInflater.inflate(R.menu.main_keyboard, menu)
        else menuInflater.inflate(R.menu.main_sounds_list, menu)
        val helpMenuItem = menu.findItem(R.id.help)
        helpMenuItem.icon = IconicsDrawable(getApplicationContext(), "gmd-help").color(Color.WHITE).actionBar()
        val aboutMenuItem = menu.findItem(R.id.about)
        aboutMenuItem.icon = IconicsDrawable(getApplicationContext(), "gmd-info").color(Color.WHITE).actionBar()
        if (viewPager.currentItem == 0) {
            if (_mode == Mode.PHOTO_MODE) {
                val sortMenuItem = menu.findItem(R.id.mode)
                sortMenuItem.icon = IconicsDrawable(getApplicationContext(), "faw-list").color(Color.WHITE).actionBar()
            } else {
                val sortMenuItem = menu.findItem(R.id.mode)
                sortMenuItem.icon = IconicsDrawable(getApplicationContext(), "gmd-photo-camera").color(Color.WHITE).actionBar()
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            startActivity(Intent(this@MainActivity, HelpActivity::class.java))
            return true
        } else if (item.itemId == R.id.about) {
            startActivity(Intent(this@MainActivity, InformationActivity::class.java))
            return true
        } else if (item.itemId == R.id.mode) {
            if (_mode == Mode.LIST_MODE)
                _mode = Mode.PHOTO_MODE
            else if (_mode == Mode.PHOTO_MODE)
                _mode = Mode.LIST_MODE
            RxBus.get().post("SoundEvent", Pair<SoundEvent, Any>(SoundEvent.MODE, _mode))
            invalidateOptionsMenu()
            return false
        }
        return false
    }

    /**
     * Only called from the release branch of onCreate and from onAdClosed, where mInterstitialAd
     * has already been set.
     */
    private fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .build()

        mInterstitialAd!!.loadAd(adRequest)
    }

    /**
     * Keeps fragments and their titles in two lists at the same indexes. getItem returns the
     * instance added at that position, so the position must be below the count.
     */
    inner class ViewPagerAdapter : FragmentPagerAdapter {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        constructor(manager: FragmentManager) : super(manager) {}

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

    }
}
