/*
 * Declares one call that turns a repository and a property bag into an object.
 */
package app.text.render;

import app.data.db.ModuleItemRepository;
import props.PropertyBag;

public interface SpanTransformer {
    Object apply(ModuleItemRepository builder, PropertyBag propertyBag);
} // SpanTransformer
