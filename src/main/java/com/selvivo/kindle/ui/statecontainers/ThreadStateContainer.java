/*
 * Display state for one message thread, built from a thread, a message and the acting profile.
 * Every getter reads from these three objects except the read status. The read status is copied
 * from the thread when the object is built and held separately, so setThreadReadStatus can change
 * what is shown without touching the thread object.
 */
package com.selvivo.kindle.ui.statecontainers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleMessage;
import com.amazon.kindle.grok.SingleThread;
import com.amazon.kindle.restricted.grok.ReadStatus;

import java.util.Date;

public class ThreadStateContainer {

  @NonNull
  private final SingleMessage message;
  @NonNull
  private final SingleThread thread;
  @NonNull
  private final Profile actor;

  private ReadStatus readStatus;

  public ThreadStateContainer(@Nullable SingleThread thread, @Nullable SingleMessage message,
                              @Nullable Profile profile) {
    // Nulls are rejected even though the parameters are marked @Nullable, so the @NonNull fields
    // hold for the object's whole life; any single null argument throws IllegalArgumentException.
    if (thread == null || message == null || profile == null) {
      throw new IllegalArgumentException("Cannot instantiate thread with null arguments");
    }
    this.thread = thread;
    this.message = message;
    actor = profile;

    readStatus = thread.getReadStatus();
  }

  public String getActorImageUrl() {
    return actor.getImageUrl();
  }

  public LString getActorName() {
    return actor.getDisplayName();
  }

  public String getActorUri() {
    return actor.getURI();
  }

  /**
   * The timestamp returned is the creation time of the held message.
   */
  public Date getLatestMessageTimestamp() {
    return message.getCreatedAt();
  }

  public SingleMessage getMessage() {
    return message;
  }

  public LString getMessagePreviewText() {
    return message.getBody();
  }

  public LString getSubject() {
    return thread.getSubject();
  }

  public ReadStatus getThreadReadStatus() {
    return readStatus;
  }

  public String getThreadUri() {
    return thread.getThreadUri();
  }

  public void setThreadReadStatus(ReadStatus readStatus) {
    this.readStatus = readStatus;
  }
}
