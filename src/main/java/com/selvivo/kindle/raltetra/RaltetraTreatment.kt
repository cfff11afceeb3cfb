package com.selvivo.kindle.raltetra

enum class RaltetraTreatment {
    /**
     * Names are used through toString, so renaming an entry changes the treatment strings compared
     * against the service.
     */
    C, // treatment for control
    T1, // treatment for test1
}
