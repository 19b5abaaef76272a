/*
 * Holds an int, a nested w message and a byte string, and converts them to and from the protobuf
 * lite wire format. Zero, a null l and an empty m are treated as absent when writing and sizing,
 * so only set fields take bytes. dynamicMethod serves the runtime's create, merge and parse
 * requests, and parsing field 2 merges repeated occurrences into one message. The default instance
 * n seeds builders and the lazy parser o.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class v extends com.google.protobuf.GeneratedMessageLite<v, v.b> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * l starts null and is reached through s(); m starts as the EMPTY instance, which the merge step
   * compares by identity.
   */
  public v() {
    m = com.google.protobuf.ByteString.EMPTY;
  }

  // Written as field 1.
  public int k;

  // Nested message, written as field 2.
  public w l;

  /**
   * Never returns null: an absent l reads as w's default instance o, though writeTo still checks l
   * itself to decide presence.
   */
  public w s() {
    return l == null ? w.o : l;
  }

  // Written as field 3.
  public com.google.protobuf.ByteString m;

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws CodedOutputStream.OutOfSpaceException {
    if (k != 0) {
      output.z(1, k);
    }
    if (l != null) {
      output.x(2, s());
    }
    if (!m.isEmpty()) {
      output.writeBytes(3, m);
    }
  }
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (k != 0) {
      size += com.google.protobuf.CodedOutputStream
        .s(1, k);
    }
    if (l != null) {
      size += com.google.protobuf.CodedOutputStream
        .p(2, s());
    }
    if (!m.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, m);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class b extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        v, b> implements com.google.protobuf.MessageLiteOrBuilder {
    public b() {
      super(v.n);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The requested operation is selected by its ordinal.
    switch (method.ordinal()) {
      case 4: {
        return new v();
      }
      case 0: {
        return n;
      }
      case 5: {
        return new b();
      }
      case 3: {
        return null;
      }
      case 1: {
        // Merge the other message's set fields into this one.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
        v other = (v) arg2;
        k = visitor.visitInt(k != 0, k,
            other.k != 0, other.k);
        l = (w) visitor.visitMessage(l, other.l);
        // The check is by reference against EMPTY, so an empty ByteString that is a different
        // object counts as present and wins over this one.
        m = visitor.visitByteString(m != com.google.protobuf.ByteString.EMPTY, m,
            other.m != com.google.protobuf.ByteString.EMPTY, other.m);
        return this;
      }
      case 2: {
        // Read fields from the stream until the end tag or an unskippable tag.
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg1;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.k();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // Unlike field 2, a repeated field 1 simply keeps its last value.
                k = input.h();
                break;
              }
              // Tag 18 is field 2, wire type 2 (2 << 3 | 2). If field 2 already holds a message,
              // the newly read one is merged into a copy of it, so repeated occurrences combine
              // rather than the last replacing the first.
              case 18: {
                w.b subBuilder = null;
                if (l != null) {
                  subBuilder = (w.b) l.toBuilder();
                }
                l = input.readMessage(w.o.i(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(l);
                  l = (w) subBuilder.e();
                }
                break;
              }
              case 26: {

                m = input.d();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()));
          } finally {
          }
        }
      }
      // Reached by fall-through when parsing ends, returning the default instance.
      case 6: {
        return n;
      }
      case 7: {
        // Only the first thread to find o null under the class lock creates the parser.
        if (o == null) {
          synchronized (v.class) {
            if (o == null) {
              o =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(n);
            }
          }
        }
        return o;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final v n;
  static {
    n = new v();
    n.l();
  }

  public static volatile com.google.protobuf.Parser<v> o;
}
