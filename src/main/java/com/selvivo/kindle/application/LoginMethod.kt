/*
 * The login methods that profile providers report through getLoginMethod.
 */
package com.selvivo.kindle.application

enum class LoginMethod {
    MAP, AMAZON,
}
