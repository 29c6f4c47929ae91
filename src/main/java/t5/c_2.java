package t5;

import java.util.regex.Pattern;

/**
 * The HTML video view's URL rule: https only, and none of white space, quotes, angle brackets or
 * backslashes, since the URL goes into an HTML attribute as it is.
 */
public final class c_2 {
    public final Pattern S = Pattern.compile("^https://[^\\s\"'<>\\\\]+$");
}
