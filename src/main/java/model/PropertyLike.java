/*
 * A Named element that also returns a class id and a short name.
 */
package model;

import g5.b_2;
import g5.f;

public interface PropertyLike extends Named {
    b_2 getClassId();

    f getShortName();
}
