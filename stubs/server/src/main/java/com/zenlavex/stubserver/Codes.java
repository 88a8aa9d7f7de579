/*
 * Part of the stand-in for the app's backend (see StubServer).
 */
package com.zenlavex.stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Verification codes sent by SMS, voice call or e-mail: six random digits per phone number or
 * address, valid for ten minutes. A successful check marks the target verified for the same
 * time (the reset-password steps send no code again); the step that acts on a code uses it up.
 * What was sent can be read back with StubServer.codeSentTo, as a user reads the message.
 */
public final class Codes {
    private static final long VALID_MILLIS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();
    private final Map<String, Long> verifiedAt = new HashMap<>();
    private final boolean log;

    Codes(boolean log) {
        this.log = log;
    }

    private static String key(String target) {
        return target == null ? "" : target.trim().toLowerCase(Locale.ROOT);
    }

    /** Sends a new code to the phone number or address (channel: "sms", "voice", "email"). */
    public String send(String target, String channel) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(key(target), code);
        sentAt.put(key(target), System.currentTimeMillis());
        if (log) System.out.println("[" + channel + "] " + target + ": " + code);
        return code;
    }

    /** The code last sent to target and still valid, or null. */
    public String last(String target) {
        Long at = sentAt.get(key(target));
        return at == null || System.currentTimeMillis() - at > VALID_MILLIS ? null : codes.get(key(target));
    }

    /** Checks a code sent back; ApiError 50103 when it is not the valid code for target. */
    public void check(String target, String code) {
        String sent = last(target);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            throw new ApiError(50103, "验证码错误或已失效");
        }
        verifiedAt.put(key(target), System.currentTimeMillis());
    }

    /** Checks a code and uses it up. */
    public void use(String target, String code) {
        check(target, code);
        codes.remove(key(target));
        sentAt.remove(key(target));
    }

    /** Whether a code for target was checked within the last ten minutes; the mark is used up. */
    public boolean takeVerified(String target) {
        Long at = verifiedAt.remove(key(target));
        return at != null && System.currentTimeMillis() - at <= VALID_MILLIS;
    }
}
