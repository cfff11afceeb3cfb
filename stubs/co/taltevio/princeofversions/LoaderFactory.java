// Stand-in for Prince of Versions (app update checker library, renamed co.infinum -> co.taltevio; not served): makes the loader that fetches the version configuration.
package co.taltevio.princeofversions;

import java.io.IOException;

public interface LoaderFactory {
    Loader newInstance();

    interface Loader {
        String load() throws IOException;
    }
}
