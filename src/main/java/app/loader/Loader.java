/*
 * Holds a client factory, a repository and an SDK version provider, with defaults filled in
 * through constructor chaining and null values rejected. load gets a source from the provider and
 * fetches it, then wraps the listener in a LoadCallback. SessionManager builds a session from that
 * callback and the stored collaborators, and the session is started before the callback is
 * returned.
 */
package app.loader;

import android.content.Context;
import app.client.DefaultClient;
import app.core.Client;
import app.core.ClientFactory;
import app.core.Repository;
import app.core.SdkVersionProvider;
import app.errors.LoaderException;
import app.internal.DefaultRepository;
import app.internal.DefaultSdkVersionProvider;
import app.internal.SessionManager;
import app.listener.LoadListener;
import app.options.ClientOptions;
import app.session.Session;

public class Loader {
   private ClientFactory factory;
   private Repository repository;
   private SdkVersionProvider versionProvider;

   public Loader(Context context, ClientOptions options) {
      // The context is only used to reach the application context; the four-argument constructor
      // stores the collaborators and never keeps the context.
      this(context.getApplicationContext(), createFactory(options));
   }

   public Loader(Context context, ClientFactory factory) {
      this(context.getApplicationContext(), factory, new DefaultRepository(context.getApplicationContext()));
   }

   public Loader(Context context, ClientFactory factory, Repository repository) {
      this(context.getApplicationContext(), factory, repository, createVersionProvider());
   }

   public Loader(Context context, ClientFactory factory, Repository repository, SdkVersionProvider versionProvider) {
      this.factory = factory;
      this.repository = repository;
      this.versionProvider = versionProvider;
      // validate runs after every field is assigned, so a null passed through any overload fails
      // here with IllegalArgumentException.
      this.validate();
   }

   public static SdkVersionProvider createVersionProvider() {
      return new DefaultSdkVersionProvider();
   }

   /**
    * Builds a new DefaultClient from the options' settings.
    */
   public static Client createRepository(ClientOptions options) {
      return new DefaultClient(options.getSettings());
   }

   public static ClientFactory createFactory(final ClientOptions options) {
      // Each create call builds a fresh client from the captured options reference.
      return new ClientFactory() {
         @Override
         public Client create() {
            return Loader.createRepository(options);
         }
      };
   }

   private void validate() {
      // The checks run in order, so only the first null collaborator is reported.
      if (this.factory == null) {
         throw new IllegalArgumentException("Factory is null.");
      } else if (this.repository == null) {
         throw new IllegalArgumentException("Repository is null.");
      } else if (this.versionProvider == null) {
         throw new IllegalArgumentException("SdkVersionProvider is null");
      }
   }

   public LoadCallback load(SourceProvider provider, LoadListener listener) {
      ConfigSource source = provider.getSource();

      // A source that cannot be fetched is reported as an invalid argument.
      try {
         source.fetch();
      } catch (LoaderException e) {
         throw new IllegalArgumentException(e);
      }

      LoadCallback loadCallback = new LoadCallback(listener);
      Session session = SessionManager.getInstance().createSession(loadCallback, source, this.factory, this.repository, this.versionProvider);
      // The callback is given its session before start, so it already holds the session once the
      // session runs.
      loadCallback.setSession(session);
      session.start();
      return loadCallback;
   }
}
