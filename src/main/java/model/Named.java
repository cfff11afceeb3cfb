/*
 * The minimal contract for objects that return a name from getName.
 */
package model;

import g5.f;

public interface Named {
    f getName();
}
