/*
 * Builds app-wide objects: storage, a named preference store, an AppConfig and an optional
 * DebugAppConfig. It also hands back the Context it was constructed with. The factory classes in
 * this package call these methods.
 */
package app.cloud;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;

import com.selvivo.android.util.BundleSizeReporter;
import app.bundle.PreferenceStore;
import app.common2.AppStorage;
import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.DebugAppConfig;
import app.config.DefaultAppConfig;

public class AppModule {

     public BundleSizeReporter createRecorder(AnalyticsReporter analytics) {
          return new BundleSizeReporter(analytics);
     }

     public DebugAppConfig createIdentity(Context context) {
          // Returns null unless interceptorsEnabled was true when this module was built;
          // IdentityFactory passes that null on unchanged.
          return interceptorsEnabled ? new DebugAppConfig(context) : null;
     }

     public AppStorage createStorage(Context context) {
          return new AppStorage(context);
     }

     public PreferenceStore createPreferences(Context context) {
          return new PreferenceStore(context, "com.selvivo.kindle.preferences");
     }

     public Context getContext() {
          return this.context;
     }

     public AppConfig createSession(Context context) {
          return new DefaultAppConfig(context, sdkEnabled);
     }

     public AppModule(Context context) {
          this.context = context;
     }

     private Context context;

     /**
      * Both flags are read once from MyApplication.getInstance() while the module is constructed,
      * so later changes there are not seen by this instance.
      */
     private boolean interceptorsEnabled = MyApplication.getInstance().isInterceptorsEnabled();

     private boolean sdkEnabled = MyApplication.getInstance().isSdkEnabled();
}
