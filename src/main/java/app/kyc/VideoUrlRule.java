package app.kyc;

import java.util.regex.Pattern;

/**
 * The HTML video view's URL rule: https only, and none of white space, quotes, angle brackets or
 * backslashes, since the URL goes into an HTML attribute as it is.
 */
public final class VideoUrlRule {
    public final Pattern pattern = Pattern.compile("^https://[^\\s\"'<>\\\\]+$");
}
