/*
 * Response holder for a year, a label and a state, where the incoming state string is mapped once,
 * at construction, to a State constant.
 */
package com.selvivo.api.schema.response;

public class GcaMetaData {

    protected int year;
    protected String label;
    protected State state;

    public GcaMetaData(int year, String label, String state) {
        this.year = year;
        this.label = label;
        this.state = getStateFromString(state);
    }

    public int getYear() {
        return year;
    }

    public String getLabel() {
        return label;
    }

    public State getState() {
        return state;
    }

    /**
     * Matching uses exact string equality, and anything else falls to NONE; for example,
     * "best_books" gives BEST_BOOKS_READY, while "Best_Books", an unknown string or null gives
     * NONE.
     */
    private State getStateFromString(String state) {
        if (State.CHOICE_AWARDS_READY.stateString.equals(state)) {
            return State.CHOICE_AWARDS_READY;
        } else if (State.BEST_BOOKS_READY.stateString.equals(state)) {
            return State.BEST_BOOKS_READY;
        }
        return State.NONE;
    }

    public enum State {

        CHOICE_AWARDS_READY("choice_awards"),
        BEST_BOOKS_READY("best_books"),
        NONE(null);

        private final String stateString;

        State(String stateString) {
            this.stateString = stateString;
        }
    }
}
