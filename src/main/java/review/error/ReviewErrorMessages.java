/*
 * Both tables are filled once at class load and share the same three keys, -1, -2 and -100; a code
 * outside these gets null from either map.
 */
package review.error;

import java.util.HashMap;

// Maps in-app review error codes to a hint message and to the error's name.
public abstract class ReviewErrorMessages {

    public static final HashMap reviewErrorMessages = new HashMap();
    public static final HashMap reviewErrorNames = new HashMap();

    static {
        // Each boxed code is the key in both maps so the two stay aligned; a new code has to be
        // put into both.
        Integer num = -1;
        ReviewErrorMessages.reviewErrorMessages.put(num, "The Play Store app is either not installed or not the official version.");
        Integer num2 = -2;
        ReviewErrorMessages.reviewErrorMessages.put(num2, "Call first requestReviewFlow to get the ReviewInfo.");
        Integer num3 = -100;
        ReviewErrorMessages.reviewErrorMessages.put(num3, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        ReviewErrorMessages.reviewErrorNames.put(num, "PLAY_STORE_NOT_FOUND");
        ReviewErrorMessages.reviewErrorNames.put(num2, "INVALID_REQUEST");
        ReviewErrorMessages.reviewErrorNames.put(num3, "INTERNAL_ERROR");
    }
}
