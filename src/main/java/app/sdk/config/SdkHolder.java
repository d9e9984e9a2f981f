/*
 * Non-instantiable class with a private constructor and no other members.
 */
package app.sdk.config;

public final class SdkHolder {

    private SdkHolder() {
    }

}
