/*
 * Serializable holder of five ints, a selected index and two slots starting at -1.
 */
package state;

import java.io.Serializable;

public final class SelectionState implements Serializable{
    public int[] values = new int[5];
    public int selectedIndex;
    public short firstSlot = -1;
    public short secondSlot= -1;
}
