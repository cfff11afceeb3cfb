/*
 * Declares an abstract subclass of AppEventListenerBase with no added members.
 */
package analytics;

import listener.AppEventListenerBase;

public abstract class AppEventBase extends AppEventListenerBase {
}
