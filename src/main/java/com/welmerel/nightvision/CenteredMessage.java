package com.welmerel.nightvision;

import org.bukkit.entity.Player;

/**
 * Sends a chat line with leading spaces so that it stands centred in the chat box, counting the
 * width of each character of the chat font in pixels.
 */
public class CenteredMessage {

    // Half the width of the chat box, in pixels.
    private static final int CENTER_PX = 154;
    // A space is 3 px wide, plus the 1 px gap after every character.
    private static final int SPACE_PX = 4;

    public static void sendCenteredMessage(Player player, String message) {

        int messagePx = 0;
        boolean code = false;
        boolean bold = false;

        for (char c : message.toCharArray()) {

            // '§' and the code character after it take no room; '§l' starts bold, any other code
            // ends it.
            if (c == '§') {
                code = true;
            } else if (code) {
                code = false;
                bold = c == 'l' || c == 'L';
            } else {
                // Each character adds its width plus a 1 px gap, or 2 px while bold: a W counts 6
                // px, or 7 px when bold.
                messagePx += width(c) + (bold ? 2 : 1);
            }
        }

        StringBuilder padding = new StringBuilder();
        // Adds spaces until the padding plus half the message reaches the centre: 120 px of text
        // gives 24 spaces, since 92 + 60 < 154 but 96 + 60 is not.
        for (int paddingPx = 0; paddingPx + messagePx / 2 < CENTER_PX; paddingPx += SPACE_PX) {
            padding.append(' ');
        }

        player.sendMessage(padding + message);
    }

    private static int width(char c) {
        if ("!',.:;i|".indexOf(c) >= 0) return 1;
        if ("`l".indexOf(c) >= 0) return 2;
        if (" \"I[]t".indexOf(c) >= 0) return 3;
        if ("()*<>fk{}".indexOf(c) >= 0) return 4;
        if ("@~".indexOf(c) >= 0) return 6;
        return 5;
    }
}
