/*
 * A Grok resource exposing a user's GrID, profile URI and error string.
 */
package com.amazon.kindle.grok;

public interface User extends GrokResource {
    public String getGrID();
    public String getProfileUri(); 
    public String getError();
}
