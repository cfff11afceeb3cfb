package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface UserChallenges extends GrokCollection {
	String getChallengeUri(int i);

	String getChallengeId(int i);

	String getChallengeUriString(int i);

	String getChallengeYear(int i);
}
