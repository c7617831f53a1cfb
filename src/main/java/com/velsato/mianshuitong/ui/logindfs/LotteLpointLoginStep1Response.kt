/*
 * Wraps the typed reply of membership Step1 in one LoginForm property.
 */
package com.velsato.mianshuitong.ui.logindfs

data class LotteLpointLoginStep1Response(
    val LoginForm: LoginForm
)
