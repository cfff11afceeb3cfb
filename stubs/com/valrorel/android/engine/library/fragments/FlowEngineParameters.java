// Stand-in for the A9 visual-search engine's (Flow engine, not served) FlowEngineParameters: the texts a host hands the engine fragment.
package com.valrorel.android.engine.library.fragments;

import messages.FlowEngineMessages;

public class FlowEngineParameters {
    private FlowEngineMessages messages;
    private String prompt;

    public void setMessages(FlowEngineMessages messages) {
        this.messages = messages;
    }

    public FlowEngineMessages getMessages() {
        return messages;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPrompt() {
        return prompt;
    }
}
