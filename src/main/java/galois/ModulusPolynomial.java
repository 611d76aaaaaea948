package galois;

/**
 * A polynomial over {@link GaloisField929}; coefficients[0] is the highest-degree term.
 */
public final class ModulusPolynomial {
    public final GaloisField929 field;
    /**
     * Highest degree first, so {3, 0, 1} is 3x² + 1.
     */
    public final int[] coefficients;

    public ModulusPolynomial(GaloisField929 field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
