/*
 * Single-method callback interface; implementers supply the no-argument handleMustBeUser response.
 */
package com.selvivo.kindle.ui;

public interface MustBeUserListener {
    void handleMustBeUser();
}
