/*
 * A User holding a fixed id and email given at construction; Serializable so it can be saved or
 * passed whole.
 */
package com.news.screens.user;

import java.io.Serializable;

public class BasicUser implements User, Serializable {
  private final String id;
  private final String email;

  public BasicUser(String id, String email) {
    this.id = id;
    this.email = email;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getEmail() {
    return email;
  }
}
