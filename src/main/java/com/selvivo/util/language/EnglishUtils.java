/*
 * Joins strings into an English-style list. It uses one delimiter for exactly two items, another
 * between earlier items and a third before the last of three or more. The short forms fix or pass
 * the delimiters and return a String. The core form appends into a given or new StringBuilder and
 * returns that builder.
 */
package com.selvivo.util.language;

import java.util.Collection;
import java.util.Iterator;

public class EnglishUtils {

  /**
   * {"a","b"} gives "a and b", and {"a","b","c"} gives "a, b, and c".
   */
  public static String joinListSerialComma(Collection<String> strings) {
    return joinList(strings, " and ", ", ", ", and ");
  }

  public static String joinList(Collection<String> strings, String pairDelim, String middleDelim, String finalDelim) {
    return joinList(strings, pairDelim, middleDelim, finalDelim, null).toString();
  }

  public static StringBuilder joinList(
      Collection<String> strings,
      String pairDelim,
      String middleDelim,
      String finalDelim,
      StringBuilder sb) {
    if (sb == null) {
      sb = new StringBuilder();
    }

    // An empty collection appends nothing, and a null collection throws here.
    if (!strings.isEmpty()) {

      if (strings.size() == 1) {
        sb = sb.append(strings.iterator().next());
      } else if (strings.size() == 2) {
        Iterator<String> iterator = strings.iterator();
        sb.append(iterator.next()).append(pairDelim).append(iterator.next());
      } else {
        Iterator<String> iterator = strings.iterator();
        int numItems = strings.size();
        for (int i = 0; i < numItems; ++i) {
          sb.append(iterator.next());
          // With three items, index 0 gets the middle delimiter, index 1 the final one, and the
          // last index none.
          if (i == strings.size() - 2) {
            sb.append(finalDelim);
          } else if (i == strings.size() - 1) {
            continue;
          } else {
            sb.append(middleDelim);
          }
        }
      }
    }

    return sb;
  }
}
