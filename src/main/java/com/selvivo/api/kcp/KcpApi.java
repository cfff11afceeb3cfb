package com.selvivo.api.kcp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Retrofit interface KcpService builds for the Kindle cloud reader host: whether a Kindle book
 * can be read (previewed) there, and its preview URL.
 */
public interface KcpApi {

    @GET("isReadable")
    Call<IsReadable> isReadable(@Query("asin") String asin, @Query("marketplaceId") String marketplaceId,
            @Query("appId") String appId);
}
