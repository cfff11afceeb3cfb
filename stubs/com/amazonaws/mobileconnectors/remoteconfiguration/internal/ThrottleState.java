// Stand-in for the remote configuration (Arcus) SDK's (not served) ThrottleState: the service's throttling state a
// configuration snapshot carries; its callers only hold and hand it on.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal;

public class ThrottleState {
}
