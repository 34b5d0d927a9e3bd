package com.sylavel.api.content.comments.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The comment schema's custom scalars, each with the Java class its values are read as.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },

  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  },

  CURSOR {
    @Override
    public String typeName() {
      return "Cursor";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  }
}
