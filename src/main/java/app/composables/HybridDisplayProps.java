/*
 * Immutable pair of one large course card and a list of other cards, with value equality and a
 * hash built from both fields.
 */
package app.composables;

import java.util.ArrayList;

public final class HybridDisplayProps {
    public final LargeCourseCardProps major;
    public final ArrayList others;

    public HybridDisplayProps(LargeCourseCardProps major, ArrayList others) {
        this.major = major;
        this.others = others;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HybridDisplayProps)) {
            return false;
        }
        HybridDisplayProps hybridDisplayProps = (HybridDisplayProps) obj;
        // Both fields are dereferenced directly, so equals and hashCode assume neither is null.
        // List comparison follows ArrayList.equals, so element order matters.
        if (!this.major.equals(hybridDisplayProps.major)) {
            return false;
        }
        if (!this.others.equals(hybridDisplayProps.others)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * major + others; for example, hashes 2 and 5 give 67.
        int hashCode = this.major.hashCode() * 31;
        return this.others.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "HybridDisplayProps(major=" + this.major + ", others=" + this.others + ")";
    }
}
