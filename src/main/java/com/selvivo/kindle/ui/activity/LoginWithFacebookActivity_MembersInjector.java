/*
 * Fills LoginWithFacebookActivity's injected fields for Dagger. The constructor or create() stores
 * one Provider per field across the activity's class hierarchy, and injectMembers takes a value
 * from each and assigns the BaseActivity, BaseLoginActivity and ThirdPartyLoginActivity fields
 * through their injectors before this class's own four fields. The three PreferenceManager
 * providers and two ICurrentProfileProvider providers feed distinct fields declared at different
 * levels of that hierarchy, so their argument order decides which field receives which value. The
 * static inject methods write the activity's package-private fields directly, which ties them to
 * this package.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.facebook.GoodreadsFacebookClient;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginWithFacebookActivity_MembersInjector implements MembersInjector<LoginWithFacebookActivity> {
  /**
   * Providers are declared in the order injectMembers uses them: BaseActivity fields, then
   * BaseLoginActivity, then ThirdPartyLoginActivity, then the activity itself.
   */
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  /**
   * Feeds BaseActivity's profile provider field; currentProfileProvider2 feeds the activity's own
   * field.
   */
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  /**
   * First of three PreferenceManager providers; this one feeds BaseActivity's field.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<IRequestQueue> requestQueueProvider;

  /**
   * Second PreferenceManager provider, assigned to BaseLoginActivity's field.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider2;

  private final Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  private final Provider<GoodreadsFacebookClient> facebookClientProvider;

  /**
   * Third PreferenceManager provider, assigned to the activity's own preferenceManager field that
   * connectToExistingGoodreadsAccount writes to.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider3;

  private final Provider<WeblabManager> injectedWeblabManagerProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider2;

  /**
   * Arguments are positional; swapping two of the same type compiles but sends the value to the
   * wrong field.
   */
  public LoginWithFacebookActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<GoodreadsFacebookClient> facebookClientProvider,
      Provider<PreferenceManager> preferenceManagerProvider3,
      Provider<WeblabManager> injectedWeblabManagerProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider2) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.preferenceManagerProvider2 = preferenceManagerProvider2;
    this.thirdPartySessionHandlerProvider = thirdPartySessionHandlerProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.facebookClientProvider = facebookClientProvider;
    this.preferenceManagerProvider3 = preferenceManagerProvider3;
    this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
    this.currentProfileProvider2 = currentProfileProvider2;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<LoginWithFacebookActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider2,
      Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<GoodreadsFacebookClient> facebookClientProvider,
      Provider<PreferenceManager> preferenceManagerProvider3,
      Provider<WeblabManager> injectedWeblabManagerProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider2) {
    return new LoginWithFacebookActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, requestQueueProvider, preferenceManagerProvider2, thirdPartySessionHandlerProvider, keyStoreManagerProvider, facebookClientProvider, preferenceManagerProvider3, injectedWeblabManagerProvider, currentProfileProvider2);
  }

  @Override
  public void injectMembers(LoginWithFacebookActivity instance) {
    // Each provider's get() is called once per injection; whether instances are shared depends on
    // how each binding is scoped.
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    // Base-class fields are set through their own injectors because they are declared in those
    // classes.
    BaseLoginActivity_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider2.get());
    ThirdPartyLoginActivity_MembersInjector.injectThirdPartySessionHandler(instance, thirdPartySessionHandlerProvider.get());
    ThirdPartyLoginActivity_MembersInjector.injectKeyStoreManager(instance, keyStoreManagerProvider.get());
    // The activity's own fields are assigned last.
    injectFacebookClient(instance, facebookClientProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider3.get());
    injectInjectedWeblabManager(instance, injectedWeblabManagerProvider.get());
    // Two ICurrentProfileProvider fields end up set, BaseActivity's and the activity's own; the
    // activity's code such as initiateLogin reads its own.
    injectCurrentProfileProvider(instance, currentProfileProvider2.get());
  }

  /**
   * The annotation records the field this method writes; the assignment requires the field to stay
   * visible in this package.
   */
  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.LoginWithFacebookActivity.facebookClient")
  public static void injectFacebookClient(LoginWithFacebookActivity instance,
      GoodreadsFacebookClient facebookClient) {
    instance.facebookClient = facebookClient;
  }

  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.LoginWithFacebookActivity.preferenceManager")
  public static void injectPreferenceManager(LoginWithFacebookActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.LoginWithFacebookActivity.injectedWeblabManager")
  public static void injectInjectedWeblabManager(LoginWithFacebookActivity instance,
      WeblabManager injectedWeblabManager) {
    instance.injectedWeblabManager = injectedWeblabManager;
  }

  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.LoginWithFacebookActivity.currentProfileProvider")
  public static void injectCurrentProfileProvider(LoginWithFacebookActivity instance,
      ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
