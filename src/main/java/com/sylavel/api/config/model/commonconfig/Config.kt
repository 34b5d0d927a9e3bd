/*
 * Empty class with no fields, so Gson keeps nothing from a config object.
 */
package com.sylavel.api.config.model.commonconfig

class Config
