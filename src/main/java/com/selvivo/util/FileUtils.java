package com.selvivo.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The whole file's bytes. */
    public static byte[] toByteArray(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
