package com.a9.a9vsmobilecommonlibrary;

public final class R {

    private R() {
    }
}
