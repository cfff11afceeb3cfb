// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): how treatments are stored on the device.
package com.amazon.weblab.mobile.repository;

public enum RepositoryType {
    FILE,
    LAZY,
    FLATBUFFERS
}
