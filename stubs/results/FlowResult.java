// Stand-in for the A9 visual-search engine's (Flow engine, not served) FlowResult, imported under the renamed package "results": one decoded result, its type, ASIN and raw JSON.
package results;

public class FlowResult {
    private final FlowResultType type;
    private final String asin;
    private final String json;

    public FlowResult(FlowResultType type, String asin, String json) {
        this.type = type;
        this.asin = asin;
        this.json = json;
    }

    public FlowResultType getType() {
        return type;
    }

    public String getAsin() {
        return asin;
    }

    public String getJson() {
        return json;
    }
}
