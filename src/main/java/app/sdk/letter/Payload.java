/*
 * Carries the framed bytes and whether the body inside them was compressed. The array is stored
 * and returned as given, without copying.
 */
package app.sdk.letter;

public final class Payload {

    private final boolean compressed;
    private final byte[] data;

    public Payload(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }

    public boolean getCompressed() {
        return compressed;
    }

    public byte[] getData() {
        return data;
    }

}
