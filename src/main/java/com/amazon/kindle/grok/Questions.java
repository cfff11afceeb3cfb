package com.amazon.kindle.grok;

import java.util.List;

/**
 * Collection holding the questions one person can ask another.
 */
public interface Questions extends GrokCollection
{

	/**
	 * Questions that a person can ask to another.
	 * @return List of questions
	 */
	List<Question> getQuestions();
}
