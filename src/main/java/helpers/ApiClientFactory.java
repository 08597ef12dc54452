package helpers;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Text helpers of the chat bubbles.
 */
public final class ApiClientFactory {

    private ApiClientFactory() {
    }

    /**
     * The size style of a message: 1 (large) for a single emoji, 2 (medium) for two or three
     * emoji, 0 (default) for anything else, including text that mixes emoji with letters.
     */
    public static int getTextStyle(String text) {
        if (text == null) {
            return 0;
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return 0;
        }
        int emojiCount = 0;
        int i = 0;
        while (i < trimmed.length()) {
            int codePoint = trimmed.codePointAt(i);
            i += Character.charCount(codePoint);
            if (codePoint == 0x200D && i < trimmed.length()) {
                // The part joined after a joiner belongs to the same emoji.
                i += Character.charCount(trimmed.codePointAt(i));
                continue;
            }
            if (codePoint == 0x200D || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                    || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF)) {
                // A joiner, variation selector or skin tone belongs to the emoji before it.
                continue;
            }
            if (!isEmoji(codePoint)) {
                return 0;
            }
            emojiCount++;
        }
        if (emojiCount == 1) {
            return 1;
        }
        return emojiCount <= 3 ? 2 : 0;
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        return codePoint >= 0x1F000 || type == Character.OTHER_SYMBOL;
    }

    /**
     * Shows the progress drawable on the view and spins it until the view's animation is cleared.
     */
    public static void startProgress(ImageView view, int progressDrawable) {
        view.setImageResource(progressDrawable);
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        view.startAnimation(spin);
    }
}
