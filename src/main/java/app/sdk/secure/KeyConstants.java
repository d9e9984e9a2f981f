package app.sdk.secure;

/**
 * Keys of the letter transport.
 */
public final class KeyConstants {

    /**
     * RSA public key (Base64 of its X.509 encoding) that seals each letter's session key. This
     * key was generated for this build; the gateway that would hold its private half is not part
     * of it.
     */
    public static final String TRANSPORT_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBGtPcmXTUK9eW7nM+xZ7kMFSBTwVT58bvtl0iw2WFq+I1oOuYgejNCnf1tN+hSTSHONv2sNJ2blmZg3wos4AEqSoz9La7Wr0M0gGU4yLjSi3IvnHaVRDeYakOUufVGhdixUUV8Y1q/RfJIUHhCKUE2kTSQ1Zqwtl4BBby8gm72wIDAQAB";

    private KeyConstants() {
    }
}
