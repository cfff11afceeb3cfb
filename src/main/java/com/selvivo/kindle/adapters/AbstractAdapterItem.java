/*
 * Empty abstract base class; its constructor only calls Object's constructor.
 */
package com.selvivo.kindle.adapters;

public abstract class AbstractAdapterItem {

    public AbstractAdapterItem() {
        super();
    }

}
