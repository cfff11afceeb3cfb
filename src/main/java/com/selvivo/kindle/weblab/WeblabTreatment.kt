package com.selvivo.kindle.weblab

enum class WeblabTreatment {
    /**
     * Names are used through toString, so renaming an entry changes the treatment strings compared
     * against the service.
     */
    C, // treatment for control
    T1, // treatment for test1
}
