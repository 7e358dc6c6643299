// Plain stand-in for a Google Mobile Ads script-interpreter internal (array value), under its recovered name script.ArrayValue (dead code in the app).
package script;

import java.util.ArrayList;
import java.util.Iterator;

public class ArrayValue extends Value {
    public Iterator<Integer> indices() {
        return new ArrayList<Integer>().iterator();
    }

    public boolean hasIndex(int index) {
        return false;
    }

    public Value get(int index) {
        return null;
    }

    public void set(int index, Value value) {
    }

    public int length() {
        return 0;
    }
}
