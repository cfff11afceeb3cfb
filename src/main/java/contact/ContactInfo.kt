/*
 * Pairs an address string with whether it is an EMAIL or a PHONE contact.
 */
package contact

class ContactInfo(val address: String, val type: ContactType) {

    enum class ContactType {
        EMAIL, PHONE
    }
}
