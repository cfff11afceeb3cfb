/*
 * Computes "Book" once, listing NodeType's value; every getType call returns that value.
 */
package app.schema

abstract class BookType {
    companion object {
        private val type = E.E_2.a_2("Book").b(listOf(NodeType.getType())).a()
        fun getType() = type
    }
}
