/*
 * Returns the COROUTINE_SUSPENDED constant of CoroutineState as a plain Object.
 */
package coroutine;

abstract class CoroutineIntrinsics extends CoroutineBase {
    public static Object coroutineSuspended() {
        return coroutine.CoroutineState.COROUTINE_SUSPENDED;
    }
}
