/*
 * Holds one shared constant: the endpoint from which logo images are requested.
 */
package com.valrorel.android.engine.library.constants;

public class FlowStateEngineConstants {

    public static final String LOGO_IMAGE_SERVER = "https://match-visualsearch.amazon.com/glamservices/GLAMLogoAndImageMatch/logoIMDatabase/getImage";

}
