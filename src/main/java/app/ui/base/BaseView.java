/*
 * Base screen contract that SortView extends; onEvent is optional to implement.
 */
package app.ui.base;

/**
 * What every screen offers its presenters: an error message to show, and an event hook.
 */
public interface BaseView {

    void showError(String msg);

    /**
     * Empty by default, so a screen overrides it only when it reacts to events.
     */
    default void onEvent(String event) {
    }
}
