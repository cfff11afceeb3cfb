/*
 * Builds one Retrofit client for a fixed HTTPS base URL and exposes the generated KcpApi through a
 * shared instance. The private constructor configures OkHttp timeouts and a Gson converter,
 * getInstance creates the instance on its first call, and api returns the proxy that every caller
 * then shares.
 */
package com.selvivo.api.kcp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service with a single base URL and its own client configuration.
 */
public class KcpService {

  private static final String BASE_URL = "https://read.amazon.com";

  // Connect timeout of 3 seconds and read timeout of 10 seconds.
  private static final int DEFAULT_CONNECT_TIMEOUT = 3;
  private static final int DEFAULT_READ_TIMEOUT = 10;

  private static KcpService INSTANCE;

  private KcpApi mApi;

  private KcpService() {

    // Connection attempts give up after 3 seconds and socket reads after 10;
    // retryOnConnectionFailure lets OkHttp retry a request after certain connection failures.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build();

    // Gson converts JSON response bodies into the return types declared on KcpApi.
    Retrofit mRetrofit = new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build();

    mApi = mRetrofit.create(KcpApi.class);
  }

  public static KcpService getInstance() {
    // Created on first use; every later call returns the same instance, and therefore the same api
    // object.
    if (INSTANCE == null) {
      INSTANCE = new KcpService();
    }

    return INSTANCE;
  }

  public KcpApi api() {
    return mApi;
  }
}
