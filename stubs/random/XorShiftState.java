// Stand-in for the Kotlin runtime's xorwow Random state (kotlin.random, inlined by R8): Marsaglia's xorwow generator.
package random;

public final class XorShiftState {
    public int s0;
    public int s1;
    public int s2;
    public int s3;
    public int s4;
    public int seedMix;

    /** Advances the five-word xorshift state and the Weyl counter; returns the next value. */
    public int step() {
        int t = s0;
        t ^= t >>> 2;
        s0 = s1;
        s1 = s2;
        s2 = s3;
        int v = s4;
        s3 = v;
        t = t ^ (t << 1) ^ v ^ (v << 4);
        s4 = t;
        seedMix += 362437;
        return t + seedMix;
    }

    public int nextValue() {
        return step();
    }
}
