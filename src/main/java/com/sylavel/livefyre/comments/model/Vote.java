/*
 * Serializable pair of Strings, author and value, both null until set; value is stored as given
 * with no parsing.
 */
package com.sylavel.livefyre.comments.model;

import java.io.Serializable;

public class Vote implements Serializable {
    private String author;
    private String value;


    public String getAuthor() {
        return author;
    }

    public String getValue() {
        return value;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
