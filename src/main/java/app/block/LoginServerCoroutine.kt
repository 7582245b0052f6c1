/*
 * Starts a token login with the given key, then sets the view model's loginFailed flag.
 */
package app.block

import app.analytics.AccountManager

class LoginServerCoroutine(private val secretKey: String, private val viewModel: SignInViewModel) {

    suspend fun run() {
        AccountManager.loginWithToken(secretKey)
        viewModel.loginFailed.value = true
    }
}
