/*
 * Stateless key: any two instances are equal, and hashCode is a constant built from the class
 * object, matching that equality.
 */
package app.marker;

import app.keys.TypeKey;

import java.util.Arrays;

public final class EqualityMarker implements TypeKey {
  @Override
  public final boolean equals(Object other) {
    return other instanceof app.marker.EqualityMarker;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{app.marker.EqualityMarker.class});
  }
}
