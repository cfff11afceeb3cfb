/*
 * Unchecked exception with no members; GoodRetryableAsyncTask answers it with an
 * API-not-initialized alert.
 */
package com.selvivo.android.api;

public class ApiNotInitializedException extends RuntimeException {

}
