/*
 * A Named element that also returns a list from getNameList.
 */
package model;

import java.util.List;

public interface NamedWithList extends Named {
    List getNameList();
}
