/*
 * A Type exposing debug and Kotlin names, an owner, a nullable flag and type arguments.
 */
package model;

import java.util.List;

public interface ProtoType extends Type {
    String getDebugName();

    String getKotlinName();

    ClassLike getOwner();

    boolean isNullable();

    List getTypeArguments();
}
