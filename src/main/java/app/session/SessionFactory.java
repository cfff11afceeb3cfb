/*
 * Factory that creates a Session from a given Request.
 */
package app.session;

import model.Request;

public interface SessionFactory {
    Session create(Request request);
}
