/*
 * Declares sending text or l6.f data, receiving with a d_2 argument, and closing.
 */
package transport2;

import l4.d_2;
import l6.f;

public interface Transport {
    void sendText(String text);

    void sendBinary(f data);

    Object receive(d_2 cb);

    void close();
}
