/*
 * Holds a list of Translator values as one type.
 */
package translators

class TranslatorList(val translators: List<Translator>)
