/*
 * Base of the shelf-fetch outcomes, such as FetchShelvesFailure.
 */
package com.selvivo.kindle.ui.fragments.mybooks

sealed class FetchShelvesResult
