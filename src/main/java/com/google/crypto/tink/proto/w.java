/*
 * Holds an int, a nested u message and two byte strings, and converts them to and from the
 * protobuf lite wire format, with u's own encoding nested as field 2. Unset values (zero, null,
 * empty) produce no output and no size, and writeTo and getSerializedSize visit fields 1 to 4 in
 * the same order. Parsing reads tags 8, 18, 26 and 34 and skips the rest; o is the default
 * instance and p the lazily made parser.
 */
package com.google.crypto.tink.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public final class w extends com.google.protobuf.GeneratedMessageLite<w, w.b> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Both byte strings start as the EMPTY instance, so writeTo and getSerializedSize find them
   * empty rather than null.
   */
  public w() {
    m = com.google.protobuf.ByteString.EMPTY;
    n = com.google.protobuf.ByteString.EMPTY;
  }

  // Written as field 1.
  public int k;

  // Nested message, written as field 2.
  public u l;

  /**
   * Returns u's default instance n when l is null, so callers can read its fields without a null
   * check.
   */
  public u s() {
    return l == null ? u.n : l;
  }

  // Written as field 3.
  public com.google.protobuf.ByteString m;

  // Written as field 4.
  public com.google.protobuf.ByteString n;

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
    // Field 4 follows field 3 so output stays in field order, matching what getSerializedSize adds
    // up.
    if (!n.isEmpty()) {
      output.writeBytes(4, n);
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
    // The nested size is taken from s(), the same object writeTo emits, so both agree on field 2.
    if (l != null) {
      size += com.google.protobuf.CodedOutputStream
        .p(2, s());
    }
    if (!m.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, m);
    }
    if (!n.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, n);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class b extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        w, b> implements com.google.protobuf.MessageLiteOrBuilder {
    public b() {
      super(w.o);
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    // The requested operation is selected by its ordinal.
    switch (method.ordinal()) {
      case 4: {
        return new w();
      }
      case 0: {
        return o;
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
        w other = (w) arg2;
        k = visitor.visitInt(k != 0, k,
            other.k != 0, other.k);
        l = (u) visitor.visitMessage(l, other.l);
        m = visitor.visitByteString(m != com.google.protobuf.ByteString.EMPTY, m,
            other.m != com.google.protobuf.ByteString.EMPTY, other.m);
        // n is merged the same way as m: presence is reference inequality with EMPTY, not
        // isEmpty().
        n = visitor.visitByteString(n != com.google.protobuf.ByteString.EMPTY, n,
            other.n != com.google.protobuf.ByteString.EMPTY, other.n);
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

                k = input.h();
                break;
              }
              case 18: {
                u.b subBuilder = null;
                if (l != null) {
                  subBuilder = (u.b) l.toBuilder();
                }
                // Reads field 2 with u's parser; when l was already set, the new message is merged
                // into a builder copy of the old one, and the built result replaces l.
                l = input.readMessage(u.n.i(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(l);
                  l = (u) subBuilder.e();
                }
                break;
              }
              case 26: {

                m = input.d();
                break;
              }
              // 34 is field 4 with wire type 2 (4 << 3 | 2); a later occurrence replaces the
              // earlier bytes.
              case 34: {

                n = input.d();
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
      // The parse loop falls through here once it ends, so the call returns o rather than this
      // message.
      case 6: {
        return o;
      }
      case 7: {
        // p is volatile, and the second null check under the lock stops two racing threads from
        // both creating a parser.
        if (p == null) {
          synchronized (w.class) {
            if (p == null) {
              p =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(o);
            }
          }
        }
        return p;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final w o;
  static {
    o = new w();
    o.l();
  }

  public static volatile com.google.protobuf.Parser<w> p;
}
