package app.weldelio;

/**
 * Base of ListFilterOption, whose instances are told apart by identity.
 */
public abstract class ListFilterBase {
}
