/*
 * Modular arithmetic on eight-word limb arrays, least significant word first, against the prime in
 * primeLimbs. Multiplication and squaring form a sixteen-word product in a scratch buffer and pass
 * it to reduce; subtractPrime and subtract correct a result by one multiple of the prime.
 */
package crypto.curve25519;

import io.sentry.config.a_2;

import math.ErrorReport;

public abstract class Curve25519FieldOps {
    /**
     * Read unsigned, least significant first, these words give 2^255 - 19.
     */
    public static final int[] primeLimbs = {-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
    public static final int[] emptyLimbs = {};

    // folds a 16-word product back into 8 words, using 2^255 = 19 (mod p)
    public static void reduce(/*@in@*/ int[] src, /*@out@*/ int[] res) {
        int topBit = src[7];
        int val = topBit;
        for (int i = 0; i < 8; i++) {
            int next = src[8 + i];
            res[i] = (val >>> 31) | (next << 1);
            val = next;
        }
        long t19 = 19 & 0xffffffffL;
        long acc = (src[0] & 0xffffffffL) + t19 * (res[0] & 0xffffffffL);
        res[0] = (int)acc;
        acc = (src[1] & 0xffffffffL) + (acc >>> 32) + t19 * (res[1] & 0xffffffffL);
        res[1] = (int)acc;
        acc = (src[2] & 0xffffffffL) + (acc >>> 32) + t19 * (res[2] & 0xffffffffL);
        res[2] = (int)acc;
        acc = (src[3] & 0xffffffffL) + (acc >>> 32) + t19 * (res[3] & 0xffffffffL);
        res[3] = (int)acc;
        acc = (src[4] & 0xffffffffL) + (acc >>> 32) + t19 * (res[4] & 0xffffffffL);
        res[4] = (int)acc;
        acc = (src[5] & 0xffffffffL) + (acc >>> 32) + t19 * (res[5] & 0xffffffffL);
        res[5] = (int)acc;
        acc = (src[6] & 0xffffffffL) + (acc >>> 32) + t19 * (res[6] & 0xffffffffL);
        res[6] = (int)acc;
        acc = (src[7] & 0xffffffffL) + (acc >>> 32) + t19 * (res[7] & 0xffffffffL);
        int res7 = (int)acc;
        res[7] = res7;
        res7 &= Integer.MAX_VALUE;
        int carry = (int)(acc >>> 32);
        // src[7] still holds bit 255, already moved into res, so topBit removes it; twice the
        // carry plus the new bit 31 of word 7 count as units of 2^255, each worth 19. Carry 1, bit
        // 31 set and topBit clear gives 3, adding 57.
        carry = (carry << 1) + ((res[7] >>> 31) - (topBit >>> 31));
        res7 = res7 + ErrorReport.addWord(res, 7, 19 * carry);
        res[7] = res7;
        if (a_2.Y(res, primeLimbs)) {
            subtractPrime(res);
        }
    }

    public static void multiply(/*@in@*/ int[] x, /*@in@*/ int[] y, /*@out@*/ int[] z) {
        int zz[] = new int[16];
        a_2.h0(x, y, zz);
        reduce(zz, z);
    }

    public static void mulAddSmall(int[] x, int y) {
        int x7 = x[7];
        // Bit 31 of word 7 and the extra word y count as units of 2^255, each worth 19 when added
        // back.
        x[7] = (x7 & Integer.MAX_VALUE) + ErrorReport.addWord(x, 7, 19 * ((x7 >>> 31) | (y << 1)));
        if (a_2.Y(x, primeLimbs)) {
            subtractPrime(x);
        }
    }

    public static void square(/*@in@*/ int[] x, /*@out@*/ int[] zz) {
        int aa[] = new int[16];
        a_2.t0(x, aa);
        reduce(aa, zz);
    }

    public static void squareTimes(int cnt, /*@in@*/ int[] x, /*@out@*/ int[] zz) {
        int aa[] = new int[16];
        a_2.t0(x, aa);
        reduce(aa, zz);
        // The first squaring is unconditional, so cnt = 3 squares three times and any cnt below 2
        // squares once.
        while (--cnt > 0) {
            a_2.t0(zz, aa);
            reduce(aa, zz);
        }
    }

    public static void subtractPrime(int[] x) {
        long acc = (x[0] & 0xffffffffL) + 19L;
        x[0] = (int)acc;
        acc >>= 32;
        if (acc != 0) {
            acc = ErrorReport.incrementFrom(x, 7, 1);
        }
        // Adding 19 and taking 2^31 from word 7 subtracts 2^255 - 19 modulo 2^256.
        acc += (x[7] & 0xffffffffL) - 0x80000000L;
        x[7] = (int)acc;
    }

    public static void subtract(/*@in@*/ int[] x, /*@in@*/ int[] y, /*@out@*/ int[] z) {
        if (a_2.v0(x, y, z) != 0) {
            long acc = (z[0] & 0xffffffffL) - 19L;
            z[0] = (int)acc;
            acc >>= 32;
            if (acc != 0) {
                acc = ErrorReport.decrementFrom(z, 7, 1);
            }
            // On a borrow z holds x - y + 2^256; subtracting 19 and adding 2^31 to word 7 wraps
            // that to x - y + p.
            acc += (z[7] & 0xffffffffL) + 0x80000000L;
            z[7] = (int)acc;
        }
    }

    public static void copyReduced(/*@in@*/ int[] x, /*@out@*/ int[] z) {
        ErrorReport.shiftLeftBit(8, 0, x, z);
        if (a_2.Y(z, primeLimbs)) {
            subtractPrime(z);
        }
    }
}
