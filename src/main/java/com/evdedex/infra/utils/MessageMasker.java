package com.evdedex.infra.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prepares a brand's consumer messages: with PCI masking on, card-like numbers (12 to 19 digits,
 * optionally split by single spaces or dashes) are replaced by asterisks in both the stored and
 * the sent text, and a system message is added to say so.
 */
public class MessageMasker {

    private static final Pattern CARD_NUMBER = Pattern.compile("\\d(?:[ -]?\\d){11,18}");

    private final boolean pciEnabled;
    private final String appName;
    private final String pushTitle;

    public MessageMasker(boolean pciEnabled, String appName, String pushTitle) {
        this.pciEnabled = pciEnabled;
        this.appName = appName;
        this.pushTitle = pushTitle;
    }

    /**
     * Builds the payload for the text. Masking applies only when both PCI masking and shouldMask
     * are on and the text holds a card-like number.
     */
    public MessagePayload createPayload(String text, boolean shouldMask) {
        if (!pciEnabled || !shouldMask || text == null) {
            return new MessagePayload(text, text, false, null);
        }
        Matcher matcher = CARD_NUMBER.matcher(text);
        StringBuffer masked = new StringBuffer();
        boolean found = false;
        while (matcher.find()) {
            found = true;
            matcher.appendReplacement(masked, matcher.group().replaceAll("\\d", "*"));
        }
        if (!found) {
            return new MessagePayload(text, text, false, null);
        }
        matcher.appendTail(masked);
        String result = masked.toString();
        String source = appName != null ? appName : pushTitle;
        return new MessagePayload(result, result, true, (source != null ? source + ": " : "")
                + "card numbers in your message were hidden for your security.");
    }
}
