package com.selvivo.api.kcp;

import com.selvivo.android.cache.GoodreadsCacheUtils;
import com.selvivo.model.GoodreadsCacheableResource;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Gson-mapped JSON result saying whether a requested item is readable, with a preview URL and a
 * download restriction reason. As a GoodreadsCacheableResource it supplies its own cache key, no
 * sub-resources and a 30-minute maximum age.
 */
public class IsReadable extends GoodreadsCacheableResource {

  @SerializedName("previewUrl")
  private String mPreviewUrl;

  @SerializedName("downloadRestrictionReason")
  private String mDownloadRestrictionReason;

  @SerializedName("readable")
  private boolean mIsReadable;

  @SerializedName("requestedAsin")
  private String mRequestedAsin;

  public String getPreviewUrl() {
    return mPreviewUrl;
  }

  public String getRequestedAsin() {
    return mRequestedAsin;
  }

  @Override
  public String getCacheKey() {
    // The key is built from this class together with the requested id that came back in the
    // response.
    return GoodreadsCacheUtils.getKey(IsReadable.class, getRequestedAsin());
  }

  @Override
  public List<GoodreadsCacheableResource> getCacheableSubResources() {
    // Returns null rather than a list; this resource names no nested resources.
    return null;
  }

  @Override
  public long getMaxAge() {
    // 30 minutes converts to 1,800,000 milliseconds.
    return TimeUnit.MINUTES.toMillis(30);
  }
}
