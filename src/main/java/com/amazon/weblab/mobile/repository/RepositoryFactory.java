/*
 * Builds an IRepository for a storage key, choosing the storage class by the requested type, and
 * records each key it accepts so that a later create call with the same key is refused. LAZY and
 * FLATBUFFERS repositories also get a second Repository over FileStorage with the same key as
 * their fallback, while FILE gets none.
 */
package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.repository.FileStorage;
import com.amazon.weblab.mobile.repository.FlatBufferStorage;
import com.amazon.weblab.mobile.repository.IRepository;
import com.amazon.weblab.mobile.repository.LazyStorage;

import com.amazon.weblab.mobile.cache.ICachePolicy;

import java.util.HashSet;
import java.util.Set;

/**
 * Repository factory
 */
public abstract class RepositoryFactory {
    /**
     * Static, so the duplicate check spans every create call in the process; this class only adds
     * keys to it.
     */
    private static Set inUseKeys = new HashSet<>();

    public static IRepository create(RepositoryType type, String key, String clientId, ICachePolicy policy) {
        // A repeated key fails before any storage is built, e.g. create(FILE, "a", ...) followed
        // by create(LAZY, "a", ...) throws on the second call.
        if (inUseKeys.contains(key)) {
            throw new RuntimeException(String.format("The %s it is in use by another repository", key));
        }

        switch (type) {

            case FILE:
                // The key is recorded only inside a matched case, so a type with no case leaves
                // the set unchanged.
                inUseKeys.add(key);
                return new Repository(policy, new FileStorage(key, clientId), clientId);
            case LAZY:
                inUseKeys.add(key);
                Repository repository = new Repository(policy, new LazyStorage(key, clientId), clientId);
                // The fallback is built directly with the same key and so does not pass through
                // the in-use check.
                repository.setFallback(new Repository(policy, new FileStorage(key, clientId), clientId));
                return repository;

            case FLATBUFFERS:
                inUseKeys.add(key);
                repository = new Repository(policy, new FlatBufferStorage(key, clientId), clientId);
                repository.setFallback(new Repository(policy, new FileStorage(key, clientId), clientId));
                return repository;

        }

        throw new RuntimeException(String.format("The %s is not supported", type.toString()));
    }
}
