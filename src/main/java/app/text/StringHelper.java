package app.text;

public class StringHelper {

    /**
     * A builder that starts with the given text, for callers that append to it.
     */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
