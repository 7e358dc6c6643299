/*
 * Polynomial over a GaloisField, stored with coefficients from the highest degree down. The
 * constructor strips leading zeros, so the leading coefficient is nonzero except for the zero
 * polynomial {0}, and isZero and add rely on that form. Addition XORs aligned coefficients, while
 * multiplyByMonomial scales each coefficient with field multiply and appends zeros.
 */
package math.galois;

public final class GaloisPoly {

    public final GaloisField field;
    /**
     * Highest degree first; never empty, and only the zero polynomial begins with 0.
     */
    public final int[] coefficients;

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero factor returns the field's shared zero polynomial.
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        // The extra degree slots at the end stay 0, which shifts by x^degree. For example, {1, 2}
        // with degree 2 and coefficient c gives {c, 2·c, 0, 0} using field products.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        for (int degree = coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // Coefficients print as powers of a through logTable: in FIELD_16, 2 prints as a
                // and 4 as a^2. A coefficient of 1 is left out except on the constant term.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    int log = galoisField.logTable[coefficient];
                    if (log == 0) {
                        result.append('1');
                    } else if (log == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Only an array longer than one with a leading zero is copied; otherwise the caller's
        // array is stored directly.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // An all-zero input such as {0, 0, 0} collapses to {0}, while {0, 0, 5, 1} becomes {5,
            // 1}.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[] { 0 };
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public final GaloisPoly add(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // High-order terms found only in the longer operand are copied unchanged and the rest are
        // XORed. Equal leading terms therefore cancel, and the constructor trims the zeros this
        // leaves.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GaloisPoly(field, sumDiff);
    }

    public final boolean isZero() {
        return coefficients[0] == 0;
    }

}
