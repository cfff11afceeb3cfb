/*
 * Declares a fetch from a fetch context to an untyped result, with a shared Fetcher over an empty
 * MapFetcher reachable through the nested Companion.
 */
package app.network;

import static app.network.Fetcher.Companion.INSTANCE;

import kotlin.collections.K_2;

public interface Fetcher {
    final class Companion {
        static final Companion INSTANCE = new Companion();
        // Fetcher backed by an empty map
        private static final Fetcher empty = new MapFetcher(K_2.h());

        private Companion() {
        }

        public final Fetcher getEmpty() {
            return empty;
        }
    }

    Object fetch(model.FetchContext source);

    Companion Companion = INSTANCE;
}
