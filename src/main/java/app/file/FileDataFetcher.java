package app.file;

import app.resource.SimpleResource;

import java.io.File;

/** Resource that holds a {@link File}. */
public class FileDataFetcher extends SimpleResource {

    /**
     * The file is passed straight to SimpleResource, which holds it as the resource value.
     */
    public FileDataFetcher(File file) {
        super(file);
    }
}
