/*
 * Hosts a two-page, non-swipeable pager: sounds at position 0 and keyboard at position 1, with
 * tabs, a toolbar menu and interstitial ads. onCreate injects dependencies before super.onCreate
 * and gets the SoundsViewModel. It then builds the pager and tabs, initializes the global
 * ImageLoader and the interstitial, and subscribes to analytics events that open dialogs.
 * Selecting a page recolors the tab icons and invalidates the options menu, so onCreateOptionsMenu
 * rebuilds it from the pager's currentItem and the view model's mode. Every subscription goes into
 * _compositeDisposable, which onDestroy clears.
 */
package com.galnelor.app.android.soundeffects3.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.ads.consent.ConsentForm
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.IconicsDrawable
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager
import com.galnelor.app.android.soundeffects3.common.util.NonSwipeableViewPager
import com.galnelor.app.android.soundeffects3.help.HelpActivity
import com.galnelor.app.android.soundeffects3.information.InformationActivity
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment
import com.galnelor.app.android.soundeffects3.sounds.ModeType
import com.galnelor.app.android.soundeffects3.sounds.SoundsFragment
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModel
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModelImpl
import com.solravel.library.android.informationandhelp.dialog.RateAppDialogFragment
import com.solravel.library.android.informationandhelp.dialog.ShareAppDialogFragment
import com.solravel.library.android.informationandhelp.dialog.SocialNetworkDialogFragment
import com.galnelor.app.android.soundeffects3.common.managers.analytics.DialogType
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.disposables.CompositeDisposable
import android.content.Intent
import javax.inject.Inject

/**
 * Implements HasSupportFragmentInjector so Dagger can inject fragments hosted by this activity
 * through fragmentDispatchingAndroidInjector.
 */
class HomeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var form: ConsentForm? = null
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Holds the analytics subscription and one subscription per dialog shown, so a single clear in
     * onDestroy disposes them all.
     */
    private val _compositeDisposable: CompositeDisposable = CompositeDisposable()
    private lateinit var _viewModel: SoundsViewModel

    /**
     * Built when the activity is constructed, so AnimalSoundsApplication.context must already be
     * set by then; it is handed to the global ImageLoader in onCreate.
     */
    private val config = ImageLoaderConfiguration.Builder(AnimalSoundsApplication.context)
            .memoryCache(WeakMemoryCache())
            .denyCacheImageMultipleSizesInMemory()
            .threadPoolSize(5)
            .build()

    private val options = DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build()

    /**
     * The call order of addFragment fixes the positions: 0 is SoundsFragment and 1 is
     * KeyboardFragment. onPageSelected, the tab icon colors and the menu choice all rely on these
     * indices.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter: ViewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(SoundsFragment(), "Sounds")
        adapter.addFragment(KeyboardFragment(), "Keyboard")
        viewPager.adapter = adapter
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any fragment
        // restored during super.onCreate asks this activity for its injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Scoped to this activity through the injected factory; the menu code reads and changes
        // its mode.
        _viewModel = ViewModelProviders.of(this, viewModelFactory).get(SoundsViewModelImpl::class.java)

        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The action bar cannot be null here because setSupportActionBar was just called with the
        // toolbar.
        supportActionBar!!.setTitle(R.string.app_name)

        toolbar.setNavigationIcon(R.mipmap.ic_launcher)

        val viewPager: NonSwipeableViewPager = findViewById<NonSwipeableViewPager>(R.id.viewPager)
        setupViewPager(viewPager)

        // Creates one tab per adapter page, which is why getTabAt(0) and getTabAt(1) below are
        // non-null.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<NonSwipeableViewPager>(R.id.viewPager))

        val musicIcon = IconicsDrawable(this, "cmd-library-music").sizeDp(48)
        val keyboardIcon = IconicsDrawable(this, "cmd-keyboard").sizeDp(48)
        // These initial colors make the keyboard tab white and the sounds tab grey, matching
        // currentItem = 1 set further down. The page listener is not attached yet, so it will not
        // set them.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.setIcon(musicIcon.color(Color.parseColor("#9a8f86")))
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.setIcon(keyboardIcon.color(Color.WHITE))

        // Makes the hardware volume keys control the music stream while this activity is in front.
        this.volumeControlStream = AudioManager.STREAM_MUSIC

        ImageLoader.getInstance().init(config)

        adsManager.initInterstitial(this)

        // Moves to the keyboard page before the listener is added, so startup neither triggers an
        // interstitial nor recolors the tabs.
        findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = 1
        findViewById<NonSwipeableViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // On page 0 the sounds tab turns white and the keyboard tab grey, and an
                // interstitial is requested each time the sounds page is entered. Any other
                // position restores the keyboard-selected colors.
                if (position == 0) {
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.setIcon(musicIcon.color(Color.WHITE))
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.setIcon(keyboardIcon.color(Color.parseColor("#9a8f86")))
                    adsManager.launchInterstitial(this@HomeActivity)
                } else {
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.setIcon(musicIcon.color(Color.parseColor("#9a8f86")))
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.setIcon(keyboardIcon.color(Color.WHITE))
                }
                // Forces onCreateOptionsMenu to run again so the menu matches the newly selected
                // page.
                invalidateOptionsMenu()
            }
        })

        // Both analytics calls run on every onCreate, before the events subscription is made.
        analyticsManager.incNumberOpenApp()
        analyticsManager.firstLaunchWithCurrentVersion()
        // The emitted value is ignored; each event instead reads analyticsManager.isOpenDialog to
        // decide which dialog to show. Each shown dialog gets its own tag, and its events
        // subscription reports the completed action back to analyticsManager. Every inner
        // subscription is added to _compositeDisposable so it is released with the activity.
        val disposable = analyticsManager.events.subscribe {
            when (analyticsManager.isOpenDialog) {
                DialogType.SocialNetwork -> {
                    val fragment = SocialNetworkDialogFragment.newInstance()
                    fragment.show(this.supportFragmentManager, "socialNetworkDialog")
                    val disposable = fragment.events.subscribe {
                        analyticsManager.validFollowSocialNetwork()
                    }
                    _compositeDisposable.add(disposable)
                }

                DialogType.ShareApp -> {
                    val fragment = ShareAppDialogFragment.newInstance()
                    fragment.show(this.supportFragmentManager, "shareAppDialog")
                    val disposable = fragment.events.subscribe {
                        analyticsManager.validShareApp()
                    }
                    _compositeDisposable.add(disposable)
                }

                DialogType.RateApp -> {
                    val fragment = RateAppDialogFragment.newInstance()
                    fragment.show(this.supportFragmentManager, "rateAppDialog")
                    val disposable = fragment.events.subscribe {
                        analyticsManager.validRateApp()
                    }
                    _compositeDisposable.add(disposable)
                }
            }
        }
        _compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every collected subscription, so no analytics or dialog callback reaches
        // this destroyed activity.
        _compositeDisposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // Page 1 inflates the keyboard menu and any other page inflates the sounds-list menu. Both
        // menus must contain help and about, because those items are styled without a null check.
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem == 1) {
            menuInflater.inflate(R.menu.main_keyboard, menu)
        } else {
            menuInflater.inflate(R.menu.main_sounds_list, menu)
        }

        menu.findItem(R.id.help).setIcon(IconicsDrawable(applicationContext, "gmd-help").color(Color.WHITE).actionBar())
        menu.findItem(R.id.about).setIcon(IconicsDrawable(applicationContext, "gmd-info").color(Color.WHITE).actionBar())

        // The mode item is touched only on page 0, so only main_sounds_list needs it. Its icon
        // shows the mode a tap will switch to: for example, in List mode it shows the camera icon,
        // and in Photo mode the list icon.
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem == 0) {
            if (_viewModel.inputsOutputs.mode.value == ModeType.Photo) {
                menu.findItem(R.id.mode).setIcon(IconicsDrawable(applicationContext, "faw-list").color(Color.WHITE).actionBar())
            } else {
                menu.findItem(R.id.mode).setIcon(IconicsDrawable(applicationContext, "gmd-photo-camera").color(Color.WHITE).actionBar())
            }
        }

        return true
    }

    /**
     * Help and about open their activities and return true. Mode flips List to Photo or Photo to
     * List by pushing the new value into the view model's mode stream. Any other value, including
     * none, leaves the mode unchanged. The menu is then invalidated so the icon follows, and the
     * mode branch goes on to return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.help) {
            startActivity(Intent(this, HelpActivity::class.java))
            return true
        } else if (item.itemId == R.id.about) {
            startActivity(Intent(this, InformationActivity::class.java))
            return true
        } else if (item.itemId == R.id.mode) {
            if (_viewModel.inputsOutputs.mode.value == ModeType.List) {
                _viewModel.inputsOutputs.mode.onNext(ModeType.Photo)
            } else if (_viewModel.inputsOutputs.mode.value == ModeType.Photo) {
                _viewModel.inputsOutputs.mode.onNext(ModeType.List)
            }
            invalidateOptionsMenu()
        }

        return false
    }

    /**
     * Serves fragment instances created up front, in the order they were added: getItem(n) returns
     * the n-th added fragment and getCount equals the number added. Titles are kept in a parallel
     * list, index for index.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = java.util.ArrayList<Fragment>()
        private val mFragmentTitleList = java.util.ArrayList<String>()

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
