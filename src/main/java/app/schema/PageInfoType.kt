/*
 * Computes "PageInfo" once with no b(...) call; getType returns it.
 */
package app.schema

abstract class PageInfoType {
    companion object {
        private val type = E.E_2.a_2("PageInfo").a()
        fun getType() = type
    }
}
