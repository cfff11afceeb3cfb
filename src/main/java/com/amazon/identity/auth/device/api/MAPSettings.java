package com.amazon.identity.auth.device.api;

import android.content.Context;

import com.amazon.identity.auth.device.KeyValueStorage;

/**
 * Reads MAP settings, at present only the domain, from the key-value store named
 * "map_shared_context_storage".
 */
public class MAPSettings
{
  private final KeyValueStorage storage;

  public MAPSettings(Context context)
  {
     this.storage = KeyValueStorage.getInstance(context, "map_shared_context_storage");
  }

  public String getDomain() {
    // The key is the enum constant name, so the stored key is the literal string "DOMAIN".
    return this.storage.getValue(StorageKeys.DOMAIN.name());
  }

  public static enum StorageKeys {
    DOMAIN;
  }
}
