package com.a9.a9vscvlibrary;

public final class R {
    private R() {
    }
}
