// Stand-in for the A9 visual-search engine's (Flow engine, not served) FlowEngineMessages, imported under the renamed package "messages": the texts the engine shows when it cannot focus.
package messages;

public class FlowEngineMessages {
    private final String notAFocusError;
    private final String notAFocusHint;
    private final String notAFocusTitle;

    public FlowEngineMessages(String notAFocusError, String notAFocusHint, String notAFocusTitle) {
        this.notAFocusError = notAFocusError;
        this.notAFocusHint = notAFocusHint;
        this.notAFocusTitle = notAFocusTitle;
    }

    public String getNotAFocusError() {
        return notAFocusError;
    }

    public String getNotAFocusHint() {
        return notAFocusHint;
    }

    public String getNotAFocusTitle() {
        return notAFocusTitle;
    }
}
