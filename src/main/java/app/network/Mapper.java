/*
 * Declares one operation that maps a mapping source to a list.
 */
package app.network;

import java.util.List;

public interface Mapper {
    List map(model.MappingSource source);
}
