/*
 * Wraps an underlying logger and delegates b_2's members to it, while overriding four methods that
 * take message lambdas. Each override runs its lambda only when a delegated check returns true (i
 * for b and g, c for e, a for f), converts the result with toString, and forwards the text to a
 * delegated method; only b also forwards a throwable.
 */
package logging

import F6.b_2
import Q5.a_2

class LazyLogger(private val underlyingLogger: b_2) : a_2, b_2 by underlyingLogger {

    override fun b(e: Throwable?, msg: () -> Any?) {
        if (i()) {
            // Catching here keeps a failing lambda from breaking the caller; the catch's e shadows
            // the parameter, so h still receives the original throwable.
            val message = try {
                msg().toString()
            } catch (e: Exception) {
                "Log message invocation failed: $e"
            }

            h(message, e)
        }
    }

    override fun e(msg: () -> Any?) {
        if (c()) {
            val message = try {
                msg().toString()
            } catch (e: Exception) {
                "Log message invocation failed: $e"
            }

            k(message)
        }
    }

    override fun f(msg: () -> Any?) {
        if (a()) {
            val message = try {
                msg().toString()
            } catch (e: Exception) {
                "Log message invocation failed: $e"
            }

            j(message)
        }
    }

    override fun g(msg: () -> Any?) {
        if (i()) {
            val message = try {
                msg().toString()
            } catch (e: Exception) {
                "Log message invocation failed: $e"
            }

            d(message)
        }
    }
}
