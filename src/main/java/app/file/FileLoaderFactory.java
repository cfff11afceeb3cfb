/*
 * Decoder for File models: handles accepts every file, and buildLoadData wraps the model in a
 * FileDataFetcher, ignoring width, height and options. Both overrides cast the model to File, so a
 * model of another type throws ClassCastException instead of being declined.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import app.loading.Decoder;
import app.loading.LoadOptions;

import java.io.File;

/** Hands a {@link File} model back as a resource, accepting every file. */
public class FileLoaderFactory implements Decoder {

    @Override
    public Resource buildLoadData(Object model, int width, int height, LoadOptions options) {
        return buildFileLoadData((File) model, width, height, options);
    }

    @Override
    public boolean handles(Object model, LoadOptions options) {
        return handlesFile((File) model, options);
    }

    public Resource buildFileLoadData(File model, int width, int height, LoadOptions options) {
        return new FileDataFetcher(model);
    }

    public boolean handlesFile(File model, LoadOptions options) {
        return true;
    }
}
