package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface MutableQuestion extends Question {
	void unlinkAsker();

	void setAnswerCount(Long answerCount);
}
