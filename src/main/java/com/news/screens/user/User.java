/*
 * A user known by an id and an email address.
 */
package com.news.screens.user;

public interface User {
  String getId();

  String getEmail();
}
