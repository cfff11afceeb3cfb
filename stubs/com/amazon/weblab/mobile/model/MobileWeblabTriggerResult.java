// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the outcome of recording a trigger.
package com.amazon.weblab.mobile.model;

public enum MobileWeblabTriggerResult {
    SUCCESSFUL,
    REJECTED_FOR_ALLOCATION_MISMATCH,
    FAILED
}
