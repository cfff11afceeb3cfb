/*
 * Contract for a configuration source: fetch may fail with SourceException, and load returns a
 * string.
 */
package app.loader;

import app.errors.SourceException;

public interface ConfigSource {
   void fetch() throws SourceException;

   String load();
}
