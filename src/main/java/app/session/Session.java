/*
 * Session type that extends a0_2 and exposes a Request.
 */
package app.session;

import I4.a0_2;

import model.Request;

public interface Session extends a0_2 {
    Request getRequest();
}
