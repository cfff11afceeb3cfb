package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.repository.StorageEntity;

import java.io.IOException;

/**
 * Interface to implement the access to the local storage.
 */
interface IStorage {
    /**
     * Check if the underlying storage exists.
     *
     * @return whether the underlying storage exists or not.
     */
    boolean exists();

    /**
     * Write the given data in the underlying storage.
     *
     * @param data data to be written.
     * @throws IOException when an I/O error occurs.
     */
    void write(StorageEntity data) throws IOException;

    /**
     * Reads the data in the underlying storage.
     *
     * @return the data in storage.
     * @throws IOException when an I/O error occurs.
     */
    StorageEntity read() throws IOException;
}
