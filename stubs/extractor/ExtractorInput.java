// Plain stand-in for an ExoPlayer DefaultExtractorInput (its fields are private in the served library), under its recovered name extractor.ExtractorInput (dead code in the app).
package extractor;

import java.io.EOFException;

import upstream.DataReader;

public class ExtractorInput {
    public byte[] peekBuffer = new byte[0];
    public int peekLength;
    public int peekPosition;

    public void ensureSpace(int length) {
    }

    public int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws DataReader.ReadException, EOFException, InterruptedException {
        return -1;
    }
}
