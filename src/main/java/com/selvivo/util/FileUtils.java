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

    /** The whole file's bytes, or null when the file cannot be read. */
    public static byte[] toByteArray(String path) {
        try {
            return toByteArray(new File(path));
        } catch (IOException e) {
            return null;
        }
    }
}
