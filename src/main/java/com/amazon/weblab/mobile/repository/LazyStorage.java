/*
 * Reads the JSON file lazily: each read builds a new LazyParser that loads the file bytes and
 * locates each assignment's span. The returned entity holds LazyTreatmentAssignment values, which
 * read their fields from those bytes on demand. Writing is inherited from FileStorage.
 */
package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.repository.StorageEntity;

import com.amazon.weblab.mobile.model.SessionInfo;

import java.io.IOException;

import org.json.JSONException;

public class LazyStorage extends FileStorage {
    /**
     * Replaced on every read; the latest parser, together with its file bytes, stays referenced.
     */
    private LazyParser parser;

    LazyStorage(String directory, String fileName) {
        super(directory, fileName);
    }

    /**
     * Reads the data in the underlying storage.
     *
     * @return the data in storage.
     * @throws IOException when an I/O error occurs.
     */
    @Override
    public StorageEntity read() throws IOException {
        if (!exists()) {
            throw new IOException();
        }
        try {
            parser = new LazyParser(fileName);
            parser.parse(file);
            SessionInfo si = new SessionInfo(parser.getSessionId(), parser.getMarketplaceId());
            return new StorageEntity(parser.getAppVersion(), si, parser.getAssignments());
        } catch (JSONException e) {
            throw new RuntimeException("Stored data is in an unexpected format or it is corrupted", e);
        }
    }
}
