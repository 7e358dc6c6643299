package chain;

import java.util.ArrayList;
import java.util.List;

/** A path of wrapped adapters, outermost first. */
public final class ChainList {
    public final List<ChainEntry> entries = new ArrayList<>();
}
