package com.amazon.client.metrics.internal;

import java.util.LinkedList;

/**
 * Thread-safe queue that drops its oldest element once it is full
 */
public class ConcurrentBoundedQueue<E> {
    /**
     * Linked list of elements
     */
    private final LinkedList<E> mLinkedList;

    /**
     * Capacity of the bounded queue
     */
    private final int mCapacity;

    /**
     * Initialize queue with given capacity
     *
     * @param capacity the max number of elements this queue holds
     */
    public ConcurrentBoundedQueue(int capacity) {
        this.mCapacity = capacity;
        this.mLinkedList = new LinkedList<>();
    }

    /**
     * Remove and return element at the head
     *
     * @return the element in head
     */
    public synchronized E poll() {
        // Returns null when the queue is empty. Because null elements can be added, a null result
        // does not prove emptiness.
        return mLinkedList.poll();
    }

    /**
     * Add element to the tail of queue
     *
     * If queue is at or over capacity, remove element in head before
     * appending element to tail
     *
     * @param e the element to be inserted to tail
     */
    public synchronized void add(E e) {
        // Evicts at most one head element per add, so the size never passes the capacity. With
        // capacity 3 holding a,b,c, adding d leaves b,c,d. A capacity of zero or less still keeps
        // the newest element.
        if (mLinkedList.size() >= mCapacity) {
            mLinkedList.poll();
        }
        mLinkedList.add(e);
    }
}
