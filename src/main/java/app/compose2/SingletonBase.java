package app.compose2;

/**
 * Base of ReviewSingletons, whose instances are told apart by identity.
 */
public abstract class SingletonBase {
}
