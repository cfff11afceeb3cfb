// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): makes the loader that fetches the version configuration.
package co.infinum.princeofversions;

import java.io.IOException;

public interface LoaderFactory {
    Loader newInstance();

    interface Loader {
        String load() throws IOException;
    }
}
