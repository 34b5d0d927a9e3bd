/*
 * Describes the CommentCount GraphQL query, which asks for one asset's comment total and closed
 * state by its ID, and turns the server's reply into typed objects. A request is built from a
 * non-null asset_id, which is stored in Variables and written as an ID custom scalar when the body
 * is composed. On parsing, SimpleOperationResponseParser walks the reply with Data.Mapper, which
 * reads the asset object through Asset.Mapper field by field, in the order of each $responseFields
 * array. Data and Asset are immutable values that cache their toString and hashCode after first
 * use.
 */
package com.sylavel.api.content.comments;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.sylavel.api.content.comments.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CommentCountQuery implements Query<CommentCountQuery.Data, CommentCountQuery.Data, CommentCountQuery.Variables> {
  /**
   * Returned by operationId() as this operation's fixed identifier, next to the query text itself.
   */
  public static final String OPERATION_ID = "2297cb327077067c6d84215c9430f3dbac26c7942373239a58dc8963317d0287";

  /**
   * Whitespace is collapsed once at class load. __typename is selected because Asset requires it
   * to be non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CommentCount($asset_id: ID!) {\n"
        + "  asset(id: $asset_id) {\n"
        + "    __typename\n"
        + "    totalCommentCount\n"
        + "    isClosed\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CommentCount";
    }
  };

  private final CommentCountQuery.Variables variables;

  /**
   * Rejects a null asset_id up front, because the query declares the variable as ID! (non-null).
   */
  public CommentCountQuery(String asset_id) {
    Utils.checkNotNull(asset_id, "asset_id == null");
    variables = new CommentCountQuery.Variables(asset_id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CommentCountQuery.Data wrapData(CommentCountQuery.Data data) {
    return data;
  }

  @Override
  public CommentCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CommentCountQuery.Data> responseFieldMapper() {
    return new CommentCountQuery.Data.Mapper();
  }

  @Override
  public ByteString composeRequestBody() {
    // Defaults are no automatic persisted query, the full query document included, and the default
    // scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<CommentCountQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CommentCountQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CommentCountQuery.Data> parse(ByteString byteString) throws IOException
      {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CommentCountQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each parse overload without adapters falls back to ScalarTypeAdapters.DEFAULT. The
    // ByteString form is copied into an okio Buffer, so every path ends in
    // SimpleOperationResponseParser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Asset {
    /**
     * Field table shared by Mapper and marshaller and indexed 0 to 2. The fourth argument marks a
     * field optional, so only totalCommentCount may be absent.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("totalCommentCount", "totalCommentCount", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isClosed", "isClosed", null, false, Collections.<ResponseField.Condition>emptyList())  };

    final String __typename;

    /**
     * Boxed because the field is optional, so a missing count stays null instead of becoming zero.
     */
    final Integer totalCommentCount;

    final boolean isClosed;

    /**
     * Lazily filled caches. They are volatile so other threads see the written value, and a race
     * only recomputes the same result because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Asset(String __typename, Integer totalCommentCount, boolean isClosed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCommentCount = totalCommentCount;
      this.isClosed = isClosed;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCommentCount() {
      return this.totalCommentCount;
    }

    public boolean isClosed() {
      return this.isClosed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in $responseFields order, so the object serializes to the same shape
          // Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCommentCount);
          writer.writeBoolean($responseFields[2], isClosed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "totalCommentCount=" + totalCommentCount + ", "
          + "isClosed=" + isClosed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        // __typename is guaranteed non-null by the constructor check, so it is compared directly,
        // while the count needs a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && (this.totalCommentCount == null ? that.totalCommentCount == null : this.totalCommentCount.equals(that.totalCommentCount))
         && this.isClosed == that.isClosed;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; a
        // null count contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalCommentCount == null) ? 0 : totalCommentCount.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isClosed).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Asset> {
      @Override
      public Asset map(ResponseReader reader) {
        // Reads in the same order as $responseFields; the Asset constructor then rejects a null
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCommentCount = reader.readInt($responseFields[1]);
        final boolean isClosed = reader.readBoolean($responseFields[2]);
        return new Asset(__typename, totalCommentCount, isClosed);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The asset field takes an id argument bound to the query variable asset_id. It is marked
     * optional, so a null asset in the reply is accepted.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("asset", "asset", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "asset_id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())  };

    final Asset asset;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Asset asset) {
      this.asset = asset;
    }

    public Asset asset() {
      return this.asset;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null asset is written as null instead of passing a nested marshaller.
          writer.writeObject($responseFields[0], asset != null ? asset.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "asset=" + asset
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.asset == null ? that.asset == null : this.asset.equals(that.asset));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Asset. For example, a null asset gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single Asset.Mapper is created per Data.Mapper and reused for each nested read.
       */
      final Asset.Mapper assetFieldMapper = new Asset.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Asset asset = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Asset>() {
          @Override
          public Asset read(ResponseReader reader) {
            return assetFieldMapper.map(reader);
          }
        });
        return new Data(asset);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String asset_id;

    /**
     * Insertion-ordered map kept next to the field. It is transient, and valueMap() exposes only a
     * read-only view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String asset_id) {
      this.asset_id = asset_id;
      this.valueMap.put("asset_id", asset_id);
    }

    public String asset_id() {
      return asset_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the ID custom scalar, so the adapters passed to composeRequestBody decide how
          // the string is encoded.
          writer.writeCustom("asset_id", CustomType.ID, asset_id);
        }
      };
    }
  }

  public static final class Builder {
    private String asset_id;

    Builder() {
    }

    public Builder asset_id(String asset_id) {
      this.asset_id = asset_id;
      return this;
    }

    public CommentCountQuery build() {
      // Checks before construction so a missing asset_id fails with this message; the constructor
      // repeats the same check.
      Utils.checkNotNull(asset_id, "asset_id == null");
      return new CommentCountQuery(asset_id);
    }
  }
}
