/*
 * Checked exception that carries only a text message and never a cause.
 */
package com.selvivo.kindle.dataaccess;

public class BatchProcessingException extends Exception {
    public BatchProcessingException(String message) {
        super(message);
    }
}
