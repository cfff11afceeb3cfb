package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface UserChallenge extends GrokResource, java.io.Serializable {
	int getNumerator();

	int getGoal();

	int getDenominator();

	String getWebUrl();
}
