// Stand-in for the A9 AskAmazon client's (not served) AskAmazonResponse: the base of the service's JSON responses
// (PostResponse, PullResponse, QueueStatusResponse), which Gson fills; the callers read only the subclasses' fields.
package com.a9.mobile.api.aitl.models;

public class AskAmazonResponse {
}
