package app.checkout;

/**
 * This marker type declares no members, so any class can implement it freely.
 */
public interface Marker {}
