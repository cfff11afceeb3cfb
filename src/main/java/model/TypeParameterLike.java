/*
 * A class-like declaration that returns a collection of upper bounds.
 */
package model;

import java.util.Collection;

public interface TypeParameterLike extends ClassLike {
    Collection getUpperBounds();
}
