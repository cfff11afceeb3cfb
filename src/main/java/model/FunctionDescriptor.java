/*
 * A member with type parameters, value parameters, a return type, an extension receiver and a
 * suspend flag.
 */
package model;

import java.util.List;

public interface FunctionDescriptor extends MemberContainer, Generic {
    boolean isSuspend();

    List getValueParameters();

    Type getReturnType();

    Named getExtensionReceiver();
}
