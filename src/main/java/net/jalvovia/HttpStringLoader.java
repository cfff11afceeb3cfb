/*
 * Fetches the body of a URL as a string over HttpURLConnection, with optional Basic authentication
 * and one timeout used for both connecting and reading. load opens the connection, reads the
 * stream through StreamReader while polling checkCancelled between reads, and disconnects in
 * finally whatever the outcome. Any failure, checked or not, leaves load unwrapped through
 * sneakyThrow.
 */
package net.jalvovia;

import android.util.Base64;

import app.loader.CancellableSource;

import errors.LoadException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import streams.StreamReader;

public class HttpStringLoader extends CancellableSource {

    private String username;
    private String password;
    private String url;
    /**
     * Overwritten by every constructor, since all of them reach the four-argument one.
     */
    private int timeoutMillis = 60 * 1000;

    /**
     * Set inside the read listener when checkCancelled throws and never cleared, so later reads on
     * this instance stop at once.
     */
    private volatile boolean cancelled2 = false;

    public HttpStringLoader(String url) {
        this(url, 60);
    }

    public HttpStringLoader(String url, int timeout) {
        this(url, null, null, timeout);
    }

    public HttpStringLoader(String url, String username, String password, int timeout) {
        this.url = url;
        this.username = username;
        this.password = password;
        // Seconds to milliseconds, so the one-argument default of 60 becomes 60000; zero means no
        // timeout to HttpURLConnection, and a negative value makes setConnectTimeout throw
        // IllegalArgumentException.
        this.timeoutMillis = timeout * 1000;
    }

    @Override
    public void validate() throws LoadException {
        if (url == null) {
            throw new LoadException("Url is not set.");
        }
    }

    protected void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns loaded string.
     */
    @Override
    public String load() {
        HttpURLConnection connection = null;
        try {
            URL localUrl = new URL(url);
            connection = (HttpURLConnection) localUrl.openConnection();
            // The header is sent only when both username and password are non-null.
            if (username != null && password != null) {
                String auth = username + ":" + password;
                // Base64 of the UTF-8 bytes of username, a colon and password, with NO_WRAP so no
                // line breaks enter the header; the output is ASCII, so the byte round trip leaves
                // it unchanged.
                byte[] authEncBytes = Base64.encodeToString(auth.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP).getBytes();
                String authStringEnc = new String(authEncBytes);
                connection.setRequestProperty("Authorization", "Basic " + authStringEnc);
            }
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            InputStream inputStream = connection.getInputStream();
            // If checkCancelled throws here, the exception leaves load through the catch below
            // before any reading.
            checkCancelled();
            return StreamReader.read(inputStream, new StreamReader.Listener() {
                @Override
                public StreamReader.Listener.Action onRead(String key) {
                    try {
                        checkCancelled();
                    } catch (Exception ex) {
                        cancelled2 = true;
                    }
                    if (cancelled2) {
                        return StreamReader.Listener.Action.STOP;
                    } else {
                        return StreamReader.Listener.Action.GO;
                    }
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        } finally {
            disconnectQuietly(connection);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
