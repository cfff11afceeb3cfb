/*
 * A Type whose getType returns an h_2 value rather than a Type.
 */
package model;

import F4.h_2;

public interface TypedValue2 extends Type {
    h_2 getType();
}
