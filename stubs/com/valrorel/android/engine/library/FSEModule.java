// Stand-in for the A9 visual-search engine's (FlowStateEngine, not served) FSEModule: the recognition modules a host turns on.
// The app only passes sets of them through (FlowStateEngineProvider.getFSEModules); it names no module.
package com.valrorel.android.engine.library;

public enum FSEModule {
}
