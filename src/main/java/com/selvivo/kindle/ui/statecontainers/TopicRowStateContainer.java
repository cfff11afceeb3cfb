/*
 * Pairs a topic with the profile that started it, storing both exactly as given with no null
 * checks.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Topic;

public class TopicRowStateContainer  {

  private final Topic topic;
  private final Profile topicStarter;

  public TopicRowStateContainer(Topic topic, Profile topicStarter) {
    this.topic = topic;
    this.topicStarter = topicStarter;
  }

  public Topic getTopic() {
    return topic;
  }

  public Profile getTopicStarter() {
    return topicStarter;
  }
}
