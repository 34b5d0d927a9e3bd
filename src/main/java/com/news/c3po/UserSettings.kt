/*
 * Holds a user's postcode, suburb and onboarding flag with its id and timestamps, and supplies a
 * GraphQL selection set that requests those same six fields.
 */
package com.news.c3po

data class UserSettings (
        val createdDate: String,
        val id: String,
        var postcode: String,
        var suburb: String,
        val updatedDate: String,
        var onboarded: Boolean) {

    companion object {
        const val GRAPHQL_STRUCT =  "{" +
                "\nid" +
                "\npostcode" +
                "\nsuburb" +
                "\nonboarded" +
                "\nupdatedDate" +
                "\ncreatedDate" +
                "\n}\n"
    }
}
