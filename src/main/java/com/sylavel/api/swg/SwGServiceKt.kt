/*
 * Maps an Auth0 decoded JWT onto the Jwt model by reading each claim by name, with a namespaced
 * profile claim parsed as Jwt.Profile and with iat and exp read as integers, and the arguments are
 * passed by position.
 */
@file:JvmName("SwGServiceKt")

package com.sylavel.api.swg

import com.auth0.android.jwt.JWT

fun JWT.toJwt(): Jwt = Jwt(
    getClaim("http://login.newscorpaustralia.com.au/profile").asObject(Jwt.Profile::class.java),
    getClaim("nickname").asString(),
    getClaim("name").asString(),
    getClaim("picture").asString(),
    getClaim("updated_at").asString(),
    getClaim("iss").asString(),
    getClaim("sub").asString(),
    getClaim("aud").asString(),
    getClaim("iat").asInt(),
    getClaim("exp").asInt(),
    getClaim("at_hash").asString(),
    getClaim("email_verified").asBoolean(),
    getClaim("email").asString(),
    getClaim("nonce").asString()
)
