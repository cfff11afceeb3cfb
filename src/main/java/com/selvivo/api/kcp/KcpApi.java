package com.selvivo.api.kcp;

/**
 * The Retrofit interface KcpService builds for the Kindle cloud reader host; no call is made
 * through it yet, so it declares no endpoints.
 */
public interface KcpApi {
}
