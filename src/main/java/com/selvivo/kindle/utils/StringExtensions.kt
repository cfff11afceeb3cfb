package com.selvivo.kindle.utils

fun String.compareWebUrlEquality(targetString: String?): Boolean {
    return if (length > 0 && targetString != null && targetString.isNotEmpty()) {
        split("://").last() == targetString.split("://").last()
    } else {
        false
    }
}
