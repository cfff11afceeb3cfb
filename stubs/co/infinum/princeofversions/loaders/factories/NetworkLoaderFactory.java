// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): fetches the version configuration from a URL.
package co.infinum.princeofversions.loaders.factories;

import co.infinum.princeofversions.LoaderFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetworkLoaderFactory implements LoaderFactory {
    private final String url;

    public NetworkLoaderFactory(String url) {
        this.url = url;
    }

    @Override
    public Loader newInstance() {
        return new Loader() {
            @Override
            public String load() throws IOException {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                try {
                    int code = c.getResponseCode();
                    if (code < 200 || code >= 300) {
                        throw new IOException("HTTP " + code);
                    }
                    try (InputStream in = c.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                        return new String(out.toByteArray(), StandardCharsets.UTF_8);
                    }
                } finally {
                    c.disconnect();
                }
            }
        };
    }
}
