/*
 * Wraps an HttpException and records the size of the batch it came from, read back through
 * getBatchSize.
 */
package com.selvivo.kca;

import com.selvivo.http.HttpException;

public class KcaBatchException extends HttpException {

    private final int batchSize;

    public KcaBatchException(HttpException e, int batchSize) {
        super(e);
        this.batchSize = batchSize;
    }

    public int getBatchSize(){
        return batchSize;
    }
}
