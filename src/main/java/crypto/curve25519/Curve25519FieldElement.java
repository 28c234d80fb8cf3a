/*
 * Field element of Curve25519 stored as eight 32-bit limbs, least significant first, implementing
 * the abstract a_2 operations on top of Curve25519FieldOps. Arithmetic methods other than the
 * square root write into a fresh eight-word array and wrap it in a new element, so the receiver's
 * limbs stay untouched. Each binary operation casts its argument to Curve25519FieldElement, so
 * mixing in another a_2 subclass throws ClassCastException.
 */
package crypto.curve25519;

import hashing.ScreenBody;

import billing.CoreUtils;

import io.sentry.config.a_2;

import java.math.BigInteger;

import math.ErrorReport;

public final class Curve25519FieldElement extends a_2 {
    // a square root of -1: 2^((p-1)/4) mod p
    public static final int[] sqrtMinusOneLimbs = {0x4a0ea0b0, 0xc4ee1b27, 0xad2fe478, 0x2f431806, 0x3dfbd7a7, 0x2b4d0099, 0x4fc1df0b, 0x2b832480};
    /**
     * Shared with the curve; gives the bit length in V and seeds hashCode.
     */
    public static final BigInteger fieldOrder = Curve25519Curve.fieldOrder;
    public int[] limbs;

    /**
     * The array is stored as given, not copied, so changing it later changes this element's value
     * and hash.
     */
    public Curve25519FieldElement(int[] limbs) {
        super(12);
        this.limbs = limbs;
    }

    @Override
    public BigInteger A0() {
        return a_2.B0(limbs);
    }

    @Override
    public int V() {
        return fieldOrder.bitLength();
    }

    @Override
    public boolean a0() {
        return a_2.b0(limbs);
    }

    @Override
    public boolean d0() {
        return a_2.e0(limbs);
    }

    @Override
    public boolean z0() {
        return (a_2.S(limbs) == 1);
    }

    @Override
    public a_2 Z() {
        int[] z = new int[8];
        CoreUtils.modInverse(Curve25519FieldOps.primeLimbs, limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public a_2 I(a_2 x) {
        int[] z = new int[8];
        // The argument's inverse lands in z, which multiply then overwrites with this value times
        // it; passing z as both input and output works because multiply forms its product in its
        // own sixteen-word buffer before writing z.
        CoreUtils.modInverse(Curve25519FieldOps.primeLimbs, ((Curve25519FieldElement)x).limbs, z);
        Curve25519FieldOps.multiply(z, limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public a_2 n(a_2 x) {
        int[] z = new int[8];
        a_2.m(limbs, ((Curve25519FieldElement)x).limbs, z);
        if (a_2.Y(z, Curve25519FieldOps.primeLimbs))
            Curve25519FieldOps.subtractPrime(z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public a_2 m0() {
        int[] z = new int[8];
        if (a_2.e0(limbs))
            a_2.F0(z);
        else
            a_2.v0(Curve25519FieldOps.primeLimbs, limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public a_2 p() {
        int[] z = new int[8];
        ErrorReport.increment(8, limbs, z);
        if (a_2.Y(z, Curve25519FieldOps.primeLimbs))
            Curve25519FieldOps.subtractPrime(z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public a_2 j0(a_2 x) {
        int[] y = new int[8];
        int[] z = ((Curve25519FieldElement)x).limbs;
        Curve25519FieldOps.multiply(limbs, z, y);
        return new Curve25519FieldElement(y);
    }

    @Override
    public a_2 r0() {
        int[] x = limbs;
        if (a_2.e0(x) || a_2.b0(x))
            return this;

        // square root by a fixed chain of squarings and multiplications
        int[] a = new int[8];
        Curve25519FieldOps.square(x, a);
        Curve25519FieldOps.multiply(a, x, a);
        Curve25519FieldOps.square(a, a);
        Curve25519FieldOps.multiply(a, x, a);
        int[] b = new int[8];
        Curve25519FieldOps.square(a, b);
        Curve25519FieldOps.multiply(b, x, b);
        int[] b0 = new int[8];
        Curve25519FieldOps.squareTimes(3, b, b0);
        Curve25519FieldOps.multiply(b0, a, b0);
        Curve25519FieldOps.squareTimes(4, b0, a);
        Curve25519FieldOps.multiply(a, b, a);
        Curve25519FieldOps.squareTimes(4, a, b0);
        Curve25519FieldOps.multiply(b0, b, b0);
        Curve25519FieldOps.squareTimes(15, b0, b);
        Curve25519FieldOps.multiply(b, b0, b);
        Curve25519FieldOps.squareTimes(30, b, b0);
        Curve25519FieldOps.multiply(b0, b, b0);
        Curve25519FieldOps.squareTimes(60, b0, b);
        Curve25519FieldOps.multiply(b, b0, b);
        Curve25519FieldOps.squareTimes(11, b, b0);
        Curve25519FieldOps.multiply(b0, a, b0);
        Curve25519FieldOps.squareTimes(120, b0, a);
        Curve25519FieldOps.multiply(a, b, a);
        Curve25519FieldOps.square(a, a);
        Curve25519FieldOps.square(a, b);
        // After the chain, a is the candidate root; it is accepted when its square b matches x
        // under a_2.J, the same comparison equals uses.
        if (a_2.J(x, b))
            return new Curve25519FieldElement(a);

        // Otherwise the candidate is multiplied by the square root of -1 and checked again, since
        // that flips the sign of its square.
        Curve25519FieldOps.multiply(a, Curve25519FieldElement.sqrtMinusOneLimbs, a);
        Curve25519FieldOps.square(a, b);
        if (a_2.J(x, b))
            return new Curve25519FieldElement(a);

        // Null is returned when neither candidate squares back to x; callers must handle it.
        return null;
    }

    @Override
    public a_2 s0() {
        int[] z = new int[8];
        Curve25519FieldOps.square(limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public a_2 y0(a_2 x) {
        int[] z = new int[8];
        int[] tv = ((Curve25519FieldElement)x).limbs;
        Curve25519FieldOps.subtract(limbs, tv, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Elements of other a_2 subclasses never compare equal, even for the same value.
        if (!(other instanceof Curve25519FieldElement)) {
            return false;
        }

        Curve25519FieldElement o = (Curve25519FieldElement)other;
        return a_2.J(this.limbs, o.limbs);
    }

    @Override
    public int hashCode() {
        // Mixes the shared field-order hash with a hash over all eight limbs.
        return fieldOrder.hashCode() ^ ScreenBody.hash(limbs, 8);
    }

    /**
     * Leaves limbs null until a caller assigns them, as fromBigInteger in the curve does.
     */
    public Curve25519FieldElement(int kind) {
        super(kind);
    }
}
