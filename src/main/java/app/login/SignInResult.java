/*
 * Token holder passed to onSuccess, which stores it as JSON.
 */
package app.login;

import org.jetbrains.annotations.NotNull;

final public class SignInResult {
    public SignInResult(String token) {
        this.token = token;
    }
    public final @NotNull
    String token;
}
