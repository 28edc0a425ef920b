/*
 * Builds the app's dependency graph: one application-level component holding shared managers and a
 * view-model factory, plus one small subcomponent per activity or fragment that fills that
 * screen's injected fields. Setup runs as builder(), then application(...), then build(); build()
 * calls the constructor, and the constructor calls initialize(), which wires every provider.
 * Later, inject(app) gives the application a dispatching injector keyed by four activity classes.
 * The home, help and information subcomponents each build a dispatching injector keyed by five
 * fragment classes, so fragments hosted by those activities reach their own subcomponents. All
 * subcomponents read the parent's provider fields, so the DoubleCheck-wrapped managers and factory
 * are one instance per DaggerAppComponent.
 */
package com.galnelor.app.android.soundeffects3.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication;
import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication_MembersInjector;
import com.galnelor.app.android.soundeffects3.BootActivity;
import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager;
import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager;
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager;
import com.galnelor.app.android.soundeffects3.help.HelpActivity;
import com.galnelor.app.android.soundeffects3.help.HelpActivity_MembersInjector;
import com.galnelor.app.android.soundeffects3.home.HomeActivity;
import com.galnelor.app.android.soundeffects3.home.HomeActivity_MembersInjector;
import com.galnelor.app.android.soundeffects3.information.InformationActivity;
import com.galnelor.app.android.soundeffects3.information.InformationActivity_MembersInjector;
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment;
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment_MembersInjector;
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardViewModelImpl;
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardViewModelImpl_Factory;
import com.galnelor.app.android.soundeffects3.sounds.SoundsFragment;
import com.galnelor.app.android.soundeffects3.sounds.SoundsFragment_MembersInjector;
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModelImpl;
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModelImpl_Factory;
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsListFragment;
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsListFragment_MembersInjector;
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsPhotoFragment;
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsPhotoFragment_MembersInjector;
import com.galnelor.app.android.soundeffects3.sounds.modals.SoundDialogFragment;
import com.galnelor.app.android.soundeffects3.sounds.modals.SoundDialogFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each builder-provider field holds an anonymous Provider whose get() returns a new builder. A
   * builder therefore carries one seed instance and is never shared between two activity or
   * fragment objects.
   */
  private Provider<ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.Builder>
      bootActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeInformationActivity$mobile_release
          .InformationActivitySubcomponent.Builder>
      informationActivitySubcomponentBuilderProvider;

  /**
   * The five fragment builder providers live on the parent component rather than on each activity
   * subcomponent. The home, help and information subcomponents all put these same providers into
   * their fragment maps.
   */
  private Provider<FragmentModule_ContributeKeyboardFragment$mobile_release
          .KeyboardFragmentSubcomponent.Builder>
      keyboardFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSoundsFragment$mobile_release
          .SoundsFragmentSubcomponent.Builder>
      soundsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSoundsPhotoFragment$mobile_release
          .SoundsPhotoFragmentSubcomponent.Builder>
      soundsPhotoFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSoundsListFragment$mobile_release
          .SoundsListFragmentSubcomponent.Builder>
      soundsListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSoundDialogFragment$mobile_release
          .SoundDialogFragmentSubcomponent.Builder>
      soundDialogFragmentSubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck inside initialize(), so the first get() creates the SoundsManager and
   * every later get() returns that same object. Its users are both view-model factories and
   * SoundDialogFragment.
   */
  private Provider<SoundsManager> provideSoundsManagerProvider;

  /**
   * Also memoized through DoubleCheck. One AnalyticsManager is handed to both view-model factories
   * and to the home, help and information activities.
   */
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Unlike the manager providers, this factory is not wrapped in DoubleCheck, so this class adds
   * no caching of KeyboardViewModelImpl instances.
   */
  private KeyboardViewModelImpl_Factory keyboardViewModelImplProvider;

  private SoundsViewModelImpl_Factory soundsViewModelImplProvider;

  /**
   * Maps a ViewModel class to the provider that creates it. It is the only input to
   * ViewModelFactory, so a view model missing from this map has no provider to be created from.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so the home activity and the keyboard, sounds, photo and list fragments all receive
   * the same factory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The AdsManager is injected into HomeActivity, KeyboardFragment and SoundsFragment, and is
   * shared through DoubleCheck.
   */
  private Provider<AdsManager> provideAdsManagerProvider;

  /**
   * Only Builder.build() reaches this constructor, after it has checked that an application was
   * supplied and has filled in a default AppModule. initialize() can therefore read
   * builder.appModule without a null check.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the graph. The returned builder must receive application(...) before
   * build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new four-entry map on every call, presized with newMapBuilder(4) to match the four
   * put calls. The raw Provider casts drop generic checking, so the map depends on each builder
   * serving as the injector factory for its class key.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(4)
        .put(BootActivity.class, (Provider) bootActivitySubcomponentBuilderProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(HelpActivity.class, (Provider) helpActivitySubcomponentBuilderProvider)
        .put(InformationActivity.class, (Provider) informationActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * The dispatching injector looks up the concrete activity class in the map and uses that builder
   * to create a subcomponent. An activity class absent from the four keys has no entry to dispatch
   * to.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Order matters here. The builder providers come first because nothing depends on them. The
   * sounds and analytics providers must be assigned before the two view-model factories are
   * created from them; if these steps were swapped, the factories would capture null. The
   * AppModule-based providers read builder.appModule, which build() has already defaulted.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Boot, Home, Help and Information providers below differ only in the builder class they
    // instantiate.
    this.bootActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeBootActivity$mobile_release
            .BootActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityModule_ContributeBootActivity$mobile_release
                  .BootActivitySubcomponent
                  .Builder
              get() {
            return new BootActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeHomeActivity$mobile_release
            .HomeActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityModule_ContributeHomeActivity$mobile_release
                  .HomeActivitySubcomponent
                  .Builder
              get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.helpActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeHelpActivity$mobile_release
            .HelpActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityModule_ContributeHelpActivity$mobile_release
                  .HelpActivitySubcomponent
                  .Builder
              get() {
            return new HelpActivitySubcomponentBuilder();
          }
        };
    this.informationActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeInformationActivity$mobile_release
            .InformationActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityModule_ContributeInformationActivity$mobile_release
                  .InformationActivitySubcomponent
                  .Builder
              get() {
            return new InformationActivitySubcomponentBuilder();
          }
        };
    // The five fragment builder providers follow the same pattern: get() returns a new builder
    // each time.
    this.keyboardFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeKeyboardFragment$mobile_release
            .KeyboardFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeKeyboardFragment$mobile_release
                  .KeyboardFragmentSubcomponent
                  .Builder
              get() {
            return new KeyboardFragmentSubcomponentBuilder();
          }
        };
    this.soundsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent
                  .Builder
              get() {
            return new SoundsFragmentSubcomponentBuilder();
          }
        };
    this.soundsPhotoFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeSoundsPhotoFragment$mobile_release
            .SoundsPhotoFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeSoundsPhotoFragment$mobile_release
                  .SoundsPhotoFragmentSubcomponent
                  .Builder
              get() {
            return new SoundsPhotoFragmentSubcomponentBuilder();
          }
        };
    this.soundsListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeSoundsListFragment$mobile_release
            .SoundsListFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeSoundsListFragment$mobile_release
                  .SoundsListFragmentSubcomponent
                  .Builder
              get() {
            return new SoundsListFragmentSubcomponentBuilder();
          }
        };
    this.soundDialogFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeSoundDialogFragment$mobile_release
            .SoundDialogFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeSoundDialogFragment$mobile_release
                  .SoundDialogFragmentSubcomponent
                  .Builder
              get() {
            return new SoundDialogFragmentSubcomponentBuilder();
          }
        };
    // DoubleCheck.provider memoizes the module factory's result, so AppModule's sounds-manager
    // method supplies the single instance this component hands out.
    this.provideSoundsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideSoundsManagerFactory.create(builder.appModule));
    this.provideAnalyticsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAnalyticsManagerFactory.create(builder.appModule));
    // Both view-model factories receive the memoized manager providers rather than raw module
    // factories. Every view model built through them therefore sees the same SoundsManager and
    // AnalyticsManager.
    this.keyboardViewModelImplProvider =
        KeyboardViewModelImpl_Factory.create(
            provideSoundsManagerProvider, provideAnalyticsManagerProvider);
    this.soundsViewModelImplProvider =
        SoundsViewModelImpl_Factory.create(
            provideSoundsManagerProvider, provideAnalyticsManagerProvider);
    // The builder is presized to 2 for the two put calls. Keys are the implementation classes, so
    // the lookup inside ViewModelFactory has to use KeyboardViewModelImpl.class or
    // SoundsViewModelImpl.class.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        (Provider)
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
                .put(KeyboardViewModelImpl.class, (Provider) keyboardViewModelImplProvider)
                .put(SoundsViewModelImpl.class, (Provider) soundsViewModelImplProvider)
                .build();
    // Created after the map provider is assigned, because ViewModelFactory_Factory.create captures
    // that provider.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The ads manager has no dependency on other providers here, so its position at the end of
    // initialize() is not forced by ordering.
    this.provideAdsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAdsManagerFactory.create(builder.appModule));
  }

  /**
   * Only the application's activity dispatching injector is set here; the managers reach screens
   * later, through the subcomponents.
   */
  @Override
  public void inject(AnimalSoundsApplication app) {
    injectAnimalSoundsApplication(app);
  }

  /**
   * Each call builds a fresh activity map and injector, so calling inject(app) twice gives the
   * application a new injector object. Both injectors share the same underlying providers.
   */
  private AnimalSoundsApplication injectAnimalSoundsApplication(AnimalSoundsApplication instance) {
    AnimalSoundsApplication_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Every builder below follows one contract: seedInstance must be called with a non-null object
   * before build(). A null argument is rejected by Preconditions.checkNotNull. Calling build()
   * without a seed throws IllegalStateException, for example with the message "<canonical name of
   * BootActivity> must be set".
   */
  private final class BootActivitySubcomponentBuilder
      extends ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent
          .Builder {
    private BootActivity seedInstance;

    @Override
    public ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BootActivity.class.getCanonicalName() + " must be set");
      }
      return new BootActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BootActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract, producing the subcomponent that injects HomeActivity.
   */
  private final class HomeActivitySubcomponentBuilder
      extends ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent
          .Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same contract for HelpActivity.
   */
  private final class HelpActivitySubcomponentBuilder
      extends ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent
          .Builder {
    private HelpActivity seedInstance;

    @Override
    public ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same contract for InformationActivity; its canonical name appears in the missing-seed message.
   */
  private final class InformationActivitySubcomponentBuilder
      extends ActivityModule_ContributeInformationActivity$mobile_release
          .InformationActivitySubcomponent.Builder {
    private InformationActivity seedInstance;

    @Override
    public ActivityModule_ContributeInformationActivity$mobile_release
            .InformationActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            InformationActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InformationActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same contract for KeyboardFragment. The seed is checked but not stored by the subcomponent,
   * whose constructor ignores the builder.
   */
  private final class KeyboardFragmentSubcomponentBuilder
      extends FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent
          .Builder {
    private KeyboardFragment seedInstance;

    @Override
    public FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(KeyboardFragment.class.getCanonicalName() + " must be set");
      }
      return new KeyboardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(KeyboardFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same contract for SoundsFragment.
   */
  private final class SoundsFragmentSubcomponentBuilder
      extends FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent
          .Builder {
    private SoundsFragment seedInstance;

    @Override
    public FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SoundsFragment.class.getCanonicalName() + " must be set");
      }
      return new SoundsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same contract for SoundsPhotoFragment.
   */
  private final class SoundsPhotoFragmentSubcomponentBuilder
      extends FragmentModule_ContributeSoundsPhotoFragment$mobile_release
          .SoundsPhotoFragmentSubcomponent.Builder {
    private SoundsPhotoFragment seedInstance;

    @Override
    public FragmentModule_ContributeSoundsPhotoFragment$mobile_release.SoundsPhotoFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SoundsPhotoFragment.class.getCanonicalName() + " must be set");
      }
      return new SoundsPhotoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundsPhotoFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same contract for SoundsListFragment.
   */
  private final class SoundsListFragmentSubcomponentBuilder
      extends FragmentModule_ContributeSoundsListFragment$mobile_release
          .SoundsListFragmentSubcomponent.Builder {
    private SoundsListFragment seedInstance;

    @Override
    public FragmentModule_ContributeSoundsListFragment$mobile_release
            .SoundsListFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SoundsListFragment.class.getCanonicalName() + " must be set");
      }
      return new SoundsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundsListFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same contract for SoundDialogFragment.
   */
  private final class SoundDialogFragmentSubcomponentBuilder
      extends FragmentModule_ContributeSoundDialogFragment$mobile_release
          .SoundDialogFragmentSubcomponent.Builder {
    private SoundDialogFragment seedInstance;

    @Override
    public FragmentModule_ContributeSoundDialogFragment$mobile_release
            .SoundDialogFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SoundDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new SoundDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * BootActivity is in the activity map, so dispatching to it succeeds, but its inject sets no
   * fields.
   */
  private final class BootActivitySubcomponentImpl
      implements ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent {
    private BootActivitySubcomponentImpl(BootActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BootActivity activity) {}
  }

  /**
   * Injects HomeActivity with a fragment dispatching injector, the shared view-model factory, the
   * ads manager and the analytics manager.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {}

    /**
     * Five entries, presized to five. Being an inner class, this subcomponent reads the parent's
     * fragment builder providers directly. The help and information subcomponents build maps with
     * the same five keys and providers.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(5)
          .put(
              KeyboardFragment.class,
              (Provider) keyboardFragmentSubcomponentBuilderProvider)
          .put(SoundsFragment.class, (Provider) soundsFragmentSubcomponentBuilderProvider)
          .put(
              SoundsPhotoFragment.class,
              (Provider) soundsPhotoFragmentSubcomponentBuilderProvider)
          .put(
              SoundsListFragment.class,
              (Provider) soundsListFragmentSubcomponentBuilderProvider)
          .put(
              SoundDialogFragment.class,
              (Provider) soundDialogFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new fragment injector is built for each HomeActivity injection. Fragments dispatched
     * through it use the parent-level builders, so their managers are the parent's shared
     * instances.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map) getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Each get() on a DoubleCheck provider after the first returns the cached object. Two
     * HomeActivity instances therefore receive the same view-model factory, AdsManager and
     * AnalyticsManager, but separate fragment injectors.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      HomeActivity_MembersInjector.injectAdsManager(
          instance, (AdsManager) provideAdsManagerProvider.get());
      HomeActivity_MembersInjector.injectAnalyticsManager(
          instance, (AnalyticsManager) provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects HelpActivity with only a fragment dispatching injector and the analytics manager. It
   * sets no view-model factory or ads manager.
   */
  private final class HelpActivitySubcomponentImpl
      implements ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(5)
          .put(
              KeyboardFragment.class,
              (Provider) keyboardFragmentSubcomponentBuilderProvider)
          .put(SoundsFragment.class, (Provider) soundsFragmentSubcomponentBuilderProvider)
          .put(
              SoundsPhotoFragment.class,
              (Provider) soundsPhotoFragmentSubcomponentBuilderProvider)
          .put(
              SoundsListFragment.class,
              (Provider) soundsListFragmentSubcomponentBuilderProvider)
          .put(
              SoundDialogFragment.class,
              (Provider) soundDialogFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map) getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * The fragment injector is set before the analytics manager. The two setters are independent,
     * so this order has no effect on the result.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HelpActivity_MembersInjector.injectAnalyticsManager(
          instance, (AnalyticsManager) provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects InformationActivity with a fragment dispatching injector and the shared analytics
   * manager, mirroring the help subcomponent.
   */
  private final class InformationActivitySubcomponentImpl
      implements ActivityModule_ContributeInformationActivity$mobile_release
          .InformationActivitySubcomponent {
    private InformationActivitySubcomponentImpl(InformationActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(5)
          .put(
              KeyboardFragment.class,
              (Provider) keyboardFragmentSubcomponentBuilderProvider)
          .put(SoundsFragment.class, (Provider) soundsFragmentSubcomponentBuilderProvider)
          .put(
              SoundsPhotoFragment.class,
              (Provider) soundsPhotoFragmentSubcomponentBuilderProvider)
          .put(
              SoundsListFragment.class,
              (Provider) soundsListFragmentSubcomponentBuilderProvider)
          .put(
              SoundDialogFragment.class,
              (Provider) soundDialogFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map) getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    private InformationActivity injectInformationActivity(InformationActivity instance) {
      InformationActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      InformationActivity_MembersInjector.injectAnalyticsManager(
          instance, (AnalyticsManager) provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects KeyboardFragment with the shared view-model factory and ads manager. The factory is
   * the same object HomeActivity receives.
   */
  private final class KeyboardFragmentSubcomponentImpl
      implements FragmentModule_ContributeKeyboardFragment$mobile_release
          .KeyboardFragmentSubcomponent {
    private KeyboardFragmentSubcomponentImpl(KeyboardFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(KeyboardFragment fragment) {
      injectKeyboardFragment(fragment);
    }

    private KeyboardFragment injectKeyboardFragment(KeyboardFragment instance) {
      KeyboardFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      KeyboardFragment_MembersInjector.injectAdsManager(
          instance, (AdsManager) provideAdsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects SoundsFragment with the same two dependencies as KeyboardFragment.
   */
  private final class SoundsFragmentSubcomponentImpl
      implements FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent {
    private SoundsFragmentSubcomponentImpl(SoundsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SoundsFragment fragment) {
      injectSoundsFragment(fragment);
    }

    private SoundsFragment injectSoundsFragment(SoundsFragment instance) {
      SoundsFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      SoundsFragment_MembersInjector.injectAdsManager(
          instance, (AdsManager) provideAdsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory into SoundsPhotoFragment.
   */
  private final class SoundsPhotoFragmentSubcomponentImpl
      implements FragmentModule_ContributeSoundsPhotoFragment$mobile_release
          .SoundsPhotoFragmentSubcomponent {
    private SoundsPhotoFragmentSubcomponentImpl(SoundsPhotoFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SoundsPhotoFragment fragment) {
      injectSoundsPhotoFragment(fragment);
    }

    private SoundsPhotoFragment injectSoundsPhotoFragment(SoundsPhotoFragment instance) {
      SoundsPhotoFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory into SoundsListFragment.
   */
  private final class SoundsListFragmentSubcomponentImpl
      implements FragmentModule_ContributeSoundsListFragment$mobile_release
          .SoundsListFragmentSubcomponent {
    private SoundsListFragmentSubcomponentImpl(SoundsListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SoundsListFragment fragment) {
      injectSoundsListFragment(fragment);
    }

    private SoundsListFragment injectSoundsListFragment(SoundsListFragment instance) {
      SoundsListFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects the memoized SoundsManager into SoundDialogFragment directly, bypassing the view-model
   * factory. The dialog and both view models therefore operate on one SoundsManager.
   */
  private final class SoundDialogFragmentSubcomponentImpl
      implements FragmentModule_ContributeSoundDialogFragment$mobile_release
          .SoundDialogFragmentSubcomponent {
    private SoundDialogFragmentSubcomponentImpl(SoundDialogFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SoundDialogFragment fragment) {
      injectSoundDialogFragment(fragment);
    }

    private SoundDialogFragment injectSoundDialogFragment(SoundDialogFragment instance) {
      SoundDialogFragment_MembersInjector.injectSoundsManager(
          instance, (SoundsManager) provideSoundsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects the inputs for DaggerAppComponent. The application is required, while the AppModule
   * falls back to a new instance.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // The default module is created before the application check runs, so a failed build() still
      // leaves appModule set on this builder.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Calling build() without application(...) throws IllegalStateException with the message
      // "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
