package com.selvivo.model;

/**
 * The cover image sizes the API offers, with the width in pixels each is drawn at.
 */
public enum BookCoverSize {
    SMALL(50),
    MEDIUM(98),
    LARGE(150);

    private final int width;

    BookCoverSize(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
