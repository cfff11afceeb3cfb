/*
 * Declares one operation that turns a class descriptor into a dispatch result.
 */
package request.dispatch;

import model.ClassDescriptor;
import result.DispatchResult;

public interface RequestDispatcher {
    DispatchResult dispatch(ClassDescriptor descriptor);
}
