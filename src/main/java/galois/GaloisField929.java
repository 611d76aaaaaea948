/*
 * Builds the powers of 3 modulo 929 and their logarithms once, then multiplies and inverts field
 * elements by adding or negating logarithms, with the shared INSTANCE holding the tables.
 */
package galois;

import galois.ModulusPolynomial;

// Arithmetic in GF(929) using exponent and logarithm tables built from the generator 3.
public final class GaloisField929 {
    public static final GaloisField929 INSTANCE = new GaloisField929();
    public final int[] expTable;
    public final int[] logTable;
    public final ModulusPolynomial one;
    public final ModulusPolynomial zero;

    public GaloisField929() {
        int i;
        this.expTable = new int[929];
        this.logTable = new int[929];
        int x = 1;
        // The loop runs to 929 so that expTable[928] holds 3^928 mod 929, which is 1, and inverse
        // of 1 reads that slot.
        for (i = 0; i < 929; i++) {
            this.expTable[i] = x;
            x = (x * 3) % 929;
        }
        for (i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new ModulusPolynomial(this, new int[]{0});
        this.one = new ModulusPolynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example: 3 times 3 has logarithms 1 plus 1, giving expTable[2], which is 9.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return this.expTable[928 - this.logTable[a]];
    }
}
