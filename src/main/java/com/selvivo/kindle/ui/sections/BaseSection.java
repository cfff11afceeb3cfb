package com.selvivo.kindle.ui.sections;

/**
 * Declares no members or abstract methods, only a no-argument constructor.
 */
public abstract class BaseSection {
    public BaseSection() {
        // Empty default constructor.
    }

}
