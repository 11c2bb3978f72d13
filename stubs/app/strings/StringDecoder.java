package app.strings;

/**
 * Stand-in for the app's hidden-string decoder, which is not part of this source. It decodes
 * nothing: each id gives a token made from the id alone, distinct per id and the same on every
 * call, so values written and read under one id still meet.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return "s" + Long.toHexString(id);
    }
}
