/*
 * Listener that receives the StoreData produced by a store lookup.
 */
package com.selvivo.android.kcp.tos;

public interface KcpCallback {

    public void onStoreDataAvailable(StoreData storeData);

}
