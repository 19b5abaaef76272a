/*
 * Holds a protobuf-lite message with a string k as field 1 and a nested j0 message l as field 2.
 * dynamicMethod picks its work from the operation's ordinal: it returns the default instance,
 * merges through a visitor, parses from a CodedInputStream, or creates instances, builders and a
 * lazily built parser. l stays null until it is set or parsed, and s() returns j0.n in place of
 * null. writeTo and getSerializedSize include field 2 only when l is non-null, and they leave out
 * an empty k.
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

public final class q0 extends GeneratedMessageLite<q0, com.google.crypto.tink.proto.Builder> implements MessageLiteOrBuilder {
  public static final q0 DEFAULT_INSTANCE;
  public static volatile Parser<q0> PARSER;
  /**
   * Null means unset; the stream case uses a non-null value as the base for the next field-2
   * record.
   */
  public j0 l;
  public String k = "";

  public static final class Builder extends GeneratedMessageLite.Builder<q0, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(q0.DEFAULT_INSTANCE);
    }
  }

  static {
    q0 defaultInstance = new q0();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    boolean done = false;
    switch (methodToInvoke.ordinal()) {
      case 0:
        return DEFAULT_INSTANCE;
      case 1: {
        // merge the fields of another instance through the visitor
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
        q0 other = (q0) obj2;
        // An empty string counts as unset when the visitor chooses which k to keep.
        this.k = visitor.visitString(!this.k.isEmpty(), this.k, !other.k.isEmpty(), other.k);
        // visitMessage receives both nested messages, either of which may be null, and returns the
        // one to keep.
        this.l = visitor.visitMessage(this.l, other.l);
        return this;
      }
      case 2: {
        // read fields from the stream until the end tag
        CodedInputStream input = (CodedInputStream) obj;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
        while (!done) {
          try {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // 10 is field 1 with length-delimited wire type (1 << 3 | 2); a later record
                // replaces k.
                if (tag == 10) {
                  this.k = input.j();
                  continue;
                }
                if (tag == 18) {
                  // merge into an already present message
                  j0.b subBuilder = this.l != null ? (j0.b) this.l.toBuilder() : null;
                  this.l = input.readMessage(j0.n.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.g(this.l);
                    this.l = (j0) subBuilder.e();
                  }
                  continue;
                }
                // Unrecognised fields are skipped; tag 0, or a false return from skipField, ends
                // the loop.
                if (input.skipField(tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e2) {
              // I/O errors become InvalidProtocolBufferException inside a RuntimeException, the
              // same as parse errors above.
              throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
            }
          } catch (Throwable th) {
            throw th;
          }
        }
        break;
      }
      case 3:
        return null;
      case 4:
        return new q0();
      case 5:
        return new Builder();
      case 6:
        break;
      case 7:
        // parser is created lazily
        Parser<q0> parser = PARSER;
        if (parser == null) {
          // The second read under the lock ensures that only one parser is ever stored in PARSER.
          synchronized (q0.class) {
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
    if (!this.k.isEmpty()) {
      codedOutputStream.writeString(1, this.k);
    }
    // l is non-null here, so s() yields l itself rather than j0.n.
    if (this.l != null) {
      codedOutputStream.writeMessage(2, s());
    }
  }

  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    // A cached value other than -1 is returned without recomputing.
    if (i != -1) {
      return i;
    }
    // Example: k = "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5; an empty k costs nothing.
    int size = this.k.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.k) + 0;
    if (this.l != null) {
      size += CodedOutputStream.computeMessageSize(2, s());
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Returns l, or j0.n when l is null, so readers need no null check of their own.
   */
  public j0 s() {
    return this.l == null ? j0.n : this.l;
  }
}
