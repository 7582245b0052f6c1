package app.block

import app.analytics.AccountManager

class LoginServerCoroutine(private val secretKey: String, private val viewModel: SignInViewModel) {

    /**
     * After the token login returns, loginFailed tells whether the server refused it.
     */
    suspend fun run() {
        viewModel.loginFailed.value = !AccountManager.loginWithToken(secretKey)
    }
}
