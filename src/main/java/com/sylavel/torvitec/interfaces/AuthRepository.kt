package com.sylavel.torvitec.interfaces

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow

/**
 * The reader's login as the recipe screens need it: whether one is logged in (a new value on each
 * change) and starting a login.
 */
interface AuthRepository {
    fun isLoggedIn(): Flow<Boolean>

    suspend fun performLogin(activity: AppCompatActivity, siteId: String?, forceUserInput: Boolean)
}
