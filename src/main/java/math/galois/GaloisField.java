/*
 * Finite-field arithmetic by lookup tables. The constructor starts at 1 and doubles repeatedly,
 * XORing with primitive and masking to size - 1 whenever the value reaches size, and stores each
 * power in expTable and its exponent in logTable. multiply adds the two logs modulo size - 1 and
 * reads the product back from expTable, returning 0 when either factor is 0. GaloisPoly uses
 * logTable and the shared zero polynomial.
 */
package math.galois;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 0x1000, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 0x400, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 0x40, 1);

    public static final GaloisField FIELD_16 = new GaloisField(0x13, 0x10, 1);

    public static final GaloisField FIELD_256_BASE_0 = new GaloisField(0x11D, 0x100, 0);
    public static final GaloisField FIELD_256_BASE_1 = new GaloisField(0x12D, 0x100, 1);

    public final int[] expTable;

    public final int[] logTable;

    public final GaloisPoly zero;

    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // For FIELD_16, x = 8 doubles to 16, reaches size, and 16 XOR 0x13 masked with 15
            // gives 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size-1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPoly(this, new int[] { 0 });
        new GaloisPoly(this, new int[] { 1 });
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        int[] expTable = this.expTable;
        int[] logTable = this.logTable;
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
