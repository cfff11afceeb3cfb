package com.selvivo.kindle.ui.listeners;

import java.util.List;

/**
 * Listener for sending friend requests in bulk.
 * For example: adding contacts from address book to username pool.
 */
public interface BatchFriendRequestListener {

    /**
     * Starts a batch friend requests and returns before sending requests.
     * Batch will be finished once the  request is complete.
     */
    List<String> onStartBatchFriendRequest();

    /**
     * Handles successful completion of batch friend request and receives callback only if
     * all requests are completed successfully.
     *
     * @param UserIdList - List of UserId's sent with friend request.
     */
    void onCompleteBatchFriendRequest(List<String> UserIdList);
}
