/*
 * Parses a list of contact elements with android.sax. While a contact element is open, one working
 * Contact receives its status code and a nested user. When the element closes, a copy is added to
 * the returned list and the working instance is cleared. The user object comes from
 * User.appendSingletonListener, registered under the same contact element.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.util.Log;

import com.selvivo.model.FriendStatus;

import java.util.ArrayList;
import java.util.List;

public class Contact {
	
	/**
	 * Copy constructor used for list entries: it keeps the status enum and takes a copy of the
	 * user, so the entry is unaffected when the working instance is cleared.
	 */
	private Contact(Contact con) {
		status = con.status;
		user = con.user.copy();
	}
	
	public Contact() {}
	
    /**
     * Clears the user in place and keeps the same reference, which is the object returned when the
     * listeners were registered.
     */
    void clear() {
    	status = null;
    	user.clear();
    }

    /**
     * Listeners must be registered before parsing, and the returned list fills as each contact
     * closes; for example, two contact elements give a two-entry list.
     */
    public static List<Contact> appendArrayListener(final Element parentElement, final int depth) {
    	final List<Contact> contactList = new ArrayList<Contact>();
        final Contact contact = new Contact();
        final Element contactElement = parentElement.getChild("contact");
        appendListeners(contactElement, contact, depth);
        contactElement.setEndElementListener(new EndElementListener() {
            public void end() {
                contactList.add(new Contact(contact));
                contact.clear();
            }
        });
        return contactList;
    }
    

    private static void appendListeners(Element contactElement, final Contact contact,
    		int depth) {
        contactElement.getChild("status_code").setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String body) {
                        try {
                            // The body is parsed as an int and looked up with
                            // FriendStatus.fromCode; a code with no match leaves status null and
                            // logs a warning, while non-numeric text logs and leaves status
                            // unchanged.
                            contact.status = FriendStatus.fromCode(Integer.parseInt(body));
                            if (contact.status == null) {
                                Log.w("GR.schema",
                                        "unrecognized status code: " + body);
                            }
                        } catch (NumberFormatException e) {
                            Log.w("GR.schema", "bad status code: " + body);
                        }
                    }
                }
        );
        // Registered one level deeper under the contact element; the returned User is the single
        // object filled for every contact.
        contact.user = User.appendSingletonListener(contactElement, depth + 1);
    }

	private FriendStatus status;
	private User user;

	public FriendStatus getStatus() {
		return status;
	}
	public User getUser() {
		return user;
	}
	
	@Override
	public String toString() {
		return "Contact{" +
		"status=" + status +
		", user=" + user +
				'}';
	}
}
