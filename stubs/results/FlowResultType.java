// Stand-in for the A9 visual-search engine's (Flow engine, not served) FlowResultType, imported under the renamed package "results": the kind of a decoded result.
package results;

public enum FlowResultType {
    FLOW_ASIN,
    FLOW_BARCODE,
    FLOW_TEXT,
    FLOW_UNKNOWN
}
