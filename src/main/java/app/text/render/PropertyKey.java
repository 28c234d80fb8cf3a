/*
 * Key into a PropertyBag's HashMap: get reads the entry stored under this key and set writes or
 * removes it, and since equals and hashCode use only name, any two keys with the same name reach
 * the same entry.
 */
package app.text.render;

import props.PropertyBag;
import strutil.StringBuilderUtils;

import java.util.HashMap;

public final class PropertyKey {
    public final String name;

    public PropertyKey(String str) {
        this.name = str;
    }

    public final Object get(PropertyBag propertyBag) {
        HashMap map = (HashMap) propertyBag.values;

        Object orDefault = map.get(this);
        if (orDefault != null) {
            return orDefault;
        }
        // set never stores null, so a null here means no entry; the exception carries the key's
        // name.
        throw new NullPointerException(this.name);
    }

    public final void set(PropertyBag propertyBag, Object value) {
        HashMap map = (HashMap) propertyBag.values;
        // Null removes the entry rather than storing it, so a later get with this key throws.
        if (value == null) {
            map.remove(this);
        } else {
            map.put(this, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PropertyKey.class == obj.getClass()) {
            return (this.name.equals(((PropertyKey) obj).name));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return (StringBuilderUtils.concat((new StringBuilder("Prop{name='")), (String) this.name, "'}"));
    }
}
