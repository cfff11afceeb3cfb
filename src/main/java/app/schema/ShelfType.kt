/*
 * Computes "Shelf" once without a b(...) call, unlike Shelving; getType returns it.
 */
package app.schema

abstract class ShelfType {
    companion object {
        private val type = E.E_2.a_2("Shelf").a()
        fun getType() = type
    }
}
