/*
 * Describes Curve25519 as an elliptic curve over the prime field of primeLimbs, creating field
 * elements as Curve25519FieldElement and points as PrimeFieldPoint; the constructor fixes the
 * parameters, cofactor 8 and coordinate system 4.
 */
package crypto.curve25519;

import ec.CurvePoint;
import ec.EllipticCurve;
import ec.PrimeFieldPoint;

import encoding.ByteDecoder;

import io.sentry.config.a_2;

import java.math.BigInteger;

public final class Curve25519Curve extends EllipticCurve {
    public static final BigInteger fieldOrder = a_2.B0(Curve25519FieldOps.primeLimbs);
    public final PrimeFieldPoint infinityPoint;

    @Override
    public EllipticCurve cloneCurve() {
        // Builds a fresh curve with the same constants instead of copying state.
        return new Curve25519Curve();
    }

    @Override
    public CurvePoint createRawPoint(a_2 x, a_2 y, boolean zHint) {
        return new PrimeFieldPoint(this, x, y, zHint);
    }

    @Override
    public a_2 fromBigInteger(BigInteger x) {
        Curve25519FieldElement element = new Curve25519FieldElement(12);
        // Only values from zero up to one below the field order are accepted; null, negative or
        // larger inputs throw.
        if (x == null || x.signum() < 0 || x.compareTo(Curve25519FieldElement.fieldOrder) >= 0)
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");

        int[] limbs = a_2.Q(x);
        while (a_2.Y(limbs, Curve25519FieldOps.primeLimbs))
            a_2.x0(Curve25519FieldOps.primeLimbs, limbs);
        element.limbs = limbs;
        return element;
    }

    @Override
    public int getFieldSize() {
        return fieldOrder.bitLength();
    }

    @Override
    public CurvePoint getInfinity() {
        return infinityPoint;
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem) {
        // Only system 4 is accepted, the value the constructor assigns.
        return coordinateSystem == 4;
    }

    public Curve25519Curve() {
        super(fieldOrder);
        // The point at infinity has null coordinates and is built once; getInfinity hands out this
        // same instance.
        infinityPoint = new PrimeFieldPoint(this, null, null, false);
        coefficientA = fromBigInteger(new BigInteger(1, ByteDecoder.decode("")));
        coefficientB = fromBigInteger(new BigInteger(1, ByteDecoder.decode("")));
        order = new BigInteger(1, ByteDecoder.decode(""));
        cofactor = BigInteger.valueOf(8L);
        coordinateSystem = 4;
    }
}
