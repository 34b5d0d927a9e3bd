package com.sylavel.handset.weather

/**
 * Where the reader changes the weather forecast's location; Hilt_ChangeLocationActivity injects it.
 */
class ChangeLocationActivity : Hilt_ChangeLocationActivity()
