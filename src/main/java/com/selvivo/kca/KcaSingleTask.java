package com.selvivo.kca;

import androidx.annotation.NonNull;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

@Deprecated
public abstract class KcaSingleTask extends KcaTask {

    private final GrokServiceRequest request;
    /**
     * Extra status codes for the executor to treat as success beyond the normal ones.
     */
    private Set<Integer> additionalSuccessfulCodes = new HashSet<>();
    private UUID id;

    /**
     * Construct a new single request task.
     * The request can be any HTTP verb.
     * @param request The request to execute.
     */
    public KcaSingleTask(@NonNull GrokServiceRequest request) {
        this.request = request;

        this.id = UUID.randomUUID();
    }

    public abstract void onSuccess(KcaResponse response);

    public void setAdditionalSuccessfulCodes(Integer ... codes) {
        // The codes are added to a set, so repeated calls accumulate and duplicates are kept once.
        this.additionalSuccessfulCodes.addAll(Arrays.asList(codes));
    }

    public Set<Integer> getAdditionalSuccessfulCodes() {
        // Returns the live set, so changes by the caller affect this task.
        return additionalSuccessfulCodes;
    }

    /**
     * ONLY USE FROM UNIT TEST
     */
    public UUID getId() {
        return id;
    }

    public GrokServiceRequest getRequest() {
        return request;
    }

    // TODO: non deprecated version
    public void setId(UUID id) {
        this.id = id;
    }
}
