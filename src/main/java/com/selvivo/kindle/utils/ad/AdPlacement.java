/*
 * Lists three placement sizes. Each one is bound to a fixed identifier string that getUuid returns
 * unchanged.
 */
package com.selvivo.kindle.utils.ad;

public enum AdPlacement {
    SMALL("82434071-f144-40f1-ae9d-26e4d28e6994"),
    MEDIUM("8e7bf63a-e07d-4676-9b91-ef3a4487e84f"),
    LARGE("a8740411-7ab7-4484-9e90-4d352aaec175");

    private final String Uuid;

    AdPlacement(String uuid) {
        this.Uuid = uuid;
    }

    public final String getUuid() {
        return this.Uuid;
    }
}
