/*
 * A lambda with no arguments that returns false on every call.
 */
package app.di

val AlwaysFalseSupplier = { false }
