/*
 * Declares one encode step that takes an op name, an argument list and a d_2 argument, and returns
 * an Object.
 */
package transport2;

import java.util.List;

import l4.d_2;

public interface Codec {
    Object encode(String op, List args, d_2 cb);
}
