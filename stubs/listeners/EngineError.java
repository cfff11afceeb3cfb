// Stand-in for the A9 visual-search engine's (Flow engine, not served) EngineError, imported under the renamed package "listeners": the errors the engine reports to MessageListener.onError.
package listeners;

public enum EngineError {
    PARSE_ERROR,
    SERVER_INTERNAL_ERROR,
    UNKNOWN_ERROR,
    ENGINE_ERROR,
    MISSING_CREDENTIALS_ERROR,
    CAMERA_ERROR
}
