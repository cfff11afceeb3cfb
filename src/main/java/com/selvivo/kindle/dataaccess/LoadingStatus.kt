/*
 * Enumerates three loading states: ready, in progress, or failed.
 */
package com.selvivo.kindle.dataaccess

enum class LoadingStatus {
  READY,
  LOADING,
  ERROR
}
