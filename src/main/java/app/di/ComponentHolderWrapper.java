/*
 * Holds one DependencyProvider reference, set at construction and never reassigned.
 */
package app.di;

public final class ComponentHolderWrapper {
  public final DependencyProvider holder;

  public ComponentHolderWrapper(DependencyProvider holder) {
    this.holder = holder;
  }
}
