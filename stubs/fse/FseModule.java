// Stand-in for the A9 visual-search engine's (Flow engine, not served) FseModule, imported under the renamed package "fse": the recognition modules a host turns on.
package fse;

public enum FseModule {
    BARCODE,
    BARCODE_128,
    VISUAL_SEARCH_SERVICE
}
