/*
 * Supplies the ConfigSource that Loader.load fetches and hands to a new session.
 */
package app.loader;

public interface SourceProvider {
   ConfigSource getSource();
}
