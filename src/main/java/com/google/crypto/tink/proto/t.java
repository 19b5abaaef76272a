/*
 * Holds a protobuf-lite message with a single nested u message k, encoded as field 2.
 * dynamicMethod chooses its work from the operation's ordinal: it returns the default instance,
 * merges through a visitor, parses from a CodedInputStream, or creates an instance, Builder or
 * lazily built parser. k is null until it is set or parsed, and s() returns u.n in its place.
 * writeTo and getSerializedSize include field 2 only when k is non-null. The parser recognises tag
 * 18 alone, and every other field is skipped.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class t extends GeneratedMessageLite<t, t.Builder> implements MessageLiteOrBuilder {
  public static final t DEFAULT_INSTANCE;
  public static volatile Parser<t> PARSER;
  /**
   * Null means unset, and a null k writes nothing.
   */
  public u k;

  public static final class Builder extends GeneratedMessageLite.Builder<t, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(t.DEFAULT_INSTANCE);
    }
  }

  static {
    t defaultInstance = new t();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return DEFAULT_INSTANCE;
      case 1:
        // merge the field of another instance through the visitor
        this.k = ((GeneratedMessageLite.Visitor) obj).visitMessage(this.k, ((t) obj2).k);
        return this;
      case 2: {
        // read fields from the stream until the end tag
        CodedInputStream input = (CodedInputStream) obj;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
        boolean done = false;
        while (!done) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // 18 is field 2 with length-delimited wire type (2 << 3 | 2).
                if (tag == 18) {
                  // merge into an already present message
                  u.b subBuilder = this.k != null ? (u.b) this.k.toBuilder() : null;
                  this.k = input.readMessage(u.n.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.g(this.k);
                    this.k = (u) subBuilder.e();
                  }
                  continue;
                }
                // Unrecognised fields, including any field 1, are skipped; tag 0, or a false
                // return from skipField, ends the loop.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e2) {
              // I/O errors are rewrapped as InvalidProtocolBufferException and thrown inside a
              // RuntimeException.
              throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
            }
          } catch (Throwable th) {
            throw th;
          }
        }
        break;
      }
      // k is not a mutable container, so there is nothing to freeze and the case only returns
      // null.
      case 3:
        return null;
      case 4:
        return new t();
      case 5:
        return new Builder();
      case 6:
        break;
      case 7:
        // parser is created lazily
        Parser<t> parser = PARSER;
        if (parser == null) {
          // Re-reading PARSER under the class lock ensures that only one parser is stored.
          synchronized (t.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
    // k is non-null here, so s() returns k itself rather than u.n.
    if (this.k != null) {
      codedOutputStream.writeMessage(2, s());
    }
  }

  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    // -1 means not yet computed; any other value is the cached size.
    if (i != -1) {
      return i;
    }
    // Example: a k that serializes to 4 bytes gives 1 tag byte + 1 length byte + 4 = 6.
    int size = this.k != null ? 0 + CodedOutputStream.computeMessageSize(2, s()) : 0;
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Returns k, or u.n when k is unset, so readers need no null check.
   */
  public u s() {
    return this.k == null ? u.n : this.k;
  }
}
