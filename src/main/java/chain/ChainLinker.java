package chain;

/** An adapter that wraps others and maps positions between them. */
public interface ChainLinker {
    void resolveParent(ChainResult result, int step);

    int translateStep(ChainEntry from, int step);
}
